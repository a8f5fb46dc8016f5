package com.Tortara.im_for_flutter.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.Tortara.im_for_flutter.ImForFlutterPlugin;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.welvivia.tech.TypexIm.service.TypeXImService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Does the Flutter engine's part for the plug-in inside Robolectric's Android: sets the device's
 * ANDROID_ID, points the SDK at the IM server, attaches the plug-in, listens on its event channel,
 * then sends calls one a line as `method {json arguments}`, running the main looper until each
 * reply. Other lines: `mmkv key value` (what the Dart side keeps in MMKV), `wait ms`, and
 * `copy FROM TO`; `${movies}` stands for the app's external Movies folder.
 */
public class ExampleHost {
  private static final long REPLY_TIMEOUT_MS = 20000;
  private final Gson gson = new Gson();
  private final BinaryMessenger messenger = new BinaryMessenger();
  public final List<Object> events = new ArrayList<>();
  private final String movies;

  public ExampleHost(Context context, String androidId, String apiUrl, String socketUrl) {
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    TypeXImService.getInstance().init(context, apiUrl, socketUrl);
    new ImForFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger));
    ((EventChannel.StreamHandler) messenger.getMessageHandler("im_for_flutter_event"))
        .onListen(null, event -> {
          events.add(event);
          System.out.println("event: " + gson.toJson(event));
        });
    movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
  }

  /** Sends one call and runs the main looper until its reply, which is returned (or "no reply"). */
  public Object call(String method, String jsonArguments) throws JSONException {
    Object[] reply = new Object[1];
    Object arguments = jsonArguments.isEmpty() ? null : toJava(new JSONObject(jsonArguments));
    ((MethodChannel.MethodCallHandler) messenger.getMessageHandler("im_for_flutter"))
        .onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
          @Override
          public void success(Object result) {
            reply[0] = result;
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply[0] = "error " + errorCode + ": " + errorMessage;
          }

          @Override
          public void notImplemented() {
            reply[0] = "notImplemented";
          }
        });
    long deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
    while (reply[0] == null && System.currentTimeMillis() < deadline) {
      runLooper(10);
    }
    Object result = reply[0] == null ? "no reply" : reply[0];
    System.out.println("reply " + method + ": " + result);
    return result;
  }

  /** Runs the main looper for about this long. */
  public void runLooper(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    } while (System.currentTimeMillis() < end);
  }

  /** Runs one line of a calls file. */
  public void run(String line) throws Exception {
    line = line.replace("${movies}", movies).trim();
    if (line.isEmpty() || line.startsWith("#")) {
      return;
    }
    String[] parts = line.split(" ", 3);
    switch (parts[0]) {
      case "mmkv":
        MMKV.mmkvWithID("typex_mmkv").encode(parts[1], parts[2]);
        break;
      case "wait":
        runLooper(Long.parseLong(parts[1]));
        break;
      case "copy":
        File to = new File(parts[2]);
        to.getParentFile().mkdirs();
        Files.copy(new File(parts[1]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        break;
      default:
        String[] call = line.split(" ", 2);
        call(call[0], call.length > 1 ? call[1] : "");
    }
  }

  /** JSON as Flutter's codec hands it over: maps, lists, strings, numbers, booleans and nulls. */
  private static Object toJava(Object json) throws JSONException {
    if (json instanceof JSONObject) {
      Map<String, Object> map = new HashMap<>();
      JSONObject object = (JSONObject) json;
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toJava(object.get(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        list.add(toJava(((JSONArray) json).get(i)));
      }
      return list;
    }
    return json == JSONObject.NULL ? null : json;
  }
}
