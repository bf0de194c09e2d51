/*
 * Looks up the plugin registered as "AdManager" on every call and forwards to it. When none is
 * registered, the two request methods report ERROR_PLUGIN_IS_EMPTY to their listener, so callers
 * still get a failure callback. The other methods fall back to null, false or doing nothing.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.ad.BBADListener
import com.jalnoren.ad.BBADRequestListener
import com.jalnoren.ad.BBADResponse
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugins.interfaces.IAdManager
import rx.functions.Action1

/**
 * 描述	：广告插件
 */
object AdManagerPao {
    private const val pluginName = "AdManager"

    fun getPlugin(): IAdManager? {
        // The nullable cast passes a missing plugin through as null.
        return BasePao.getPlugin(pluginName) as IAdManager?
    }

    /**
     * 预加载开屏广告；没有广告插件时回调失败
     */
    fun preloadOpenScreen(listener: BBADRequestListener, count: Int) {
        val plugin = getPlugin()
        if (plugin == null) {
            // Called synchronously on the caller's thread before this returns.
            listener.onADRequestFail(BBADRequestListener.ERROR_PLUGIN_IS_EMPTY)
            return
        }
        plugin.preloadOpenScreen(listener, count)
    }

    fun takeOpenScreen(): BBADResponse? {
        return getPlugin()?.takeOpenScreen()
    }

    /**
     * 按一条配置请求广告；没有广告插件时回调失败
     */
    fun requestAd(config: AdConfigItemBean, listener: BBADRequestListener, adListener: BBADListener) {
        val plugin = getPlugin()
        if (plugin == null) {
            listener.onADRequestFail(BBADRequestListener.ERROR_PLUGIN_IS_EMPTY)
            return
        }
        // adListener goes to the plugin only here. On the failure path above it is never used.
        plugin.requestAd(config, listener, adListener)
    }

    /**
     * 激励视频是否已加载；没有广告插件时为 false
     */
    fun isRewardVideoLoaded(): Boolean {
        return getPlugin()?.isRewardVideoLoaded() ?: false
    }

    /**
     * 播放激励视频，结束时回调是否获得奖励
     */
    fun showRewardVideo(callback: Action1<Boolean>) {
        // With no plugin the callback is never invoked.
        getPlugin()?.showRewardVideo(callback)
    }
}
