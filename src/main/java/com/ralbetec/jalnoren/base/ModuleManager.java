/*
 * Static, thread-safe registry from name to module; lookups return each module's implementation
 * object, not the module itself.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.android.base.ModuleExistException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件注册表：一个名字对应一个组件。
 */
public class ModuleManager {
    private static final Map<String, BBModule<?>> modules = new ConcurrentHashMap<>();

    public static void addModule(String name, BBModule<?> module) throws ModuleExistException {
        // putIfAbsent makes the check and the insert one atomic step, so when two registrations
        // race under one name, only the first wins and the second throws.
        if (modules.putIfAbsent(name, module) != null) {
            throw new ModuleExistException("module " + name + " already exists");
        }
    }

    /**
     * @return 组件的实现，未注册时为 null
     */
    public static Object getModule(String name) {
        BBModule<?> module = name == null ? null : modules.get(name);
        return module == null ? null : module.getModuleImpl();
    }

    public static boolean contain(String name) {
        return name != null && modules.containsKey(name);
    }
}
