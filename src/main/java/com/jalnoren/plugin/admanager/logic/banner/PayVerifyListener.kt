/*
 * Opens the pay screen with a banner entry label once verification succeeds. On failure it does
 * nothing, whatever the isExitApp value.
 */
package com.jalnoren.plugin.admanager.logic.banner

import com.jalnoren.listeners.VerifyListener
import com.jalnoren.plugins.pao.PayPao

class PayVerifyListener: VerifyListener {

    override fun verifySuccessful() {
        PayPao.showPayActivity("Banner入口")
    }

    override fun verifyFailure(isExitApp: Boolean) {
    }

}
