/*
 * Resolves a string resource through the application context from App.get().
 */
package com.jalnoren.utils;

import androidx.annotation.StringRes;

import com.jalnoren.app.App;

/**
 * 界面相关工具
 */
public class UIUtil {

    public static String getString(@StringRes int resId) {
        return App.get().getString(resId);
    }
}
