package com.jalnoren.plugin.admanager.logic.banner.controller

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.logic.banner.waterfall.WaterFallConfig

/**
 * Desc: 优先级最高的瀑布流：结果为加载成功的广告源中优先级最高的一个。
 * 低优先级的先加载成功时，等待仍在请求的高优先级广告源，高的成功就替换。
 */
class PriorityWaterFallTest(fallConfig: WaterFallConfig) : PriorityWaterFallController(fallConfig) {

    override fun onItemSucceed(item: AdConfigItemBean) {
        val cur = result
        if (cur == null || items.indexOf(item) < items.indexOf(cur)) {
            result = item
        }
        checkResult()
    }

    override fun onItemFail() {
        checkResult()
    }

    /** 比当前结果优先级高的都已失败（或在黑名单中），结果确定 */
    private fun checkResult() {
        val cur = result ?: return
        val higher = items.subList(0, items.indexOf(cur))
        if (higher.all { it.localIsInBlack || it in failedItems }) {
            finish(cur)
        }
    }
}
