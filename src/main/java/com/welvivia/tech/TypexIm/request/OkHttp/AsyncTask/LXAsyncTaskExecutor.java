package com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on a fixed pool of the given size (1 runs them one by one, in order) and delivers
 * success or failure on the main looper. The tag passed to the task is always null.
 */
public class LXAsyncTaskExecutor {
    private final ThreadPoolExecutor executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bumped by cancelAllTask; a task queued under an older value neither runs nor calls back.
     */
    private final AtomicInteger generation = new AtomicInteger();

    public LXAsyncTaskExecutor(int threads) {
        executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    public <T, R> void execute(LXAsyncTask<T, R> task) {
        execute(task, null);
    }

    public <T, R> void execute(LXAsyncTask<T, R> task, T data) {
        int queuedIn = generation.get();
        executor.execute(() -> {
            if (queuedIn != generation.get()) {
                return;
            }
            Runnable callback;
            try {
                R result = task.run(data, null);
                callback = () -> task.success(result, null);
            } catch (Exception e) {
                callback = () -> task.failure(e, null);
            }
            Runnable finalCallback = callback;
            handler.post(() -> {
                if (queuedIn == generation.get()) {
                    finalCallback.run();
                }
            });
        });
    }

    /**
     * Drops the pending tasks and the callbacks of those already running; the executor stays
     * usable for tasks queued afterwards.
     */
    public void cancelAllTask() {
        generation.incrementAndGet();
        executor.getQueue().clear();
    }
}
