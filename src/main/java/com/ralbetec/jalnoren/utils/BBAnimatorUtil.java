/*
 * Touch listener that shrinks a view to 90 percent on press and animates it back to full size on
 * release or cancel, each over 100 ms.
 */
package com.ralbetec.jalnoren.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 常用的视图动画
 */
public class BBAnimatorUtil {

    /**
     * 按下时缩小、抬起或取消时还原。不消费触摸事件，点击（及其点击音效）照常由 View 处理。
     */
    public static class OnScaleAndSoundTouchListener implements View.OnTouchListener {
        private static final float PRESSED_SCALE = 0.9f;
        private static final long DURATION = 100;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getActionMasked drops the pointer index bits, so the switch matches on the bare
            // action.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scale(v, PRESSED_SCALE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scale(v, 1f);
                    break;
                default:
                    break;
            }
            return false;
        }

        private void scale(View v, float scale) {
            // Cancelling first stops a running press animation, so a quick release starts from the
            // current scale instead of racing it.
            v.animate().cancel();
            v.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
        }
    }
}
