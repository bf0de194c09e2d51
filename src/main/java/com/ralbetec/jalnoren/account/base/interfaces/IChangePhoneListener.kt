package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 更换绑定手机号码的结果回调
 */
interface IChangePhoneListener
