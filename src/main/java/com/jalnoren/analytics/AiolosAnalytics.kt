package com.jalnoren.analytics

import com.ralbetec.android.analysis.helper.AiolosAssistHelper

/**
 * Aiolos 统计入口：事件交给 analysis_aiolos 组件的 startTrack；组件未登记时不记录
 */
object AiolosAnalytics {

    @JvmStatic
    fun get(): AiolosAnalytics = this

    fun recordEvent(key: String?, label: String?) {
        AiolosAssistHelper.startTrack(key, label)
    }

    fun recordEvent(key: String?, label: String?, label2: String?) {
        AiolosAssistHelper.startTrack(key, label, label2)
    }
}
