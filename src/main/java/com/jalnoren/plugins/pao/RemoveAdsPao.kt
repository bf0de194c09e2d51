/*
 * Forwards to the "RemoveAds" plugin, looked up on each call; without it showWithConfig does
 * nothing.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IRemoveAds

/**
 * 描述	：付费移除广告页
 */
object RemoveAdsPao {
    private const val PLUGIN_NAME = "RemoveAds"

    private fun getPlugin(): IRemoveAds? {
        return BasePao.getPlugin(PLUGIN_NAME) as IRemoveAds?
    }

    /**
     * Both arguments are passed through unchanged.
     */
    fun showWithConfig(showType: Int, flag: Boolean) {
        getPlugin()?.showWithConfig(showType, flag)
    }

    /**
     * 没有插件时视为未付费
     */
    fun isPaid(): Boolean {
        return getPlugin()?.isPaid() ?: false
    }
}
