/*
 * Reports progress for the message identified by clientMsgId, forwarded unchanged by
 * NotifyListenerManager.
 */
package com.welvivia.tech.TypexIm.listener;

public interface VideoUploadProgressListener {
  void onProgressChanged(String clientMsgId, float progress);
}
