/*
 * Drops a repeat tap on the same view within 500 ms. The last view and time live in static fields
 * shared by every caller.
 */
package com.jalnoren.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 防止快速重复点击
 */
public class ClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastClickTime;

    /**
     * @return 同一个 view 在间隔内被再次点击时为 true（这次点击应丢弃）
     */
    public static synchronized boolean isFastDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Example: taps on one view at 1000 and 1300 ms give true for the second. Each call moves
        // the window, so a third tap at 1700 also gives true. A tap on a different view gives
        // false.
        boolean fast = lastView.get() == view && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        // Held weakly so a closed screen's view is not kept alive.
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return fast;
    }
}
