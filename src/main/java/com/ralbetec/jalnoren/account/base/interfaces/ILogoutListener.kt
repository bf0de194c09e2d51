package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 登出的结果回调
 */
interface ILogoutListener
