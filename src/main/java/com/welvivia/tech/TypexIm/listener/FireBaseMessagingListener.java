/*
 * Single callback receiving a payload string from NotifyListenerManager.notifyMessaging.
 */
package com.welvivia.tech.TypexIm.listener;

public interface FireBaseMessagingListener {
  void onMessage(String data);
}
