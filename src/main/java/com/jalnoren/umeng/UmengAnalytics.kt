/*
 * Forwards every event key and label, nulls included, unchanged to UmengAssistHelper.eventPot.
 */
package com.jalnoren.umeng

import com.ralbetec.android.analysis.helper.UmengAssistHelper

/**
 * 友盟统计入口：事件交给 analysis_umeng 组件的 eventPot；组件未登记时不记录
 */
object UmengAnalytics {

    @JvmStatic
    fun get(): UmengAnalytics = this

    fun sendEvent(key: String?, label: String?) {
        UmengAssistHelper.eventPot(key, label)
    }
}
