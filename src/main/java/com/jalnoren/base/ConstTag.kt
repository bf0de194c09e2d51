package com.jalnoren.base

import com.jalnoren.utils.BBLogUtil

/**
 * 带入口标签的日志，方便按 tag 区分各入口的日志
 */
object ConstTag {
    fun log(tag: String, content: String, label: String) {
        BBLogUtil.d(tag, "[$label] $content")
    }
}
