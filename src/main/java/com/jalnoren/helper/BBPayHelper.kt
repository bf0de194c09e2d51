package com.jalnoren.helper

import com.jalnoren.plugins.pao.RemoveAdsPao

/**
 * 付费状态
 */
object BBPayHelper {
    /**
     * 是否已付费移除广告
     */
    fun isPaid(): Boolean {
        return RemoveAdsPao.isPaid()
    }
}
