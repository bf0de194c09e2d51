package com.jalnoren.plugins.interfaces

import com.jalnoren.managers.paymethod.PayMethodData
import rx.Observer

/**
 * Google Play 支付插件
 */
interface IGooglePlayPurchases {
    /**
     * 是否为订阅 VIP
     */
    fun isSubscribeVip(): Boolean

    /**
     * 发起购买，结果：成功 onNext，失败 onError
     */
    fun purchase(data: PayMethodData, observer: Observer<String>)
}
