package com.welvivia.tech.TypexIm.listener;

/**
 * Generic result callback; T is the payload type handed over on success.
 */
public interface SyncListener<T> {
  void onSyncFailure(Exception e);

  void onSyncSuccess(T data);
}
