/*
 * Registers the thread manager as a module with no dependencies. It hands out the
 * ThreadManagerImpl singleton as its implementation and reports a fixed name, description and
 * version name, with the version code read from the build configuration.
 */
package com.ralbetec.jalnoren.thread;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.modules.IThreadManager;

public class ThreadModule extends BBModule<IThreadManager> {


    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public String desc() {
        return "线程管理组件";
    }

    @Override
    protected IThreadManager getModuleImpl() {
        return ThreadManagerImpl.getInstance();
    }


    @Override
    public String getModuleName() {
        return "SDK_ThreadManager";
    }

    @Override
    public String getVersionName() {
        return "1.2.0";
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.sdkVersionCode;
    }

    @Override
    public void release() {

    }
}
