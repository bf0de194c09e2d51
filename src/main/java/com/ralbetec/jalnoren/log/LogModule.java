/*
 * Exposes the log implementation as a module named LogManager whose single dependency is SDK_JSON,
 * the name BBJsonConfig registers the JSON module under.
 */
package com.ralbetec.jalnoren.log;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.modules.IBBLog;

public class LogModule extends BBModule<IBBLog> {

    @Override
    protected IBBLog getModuleImpl() {
        return LogImpl.get();
    }

    @Override
    public String[] listDependencies() {
        return new String[]{"SDK_JSON"};
    }

    @Override
    public int getVersionCode() {
        // The version code comes from the build config while the version name is fixed in code, so
        // the two are not kept in step automatically.
        return BuildConfig.sdkVersionCode;
    }

    @Override
    public String desc() {
        return "Log输出组件";
    }

    @Override
    public String getModuleName() {
        return "LogManager";
    }

    @Override
    public String getVersionName() {
        return "2.0.1";
    }

    @Override
    public void release() {

    }
}
