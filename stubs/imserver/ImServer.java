// The stand-in IM server replacement for tests and the example: the HTTP side, start and stop.
package imserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every route of the client's ApiConfigs on 127.0.0.1, with state seeded from seed.json,
 * plus its push socket. Replies are {"code":0,"msg":"","data":…}; a refused call has a non-zero
 * code and a msg. A request whose Cookie carries no known sessionid gets HTTP 401, except the
 * device id route, uploaded files and the stub-only POST /stub/push ({"user_id","type","content"}),
 * which delivers any push. A JSON POST from a known user must carry the client's sign header.
 */
public final class ImServer {
    static final Gson GSON = new Gson();
    private static final Pattern SESSION = Pattern.compile("sessionid=([^;]+)");

    private final Store store;
    private final HttpServer http;
    private final PushSocket socket;
    private ExecutorService pool;

    /** Port 0 takes any free port. */
    public ImServer(int httpPort, int socketPort) throws IOException {
        try (InputStream in = ImServer.class.getResourceAsStream("seed.json")) {
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        socket = new PushSocket(new InetSocketAddress("127.0.0.1", socketPort), store);
        store.socket = socket;
    }

    public void start() throws Exception {
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        socket.startAndWait();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        socket.stop(1000);
        pool.shutdownNow();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getSocketPort() {
        return socket.getPort();
    }

    /** Takes the HTTP port (default 8080); the socket listens on the next one. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ImServer server = new ImServer(port, port + 1);
        server.start();
        System.out.println("api url: http://127.0.0.1:" + server.getHttpPort());
        System.out.println("socket url: ws://127.0.0.1:" + server.getSocketPort() + "/ws");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            Store.Part file;
            synchronized (store) {
                file = store.uploads.get(path.split("/")[2]);
            }
            byte[] bytes = file == null ? new byte[0] : file.bytes;
            if (file != null && file.type != null) {
                ex.getResponseHeaders().set("Content-Type", file.type);
            }
            reply(ex, file == null ? 404 : 200, bytes);
            return;
        }
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            JsonObject body = multipart || raw.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (store) {
                Store.User me = store.bySession(path.equals("/auth")
                        ? String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "")
                        : session(ex.getRequestHeaders().getFirst("Cookie")));
                if (me == null && !path.equals("/device_api/device_id") && !path.equals("/stub/push")) {
                    status = 401;
                    throw new Store.Refused(401, "unknown session");
                }
                if (me != null && !multipart && ex.getRequestMethod().equals("POST") && !path.equals("/stub/push")) {
                    checkSign(me, body, ex.getRequestHeaders().getFirst("sign"));
                }
                JsonElement data = switch (path) {
                    case "/stub/push" -> new JsonPrimitive(store.push(body.get("user_id").getAsString(),
                            body.get("type").getAsInt(), body.get("content")));
                    case "/device_api/device_id" -> new JsonPrimitive(store.deviceId(body));
                    case "/auth" -> store.login(me);
                    case "/chat/upload", "/chat/temporary_upload" ->
                            store.upload(me, multipart(raw, type), "http://127.0.0.1:" + getHttpPort());
                    default -> store.handle(path, me, body, query(ex.getRequestURI().getRawQuery()));
                };
                reply.addProperty("code", 0);
                reply.addProperty("msg", "");
                reply.add("data", data);
            }
        } catch (Store.Refused r) {
            status = r.code == 404 ? 404 : status;
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.addProperty("code", 500);
            reply.addProperty("msg", e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(ex, status, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String session(String cookie) {
        Matcher m = SESSION.matcher(cookie == null ? "" : cookie);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The client signs every leaf value of the JSON body, object keys in sorted order and the
     * keys themselves left out, with HMAC-SHA256 keyed by the user's key, in lowercase hex.
     */
    private static void checkSign(Store.User me, JsonObject body, String sign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(me.key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = HexFormat.of().formatHex(mac.doFinal(values(body).getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(sign)) {
            throw new Store.Refused(40002, "bad sign");
        }
    }

    private static String values(JsonElement e) {
        StringBuilder s = new StringBuilder();
        if (e.isJsonObject()) {
            new TreeMap<>(e.getAsJsonObject().asMap()).values().forEach(v -> s.append(values(v)));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> s.append(values(v)));
        } else if (!e.isJsonNull()) {
            s.append(e.getAsString());
        }
        return s.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The fields of a multipart/form-data body by name. */
    private static Map<String, Store.Part> multipart(byte[] body, String contentType) {
        Map<String, Store.Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"))
                .getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Store.Part part = new Store.Part();
            part.name = match(headers, "filename=\"([^\"]*)\"");
            part.type = match(headers, "(?i)content-type: *([^\\r\\n]+)");
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.put(match(headers, "\\bname=\"([^\"]*)\""), part);
            at = next;
        }
        return parts;
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
