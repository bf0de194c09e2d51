/*
 * Keeps a process-wide set of activity class names, added and removed by name; the synchronized
 * set lets calls come from any thread, and adding a name twice keeps one entry.
 */
package com.ralbetec.jalnoren.base.manager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 全应用存活 Activity 的类名集合，由 ForegroundProcessHelper 维护
 */
public class AppForegroundHelper {
    private static final AppForegroundHelper INSTANCE = new AppForegroundHelper();

    private final Set<String> activities = Collections.synchronizedSet(new HashSet<>());

    public static AppForegroundHelper getInstance() {
        return INSTANCE;
    }

    public void addActivity(String name) {
        activities.add(name);
    }

    public void removeActivity(String name) {
        activities.remove(name);
    }
}
