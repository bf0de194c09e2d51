// Stand-in for the Google Play billing plug-in ("GooglePlayPurchases"): no store; not subscribed and
// every purchase answers unpaid, unless a test's own call sets it subscribed. It records each purchase.
package com.jalnoren.plugin.googleplaypurchases;

import android.content.Context;

import com.jalnoren.managers.paymethod.PayMethodData;
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.ralbetec.jalnoren.utils.HandlerUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observer;

public class PluginGooglePlayPurchases extends BaseAppModule<IGooglePlayPurchases> implements IGooglePlayPurchases {

    public static final String NAME = "GooglePlayPurchases";

    /**
     * 收到的购买请求
     */
    public final List<PayMethodData> purchases = new CopyOnWriteArrayList<>();

    private boolean subscribeVip = false;

    public PluginGooglePlayPurchases(Context context) {
        super(context);
    }

    @Override
    protected IGooglePlayPurchases getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return NAME;
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    /**
     * 仅供测试设置
     */
    public void setSubscribeVip(boolean subscribeVip) {
        this.subscribeVip = subscribeVip;
    }

    @Override
    public boolean isSubscribeVip() {
        return subscribeVip;
    }

    @Override
    public void purchase(PayMethodData data, Observer<String> observer) {
        purchases.add(data);
        HandlerUtil.post(() -> observer.onError(new Throwable("unpaid")));
    }
}
