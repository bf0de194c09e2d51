/*
 * Keeps one process-wide set of interstitial settings (config list, switch, type) and at most one
 * loaded ad. initHomePage and showNative both go through preload, which starts request at index 0.
 * Each failure calls request with the next index, until one config succeeds or the list runs out.
 * Every request captures generation, which init bumps, so callbacks from before the last init are
 * ignored. showNative takes the loaded ad, covers the current activity's content with the view
 * from createAdView, hands the panel to the ad as its click view, then preloads again.
 */
package com.jalnoren.plugin.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.ad.BBADListener;
import com.jalnoren.ad.BBADRequestListener;
import com.jalnoren.ad.BBADResponse;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告：游戏首页就绪且开关打开时，按配置顺序（瀑布流）预加载一条插屏；showNative() 把它盖在当前页面上，
 * 展示后预加载下一条。
 */
public class InterstitialManager {
    private static final InterstitialManager instance = new InterstitialManager();

    /**
     * setInterList replaces this whole list and keeps the caller's list itself. A null argument
     * becomes an empty list, so the isEmpty check in preload never meets null.
     */
    private List<AdConfigItemBean> interList = new ArrayList<>();
    /**
     * Read only when preload runs. Turning it on takes effect at the next initHomePage or
     * showNative call.
     */
    private boolean adSwitch = false;
    /**
     * Used only in the preload log line.
     */
    private int adType = 0;

    /**
     * 已加载、待展示的插屏
     */
    private BBADResponse loadedAd;
    /**
     * Set by the first request and cleared on a success or at the end of the list. While set,
     * preload will not start a second waterfall.
     */
    private boolean requesting = false;
    /**
     * 每次 init() 加一，旧请求的回应不再采用
     */
    private int generation = 0;

    public static InterstitialManager get() {
        return instance;
    }

    /**
     * 丢弃已加载的插屏和进行中的请求
     */
    public void init() {
        // Bumped first so every listener created earlier sees a different value. Example: a
        // request starts at generation 3, init makes it 4, and its success arrives: 3 != 4, so
        // loadedAd stays null.
        generation++;
        loadedAd = null;
        // Cleared here because the old request's callbacks will no longer reset it, and otherwise
        // preload could never start again.
        requesting = false;
    }

    public void setInterList(List<AdConfigItemBean> interList) {
        this.interList = interList == null ? new ArrayList<>() : interList;
    }

    public List<AdConfigItemBean> getInterList() {
        return interList;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * 游戏首页就绪
     */
    public void initHomePage() {
        preload();
    }

    public boolean isLoaded() {
        // An ad whose isValidity is false counts as not loaded. preload may then request a new
        // one, and showNative will not show it.
        return loadedAd != null && loadedAd.isValidity();
    }

    /**
     * 在当前页面上展示已加载的插屏
     */
    public void showNative() {
        Activity activity = App.get().getCurAct();
        // Nothing is taken on this path: a valid ad stays in loadedAd for a later call.
        if (!isLoaded() || activity == null || activity.isFinishing()) {
            BBLogUtil.ad("Interstitial not shown: loaded=" + isLoaded());
            return;
        }
        // Taken out before any view work, so the same response can't be shown twice, and isLoaded
        // is false for the preload at the end.
        BBADResponse ad = loadedAd;
        loadedAd = null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout adView = createAdView(activity, ad);
        content.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<View> clickViews = new ArrayList<>();
        // Child 0 of the mask is the panel, added first in createAdView. The close button is child
        // 1 and is not passed as a click view.
        clickViews.add(adView.getChildAt(0));
        ad.onExplore(adView, clickViews);
        // loadedAd is already null here, so a new waterfall starts from index 0 unless a request
        // is in flight, the switch is off or the list is empty.
        preload();
    }

    private void preload() {
        // Example: switch on, no request running, nothing valid loaded, two configs, so request(0)
        // runs.
        if (!adSwitch || requesting || isLoaded() || interList.isEmpty()) {
            return;
        }
        BBLogUtil.ad("Interstitial preload, adType=" + adType);
        request(0);
    }

    /**
     * 请求第 index 条配置，失败时请求下一条
     */
    private void request(int index) {
        // Past the last config the waterfall ends with nothing loaded. Example: with 2 configs,
        // failures at 0 and 1 lead to request(2), which stops here and clears requesting so a
        // later preload can retry.
        if (index >= interList.size()) {
            requesting = false;
            return;
        }
        requesting = true;
        // Captured per request, so the callbacks compare with the value current when the request
        // began.
        int requestGeneration = generation;
        BBADRequestListener requestListener = new BBADRequestListener() {
            @Override
            public void onADRequestSucceed(BBADResponse bbADResponse) {
                if (requestGeneration == generation) {
                    requesting = false;
                    loadedAd = bbADResponse;
                }
            }

            @Override
            public void onADRequestFail(String errorMsg) {
                BBLogUtil.ad("Interstitial load fail: " + errorMsg);
                // A failure from before the latest init ends the chain instead of trying the next
                // config.
                if (requestGeneration == generation) {
                    request(index + 1);
                }
            }
        };
        // With no ad plugin, AdManagerPao calls onADRequestFail before returning. The fail branch
        // then walks the rest of the list on the spot.
        AdManagerPao.INSTANCE.requestAd(interList.get(index), requestListener, new InterstitialADListener());
    }

    /**
     * 半透明遮罩上一块：图片、标题、描述，右上角关闭
     */
    private FrameLayout createAdView(Activity activity, BBADResponse ad) {
        FrameLayout mask = new FrameLayout(activity);
        // ARGB black with alpha 0x99 dims the page. Because the mask is clickable it takes
        // touches, so the page below can't be tapped while it is shown.
        mask.setBackgroundColor(0x99000000);
        mask.setClickable(true);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Padding and the image height below are in pixels.
        panel.setPadding(24, 24, 24, 24);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.LTGRAY);
        panel.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        title.setTextSize(18);
        panel.addView(title);
        TextView describe = new TextView(activity);
        describe.setText(ad.getDescribe());
        panel.addView(describe);
        // A tap anywhere on the panel goes to the response's onThridHandleClick.
        panel.setOnClickListener(ad::onThridHandleClick);
        mask.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button close = new Button(activity);
        close.setText(R.string.interstitial_close);
        // Closing detaches the mask from its parent and then destroys the response, so the shown
        // ad is never reused.
        close.setOnClickListener(v -> {
            ((ViewGroup) mask.getParent()).removeView(mask);
            ad.destroy();
        });
        mask.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return mask;
    }

    /**
     * 插屏的广告事件（广告平台经响应报来：展示、点击、关闭）
     */
    private static class InterstitialADListener extends BBADListener {
        @Override
        public void onADCreate() {
        }

        @Override
        public void onADError(String msg) {
            BBLogUtil.ad("Interstitial error: " + msg);
        }

        @Override
        public void onADRequest() {
        }

        @Override
        public void onADRequestSucceed() {
        }

        @Override
        public void onADExposure() {
            BBLogUtil.ad("Interstitial exposure " + getAdTag());
        }

        @Override
        public void onADClick() {
            BBLogUtil.ad("Interstitial click " + getAdTag());
        }

        @Override
        public void onADDismiss() {
            BBLogUtil.ad("Interstitial dismiss " + getAdTag());
        }
    }
}
