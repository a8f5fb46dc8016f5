/*
 * Callback receiving a code string passed through NotifyListenerManager.notifyAuthDeviceCode.
 */
package com.welvivia.tech.TypexIm.listener;

public interface AuthDeviceCodeListener {
  void onCodeReceived(String code);
}
