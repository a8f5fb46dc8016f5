package com.welvivia.tech.TypexIm.request.Parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.tools.StringTool;

import java.lang.reflect.Type;

/**
 * Parses the reply envelope {code, msg, data} and never throws: a body that is not a JSON object,
 * or data that does not fit, leaves isParseSuccess false and the cause in getException. data is
 * read only when the code is RESULT_SUCCESS. For String.class it comes back raw: a JSON string as
 * its value, an object or array as its JSON text.
 */
public class BaseParser<T> {
    private static final Gson gson = new Gson();
    private BaseApiModel<T> baseApiModel;
    private Exception exception;

    public BaseParser(String body, Class<T> entityClass) {
        this(body, (Type) entityClass);
    }

    @SuppressWarnings("unchecked")
    BaseParser(String body, Type dataType) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            String code = text(json.get("code"));
            T data = null;
            if (StringTool.strToInt(code, -1) == ApiConfigs.RESULT_SUCCESS) {
                data = dataType == String.class ? (T) text(json.get("data")) : gson.fromJson(json.get("data"), dataType);
            }
            baseApiModel = new BaseApiModel<>(code, text(json.get("msg")), data);
        } catch (Exception e) {
            exception = e;
        }
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public boolean isParseSuccess() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public BaseApiModel<T> getBaseApiModel() {
        return baseApiModel;
    }

    /**
     * The envelope; code and msg are kept as the text the server sent.
     */
    public static class BaseApiModel<D> {
        private final String code;
        private final String msg;
        private final D data;

        BaseApiModel(String code, String msg, D data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public D getData() {
            return data;
        }
    }
}
