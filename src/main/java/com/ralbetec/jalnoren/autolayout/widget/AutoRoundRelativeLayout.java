/*
 * When round_all_dimen is positive, the layout clips itself and its children to a rounded
 * rectangle through an outline provider; when it is zero or absent, the layout acts as a plain
 * RelativeLayout.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.autolayout.R;

/**
 * 圆角 RelativeLayout：按统一圆角半径裁剪（视图轮廓），背景和子视图都在圆角内。
 */
public class AutoRoundRelativeLayout extends RelativeLayout {

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRoundRelativeLayout);
        // 圆角半径（像素）
        final float round = a.getDimensionPixelSize(R.styleable.AutoRoundRelativeLayout_round_all_dimen, 0);
        // The TypedArray must be recycled once the value has been read.
        a.recycle();
        if (round > 0) {
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The size is read on each outline request, so the rounding follows later
                    // layout changes; for example, 200x100 with radius 16 gives a 16 px rounded
                    // rect from 0,0 to 200,100.
                    outline.setRoundRect(0, 0, getWidth(), getHeight(), round);
                }
            });
        }
    }
}
