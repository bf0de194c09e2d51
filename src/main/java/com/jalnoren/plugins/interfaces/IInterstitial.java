package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

import java.util.List;

/**
 * 插屏广告插件，以 AppModuleName.Interstitial 注册
 */
public interface IInterstitial {

    /**
     * 在当前页面上展示已加载的插屏
     */
    void showNative();

    /**
     * @return 插屏广告配置
     */
    List<AdConfigItemBean> getInterList();

    /**
     * @return 是否已有可展示的插屏
     */
    boolean isLoaded();

    /**
     * 广告插件启动时交给插屏的配置
     */
    void initInterstitialAd(int adType, List<AdConfigItemBean> interList, boolean adSwitch);
}
