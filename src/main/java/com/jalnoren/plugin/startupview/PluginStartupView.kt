/*
 * Registers the startup screen as a module named StartupView that is its own IStartupView.
 * removeStartupView only asks StartupAdView to end whichever startup view is showing.
 */
package com.jalnoren.plugin.startupview

import android.content.Context
import com.jalnoren.plugin.startupview.core.StartupAdView
import com.jalnoren.plugins.interfaces.IStartupView
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule

/**
 * 开屏插件
 */
class PluginStartupView(context: Context) : BaseAppModule<IStartupView>(context), IStartupView {

    companion object {
        const val NAME = "StartupView"
    }

    override fun getModuleImpl(): IStartupView = this

    override fun desc(): String = NAME

    override fun getModuleName(): String = NAME

    /**
     * 开屏还在显示时结束它
     */
    override fun removeStartupView() {
        StartupAdView.finishShowing()
    }
}
