package com.jalnoren.managers.paymethod

/**
 * 一次付费所需的数据。
 * @param productId 商品 id，支付结果按它回传游戏
 */
class PayMethodData(val productId: String) {
    /**
     * 是否由解锁页直接购买发起
     */
    var isDirectPurchase = false
}
