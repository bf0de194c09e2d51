/*
 * Handle for a started task: dispose() cancels it, and isDisposed() reports whether it is
 * cancelled.
 */
package com.ralbetec.jalnoren.base.thread;

public interface TaskDisposable {
    void dispose();

    boolean isDisposed();
}
