/*
 * Single process-wide implementation of the log interface that hands JSON, XML and plain entries
 * to LogUtil and reports success on every call.
 */
package com.ralbetec.jalnoren.log;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.modules.IBBLog;

import java.util.List;

final class LogImpl implements IBBLog {
    private static LogImpl instance = new LogImpl();

    public static LogImpl get() {
        return instance;
    }


    @Override
    public boolean json(int priority, String msg, List<String> filters, Object object) {
        // The filters argument is ignored for JSON and XML entries.
        LogUtil.json(priority, msg, object);
        return true;
    }

    @Override
    public boolean xml(int priority, String msg, List<String> filters, String xml) {
        LogUtil.xml(priority, msg, xml);
        return true;
    }

    @Override
    public boolean log(boolean isOpen, int priority, String tag, List<String> filters, Object... message) {
        String jsonTag = null;
        // A filter exactly equal to Json, with case counted, switches the entry to JSON
        // formatting; all filters are still passed on unchanged.
        if (filters != null) {
            for (String filter : filters) {
                if (TextUtils.equals("Json", filter)) {
                    jsonTag = filter;
                    break;
                }
            }
        }

        boolean isJson = !TextUtils.isEmpty(jsonTag);
        if (isJson) {
            // mark the entry as JSON output
            priority = priority | LogUtil.JSON_FLAG;
        }
        // With no message arguments, the tag itself becomes the message and is logged with a null
        // tag, so log(true, p, "hello", null) prints hello; if the tag is empty too, nothing is
        // logged.
        if (message != null && message.length > 0) {
            LogUtil.log(isOpen, priority, tag, filters, message);
        } else {
            if (!TextUtils.isEmpty(tag)) {
                LogUtil.log(isOpen, priority, null, filters, tag);
            }
        }

        return true;
    }
}
