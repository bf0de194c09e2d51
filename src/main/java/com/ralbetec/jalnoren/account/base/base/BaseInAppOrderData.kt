package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：内购数据
 *
 */
abstract class BaseInAppOrderData {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseInAppOrderData()
}
