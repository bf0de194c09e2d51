package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 设置密码的结果回调
 */
interface ISetupPasswordListener
