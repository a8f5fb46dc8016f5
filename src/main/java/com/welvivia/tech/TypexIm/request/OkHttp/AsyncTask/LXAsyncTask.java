package com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask;

/**
 * Work for LXAsyncTaskExecutor: run on a pool thread with the data given to execute, then
 * success with its result, or failure with what it threw, on the main looper.
 */
@FunctionalInterface
public interface LXAsyncTask<T, R> {
    R run(T data, String tag) throws Exception;

    default void success(R result, String tag) {
    }

    default void failure(Exception e, String tag) {
    }
}
