// Stand-in for the magina autolayout library's LayoutUtil: sets a view's size in design units
// (AutoLayout.getUnitSize()).
package com.superdo.magina.autolayout.util;

import android.view.View;
import android.view.ViewGroup;

import com.superdo.magina.autolayout.AutoLayout;

public class LayoutUtil {

    /**
     * 按设计单位设置宽高；0 表示该边不变
     */
    public static void adapterView4LL(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        float unit = AutoLayout.getUnitSize();
        if (width > 0) {
            params.width = Math.round(width * unit);
        }
        if (height > 0) {
            params.height = Math.round(height * unit);
        }
        view.setLayoutParams(params);
    }
}
