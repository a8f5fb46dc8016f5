/*
 * Generic result callback: either a failure exception or success data of type T.
 */
package com.welvivia.tech.TypexIm.listener;

public interface SyncListener<T> {
  void onSyncFailure(Exception e);

  void onSyncSuccess(T data);
}
