/*
 * Contract for the verification dialog; its outcome goes to the VerifyListener.
 */
package com.jalnoren.plugins.interfaces

import com.jalnoren.listeners.VerifyListener

/**
 * 验证插件
 */
interface IVerify {

    fun showVerify(type: Int, code: Int, title: String, orientation: Int, listener: VerifyListener)
}
