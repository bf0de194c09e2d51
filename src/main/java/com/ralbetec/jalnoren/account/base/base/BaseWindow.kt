/*
 * Declares the dialogs of the account's secondary screens. Each one is an empty open method that
 * takes a context, a Style value and an optional listener, plus an overload without the listener
 * that passes null. Subclasses override the three-argument form to show the dialog. DEFAULT
 * overrides nothing, so every call on it does nothing.
 */
package com.ralbetec.jalnoren.account.base.base

import android.content.Context
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener

/**
 * 描述：UI层面的操作，二级页面的UI界面
 *
 */
abstract class BaseWindow {


    /**
     * 显示登出框提示窗
     */
    open fun showLogoutDialog(
        context: Context, @Style style: Int,
        listener: ILogoutListener? = null
    ) {
    }

    /**
     * Calling this overload behaves like calling the listener version with null. A subclass that
     * overrides only the three-argument method is still reached through here.
     */
    open fun showLogoutDialog(context: Context, @Style style: Int) {
        showLogoutDialog(context, style, null)
    }


    /**
     * 显示更换绑定手机号码
     */
    open fun showChangePhoneDialog(
        context: Context, @Style style: Int,
        listener: IChangePhoneListener? = null
    ) {
    }

    open fun showChangePhoneDialog(context: Context, @Style style: Int) {
        showChangePhoneDialog(context, style, null)
    }

    /**
     * 显示设置密码
     */
    open fun showSetupPasswordDialog(
        context: Context, @Style style: Int,
        listener: ISetupPasswordListener? = null
    ) {
    }

    open fun showSetupPasswordDialog(context: Context, @Style style: Int) {
        showSetupPasswordDialog(context, style, null)
    }

    /**
     * 显示修改密码
     */
    open fun showModifyPasswordDialog(
        context: Context, @Style style: Int,
        listener: IModifyPasswordListener? = null
    ) {
    }

    open fun showModifyPasswordDialog(context: Context, @Style style: Int) {
        showModifyPasswordDialog(context, style, null)
    }


    /**
     * Style marks Int parameters, and its allowed values are Normal = 0 and Member = 1. It does
     * not limit values by itself. Runtime retention keeps it readable by reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Style {
        companion object {
            const val Normal = 0
            const val Member = 1
        }
    }

    object DEFAULT : BaseWindow() {

    }
}
