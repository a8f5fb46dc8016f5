/*
 * Performs HTTP calls through one shared OkHttpClient, whose interceptors attach the stored cookie
 * when there is one and raise a session-expired notice on any 401. Blocking methods build GET,
 * JSON, form and multipart requests and return the response body as a string; apart from the
 * upload, a non-2xx status throws an IOException carrying the body. JSON posts also carry a sign
 * header: the map is turned into a Jackson tree, flattened by sortedJSON and signed with
 * HMAC-SHA256 by generateSignature. Overloads that take an OkHttpAsyncCallback pack their
 * arguments into a list, run the blocking version as a task on the shared HTTP executor, and relay
 * success or failure to the callback.
 */
package com.welvivia.tech.TypexIm.request.OkHttp;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.manager.NotifyListenerManager;
import com.welvivia.tech.TypexIm.manager.PoolExecutorManager;
import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTask;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.welvivia.tech.TypexIm.tools.StringTool;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpRequestTool {

    /**
     * Reads the cookie from DataManager on every request, so a change of cookie affects later
     * requests without rebuilding the client. An empty cookie leaves the request untouched instead
     * of sending a blank header.
     */
    private static final Interceptor defaultHeaderInterceptor = new Interceptor() {
        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            if (StringTool.isEmpty(DataManager.getInstance().getCookie())) {
                return chain.proceed(originalRequest);
            } else {
                Request newRequest = originalRequest.newBuilder()
                        .header("Cookie", DataManager.getInstance().getCookie())
                        .build();
                return chain.proceed(newRequest);
            }
        }
    };

    /**
     * Only notifies: the 401 response is still returned, so the status-checking blocking methods
     * then throw an IOException for it and async callers get failure.
     */
    private static final Interceptor tokenExpiredInterceptor = new Interceptor() {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Response response = chain.proceed(originalRequest);

            if (response.code() == 401) {
                NotifyListenerManager.getInstance().notifySessionExpired();
            }
            return response;
        }
    };

    /**
     * Shared by every request. Because of the order they are added in, the cookie interceptor runs
     * first and the 401 check sees the response to the request that carries the cookie.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(defaultHeaderInterceptor)
            .addInterceptor(tokenExpiredInterceptor)
            .build();

    /**
     * Returns the lowercase hex HMAC-SHA256 of message, keyed with the key of the user saved as
     * JSON under "userInfo" in the MMKV store. With no saved user it returns an empty string,
     * which requestPostJson still sends as the sign header. The store is read on every call, so a
     * new login takes effect at once.
     */
    public static String generateSignature(String message) {
        Mac sha256_HMAC;
        try {
            sha256_HMAC = Mac.getInstance("HmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        MMKV mmkv = MMKV.mmkvWithID(DataManager.MMKV_ID);
        String userInfoJson = mmkv.decodeString("userInfo");
        UserLoginModel userInfo = GsonTool.jsonStringToModel(userInfoJson, UserLoginModel.class);

        byte[] key = null;
        if (userInfo != null) {
            key = userInfo.getKey().getBytes();
        }

        if (key == null) {
            return "";
        }

        SecretKeySpec secret_key = new SecretKeySpec(key, "HmacSHA256");
        try {
            sha256_HMAC.init(secret_key);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }

        // getBytes uses the platform default charset for both the key and the message.
        byte[] hash = sha256_HMAC.doFinal(message.getBytes());

        // Two hex digits per byte, 64 characters in all. 0xff & b undoes sign extension, so byte
        // -5 becomes 251 and "fb", while byte 10 gives "a", padded to "0a".
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }

        return hexString.toString();
    }

    public static String requestGet(String url, HashMap<String, String> getParam) throws IOException {
        return OkHttpRequestTool.requestGet(url, getParam, new HashMap<>());
    }

    /**
     * Uploads one file as the part "file_content", with its own file name and the given MIME type,
     * plus formParam as extra text parts. Unlike the other blocking calls it returns the body
     * whatever the status code, so a non-2xx body comes back as a normal result.
     */
    public static String requestPostFile(String url, String filePath, String mimeTypeName, HashMap<String, String> formParam, UploadProgressListener listener) throws IOException {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(mimeTypeName));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file_content", file.getName(), requestFile);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(filePart);

        Set<String> keys = formParam.keySet();
        for (String key : keys) {
            // Entries with null values are left out instead of failing.
            if (formParam.get(key) != null) {
                String value = formParam.get(key);
                Objects.requireNonNull(value);
                builder.addFormDataPart(key, value);
            }
        }

        MultipartBody multipartBody = builder.build();
        // The wrapper built with the listener, not the raw multipart body, is what gets posted.
        MyMultipartBody wrappedBody = new MyMultipartBody(multipartBody, listener);

        Request request = new Request.Builder()
                .url(url)
                .post(wrappedBody)
                .build();

        Response response = client.newCall(request).execute();
        return response.body().string();

    }

    /**
     * Signed JSON post with no extra headers.
     */
    public static String requestPostJson(String url, Map postParam) throws IOException {
        return OkHttpRequestTool.requestPostJson(url, postParam, new HashMap<>());
    }

    /**
     * Sends the map as a signed JSON body through requestPostJson, not as a form. The form poster
     * is the three-argument overload that takes String values.
     */
    public static String requestPostParam(String url, HashMap<String, Objects> formParam) throws IOException {
        return OkHttpRequestTool.requestPostJson(url, formParam, new HashMap<>());
    }

    // Concatenates all leaf values, object fields in key order; used as the signing payload.
    public static String sortedJSON(JsonNode node) {
        if (node == null) {
            return "";
        }
        if (node.isObject()) {
            // Fields are re-sorted by key through a TreeMap, so the payload does not depend on map
            // iteration order, and key names are not included. Example:
            // {"b":[1,"x"],"a":null,"c":true} gives "" + "1x" + "true" = "1xtrue".
            TreeMap<String, JsonNode> sortedMap = new TreeMap<>();
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = node.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                sortedMap.put(field.getKey(), field.getValue());
            }
            StringBuilder sortedJsonString = new StringBuilder();
            for (Map.Entry<String, JsonNode> entry : sortedMap.entrySet()) {
                sortedJsonString.append(sortedJSON(entry.getValue()));
            }
            return sortedJsonString.toString();
        } else if (node.isArray()) {
            StringBuilder sortedJsonArray = new StringBuilder();
            for (int i = 0; i < node.size(); i++) {
                sortedJsonArray.append(sortedJSON(node.get(i)));
            }
            return sortedJsonArray.toString();
        } else if (node.isTextual()) {
            // Text is taken raw, without quotes, while numbers and booleans fall through to
            // toString below.
            return node.asText();
        } else if (node instanceof NullNode) {
            return "";
        } else {
            return node.toString();
        }
    }

    public static String requestGet(String url, HashMap<String, String> getParam, HashMap<String, String> header) throws IOException {
        // HttpUrl.parse returns null for a malformed URL, so a bad url fails here with a
        // NullPointerException before any request is sent. Every parameter and header value must
        // likewise be non-null.
        HttpUrl parsedUrl = Objects.requireNonNull(HttpUrl.parse(url));
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        Request.Builder b = new Request.Builder();
        Set<String> keys = getParam.keySet();
        for (String key : keys) {
            String value = getParam.get(key);
            Objects.requireNonNull(value);
            // addQueryParameter percent-encodes the key and the value, and any query already in
            // url is kept.
            urlBuilder.addQueryParameter(key, value);
        }
        b.url(urlBuilder.build()).get();

        Set<String> headerKeys = header.keySet();
        for (String key : headerKeys) {
            String value = header.get(key);
            Objects.requireNonNull(value);
            b.addHeader(key, value);
        }
        Request request = b.build();
        Response response = client.newCall(request).execute();
        // The error body becomes the IOException message, so server error text reaches failure
        // callbacks through getMessage.
        if (!response.isSuccessful()) {
            throw new IOException(response.body().string());
        } else {
            return response.body().string();
        }
    }

    public static String requestPostJson(String url, Map postParam, HashMap<String, String> header) throws IOException {
        // The body is written by org.json, while the signed payload comes from a separate Jackson
        // conversion of the same map below.
        RequestBody body = RequestBody.create(new JSONObject(postParam).toString().getBytes());
        Request.Builder r = new Request.Builder()
                .url(url);
        r.post(body);
        Request request;

        ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode = mapper.convertValue(postParam, JsonNode.class);

        String sortedJsonString = sortedJSON(rootNode);
        // Added before the caller's headers. addHeader appends, so a sign header supplied by the
        // caller would be sent as a second value, not replace this one.
        r.addHeader("sign", generateSignature(sortedJsonString));

        Set<String> headerKeys = header.keySet();
        for (String headerKey : headerKeys) {
            String value = header.get(headerKey);
            Objects.requireNonNull(value);
            r.addHeader(headerKey, value);
        }
        request = r.build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(response.body().string());
        } else {
            return response.body().string();
        }
    }

    public static String requestPostParam(String url, HashMap<String, String> formParam, HashMap<String, String> header) throws IOException {
        // Builds a URL-encoded form; a null value throws a NullPointerException instead of being
        // skipped as in the upload.
        FormBody.Builder formBuilder = new FormBody.Builder();
        Set<String> keys = formParam.keySet();
        for (String key : keys) {
            String value = formParam.get(key);
            Objects.requireNonNull(value);
            formBuilder.add(key, value);
        }
        RequestBody body = formBuilder.build();
        Request.Builder r = new Request.Builder()
                .url(url).post(body);

        Set<String> headerKeys = header.keySet();
        for (String headerKey : headerKeys) {
            String value = header.get(headerKey);
            Objects.requireNonNull(value);
            r.addHeader(headerKey, value);
        }
        Request request = r.build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(response.body().string());
        } else {
            return response.body().string();
        }
    }


    /**
     * Async GET with no extra headers, handed straight to the four-argument overload.
     */
    public static void requestGet(String url, HashMap<String, String> getParam, OkHttpAsyncCallback callBack) {
        OkHttpRequestTool.requestGet(url, getParam, new HashMap<>(), callBack);
    }

    public static void requestGet(String url, HashMap<String, String> getParam, HashMap<String, String> header, OkHttpAsyncCallback callBack) {
        // Arguments reach the task as a list read back by index (0 url, 1 params, 2 headers), so
        // the order here must match the casts in run.
        ArrayList<Object> paramList = new ArrayList<>();
        paramList.add(url);
        paramList.add(getParam);
        paramList.add(header);
        // The task is submitted to the shared HTTP executor. run calls the blocking overload, and
        // success and failure pass the outcome and tag straight to callBack.
        PoolExecutorManager.getInstance().httpRequestExecutor.execute(new LXAsyncTask<ArrayList<Object>, String>() {
            @Override
            public String run(ArrayList<Object> data, String tag) throws Exception {
                return requestGet((String) data.get(0), (HashMap<String, String>) data.get(1), (HashMap<String, String>) data.get(2));
            }

            @Override
            public void success(String resultStr, String tag) {
                callBack.success(resultStr, tag);

            }

            @Override
            public void failure(Exception error, String tag) {
                callBack.failure(error, tag);
            }
        }, paramList);
    }

    public static void requestPostJson(String url, Map postParam, OkHttpAsyncCallback callBack) {
        OkHttpRequestTool.requestPostJson(url, postParam, new HashMap<>(), callBack);
    }

    public static void requestPostParam(String url, HashMap<String, String> formParam, OkHttpAsyncCallback callBack) {
        OkHttpRequestTool.requestPostParam(url, formParam, new HashMap<>(), callBack);
    }


    public static void requestPostJson(String url, Map postParam, HashMap<String, String> header, OkHttpAsyncCallback callBack) {
        // Same index layout as the async GET: url, then body map, then headers.
        ArrayList<Object> paramList = new ArrayList<>();
        paramList.add(url);
        paramList.add(postParam);
        paramList.add(header);
        PoolExecutorManager.getInstance().httpRequestExecutor.execute(new LXAsyncTask<ArrayList<Object>, String>() {
            @Override
            public String run(ArrayList<Object> data, String tag) throws Exception {
                return requestPostJson((String) data.get(0), (Map) data.get(1), (HashMap<String, String>) data.get(2));
            }

            @Override
            public void success(String resultStr, String tag) {
                callBack.success(resultStr, tag);

            }

            @Override
            public void failure(Exception error, String tag) {
                callBack.failure(error, tag);
            }
        }, paramList);
    }

    public static void requestPostParam(String url, HashMap<String, String> formParam, HashMap<String, String> header, OkHttpAsyncCallback callBack) {
        // Packs url, form map and headers in the order run reads them back.
        ArrayList<Object> paramList = new ArrayList<>();
        paramList.add(url);
        paramList.add(formParam);
        paramList.add(header);
        PoolExecutorManager.getInstance().httpRequestExecutor.execute(new LXAsyncTask<ArrayList<Object>, String>() {
            @Override
            public String run(ArrayList<Object> data, String tag) throws Exception {
                return requestPostParam((String) data.get(0), (HashMap<String, String>) data.get(1), (HashMap<String, String>) data.get(2));
            }

            @Override
            public void success(String resultStr, String tag) {
                callBack.success(resultStr, tag);

            }

            @Override
            public void failure(Exception error, String tag) {
                callBack.failure(error, tag);
            }
        }, paramList);
    }
}
