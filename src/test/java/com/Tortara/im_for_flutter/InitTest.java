package com.Tortara.im_for_flutter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
  @Test
  public void initAcceptsJsonInfo() {
    Context context = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
    BinaryMessenger messenger = new BinaryMessenger();
    new ImForFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger));
    MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) messenger.getMessageHandler("im_for_flutter");
    Object[] reply = new Object[1];
    Map<String, Object> args = new HashMap<>();
    args.put("info", "{\"id\":\"android_id_to_be_replaced\"}");
    handler.onMethodCall(new MethodCall("init", args), new MethodChannel.Result() {
      public void success(Object r) { reply[0] = r; }
      public void error(String c, String m, Object d) { reply[0] = "error " + c; }
      public void notImplemented() { reply[0] = "notImplemented"; }
    });
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals("1", reply[0]);
  }
}
