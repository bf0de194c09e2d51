package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 更新账户数据的状态的结果回调
 */
interface IUserUpdateStateListener
