package com.jalnoren.managers

import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao

/**
 * 付费管理
 */
object JalnorenPayManager {

    /**
     * 解锁形式的可读名称（统计用）
     */
    fun getPurchaseTypeName(type: String?): String {
        return when (type) {
            "once" -> "单次解锁"
            "timeLimit" -> "限时体验"
            "forever" -> "永久解锁"
            else -> "无"
        }
    }

    /**
     * 发起购买，结果按商品 id 回传游戏
     */
    fun pay(data: PayMethodData) {
        GooglePlayPurchasesPao.purchase(data, ThirdPayObserver(data.productId))
    }
}
