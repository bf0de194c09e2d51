// Stand-in for the recommendation SDK's Gson helper (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import com.google.gson.Gson;

public class WMRGsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
