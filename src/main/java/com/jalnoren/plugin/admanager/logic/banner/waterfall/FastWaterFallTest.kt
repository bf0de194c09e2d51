package com.jalnoren.plugin.admanager.logic.banner.waterfall

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.logic.banner.controller.PriorityWaterFallController

/**
 * Desc: 瀑布流试验：配置广告源和控制器，开始、取结果、结束
 */
class FastWaterFallTest(name: String) {

    val fallConfig = WaterFallConfig(name)

    var activityName: String
        get() = fallConfig.activityName
        set(value) {
            fallConfig.activityName = value
        }

    private var controller: PriorityWaterFallController? = null

    /**
     * 层数和每层加载时长取第一条配置的 requestNum / requestInterval
     */
    fun start(items: List<AdConfigItemBean>, controller: PriorityWaterFallController, totalWaitTime: Long) {
        fallConfig.items = items
        fallConfig.totalWaitTime = totalWaitTime
        items.firstOrNull()?.let {
            fallConfig.layerNum = it.requestNum.toIntOrNull() ?: 2
            fallConfig.layerTime = it.requestInterval.toIntOrNull() ?: 2
        }
        this.controller = controller
    }

    /** 开始请求 */
    fun prepare() {
        controller?.start()
    }

    /** 取当前结果 */
    fun fetchResult() {
        controller?.fetchResult()
    }

    /** 结束，取消所有未完成的请求和计时 */
    fun stop() {
        controller?.stop()
    }
}
