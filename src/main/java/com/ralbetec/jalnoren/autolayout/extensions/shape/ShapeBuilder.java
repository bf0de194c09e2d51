/*
 * Fluent builder for a GradientDrawable background: the radius is applied to the drawable at once,
 * while the fill colour resource is resolved only in build(), against the target view's context.
 */
package com.ralbetec.jalnoren.autolayout.extensions.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.superdo.magina.autolayout.AutoLayout;

/**
 * 用代码给 View 设置形状背景：ShapeBuilder.create().solid(colorRes).radius(r).build(view)
 */
public class ShapeBuilder {

    private final GradientDrawable drawable = new GradientDrawable();
    @ColorRes
    private int solidColorRes;

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    /**
     * 填充色（颜色资源）
     */
    public ShapeBuilder solid(@ColorRes int colorRes) {
        this.solidColorRes = colorRes;
        return this;
    }

    /**
     * 圆角半径（设计尺寸单位）
     */
    public ShapeBuilder radius(float radius) {
        // The radius is in design units, scaled by AutoLayout's unit size; for example, radius 10
        // with unit size 2 gives 20 px.
        drawable.setCornerRadius(radius * AutoLayout.getUnitSize());
        return this;
    }

    public void build(View view) {
        // solid() must be called first, because an unset resource id stays 0.
        drawable.setColor(ContextCompat.getColor(view.getContext(), solidColorRes));
        view.setBackground(drawable);
    }
}
