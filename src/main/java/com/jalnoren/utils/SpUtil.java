/*
 * Reads and writes string values in one private SharedPreferences file named by SP_NAME, opened
 * through the App.get() context on each call.
 */
package com.jalnoren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * Desc: SharedPreferences 存取
 */
public class SpUtil {

    private static final String SP_NAME = "bb_sp";

    private static SharedPreferences getSp() {
        return App.get().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk asynchronously, but the in-memory value changes at once.
        getSp().edit().putString(key, value).apply();
    }
}
