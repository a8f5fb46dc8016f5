/*
 * No-argument callback fired by NotifyListenerManager.notifySessionExpired when a listener is set.
 */
package com.welvivia.tech.TypexIm.listener;

public interface SessionExpiredListener {
  void onSessionExpired();
}
