// Stand-in for the native SDK binding (its library is not in the repo): sdk_init accepts the info
// when it is a JSON object; the callbacks are kept by nothing.
package com.Tortara.im_for_flutter;

import org.json.JSONException;
import org.json.JSONObject;

public class JniUtils {
  public interface GlobalCCallbackListener {
    void globalCCallback(String data);
  }

  public interface GlobalCCallbackInfoListener {
    String globalCCallbackInfo(int code);
  }

  public static Boolean sdk_init(
      String info, GlobalCCallbackListener callback, GlobalCCallbackInfoListener infoCallback) {
    try {
      new JSONObject(info);
      return true;
    } catch (JSONException e) {
      return false;
    }
  }
}
