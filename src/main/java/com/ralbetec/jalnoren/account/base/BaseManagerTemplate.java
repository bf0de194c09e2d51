/*
 * Lazily resolves a module implementation by the name the subclass gives. The first getImpl call
 * asks ModuleManager for it under a lock, caches it, and marks the lookup done even when it fails,
 * so the lookup is never retried. Calls made while no implementation is cached get
 * getDefaultModule instead.
 */
package com.ralbetec.jalnoren.account.base;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public abstract class BaseManagerTemplate<T> {
    private T impl;

    private boolean hasInit = false;


    protected abstract String getModuleName();

    protected abstract T getDefaultModule();

    protected T getImpl() {
        if ((impl == null) && !hasInit) {
            synchronized (this) {
                if (impl != null) {
                    return impl;
                }
                try {
                    impl = (T) ModuleManager.getModule(getModuleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hasInit = true;
            }
        }
        // In debug builds, a stack trace is logged so the caller that hit the fallback can be
        // found.
        if (impl == null) {
            if(BBHelper.isDebug()){
                LogUtil.e("AccountDefault",new Throwable());
            }
            return getDefaultModule();
        }
        return impl;
    }
}
