/*
 * Module registered as SDK_JSON that wraps one Gson instance for toJson and fromJson and hands
 * itself out as its implementation; it has no dependencies and nothing to release.
 */
package com.ralbetec.jalnoren.json;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.BBModule;

/**
 * SDK_JSON 组件：Gson 序列化
 */
public class JsonModule extends BBModule<JsonModule> {
    /**
     * Gson instances are thread-safe, so one shared instance serves all callers.
     */
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    @Override
    protected JsonModule getModuleImpl() {
        return this;
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public String desc() {
        return "Json解析组件";
    }

    @Override
    public String getModuleName() {
        return "SDK_JSON";
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public void release() {
    }
}
