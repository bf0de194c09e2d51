package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：登录入口
 *
 */
abstract class BaseLogin {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseLogin()
}
