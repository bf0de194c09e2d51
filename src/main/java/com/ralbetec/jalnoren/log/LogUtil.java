/*
 * Output side for log calls: builds one message line and writes it with android.util.Log.println.
 * JSON and XML entries go under the default tag. Plain entries join their parts with spaces and
 * expand throwables into stack traces. When the JSON flag is set, they also serialise any part
 * that is not a string through JsonUtil.
 */
package com.ralbetec.jalnoren.log;

import android.util.Log;

import com.ralbetec.jalnoren.base.proxy.JsonUtil;

import java.util.List;

/**
 * LogImpl 的输出端：写入 android.util.Log。
 */
final class LogUtil {
    private static final String DEFAULT_TAG = "BBLog";
    /**
     * LogImpl 在 priority 上加的 JSON 标记
     */
    static final int JSON_FLAG = 0x40;

    static void json(int priority, String msg, Object object) {
        print(priority, DEFAULT_TAG, msg + " " + JsonUtil.toJson(object));
    }

    static void xml(int priority, String msg, String xml) {
        print(priority, DEFAULT_TAG, msg + " " + xml);
    }

    static void log(boolean isOpen, int priority, String tag, List<String> filters, Object... message) {
        if (!isOpen) {
            return;
        }
        // The flag bit is stripped before printing; for example, Log.DEBUG (3) with the flag is
        // 0x43 and prints as 3.
        boolean isJson = (priority & JSON_FLAG) != 0;
        StringBuilder builder = new StringBuilder();
        for (Object item : message) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (item instanceof Throwable) {
                builder.append(Log.getStackTraceString((Throwable) item));
            } else if (isJson && !(item instanceof String)) {
                builder.append(JsonUtil.toJson(item));
            } else {
                builder.append(item);
            }
        }
        print(priority & ~JSON_FLAG, tag == null ? DEFAULT_TAG : tag, builder.toString());
    }

    private static void print(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
