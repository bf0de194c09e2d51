/*
 * Logging contract that the proxy LogUtil reaches through the LogManager module; JSON, XML and
 * plain-text entries each take a priority.
 */
package com.ralbetec.jalnoren.base.modules;

import java.util.List;

public interface IBBLog {
    boolean json(int priority, String msg, List<String> filters, Object object);

    boolean xml(int priority, String msg, List<String> filters, String xml);

    boolean log(boolean isOpen, int priority, String tag, List<String> filters, Object... message);
}
