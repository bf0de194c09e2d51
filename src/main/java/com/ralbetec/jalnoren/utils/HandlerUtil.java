/*
 * Posts runnables, at once or after a delay in milliseconds, to one Handler bound to the main
 * Looper, so they run on the UI thread whatever thread calls.
 */
package com.ralbetec.jalnoren.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class HandlerUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 延时 delayMillis 毫秒后在主线程执行
     */
    public static void postTaskDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
