package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：第三方账号
 *
 */
abstract class BaseThirdAccount {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseThirdAccount()
}
