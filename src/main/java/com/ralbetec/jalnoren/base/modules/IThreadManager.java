/*
 * Threading contract behind SDK_ThreadManager: run a Runnable, wrap values in a Task, or build a
 * periodic Task of Long ticks.
 */
package com.ralbetec.jalnoren.base.modules;

import com.ralbetec.jalnoren.base.thread.Task;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import java.util.concurrent.TimeUnit;

public interface IThreadManager {
    TaskDisposable run(Runnable runnable);

    <T> Task<T> from(T... args);

    Task<Long> interval(long initialDelay, long period, TimeUnit timeUnit);
}
