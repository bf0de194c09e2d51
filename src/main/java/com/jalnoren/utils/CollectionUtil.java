/*
 * Collection helper that treats null the same as an empty collection.
 */
package com.jalnoren.utils;

import java.util.Collection;

/**
 * Desc: 集合工具
 */
public class CollectionUtil {

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
