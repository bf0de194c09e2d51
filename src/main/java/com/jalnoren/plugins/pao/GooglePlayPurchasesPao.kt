/*
 * Forwards to the plugin registered as "GooglePlayPurchases", looked up on each call. Without it
 * the user counts as not subscribed.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases
import rx.Observer

/**
 * 描述	：Google Play 支付
 */
object GooglePlayPurchasesPao {
    private const val PLUGIN_NAME = "GooglePlayPurchases"

    fun getPlugin(): IGooglePlayPurchases? {
        return BasePao.getPlugin(PLUGIN_NAME) as IGooglePlayPurchases?
    }

    /**
     * 没有插件时视为非订阅用户
     */
    fun isSubscribeVip(): Boolean {
        return getPlugin()?.isSubscribeVip() ?: false
    }

    /**
     * 发起购买；没有插件时直接失败
     */
    fun purchase(data: PayMethodData, observer: Observer<String>) {
        // With no plugin, the observer gets onError with "plugin is empty" before this returns,
        // and onNext never comes.
        val plugin = getPlugin() ?: return observer.onError(Throwable("plugin is empty"))
        plugin.purchase(data, observer)
    }
}
