package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 圆角 RelativeLayout：按统一圆角半径裁剪（视图轮廓），背景和子视图都在圆角内。
 */
public class AutoRoundRelativeLayout extends RelativeLayout {

    /**
     * 圆角半径（像素）
     */
    private float round = 0;

    public AutoRoundRelativeLayout(Context context) {
        super(context);
    }

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 像素尺寸优先；为 0 时取设计单位值乘以单位大小和缩放
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRoundRelativeLayout);
        float scale = AutoLayout.getScale(a.getString(R.styleable.AutoRoundRelativeLayout_auto_scale_all));
        round = a.getDimensionPixelSize(R.styleable.AutoRoundRelativeLayout_round_all_dimen, 0);
        if (round == 0) {
            round = a.getFloat(R.styleable.AutoRoundRelativeLayout_round_all, 0) * AutoLayout.getUnitSize() * scale;
        }
        a.recycle();
        if (round > 0) {
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, getWidth(), getHeight(), round);
                }
            });
        }
    }
}
