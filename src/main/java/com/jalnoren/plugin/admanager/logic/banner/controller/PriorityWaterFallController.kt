package com.jalnoren.plugin.admanager.logic.banner.controller

import android.os.Handler
import android.os.Looper
import com.jalnoren.ad.BBADRequestListener
import com.jalnoren.ad.BBADResponse
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.logic.banner.BlackBannerBean
import com.jalnoren.plugin.admanager.logic.banner.waterfall.WaterFallConfig
import com.jalnoren.plugin.admanager.logic.banner.waterfall.WaterFallTestRequest

/**
 * Desc: 多层瀑布流：广告源按列表顺序分成 layerNum 层，第一层同时请求，
 * 每过 layerTime 秒仍没有广告就再开始下一层；结果为最先加载成功的广告源。
 * 超过 totalWaitTime 秒或全部请求失败时结束（没有广告）。
 */
open class PriorityWaterFallController(val fallConfig: WaterFallConfig) {

    interface TestListener {
        /** 单个广告源的请求结果 */
        fun onItemResult(item: AdConfigItemBean, isSucceed: Boolean, msg: String)

        /** 瀑布流结束，item 为 null：没有广告 */
        fun onResult(item: AdConfigItemBean?)

        /** 中途取到的当前结果 */
        fun onFetchResult(item: AdConfigItemBean?) {}
    }

    /** 所有计时和未回应的请求都在这里，stop 时一并取消 */
    private val handler = Handler(Looper.getMainLooper())
    private var testListener: TestListener? = null

    /** 黑名单中的广告源，不请求 */
    val blackList = mutableListOf<BlackBannerBean>()

    protected var items: List<AdConfigItemBean> = ArrayList()
    protected val failedItems = mutableSetOf<AdConfigItemBean>()

    /** 当前结果 */
    protected var result: AdConfigItemBean? = null
    private var isFinished = false

    fun setTestListener(testListener: TestListener) {
        this.testListener = testListener
    }

    fun start() {
        items = fallConfig.items.toList()
        // 第 i 个广告源在第 i × layerNum / 广告源数 层，前面的层多分剩下的
        items.withIndex().groupBy({ it.index * fallConfig.layerNum / items.size }, { it.value }).values.forEachIndexed { index, layer ->
            if (index == 0) {
                requestLayer(layer)
            } else {
                handler.postDelayed({
                    // 上一层时间到了还没有广告，开始下一层
                    if (result == null) requestLayer(layer)
                }, index * fallConfig.layerTime * 1000L)
            }
        }
        handler.postDelayed({ finish(result) }, fallConfig.totalWaitTime * 1000)
    }

    private fun requestLayer(layer: List<AdConfigItemBean>) {
        layer.forEach { item ->
            if (item.localIsInBlack) {
                blackList.add(BlackBannerBean(System.currentTimeMillis(), item))
            } else {
                request(item)
            }
        }
    }

    private fun request(item: AdConfigItemBean) {
        val listener = object : BBADRequestListener() {
            override fun onADRequestSucceed(bbADResponse: BBADResponse) {
                if (isFinished) return
                testListener?.onItemResult(item, true, "")
                onItemSucceed(item)
            }

            override fun onADRequestFail(errorMsg: String) {
                if (isFinished) return
                failedItems.add(item)
                testListener?.onItemResult(item, false, errorMsg)
                if (items.all { it.localIsInBlack || it in failedItems }) {
                    finish(null)
                } else {
                    onItemFail()
                }
            }
        }
        when (item.advertiserType) {
            WaterFallTestRequest.ADVERTISER_TYPE -> WaterFallTestRequest(handler, item, listener).request()
            else -> listener.onADRequestFail(BBADRequestListener.ERROR_AD_TYPE_NOT_SUPPORTED)
        }
    }

    /** 最先加载成功的就是结果 */
    protected open fun onItemSucceed(item: AdConfigItemBean) {
        finish(item)
    }

    /** 有广告源失败（还有其他请求未结束） */
    protected open fun onItemFail() {
    }

    protected fun finish(item: AdConfigItemBean?) {
        if (isFinished) return
        isFinished = true
        result = item
        testListener?.onResult(item)
    }

    /** 取当前结果 */
    fun fetchResult() {
        testListener?.onFetchResult(result)
    }

    /** 结束：取消所有计时和未回应的请求 */
    fun stop() {
        isFinished = true
        handler.removeCallbacksAndMessages(null)
    }
}
