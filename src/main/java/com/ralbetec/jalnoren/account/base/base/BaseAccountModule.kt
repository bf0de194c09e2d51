/*
 * Defines the contract for an account module. Subclasses must supply user data, initialization,
 * submission, checking, updating, login, logout and clearing. The other data sections fall back to
 * shared DEFAULT objects. Each parameterless overload calls its full version with null callbacks
 * or listener. DEFAULT implements every abstract member as a no-op whose login returns
 * BaseLogin.DEFAULT.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener

/**
 * 描述：账号基础接口模型
 *
 */
abstract class BaseAccountModule {


    /**
     * 幼儿账号
     */
    open val accountModule: BaseAccount? get() = null


    /**
     * 用户
     */
    abstract val userData: BaseUserData<*>

    /**
     * 会员
     */
    open val memberData: BaseMemberData<*> get() = BaseMemberData.DEFAULT

    /**
     * 幼儿
     */
    open val babyData: BaseBabyData get() = BaseBabyData.DEFAULT

    /**
     * 内购
     */
    open val inAppOrderData: BaseInAppOrderData get() = BaseInAppOrderData.DEFAULT

    /**
     * 第三方账号
     */
    open val thirdAccount: BaseThirdAccount get() = BaseThirdAccount.DEFAULT

    /**
     * 二级页面
     */
    open val window: BaseWindow get() = BaseWindow.DEFAULT

    /**
     * 功能：初始化账号
     */
    abstract fun initAccountData()

    /**
     * 功能：提交账号服务器
     *
     */
    abstract fun submitAccountData()


    /**
     * Returns false unless a subclass overrides it. The base class never reads cleanState.
     */
    open fun isLogHasExpired(cleanState: Boolean): Boolean = false


    /**
     * This stays false unless overridden. updateUserInfoVar is empty here, so calling it on the
     * base class does not change this value.
     */
    open val isUpdateUserInfo: Boolean
        get() = false

    /**
     * 功能：检查账号状态
     */
    abstract fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?)

    /**
     * Runs the check with neither a success nor a failure callback, so the result is not reported
     * back.
     */
    fun checkAccountData() {
        checkAccountData(null, null)
    }

    /**
     * 功能：更新账户数据
     */
    abstract fun updateAccountData(listener: IUserUpdateStateListener?);


    open fun updateUserInfoVar(isUpdate: Boolean) {

    }

    /**
     * 功能：处理【领取】逻辑
     */
    open fun loadGainCoupon(
        funSuccess: (() -> Unit)?,
        funFull: ((code: String) -> Unit)?
    ) {
    }

    /**
     * Unless a subclass overrides the two-callback version, this call has no effect.
     */
    fun loadGainCoupon() {
        loadGainCoupon(null, null)
    }


    /**
     * 功能：登录入口
     */
    abstract fun login(): BaseLogin

    /**
     * 功能：退出入口
     */
    abstract fun logout(
        funSuccess: (() -> Unit)?,
        funFull: ((code: String) -> Unit)?
    )


    /**
     * 功能：清除账号数据
     */
    abstract fun clearAccountData()


    fun updateAccountData() {
        updateAccountData(null)
    }

    fun logout() {
        logout(null, null)
    }


    /**
     * In DEFAULT, accountModule stays null and every data section is the matching DEFAULT object,
     * so reading any property on it never fails.
     */
    object DEFAULT : BaseAccountModule() {

        override val userData: BaseUserData<*>
            get() = BaseUserData.DEFAULT

        override fun initAccountData() {
        }

        override fun submitAccountData() {
        }

        override fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        }

        override fun updateAccountData(listener: IUserUpdateStateListener?) {
        }

        override fun login(): BaseLogin = BaseLogin.DEFAULT

        override fun logout(funSuccess: (() -> Unit)?, funFull: ((code: String) -> Unit)?) {
        }

        override fun clearAccountData() {
        }
    }


}
