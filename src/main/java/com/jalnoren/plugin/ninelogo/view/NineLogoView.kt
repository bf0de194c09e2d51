/*
 * Screen side of the nine-logo grid. bindItem draws one game onto a given icon ImageView.
 */
package com.jalnoren.plugin.ninelogo.view

import android.widget.ImageView
import com.jalnoren.plugin.ninelogo.model.NineLogoBean

/**
 * 九宫格页面
 */
interface NineLogoView {

    /**
     * 显示小游戏列表（主线程）
     */
    fun bindBeans(beans: List<NineLogoBean>)

    fun bindItem(iconView: ImageView, bean: NineLogoBean)
}
