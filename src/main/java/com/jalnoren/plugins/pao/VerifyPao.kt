/*
 * Static access to the "Verify" plugin, looked up on each call through a getter property. With
 * none registered, showVerify returns at once and the listener is never called.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.listeners.VerifyListener
import com.jalnoren.plugins.interfaces.IVerify

/**
 * 描述	：验证（家长锁）
 */
class VerifyPao : BasePao() {

    companion object {

        private val plugin: IVerify? get() = BasePao.getPlugin("Verify") as IVerify?

        /**
         * 弹出验证，结果回调 listener；插件未注册时不做任何事
         */
        fun showVerify(type: Int, code: Int, title: String, orientation: Int, listener: VerifyListener) {
            plugin?.showVerify(type, code, title, orientation, listener)
        }
    }
}
