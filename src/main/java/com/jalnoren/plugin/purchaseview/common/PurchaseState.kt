/*
 * Holds process-wide state shared by Launcher.start and the activity: the PayMethodData being
 * unlocked and the observer waiting for the result. The observer is one-shot. dispatchResult calls
 * onNext with the code on success, or onError with a "cancel" throwable otherwise, and then clears
 * it. payDirectly clears it without calling it. Later dispatches reach no one until a new observer
 * is set.
 */
package com.jalnoren.plugin.purchaseview.common

import com.jalnoren.managers.JalnorenPayManager
import com.jalnoren.managers.paymethod.PayMethodData

import rx.Observer

/**
 * PurchaseChooseActivity运作状态：
 * 1、待解锁道具信息存放：比如解锁物品信息、解锁结果回调。
 * 2、回调通知。
 */
object PurchaseState {

    /**
     * 解锁结果回调
     */
    private var resultObserver: Observer<String>? = null

    /**
     * Not cleared by payDirectly or dispatchResult; only the next setPendingPayData replaces it.
     */
    private var pendingPayData: PayMethodData? = null

    /**
     * 开始解锁触发，把解锁对象暂存。
     * @param data PayMethodData
     */
    fun setPendingPayData(data: PayMethodData?) {
        pendingPayData = data
    }

    /**
     * 直接购买：标记为直接购买并发起支付，随后清除结果回调。
     */
    fun payDirectly() {
        pendingPayData?.let {
            // The flag is set on the stored object itself, so getPendingPayData returns it still
            // marked afterwards.
            it.isDirectPurchase = true
            JalnorenPayManager.pay(it)
        }
        resultObserver = null
    }

    /**
     * 获取正在解锁的相关道具资料
     * @return PayMethodData?
     */
    fun getPendingPayData(): PayMethodData? {
        return pendingPayData
    }


    fun getResultObserver(): Observer<String>? {
        return resultObserver
    }

    fun setResultObserver(observer: Observer<String>?) {
        this.resultObserver = observer
    }

    fun dispatchResult(success: Boolean, code: String) {
        if (success) {
            resultObserver?.onNext(code)
        } else {
            resultObserver?.onError(Throwable("cancel"))
        }
        resultObserver = null
    }

}
