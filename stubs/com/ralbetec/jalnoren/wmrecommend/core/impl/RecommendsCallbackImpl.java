// Stand-in for the recommendation SDK's app callback (outside SDK, not rebuilt here): a click answers 3
// (open app) when the package can be launched, else 1 (go to its market page); next() does that action.
package com.ralbetec.jalnoren.wmrecommend.core.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRecommendsAppCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.HashMap;
import java.util.Map;

public class RecommendsCallbackImpl implements IRecommendsAppCallback {
    public static final int ACTION_OPEN_APP = 3;
    public static final int ACTION_MARKET = 1;

    /** 等待 next/cancel 的点击 */
    private RecommendsBean clickedBean;
    private Intent clickedIntent;

    @Override
    public void onShow(RecommendsBean bean) {
        WMRCoreManager.getInstance().recordShow(bean.getPackageNameKey());
    }

    @Override
    public void onClick(RecommendsBean bean, IClickActionCallback callback) {
        clickedBean = bean;
        clickedIntent = App.get().getPackageManager().getLaunchIntentForPackage(bean.getPackageNameKey());
        int state = ACTION_OPEN_APP;
        if (clickedIntent == null) {
            state = ACTION_MARKET;
            clickedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bean.getPackageNameKey()));
            if (!TextUtils.isEmpty(bean.getCurJumpMarketPackageName())) {
                clickedIntent.setPackage(bean.getCurJumpMarketPackageName());
            }
        }
        if (callback.filterCallback()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("packageName", bean.getPackageNameKey());
        callback.actionState(state, map);
    }

    @Override
    public void next() {
        if (clickedBean == null) {
            return;
        }
        Context context = App.get();
        clickedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(clickedIntent);
        } catch (ActivityNotFoundException e) {
            WMRLog.i("WMR_click", "no activity for " + clickedIntent);
        }
        clickedBean = null;
    }

    @Override
    public void cancel() {
        clickedBean = null;
    }
}
