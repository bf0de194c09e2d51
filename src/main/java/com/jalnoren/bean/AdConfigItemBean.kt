package com.jalnoren.bean

/**
 * Desc: 单条广告源配置（一个广告位）
 * local* 字段是本地使用的运行数据
 */
class AdConfigItemBean {
    /** 广告平台应用id */
    var adAppId: String = ""

    /** 广告id */
    var adUnitId: String = ""

    /** 广告厂商 */
    var advertiserType: String = ""

    /** 广告形式 */
    var adFormat: String = ""

    /** 广告位 */
    var adPosition: String = ""

    /** 0:banner 1:游戏画中画 */
    var bannerType: Int = 0

    /** 瀑布流层数（只有列表第一条有效） */
    var requestNum: String = ""

    /** 瀑布流每层加载时长，秒（只有列表第一条有效） */
    var requestInterval: String = ""

    /** 广告位TAG，请求时统一生成 */
    var localAdTag: String = ""

    /** 测试：请求多少秒后回应 */
    var localActionTime: Int = 0

    /** 测试：是否在黑名单中 */
    var localIsInBlack: Boolean = false

    /** 测试：请求是否成功 */
    var localIsSucceed: Boolean = false
}
