package com.jalnoren.plugin.ninelogo.analytics

/**
 * 九宫格统计事件
 */
object NineLogoAnalyticsKey {

    /**
     * 各位置展示的小游戏及其配置来源
     */
    @JvmStatic
    fun N_NINELOGO_GAMEPOS_NET_V1(): String = "n_ninelogo_gamepos_net_v1"

    /**
     * 九宫格上的操作：展示、点击小游戏、进入游戏
     */
    @JvmStatic
    fun NINELOGO_TYPE(): String = "ninelogo_type"
}
