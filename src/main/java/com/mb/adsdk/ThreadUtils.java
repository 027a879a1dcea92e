/*
 * Holds a shared background thread pool and a main-thread handler, both created once when the
 * class loads.
 */
package com.mb.adsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static ThreadPoolExecutor executor;
    public static Handler mainHandler;
    static {
        int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // At least 5 threads, and core equals max, so the pool size is fixed: 8 CPUs give 8
        // threads, 2 CPUs give 5.
        int corePoolSize = Math.max(CPU_COUNT, 5);
        executor = new ThreadPoolExecutor(
                corePoolSize, corePoolSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runOnMainThread(Runnable runnable) {
        Thread curThread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        // On the main thread the runnable runs at once; from any other thread it is posted to the
        // main looper and this call returns immediately.
        if (curThread == mainThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runInBackground(final Runnable task) {
        // 通过线程池在后台线程执行
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }

}
