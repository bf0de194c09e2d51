/*
 * Entry for the rewarded video. Both calls go through AdManagerPao to whichever ad plugin is
 * registered. show turns the plugin's reward flag into a RewardRxBean posted on RxBus, so results
 * arrive through an RxBus subscription rather than a callback. With no plugin, isLoaded is false
 * and show posts nothing.
 */
package com.jalnoren.plugins.ad

import com.jalnoren.bean.RewardRxBean
import com.jalnoren.plugins.pao.AdManagerPao
import com.ralbetec.jalnoren.utils.RxBus

/**
 * 广告入口
 */
object AdManager {

    /**
     * 激励视频
     */
    val rewordVideo = RewordVideo()

    class RewordVideo {
        /**
         * 广告插件是否已预加载好激励视频
         */
        fun isLoaded(): Boolean {
            return AdManagerPao.isRewardVideoLoaded()
        }

        /**
         * 播放激励视频；播放结果以 RewardRxBean 投递到 RxBus（RewardRxBean.TAG）
         */
        fun show() {
            AdManagerPao.showRewardVideo { isReward ->
                RxBus.get().post(RewardRxBean.TAG, RewardRxBean(isReward))
            }
        }
    }
}
