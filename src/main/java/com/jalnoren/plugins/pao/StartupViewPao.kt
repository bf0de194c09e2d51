/*
 * Ends the startup screen through the plugin named "StartupView", the same name PluginStartupView
 * reports; without one nothing happens.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IStartupView

/**
 * 描述	：开屏插件
 */
object StartupViewPao {
    private const val pluginName = "StartupView"

    fun getPlugin(): IStartupView? {
        return BasePao.getPlugin(pluginName) as IStartupView?
    }

    fun removeStartupView() {
        getPlugin()?.removeStartupView()
    }
}
