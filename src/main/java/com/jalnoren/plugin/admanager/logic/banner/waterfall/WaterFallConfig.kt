package com.jalnoren.plugin.admanager.logic.banner.waterfall

import com.jalnoren.bean.AdConfigItemBean

/**
 * Desc: 一次瀑布流的配置，由 FastWaterFallTest.start 填入，控制器在开始请求时读取
 */
class WaterFallConfig(val name: String) {
    /** 展示广告的页面 */
    var activityName = ""

    /** 广告源，按优先级排序（列表顺序） */
    var items: List<AdConfigItemBean> = ArrayList()

    /** 层数 */
    var layerNum = 2

    /** 每层加载时长，秒 */
    var layerTime = 2

    /** 所有广告加起来一共等待时间，秒 */
    var totalWaitTime = 10L
}
