package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：幼儿数据
 *
 */
abstract class BaseBabyData {

    /**
     * 没有账号服务时的默认数据
     */
    object DEFAULT : BaseBabyData()
}
