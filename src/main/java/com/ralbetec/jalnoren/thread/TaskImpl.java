/*
 * Adapts an RxJava Observable to the Task interface. Each operator wraps the transformed
 * observable in a new TaskImpl, and start subscribes through a TaskDisposableImpl whose
 * onCompleted is overridden to call this task's onCompleted hook. A task without an observable
 * returns null from delay, observeOn, map and start.
 */
package com.ralbetec.jalnoren.thread;

import com.ralbetec.jalnoren.base.thread.Task;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.base.thread.TaskFunc;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Description: RxJava开放类型
 */

class TaskImpl<T> extends Task<T> {

    private Observable<T> observable;

    public TaskImpl(){

    }

    public TaskImpl(Observable<T> observable) {
        setObservable(observable);
    }

    private TaskDisposable subscribe(){
        if (observable == null) return null;

        // The anonymous subclass routes completion back to the owning task, so a subclass such as
        // RunnableTask can release state by overriding onCompleted.
        return new TaskDisposableImpl(observable) {
            @Override
            protected void onCompleted() {
                TaskImpl.this.onCompleted();
            }
        };
    }

    /**
     * Empty hook, meant for subclasses to override.
     */
    protected void onCompleted(){

    }

    @Override
    public Task<T> delay(long duration, TimeUnit timeUnit) {
        if (observable == null)
            return null;
        // Derived tasks are plain TaskImpl instances, so a subclass's onCompleted override does
        // not carry over to them.
        return new TaskImpl<T>(observable.delay(duration, timeUnit));
    }

    @Override
    public Task<T> observeOn(int type) {
        if (observable == null)
            return null;

        Scheduler scheduler = ThreadHelper.getScheduler(type);
        // An unmapped type code returns this task unchanged instead of failing.
        if (scheduler == null)
            return this;
        return new TaskImpl<T>(observable.observeOn(scheduler));
    }

    @Override
    public <R> Task<R> map(final TaskFunc<T, R> taskFunc) {
        if (observable == null || taskFunc == null)
            return null;
        return new TaskImpl<R>(observable.map(new Func1<T, R>() {
            @Override
            public R call(T t) {
                return taskFunc.call(t);
            }
        }));
    }

    @Override
    public TaskDisposable start() {
        return subscribe();
    }

    public void setObservable(Observable<T> observable) {
        this.observable = observable;
    }
}
