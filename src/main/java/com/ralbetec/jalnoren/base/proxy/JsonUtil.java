/*
 * Looks up the SDK_JSON module on every call and casts it to JsonModule, so serialising works only
 * after that module is registered.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.json.JsonModule;

/**
 * Json 入口：转发给 "SDK_JSON" 组件，未注册时返回 null。
 */
public class JsonUtil {

    public static String toJson(Object object) {
        JsonModule module = (JsonModule) ModuleManager.getModule("SDK_JSON");
        return module == null ? null : module.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        JsonModule module = (JsonModule) ModuleManager.getModule("SDK_JSON");
        return module == null ? null : module.fromJson(json, clazz);
    }
}
