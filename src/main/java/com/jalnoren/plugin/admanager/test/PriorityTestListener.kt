package com.jalnoren.plugin.admanager.test

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.logic.banner.controller.PriorityWaterFallTest

/**
 * Desc: 优先级最高瀑布流的试验结果，另外提示中途取到的当前结果
 */
class PriorityTestListener(test: PriorityWaterFallTest) : FastTestListener(test) {

    override fun onFetchResult(item: AdConfigItemBean?) {
        show("当前结果", item)
    }
}
