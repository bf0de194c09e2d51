package com.jalnoren.plugin.admanager.test

import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Desc: 广告列表条目，每次取控件都经 Finder 重新查找
 */
class TestWaterFallVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tagViewFinder = TagViewFinder(itemView)
    private val actionTimeFinder = ActionTimeFinder(itemView)
    private val blackGroupFinder = BlackGroupFinder(itemView)
    private val statusGroupFinder = StatusGroupFinder(itemView)
    private val deleteButtonFinder = DeleteButtonFinder(itemView)

    val tagView: TextView get() = tagViewFinder()
    val actionTime: EditText get() = actionTimeFinder()
    val blackGroup: RadioGroup get() = blackGroupFinder()
    val statusGroup: RadioGroup get() = statusGroupFinder()
    val deleteButton: Button get() = deleteButtonFinder()

    /** 当前绑定的 bean 的输入监听，重新绑定时由新的替换 */
    internal var actionTimeWatcher: TextWatcher? = null
}
