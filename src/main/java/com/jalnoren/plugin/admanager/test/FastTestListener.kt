package com.jalnoren.plugin.admanager.test

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.logic.banner.controller.PriorityWaterFallController
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.ToastUtil

/**
 * Desc: 瀑布流试验结果：每个广告源的结果和最终结果写入广告日志，最终结果弹出提示并结束试验
 */
open class FastTestListener(private val controller: PriorityWaterFallController) :
    PriorityWaterFallController.TestListener {

    override fun onItemResult(item: AdConfigItemBean, isSucceed: Boolean, msg: String) {
        BBLogUtil.ad("${controller.fallConfig.name}${controller.fallConfig.activityName} 广告位：${item.localAdTag} " +
                if (isSucceed) "加载成功" else "加载失败：$msg")
    }

    override fun onResult(item: AdConfigItemBean?) {
        show("结果", item)
        controller.stop()
    }

    protected fun show(title: String, item: AdConfigItemBean?) {
        val text = "${controller.fallConfig.name}$title：" + (item?.let { "广告位：${it.adUnitId}" } ?: "没有广告")
        BBLogUtil.ad(text)
        ToastUtil.showToastShort(text)
    }
}
