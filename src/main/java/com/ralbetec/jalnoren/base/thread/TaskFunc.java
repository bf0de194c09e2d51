/*
 * Single-method mapping from a T to an R, used by Task.map.
 */
package com.ralbetec.jalnoren.base.thread;

public interface TaskFunc<T, R> {
    R call(T t);
}
