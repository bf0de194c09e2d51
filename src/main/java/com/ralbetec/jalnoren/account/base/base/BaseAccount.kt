package com.ralbetec.jalnoren.account.base.base

/**
 * 描述：幼儿账号
 *
 */
abstract class BaseAccount
