package com.jalnoren.managers;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalnoren.app.App;

import java.lang.ref.WeakReference;

/**
 * 进入游戏时的加载遮罩：盖在当前页面上，游戏收到开始后移除
 */
public class GoogleSplashGameLoadingManager {

    private static WeakReference<View> loadingView = new WeakReference<>(null);

    public static void showLoading() {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        hideLoading();
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(Color.BLACK);
        // 挡住下面页面的点击
        layout.setClickable(true);
        layout.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new WeakReference<>(layout);
    }

    public static void hideLoading() {
        View view = loadingView.get();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        loadingView = new WeakReference<>(null);
    }
}
