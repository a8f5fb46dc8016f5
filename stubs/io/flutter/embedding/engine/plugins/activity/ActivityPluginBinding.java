// Stand-in for Flutter's embedding (not served here): gives the plug-in the host's activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
  Activity getActivity();
}
