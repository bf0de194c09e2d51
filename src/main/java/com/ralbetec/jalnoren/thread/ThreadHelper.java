/*
 * Holds static helpers for generating thread IDs, keeping a map from ID to a weakly held
 * Subscription, and looking up RxJava schedulers by integer type code.
 */
package com.ralbetec.jalnoren.thread;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ThreadHelper {
    /**
     * Incremented before use, so the first generated ID ends in 10001.
     */
    private static int threadIndex = 10000;
    /**
     * RxJava 线程ID缓存
     * map.put(threadId, WeakReference)
     */
    private static Map<String, WeakReference<Subscription>> threadMap = new HashMap<>();
    private static final String THREAD_ID_PRE = "threadManager_RxJava_ID_";

    protected static void addThreadTask(String threadId, Subscription subscription) {
        // The weak reference lets the Subscription be collected while its ID stays a key until
        // removeSubscription runs; reusing an ID overwrites the earlier entry.
        threadMap.put(threadId, new WeakReference<>(subscription));
    }

    protected static void removeSubscription(String threadId) {
        if (threadId != null) {
            threadMap.remove(threadId);
        }
    }

    public static String createThreadId() {
        threadIndex++;
        return THREAD_ID_PRE + threadIndex;
    }

    public static Scheduler getScheduler(int type) {
        // Only codes 5, 1, 2 and 3 map to schedulers; any other code, such as 0 or 4, yields null,
        // which TaskImpl.observeOn treats as keeping the current scheduler.
        switch (type) {
            case 5:
                return AndroidSchedulers.mainThread();
            case 1:
                return Schedulers.io();
            case 2:
                return Schedulers.computation();
            case 3:
                return Schedulers.newThread();
            default:
                return null;
        }
    }


}
