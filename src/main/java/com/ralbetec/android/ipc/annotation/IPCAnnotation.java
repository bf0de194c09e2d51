/*
 * Kept at runtime so it can be read by reflection on methods; only methods may carry it.
 */
package com.ralbetec.android.ipc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可跨进程调用的方法；instance 为取得实例的静态方法名，静态方法留空
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IPCAnnotation {
    String instance() default "";
}
