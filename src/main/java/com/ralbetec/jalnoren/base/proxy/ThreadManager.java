/*
 * Runs a Runnable through the registered SDK_ThreadManager module; before registration nothing
 * runs and null is returned, so callers must check the disposable for null.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.modules.IThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;

/**
 * 线程入口：转发给 "SDK_ThreadManager" 组件，未注册时不执行。
 */
public class ThreadManager {

    public static TaskDisposable run(Runnable runnable) {
        IThreadManager manager = (IThreadManager) ModuleManager.getModule("SDK_ThreadManager");
        return manager == null ? null : manager.run(runnable);
    }
}
