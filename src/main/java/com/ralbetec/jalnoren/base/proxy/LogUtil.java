/*
 * Static and instance entry points that pass log lines to the IBBLog registered as LogManager,
 * always with logging on and no filters; printBorder returns one shared instance for debug lines.
 */
package com.ralbetec.jalnoren.base.proxy;

import android.util.Log;

import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.modules.IBBLog;

import java.util.List;

/**
 * 日志入口：转发给 "LogManager" 组件，未注册时不输出。
 */
public class LogUtil {
    private static final LogUtil BORDER = new LogUtil();

    private LogUtil() {
    }

    public static LogUtil printBorder() {
        return BORDER;
    }

    public static void e(String tag, Object... message) {
        log(Log.ERROR, tag, null, message);
    }

    public void d(String tag, Object... message) {
        log(Log.DEBUG, tag, null, message);
    }

    public static void log(int priority, String tag, List<String> filters, Object... message) {
        // The module is looked up on each call, so lines logged before it is registered are
        // dropped.
        IBBLog log = (IBBLog) ModuleManager.getModule("LogManager");
        if (log != null) {
            log.log(true, priority, tag, filters, message);
        }
    }
}
