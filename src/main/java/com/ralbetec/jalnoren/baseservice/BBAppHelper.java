/*
 * Reads the app's version name and code from its own PackageInfo, falling back to an empty string
 * and zero, and tells whether the current thread is the main thread.
 */
package com.ralbetec.jalnoren.baseservice;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.jalnoren.app.App;

/**
 * 宿主应用信息
 */
public class BBAppHelper {

    /**
     * @return 应用的 versionName，取不到时为 ""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @return 应用的 versionCode，取不到时为 0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * @return 当前是否在主线程（回调是否已在 UI 线程）
     */
    public static boolean callbackOnUIThread() {
        // Compares this thread's Looper with the main one; a worker thread without a Looper gets
        // null, and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static PackageInfo getPackageInfo() {
        App app = App.get();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
