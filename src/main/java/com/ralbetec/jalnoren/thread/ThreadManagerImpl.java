/*
 * Implements IThreadManager as a shared singleton whose factory methods build TaskImpl chains. run
 * starts a RunnableTask immediately, from emits the given values on the io scheduler, and interval
 * emits an increasing Long count after an initial delay.
 */
package com.ralbetec.jalnoren.thread;

import com.ralbetec.jalnoren.base.modules.IThreadManager;
import com.ralbetec.jalnoren.base.thread.Task;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ThreadManagerImpl implements IThreadManager {

    private static int threadIndex;
    public static  ThreadManagerImpl instance = new ThreadManagerImpl();

    public static ThreadManagerImpl getInstance(){
        return instance;
    }

    @Override
    public TaskDisposable run(final Runnable runnable) {
        // This returns a disposable rather than a Task because the task is subscribed right away.
        return new RunnableTask(runnable).start();
    }

    @Override
    public <T> Task<T> from(T... args) {

        return new TaskImpl<>(Observable.from(args).observeOn(Schedulers.io()));
    }

    @Override
    public Task<Long> interval(long initialDelay, long period, TimeUnit timeUnit) {
        // With no observeOn, RxJava's interval emits on its default computation scheduler.
        return new TaskImpl<>(Observable.interval(initialDelay, period, timeUnit));
    }
}
