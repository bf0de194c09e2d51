/*
 * Rx observer that reports one product's payment outcome to PayGameCallback. It sends status "1"
 * for each emitted value and "0" with the error message on error.
 */
package com.jalnoren.managers

import com.jalnoren.game.callback.PayGameCallback
import rx.Observer

/**
 * @描述: 第三方支付结果回调
 */
class ThirdPayObserver(private val productId: String) : Observer<String>{
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        PayGameCallback.callPay("0",e?.message, productId)
    }

    override fun onNext(t: String?) {
        PayGameCallback.callPay("1","付费成功", productId)
    }
}
