/*
 * Registers the single thread module under SDK_ThreadManager; any exception from registration is
 * printed and swallowed.
 */
package com.ralbetec.jalnoren.thread;

import com.ralbetec.jalnoren.base.ModuleManager;

/**
 * @说明：线程组件配置
 */
public class ThreadConfig {

    public static final ThreadModule module = new ThreadModule();

    public static void init() {
        try {
            ModuleManager.addModule("SDK_ThreadManager", module);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
