package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：会员数据
 *
 */
abstract class BaseMemberData<T> {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseMemberData<Any>()
}
