/*
 * Base layout for startup ad views. All of its lifecycle hooks do nothing until a subclass
 * overrides them, and closeListen is an optional callback that subclasses invoke to ask the owner
 * to close the view.
 */
package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.widget.RelativeLayout

/**
 * 功能：首页广告基类
 * <p>
 */
internal open class StartupView(context: Context) : RelativeLayout(context) {

    var closeListen: (() -> Unit)? = null

    /**
     * 功能：暂停视图
     */
    open fun pause() {
    }

    /**
     *
     *功能：开始接口
     */
    open fun start() {
    }

    /**
     *
     *功能：准备布局资源
     */
    open fun prepareLayout() {
    }

    open fun release() {
    }

    open fun resume() {
    }


}
