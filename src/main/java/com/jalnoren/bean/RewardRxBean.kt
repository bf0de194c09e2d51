package com.jalnoren.bean

/**
 * 激励视频播放结果，经 RxBus 以 TAG 投递。
 * @param isReward 是否获得奖励（完整看完）
 */
class RewardRxBean(val isReward: Boolean) {
    companion object {
        const val TAG = "REWARD_VIDEO_RESULT"
    }
}
