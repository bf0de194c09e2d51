/*
 * Forwards info-level log lines straight to android.util.Log.
 */
package com.ralbetec.android.base.util;

import android.util.Log;

/**
 * 统计组件内部日志
 */
public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
