/*
 * Wraps a Runnable as a task whose observable emits one empty string, moves to the io scheduler
 * and runs the Runnable inside map, emitting null. When the task completes, the Runnable reference
 * is cleared.
 */
package com.ralbetec.jalnoren.thread;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RunnableTask extends TaskImpl<String> {
    Runnable mRunnable;

    public RunnableTask(Runnable runnable){
        this.mRunnable = runnable;
        setObservable(getRunnableObservable());
    }

    private Observable<String> getRunnableObservable(){
        return Observable.just("")
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        if (mRunnable != null) {
                            mRunnable.run();
                        }
                        return null;
                    }
                });
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();

        // Once this reference is cleared, a later subscription to the same observable skips the
        // run because of the null check in map.
        mRunnable = null;
    }
}
