package com.jalnoren.listeners

/**
 * 验证结果回调
 */
interface VerifyListener {

    fun verifySuccessful()

    /**
     * @param isExitApp 是否需要退出App
     */
    fun verifyFailure(isExitApp: Boolean)
}
