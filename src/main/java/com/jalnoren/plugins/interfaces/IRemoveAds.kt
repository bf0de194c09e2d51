package com.jalnoren.plugins.interfaces

/**
 * 付费移除广告插件
 */
interface IRemoveAds {
    /**
     * 打开移除广告页
     * @param showType 展示形式（入口配置的 showType）
     */
    fun showWithConfig(showType: Int, flag: Boolean)

    /**
     * 是否已付费移除广告
     */
    fun isPaid(): Boolean
}
