package com.jalnoren.plugins.interfaces

import com.jalnoren.bean.AdConfigItemBean

/**
 * 插屏广告插件，以 AppModuleName.Interstitial 注册
 */
interface IInterstitial {

    /**
     * 在当前页面上展示已加载的插屏
     */
    fun showNative()

    /**
     * @return 插屏广告配置
     */
    fun getInterList(): List<AdConfigItemBean>

    /**
     * @return 是否已有可展示的插屏
     */
    fun isLoaded(): Boolean

    /**
     * 广告插件启动时交给插屏的配置
     */
    fun initInterstitialAd(adType: Int, interList: List<AdConfigItemBean>, adSwitch: Boolean)
}
