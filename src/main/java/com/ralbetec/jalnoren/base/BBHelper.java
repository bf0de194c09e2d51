/*
 * Tells whether the app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo, and
 * returns false when no App exists yet.
 */
package com.ralbetec.jalnoren.base;

import android.content.pm.ApplicationInfo;

import com.jalnoren.app.App;

public class BBHelper {

    /**
     * 应用是否为 debuggable 构建
     */
    public static boolean isDebug() {
        App app = App.get();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
