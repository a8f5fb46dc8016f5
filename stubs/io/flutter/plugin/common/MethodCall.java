// Stand-in for Flutter's embedding (not served here): a method name and its decoded arguments
// (a Map of Strings, Integers, Longs, Doubles, Booleans and Lists, as Flutter's codec gives them).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    return arguments == null ? null : (T) ((Map<String, Object>) arguments).get(key);
  }
}
