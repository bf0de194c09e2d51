// Stand-in for the ad network's interstitial part (beside PluginAdNetwork): at start it hands the
// interstitial configs of the shipped ad config (position "interstitial") to the interstitial
// plug-in, with the switch on when there are any. The ads themselves come from AdNetworkRequest.
package com.jalnoren.plugin.adnetwork;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IInterstitial;
import com.ralbetec.jalnoren.base.ModuleManager;

import java.util.List;

public class AdNetworkInterstitial {

    /** 插屏广告位 */
    private static final String POSITION_INTERSTITIAL = "interstitial";

    /** 插屏类型：原生（自渲染） */
    private static final int AD_TYPE_NATIVE = 1;

    static void initInterstitialAd() {
        IInterstitial interstitial = (IInterstitial) ModuleManager.getModule(AppModuleName.Interstitial);
        if (interstitial == null) {
            return;
        }
        List<AdConfigItemBean> configs = PluginAdNetwork.getConfigs(POSITION_INTERSTITIAL);
        interstitial.initInterstitialAd(AD_TYPE_NATIVE, configs, !configs.isEmpty());
    }
}
