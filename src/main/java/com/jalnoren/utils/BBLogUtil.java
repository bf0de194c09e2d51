/*
 * Routes three helpers into LogUtil.log with null as the third argument: d at DEBUG with the
 * caller's tag, i at INFO under BBLog, ad at DEBUG under BBAd.
 */
package com.jalnoren.utils;

import android.util.Log;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

/**
 * 日志工具：经日志组件输出
 */
public class BBLogUtil {
    private static final String TAG = "BBLog";
    private static final String AD_TAG = "BBAd";

    public static void d(String tag, String msg) {
        LogUtil.log(Log.DEBUG, tag, null, msg);
    }

    public static void i(String msg) {
        LogUtil.log(Log.INFO, TAG, null, msg);
    }

    /**
     * 广告日志
     */
    public static void ad(String msg) {
        LogUtil.log(Log.DEBUG, AD_TAG, null, msg);
    }
}
