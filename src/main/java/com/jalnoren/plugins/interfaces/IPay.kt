package com.jalnoren.plugins.interfaces

/**
 * 支付页插件
 */
interface IPay {

    /**
     * @param from 入口
     */
    fun showPayActivity(from: String)
}
