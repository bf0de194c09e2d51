/*
 * Base for named modules: subclasses supply the implementation object that ModuleManager.getModule
 * hands out, plus name, description, dependencies, version and a release hook.
 */
package com.ralbetec.jalnoren.base;

/**
 * 组件基类：每个组件以名字注册到 ModuleManager，对外提供 getModuleImpl() 的实现。
 */
public abstract class BBModule<T> {

    protected abstract T getModuleImpl();

    public abstract String[] listDependencies();

    public abstract String desc();

    public abstract String getModuleName();

    public abstract String getVersionName();

    public abstract int getVersionCode();

    public abstract void release();
}
