/*
 * Shared threading helpers: a main-thread Handler, a fixed-size worker pool, and an executor built
 * on that Handler.
 */
package com.sv.base_params.utils;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.U2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Core and maximum sizes are equal, e.g. 9 threads on 4 cores, so the 30-second keep-alive
     * never trims threads; once all threads are busy and 128 tasks are queued, the default policy
     * rejects new tasks.
     */
    public static final ThreadPoolExecutor workPool = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(128),
            new ThreadFactory() {
                public final AtomicInteger threadCounter = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "work-pool-" + threadCounter.getAndIncrement());
                }
            }
    );
    public static final U2 mainExecutor = new U2(mainHandler);

    /**
     * Runs r on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable r, long delayMillis){
        mainHandler.postDelayed(r, delayMillis);
    }
}
