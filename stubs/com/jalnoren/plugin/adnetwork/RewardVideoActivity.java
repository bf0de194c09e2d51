// Stand-in for the ad network's reward video player: a solid-colour screen that counts down
// PLAY_SECONDS; played to the end it rewards, closed (button or back) before that it does not.
package com.jalnoren.plugin.adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbetec.jalnoren.base.ModuleManager;

public class RewardVideoActivity extends Activity {

    public static final int PLAY_SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView countdown;
    private int left = PLAY_SECONDS;
    private boolean reported = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                end(true);
                return;
            }
            countdown.setText("广告 " + left);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        countdown = new TextView(this);
        countdown.setTextColor(Color.WHITE);
        countdown.setText("广告 " + left);
        root.addView(countdown, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> end(false));
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onBackPressed() {
        end(false);
    }

    @Override
    protected void onDestroy() {
        end(false);
        super.onDestroy();
    }

    private void end(boolean rewarded) {
        handler.removeCallbacks(tick);
        if (reported) {
            return;
        }
        reported = true;
        PluginAdNetwork network = (PluginAdNetwork) ModuleManager.getModule(PluginAdNetwork.NAME);
        if (network != null) {
            network.getRewardVideo().onPlayEnd(rewarded);
        }
        finish();
    }
}
