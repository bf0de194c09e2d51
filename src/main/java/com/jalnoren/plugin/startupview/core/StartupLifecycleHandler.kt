/*
 * Calls StartupAdView receives from the startup page's lifecycle: pause, resume, fold change.
 */
package com.jalnoren.plugin.startupview.core

/**
 * 开屏 view 随开屏页生命周期变化
 */
interface StartupLifecycleHandler {

    fun pause()

    fun resume()

    /**
     * 折叠屏展开/折叠
     */
    fun handleFoldChange(isChangeToPad: Boolean)
}
