package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 修改密码的结果回调
 */
interface IModifyPasswordListener
