/*
 * Receives sync status changes forwarded by NotifyListenerManager.notifyIMDataSyncStatus, one
 * listener at a time.
 */
package com.welvivia.tech.TypexIm.listener;

import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;

public interface IMDataSyncListener {
  void onStatusChange(IMDataSyncStatus status);
}
