// Stand-in for Flutter's embedding (not served here): the messenger keeps each channel's handler
// by channel name, which is how the host example and the tests reach the plug-in.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, Object> handlers = new HashMap<>();

  public void setMessageHandler(String channel, Object handler) {
    handlers.put(channel, handler);
  }

  public Object getMessageHandler(String channel) {
    return handlers.get(channel);
  }
}
