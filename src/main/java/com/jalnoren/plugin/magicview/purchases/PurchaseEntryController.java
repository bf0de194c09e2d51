/*
 * Controls the welcome-page entry button for removing ads; its image and click behaviour depend on
 * remote configuration, VIP subscription and paid status. The constructor binds the view only when
 * the purchases plugin is present, the AdBase module is loaded and the app is not the hero
 * package. Otherwise entryView and welcomeRight stay null, and updateView, hide and the image
 * loading return without effect. updateView() has to run for the click listener to be attached,
 * and it is what picks visibility and image; clicks end in openRemoveAds or an already-owned
 * toast.
 */
package com.jalnoren.plugin.magicview.purchases;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.base.ConstTag;
import com.jalnoren.bean.RemoveAdEntryConfigBean;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.jalnoren.plugins.pao.RemoveAdsPao;
import com.jalnoren.utils.ClickUtils;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;

public class PurchaseEntryController {

    private ImageView entryView;

    private boolean exposed = false;

    private RemoveAdEntryConfigBean.WelcomeRight welcomeRight;

    private String entryTag = "google_purchase_enter_tag";

    public PurchaseEntryController(ImageView iv) {
        if (GooglePlayPurchasesPao.INSTANCE.getPlugin() == null) {
            return;
        }
        if (!ModuleManager.contain("AdBase")) {
            return;
        }
        if (isHeroApp()) {
            return;
        }
        // A missing welcome-right config falls back to a default instance, so once the gates above
        // pass, welcomeRight is never null.
        welcomeRight = RemoveAdEntryConfigBean.Companion.create().getWelcomeRight();
        if (welcomeRight == null) {
            welcomeRight = new RemoveAdEntryConfigBean.WelcomeRight();
        }
        this.entryView = iv;
        //添加拖拽动画
        iv.setOnTouchListener(new BBAnimatorUtil.OnScaleAndSoundTouchListener());
    }

    private boolean isHeroApp() {
        return TextUtils.equals("com.ralbetec.jalnoren.hero", App.get().getPackageName());
    }

    public void refresh() {
        updateView();
    }

    public void hide() {
        if (entryView == null) {
            return;
        }
        entryView.setVisibility(View.INVISIBLE);
    }

    /**
     * 打开移除广告界面
     */
    private void openRemoveAds() {
        if (welcomeRight == null) {
            return;
        }

        // The click event is recorded before the network check, so it is counted even when the
        // page is not opened.
        recordEvent("M8167218B_193B_E5EC_D8ED_B7BF60D07C9C");

        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong(UIUtil.getString(R.string.setting_net));
            return;
        }

        RemoveAdsPao.INSTANCE.showWithConfig(welcomeRight.getShowType(), false);
    }


    /**
     * 更新界面
     */
    public void updateView() {
        if (entryView == null) {
            return;
        }
        if (welcomeRight == null) {
            return;
        }
        // A config that says not to show the entry hides it and returns before the click listener
        // is set.
        if (!welcomeRight.isShow()) {
            entryView.setVisibility(View.INVISIBLE);
            logEvent("后台配置，不展示");
            return;
        }
        entryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Subscribed VIPs can open the page only when showType is 200; for other showTypes
                // the click does nothing. Non-VIP users who have already paid get a toast instead.
                if (GooglePlayPurchasesPao.INSTANCE.isSubscribeVip()) {
                    if (welcomeRight.getShowType() == 200) {
                        openRemoveAds();
                    }
                } else {
                    if (BBPayHelper.INSTANCE.isPaid()) {
                        ToastUtil.showToastShort(UIUtil.getString(R.string.magic_view_purchases_own_tip));
                    } else {
                        openRemoveAds();
                    }
                }
            }
        });

        if (GooglePlayPurchasesPao.INSTANCE.isSubscribeVip()) {
            // Only showTypes 100, 200 and 300 are handled; any other value leaves the entry's
            // current visibility and image unchanged.
            switch (welcomeRight.getShowType()) {
                case 100:
                case 300:
                    //隐藏
                    setEntryVisible(false);
                    break;

                case 200:
                    //展示,展示"移除广告成功"
                    setEntryVisible(true);
                    loadEntryImage(true);
                    break;
            }
        } else {
            //非订阅VIP用户,按是否已付费显示
            if (BBPayHelper.INSTANCE.isPaid()) {
                // Shown directly rather than through setEntryVisible, so no exposure event is
                // recorded for paid users.
                entryView.setVisibility(View.VISIBLE);
                entryView.setImageResource(R.drawable.magic_view_purchase_success);
            } else {
                setEntryVisible(true);
                loadEntryImage(false);
            }
        }
    }

    /**
     * 加载入口图片
     *
     * @param isSuccessIcon 是否为成功图
     */
    private void loadEntryImage(boolean isSuccessIcon) {
        if (entryView == null) {
            return;
        }
        if (welcomeRight == null) {
            return;
        }

        int resId = R.drawable.magic_view_purchase_btn;
        if (isSuccessIcon) {
            resId = R.drawable.magic_view_purchase_success;
        }

        String url = welcomeRight.getEntryImage();
        // Without a configured URL the local drawable is used; with one, the drawable becomes the
        // error fallback. For example, a failed remote load for a VIP with showType 200 shows the
        // success image.
        if (TextUtils.isEmpty(url)) {
            entryView.setImageResource(resId);
        } else {
            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder().setErrorResId(resId);

            BBImageLoader.loadImage(entryView, url, builder.build());
        }

    }


    private void logEvent(String content) {
        //全部入口逻辑,都加个tag，区分每个入口独自的日志
        ConstTag.INSTANCE.log("remove_ad_entry_tag", content, "欢迎页入口");
    }

    /**
     * 设置入口可见性
     *
     * @param visible 是否可见
     */
    private void setEntryVisible(boolean visible) {
        if (entryView == null) {
            return;
        }
        if (visible) {
            // The exposure event is recorded on each visible call, so every updateView that shows
            // the entry records it again.
            recordEvent("O3DBCA85E_C36A_299A_F39B_EF714006975E");
            if (!exposed) {
                exposed = true;
            }
            entryView.setVisibility(View.VISIBLE);
        } else {
            entryView.setVisibility(View.INVISIBLE);
        }
    }

    private void recordEvent(String eventKey) {
        String label;
        // Each event's label only records whether the network was active at that moment.
        if (!NetUtil.isNetActive()) {
            label = "无网络";
        } else {
            label = "有网络";
        }
        AiolosAnalytics.get().recordEvent(eventKey, label);
    }
}
