package com.Tortara.im_for_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.provider.Settings;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.request.OkHttp.OkHttpRequestTool;

import imserver.ImServer;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

/**
 * One IM server replacement on free loopback ports and one host example for the whole run (the
 * SDK's singletons, its database and the plug-in's event sink outlive each test), logged in as
 * Alice (u1). host() logs in again whenever a test left the session down, so no test depends on
 * another; tests create the chats and messages they assert on.
 */
public final class Fixture {
  public static final Gson GSON = new Gson();
  public static ImServer server;
  public static ExampleHost host;
  /** The server replacement's addresses, as the host example set them. */
  public static ApiConfigs api;
  private static BinaryMessenger direct;
  private static final ExecutorService BG = Executors.newSingleThreadExecutor();
  private static final Map<String, String[]> USERS = Map.of("u2", new String[] {"session-bob", "key-bob"},
      "u3", new String[] {"session-carol", "key-carol"}, "u4", new String[] {"session-dave", "key-dave"});

  private Fixture() {}

  /** The host, logged in and online, its event list emptied. */
  public static ExampleHost host() throws Exception {
    if (host == null) {
      server = new ImServer(0, 0);
      server.start();
      host = new ExampleHost(RuntimeEnvironment.getApplication(), "android-1",
          "http://127.0.0.1:" + server.getHttpPort(), "ws://127.0.0.1:" + server.getSocketPort() + "/ws");
      api = Constants.apiConfigs;
      direct = new BinaryMessenger();
      new ImForFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), direct));
    }
    Constants.apiConfigs = api;
    // the device's id, which Robolectric clears between tests
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
    if (!"1".equals(host.call("checkOnline", "")) || DataManager.getInstance().getCurrentUser() == null
        || !"sessionid=session-alice".equals(DataManager.getInstance().getCookie())) {
      login();
    }
    host.events.clear();
    return host;
  }

  public static void login() throws Exception {
    host.run("mmkv deviceId dev-1");
    host.run("mmkv userInfo {\"id\":\"u1\",\"key\":\"key-alice\"}");
    // a full sync, which always ends in DONE
    DataManager.getInstance().clearFeedLatest();
    host.events.clear();
    assertEquals("1", call("login", "{'cookie':'sessionid=session-alice','fcm_token':'tok','manufacturer':'robo'}"));
    await(7, 0, "5"::equals);
  }

  /** A call through the host example; ' stands for " in the arguments. */
  public static Object call(String method, String args) throws Exception {
    return host.call(method, args.replace('\'', '"'));
  }

  /** A call through a second plug-in (same static event sink) whose reply is not waited for. */
  public static AtomicReference<Object> fire(String method, String args) {
    AtomicReference<Object> reply = new AtomicReference<>();
    ((MethodChannel.MethodCallHandler) direct.getMessageHandler("im_for_flutter")).onMethodCall(
        new MethodCall(method, GSON.fromJson(args.replace('\'', '"'), Map.class)), new MethodChannel.Result() {
          public void success(Object r) { reply.set(r); }
          public void error(String c, String m, Object d) { reply.set("error " + c); }
          public void notImplemented() { reply.set("notImplemented"); }
        });
    return reply;
  }

  public static String str(Object o) {
    return String.valueOf(o);
  }

  /** Runs the main looper until an event of this type (and action, unless 0) whose data passes; returns the data. */
  public static String await(int type, int action, Predicate<String> data) {
    long end = System.currentTimeMillis() + 15000;
    do {
      for (Object o : new ArrayList<>(host.events)) {
        Map<?, ?> e = (Map<?, ?>) o;
        if (e.get("type").equals(type) && (action == 0 || Integer.valueOf(action).equals(e.get("action"))) && data.test(str(e.get("data")))) {
          return str(e.get("data"));
        }
      }
      host.runLooper(20);
    } while (System.currentTimeMillis() < end);
    fail("no event of type " + type + " action " + action + " in " + host.events);
    return null;
  }

  /** The first item with this key and value in an event of this type (and action, unless 0). */
  public static JsonObject item(int type, int action, String key, String value) {
    return item(type, action, o -> value.equals(text(o, key)));
  }

  public static JsonObject item(int type, int action, Predicate<JsonObject> p) {
    AtomicReference<JsonObject> found = new AtomicReference<>();
    await(type, action, d -> {
      for (JsonElement e : JsonParser.parseString(d).getAsJsonArray()) {
        if (p.test(e.getAsJsonObject())) {
          found.set(e.getAsJsonObject());
          return true;
        }
      }
      return false;
    });
    return found.get();
  }

  /**
   * Waits until a message in a chat Alice has reached her feed twice: through the message push
   * and through the feed push that follows it, so no later push overwrites what a test does next.
   */
  public static void delivered(String messageId) {
    await(1, 0, d -> {
      int n = 0;
      for (Object o : new ArrayList<>(host.events)) {
        Map<?, ?> e = (Map<?, ?>) o;
        n += e.get("type").equals(1) && str(e.get("data")).contains("\"last_message_id\":\"" + messageId + "\"") ? 1 : 0;
      }
      return n >= 2;
    });
  }

  /** Runs the main looper this long and tells whether an event of the type with such an item came. */
  public static boolean seen(int type, Predicate<JsonObject> p, long ms) {
    host.runLooper(ms);
    for (Object o : new ArrayList<>(host.events)) {
      Map<?, ?> e = (Map<?, ?>) o;
      if (e.get("type").equals(type)) {
        for (JsonElement x : JsonParser.parseString(str(e.get("data"))).getAsJsonArray()) {
          if (p.test(x.getAsJsonObject())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public static String text(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  public static JsonObject json(Object reply) {
    return JsonParser.parseString(str(reply)).getAsJsonObject();
  }

  public static List<JsonObject> list(Object reply) {
    List<JsonObject> out = new ArrayList<>();
    JsonParser.parseString(str(reply)).getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
    return out;
  }

  public static List<String> ids(Object reply, String key) {
    List<String> out = new ArrayList<>();
    list(reply).forEach(o -> out.add(text(o, key)));
    return out;
  }

  /** The positions of the messages in a reply. */
  public static List<Integer> positions(Object reply) {
    List<Integer> out = new ArrayList<>();
    list(reply).forEach(m -> out.add(m.get("position").getAsInt()));
    return out;
  }

  /** The "text" of a message's content (or of a feed's last_message), else null. */
  public static String content(JsonObject o) {
    String c = text(o, o.has("content") ? "content" : "last_message");
    JsonObject content = c == null || !c.startsWith("{") ? null : json(c);
    return content == null || !content.has("text") ? null : content.get("text").getAsString();
  }

  /** Alice's feed with this user, made by the user writing to her when there is none yet. */
  public static JsonObject feedWith(String user) throws Exception {
    Object feed = call("getFeedByReceiverId", "{'receiverId':'" + user + "'}");
    if ("".equals(feed)) {
      as(user, "/message/send_text", "{'receiver_id':'u1','text':'hello','client_msg_id':'" + nonce("c") + "'}");
      item(1, 0, "target_id", user);
      feed = call("getFeedByReceiverId", "{'receiverId':'" + user + "'}");
    }
    return json(feed);
  }

  /** A temporary file of this many bytes. */
  public static File file(String prefix, String suffix, int size) throws Exception {
    File file = File.createTempFile(prefix, suffix);
    file.deleteOnExit();
    Files.write(file.toPath(), new byte[size]);
    return file;
  }

  /** An image file of this size. */
  public static File png(int width, int height) throws Exception {
    File file = file("pic", ".png", 0);
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    return file;
  }

  /** Addresses whose HTTP port nothing listens on, so requests fail as on a network failure. */
  public static ApiConfigs deadApi() throws Exception {
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      return new ApiConfigs("http://127.0.0.1:" + socket.getLocalPort(), api.socketPath());
    }
  }

  /** A signed JSON POST as another seeded user (u2 Bob, u3 Carol, u4 Dave); returns the reply's data. */
  public static JsonElement as(String user, String path, String body) throws Exception {
    body = body.replace('\'', '"');
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(USERS.get(user)[1].getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    String sign = HexFormat.of().formatHex(mac.doFinal(
        OkHttpRequestTool.sortedJSON(new ObjectMapper().readTree(body)).getBytes(StandardCharsets.UTF_8)));
    JsonObject reply = post(path, body, "sessionid=" + USERS.get(user)[0], sign);
    assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
    return reply.get("data");
  }

  /** A push from the server replacement to Alice, as another user's or a service's action makes it. */
  public static void push(int type, String content) throws Exception {
    JsonObject reply = post("/stub/push", "{\"user_id\":\"u1\",\"type\":" + type + ",\"content\":" + content.replace('\'', '"') + "}", null, null);
    assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
  }

  private static JsonObject post(String path, String body, String cookie, String sign) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(api.getServerPath() + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    if (cookie != null) {
      c.setRequestProperty("Cookie", cookie);
      c.setRequestProperty("sign", sign);
    }
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /** Runs store work off the main thread, where Room allows it. */
  public static <T> T db(Callable<T> work) throws Exception {
    return BG.submit(work).get();
  }

  /** A fresh word, so a test finds its own messages among those of others. */
  public static String nonce(String prefix) {
    return prefix + Long.toString(System.nanoTime(), 36);
  }
}
