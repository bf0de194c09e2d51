package com.jalnoren.plugins.interfaces

import com.jalnoren.ad.BBADListener
import com.jalnoren.ad.BBADRequestListener
import com.jalnoren.ad.BBADResponse
import com.jalnoren.bean.AdConfigItemBean
import rx.functions.Action1

/**
 * 广告插件
 */
interface IAdManager {

    /**
     * 预加载 count 条开屏广告：第一条的结果回调给 listener，其余留给之后的开屏
     */
    fun preloadOpenScreen(listener: BBADRequestListener, count: Int)

    /**
     * 取出一条已预加载的开屏广告，没有时为 null
     */
    fun takeOpenScreen(): BBADResponse?

    /**
     * 按一条广告配置请求广告，结果回调给 listener，广告事件交给 adListener
     */
    fun requestAd(config: AdConfigItemBean, listener: BBADRequestListener, adListener: BBADListener)

    /**
     * 激励视频是否已加载（未加载时开始加载）
     */
    fun isRewardVideoLoaded(): Boolean

    /**
     * 播放已加载的激励视频，结束时回调是否获得奖励（看完为 true）
     */
    fun showRewardVideo(callback: Action1<Boolean>)
}
