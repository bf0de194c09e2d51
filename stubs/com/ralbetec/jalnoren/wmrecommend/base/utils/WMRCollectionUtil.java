// Stand-in for the recommendation SDK's collection helper (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import java.util.Collection;

public class WMRCollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
