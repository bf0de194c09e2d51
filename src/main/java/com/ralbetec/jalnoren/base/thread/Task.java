/*
 * Chainable asynchronous task: delay, observeOn and map each return a Task, and start() launches
 * the chain and returns a handle that can cancel it.
 */
package com.ralbetec.jalnoren.base.thread;

import java.util.concurrent.TimeUnit;

/**
 * 可组合的异步任务，start() 之后才开始执行。
 */
public abstract class Task<T> {
    public abstract Task<T> delay(long duration, TimeUnit timeUnit);

    /**
     * @param type 5 主线程，1 io，2 computation，3 新线程
     */
    public abstract Task<T> observeOn(int type);

    public abstract <R> Task<R> map(TaskFunc<T, R> taskFunc);

    public abstract TaskDisposable start();
}
