/*
 * Shared set of three LXAsyncTaskExecutor instances, built together in the constructor and reached
 * through the holder singleton. httpRequestExecutor and syncDataExecutor are constructed with 20
 * and databaseExecutor with 1.
 */
package com.welvivia.tech.TypexIm.manager;

import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTaskExecutor;

public class PoolExecutorManager {
  public final LXAsyncTaskExecutor httpRequestExecutor;
  public final LXAsyncTaskExecutor syncDataExecutor;
  public final LXAsyncTaskExecutor databaseExecutor;

  public PoolExecutorManager() {
    this.httpRequestExecutor = new LXAsyncTaskExecutor(20);
    this.syncDataExecutor = new LXAsyncTaskExecutor(20);
    this.databaseExecutor = new LXAsyncTaskExecutor(1);
  }

  /**
   * Cancels the three executors one after another, in field order.
   */
  public void cancelAllTasks() {
    httpRequestExecutor.cancelAllTask();
    syncDataExecutor.cancelAllTask();
    databaseExecutor.cancelAllTask();
  }

  public static PoolExecutorManager getInstance() {
    return PoolExecutorManager.InstanceHolder.instance;
  }

  public static final class InstanceHolder {
    public static final PoolExecutorManager instance = new PoolExecutorManager();

    private InstanceHolder() {}
  }
}
