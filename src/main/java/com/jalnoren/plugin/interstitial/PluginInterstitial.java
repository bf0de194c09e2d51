/*
 * Plugs the interstitial ad feature into the module system and forwards each interstitial call to
 * the shared InterstitialManager singleton. The module is its own implementation, so callers that
 * reach it through the module interface get this same object. Setup arrives through
 * initInterstitialAd, which resets the manager and then passes it the ad list, switch and type.
 * initSDK runs the base setup and also subscribes the module to engine events.
 */
package com.jalnoren.plugin.interstitial;

import android.content.Context;

import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IInterstitial;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;

import java.util.List;

public class PluginInterstitial extends BaseAppModule<IInterstitial> implements IInterstitial, EngineListener {

    public PluginInterstitial(Context context) {
        super(context);
    }

    @Override
    protected IInterstitial getModuleImpl() {
        return this;
    }

    @Override
    public void initHomePage() {
        InterstitialManager.get().initHomePage();
    }

    @Override
    public void initSDK() {
        super.initSDK();
        EngineManager.addListener(this);
    }

    @Override
    public void showNative() {
        // When no network is active, the call returns without doing anything and nothing is queued
        // for later.
        if (NetUtil.isNetActive()) {
            BBLogUtil.ad("Interstitial showNative");
            InterstitialManager.get().showNative();
        }
    }

    @Override
    public List<AdConfigItemBean> getInterList() {
        return InterstitialManager.get().getInterList();
    }

    @Override
    public String desc() {
        return AppModuleName.Interstitial;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.Interstitial;
    }

    @Override
    public void intoGame() {

    }

    @Override
    public void goBackToHomePage() {

    }

    @Override
    public boolean isLoaded() {
        return InterstitialManager.get().isLoaded();
    }

    @Override
    public void initInterstitialAd(int adType, List<AdConfigItemBean> interList, boolean adSwitch) {
        // init is called on every setup call, not just the first, and it runs before the three
        // setters.
        InterstitialManager.get().init();
        InterstitialManager.get().setInterList(interList);
        InterstitialManager.get().setAdSwitch(adSwitch);
        InterstitialManager.get().setAdType(adType);
    }
}
