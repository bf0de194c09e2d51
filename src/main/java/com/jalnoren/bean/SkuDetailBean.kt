package com.jalnoren.bean

/**
 * 解锁道具信息：游戏传入，以 JSON 随 Intent 传给解锁页。
 * @param sku 道具 id
 * @param name 道具名称
 * @param price 价格（展示用文字）
 * @param purchaseType 解锁形式："once"、"timeLimit"、"forever"，其它按一天处理
 */
data class SkuDetailBean(
    var sku: String = "",
    var name: String = "",
    var price: String = "",
    var purchaseType: String = ""
)
