/*
 * Holds one process-wide registry that maps a name to an analytics module, backed by a
 * ConcurrentHashMap so any thread may register or look up.
 */
package com.ralbetec.android.analysis;

import com.ralbetec.android.analysis.interfaces.IBBAnalysis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计组件表：按名字（analysis_aiolos、analysis_umeng ...）登记统计组件
 */
public class BBAnalysis {
    private static final BBAnalysis INSTANCE = new BBAnalysis();

    private final Map<String, IBBAnalysis> modules = new ConcurrentHashMap<>();

    public static BBAnalysis getInstance() {
        return INSTANCE;
    }

    /**
     * 登记统计组件；同名时新组件替换旧组件
     */
    public void addModule(String name, IBBAnalysis module) {
        modules.put(name, module);
    }

    /**
     * @return 该名字下的统计组件，未登记时为 null
     */
    public IBBAnalysis getModuleInfo(String name) {
        // A null name throws NullPointerException, since ConcurrentHashMap rejects null keys.
        return modules.get(name);
    }
}
