/*
 * Opens the payment page through the "Pay" plugin, looked up on each call; without it
 * showPayActivity does nothing.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IPay

/**
 * 描述	：支付页
 */
class PayPao : BasePao() {

    companion object {

        private val plugin: IPay? get() = BasePao.getPlugin("Pay") as IPay?

        /**
         * 打开支付页
         * @param from 入口
         */
        fun showPayActivity(from: String) {
            plugin?.showPayActivity(from)
        }
    }
}
