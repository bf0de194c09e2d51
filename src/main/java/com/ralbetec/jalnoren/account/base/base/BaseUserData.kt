package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：用户数据
 *
 */
abstract class BaseUserData<T> {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseUserData<Any>()
}
