/*
 * Shows short or long toasts on the application context; the resource-id overload resolves the
 * string through UIUtil first and then shows it short.
 */
package com.jalnoren.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.jalnoren.app.App;

/**
 * Toast 提示
 */
public class ToastUtil {

    public static void showToastShort(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(@StringRes int resId) {
        showToastShort(UIUtil.getString(resId));
    }

    public static void showToastLong(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_LONG).show();
    }
}
