/*
 * Subscribes to the Observable as soon as the object is built and records the Subscription in
 * ThreadHelper under a fresh id until the stream completes, errors or is disposed. Emitted items
 * are ignored; only completion reaches the overridable onCompleted hook.
 */
package com.ralbetec.jalnoren.thread;

import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 订阅任务的 Observable，执行期间把 Subscription 登记在 ThreadHelper 中。
 */
class TaskDisposableImpl<T> implements TaskDisposable {
    private final String threadId = ThreadHelper.createThreadId();
    private final Subscription subscription;

    TaskDisposableImpl(Observable<T> observable) {
        subscription = observable.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                ThreadHelper.removeSubscription(threadId);
                TaskDisposableImpl.this.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ThreadHelper.removeSubscription(threadId);
            }

            @Override
            public void onNext(T t) {
            }
        });
        // A synchronous Observable may already have finished during subscribe and removed its id,
        // so the Subscription is recorded only if it is still live.
        if (!subscription.isUnsubscribed()) {
            ThreadHelper.addThreadTask(threadId, subscription);
        }
    }

    protected void onCompleted() {
    }

    @Override
    public void dispose() {
        subscription.unsubscribe();
        ThreadHelper.removeSubscription(threadId);
    }

    @Override
    public boolean isDisposed() {
        return subscription.isUnsubscribed();
    }
}
