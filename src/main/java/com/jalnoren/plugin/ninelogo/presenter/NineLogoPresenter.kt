/*
 * Callbacks from the nine-logo view to its logic: initData loads the games, then per-item bound,
 * shown and click events report back, and onBeansBound closes a binding round.
 */
package com.jalnoren.plugin.ninelogo.presenter

import android.content.Context
import com.jalnoren.plugin.ninelogo.model.NineLogoBean

interface NineLogoPresenter {

    /**
     * 读取小游戏配置并交给页面显示
     */
    fun initData()

    /**
     * 一个小游戏已显示到图标上
     */
    fun onItemBound(bean: NineLogoBean)

    /**
     * 一个小游戏的曝光
     */
    fun onItemShown(bean: NineLogoBean)

    /**
     * 全部小游戏已显示
     */
    fun onBeansBound()

    /**
     * 点击第 index 个图标的小游戏
     */
    fun onItemClick(context: Context, bean: NineLogoBean, index: Int)
}
