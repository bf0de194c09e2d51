package com.jalnoren.plugins.interfaces

/**
 * 开屏插件
 */
interface IStartupView {

    /**
     * 结束还在显示的开屏
     */
    fun removeStartupView()
}
