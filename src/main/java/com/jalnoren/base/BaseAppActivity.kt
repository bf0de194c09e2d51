package com.jalnoren.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.managers.AppRestartBySystemManager
import com.jalnoren.plugin.startupview.ui.BaseStartupActivity

/**
 * 描述：所有页面的基类
 */
abstract class BaseAppActivity : Activity() {

    /**
     * 上次是否为平板尺寸（折叠屏展开）
     */
    private var isPad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进程被系统恢复（没有经过开屏）时，重新从开屏启动
        if (!AppRestartBySystemManager.isNormalStart && this !is BaseStartupActivity) {
            AppRestartBySystemManager.startSplashActivity()
            finish()
            return
        }
        isPad = isPad(resources.configuration)
        setScreenRotation()
        setContentView(initContentView())
        initData()
        initView()
    }

    abstract fun initContentView(): View

    open fun initData() {
    }

    open fun initView() {
    }

    /**
     * 按游戏方向设置屏幕方向
     */
    open fun setScreenRotation() {
        requestedOrientation = if (App.get().isScreenVertical) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * 是否适配折叠屏
     */
    open fun isAdaptFold(): Boolean = false

    /**
     * 折叠屏展开/折叠
     */
    open fun onFoldChange(isChangeToPad: Boolean) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val pad = isPad(newConfig)
        if (isAdaptFold() && pad != isPad) {
            onFoldChange(pad)
        }
        isPad = pad
    }

    private fun isPad(config: Configuration): Boolean = config.smallestScreenWidthDp >= 600
}
