// Stand-in for the magina autolayout library's AutoLayout: sizes are in design units, the screen's
// shorter side being 1080 units; a scale attribute is a plain number.
package com.superdo.magina.autolayout;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class AutoLayout {
    /**
     * 设计稿短边的单位数
     */
    private static final float DESIGN_SHORT_SIDE = 1080f;

    /**
     * @return 一个设计单位的像素数
     */
    public static float getUnitSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_SHORT_SIDE;
    }

    /**
     * @param scale 布局里写的缩放值，如 "1.5"
     * @return 缩放倍数；未写或不是数字时为 1
     */
    public static float getScale(String scale) {
        if (TextUtils.isEmpty(scale)) {
            return 1f;
        }
        try {
            return Float.parseFloat(scale.trim());
        } catch (NumberFormatException e) {
            return 1f;
        }
    }
}
