package com.jalnoren.plugin.admanager.test

import android.text.Editable
import android.text.TextWatcher
import com.jalnoren.bean.AdConfigItemBean

/**
 * Desc: 输入的响应时间（秒）写回 bean，不是数字时保持原值。
 * 条目重新绑定时移除上一个 bean 的监听，避免新内容写进旧的 bean
 */
internal class ActionTimeWatcher(
    private val holder: TestWaterFallVH,
    private val adConfigItemBean: AdConfigItemBean
) : TextWatcher {

    init {
        holder.actionTimeWatcher?.let { holder.actionTime.removeTextChangedListener(it) }
        holder.actionTimeWatcher = this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        holder.actionTime.text.toString().trim().toIntOrNull()?.let {
            adConfigItemBean.localActionTime = it
        }
    }
}
