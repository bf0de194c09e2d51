/*
 * Base class for app feature modules that fills in the module contract with defaults. These are no
 * dependencies, version and UI-thread settings taken from the app helper, and the Normal module
 * type. It also supplies empty lifecycle hooks for SDK registration and init, activity, app,
 * process and home-page events, and release, so subclasses override only the hooks they use. By
 * default needUserAgreement is true and forceInitSDKOnUIThread is false.
 */
package com.ralbetec.jalnoren.baseservice.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAppModule<T> extends BBModule<T> {

    /**
     * The context argument is not stored, so a subclass that needs a context must keep its own
     * reference.
     */
    public BaseAppModule(Context context) {
    }

    @Override
    public String[] listDependencies() {
        // Returns an empty array rather than null to declare no dependency on other modules.
        return new String[0];
    }

    @Override
    public String getVersionName() {
        // Version name, version code and the UI-thread flag all come from the app-wide helper, so
        // every module reports the same values unless it overrides them.
        return BBAppHelper.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return BBAppHelper.getVersionCode();
    }

    public boolean callbackOnUIThread() {
        return BBAppHelper.callbackOnUIThread();
    }

    private boolean hasInit = false;

    protected boolean autoRegister() {
        return true;
    }

    /**
     * The annotation limits the return to the ModuleType constants; it has source retention, so it
     * has no effect at run time.
     */
    @ModuleType
    public int getModuleType() {
        return ModuleType.Normal;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleType {
        /**
         * 普通的Sdk
         */
        int Normal = 0;
        /**
         * 统计Sdk
         */
        int Analysis = 1;
        /**
         * 错误日志Sdk
         */
        int Bug = 2;
    }

    public void onModuleRegistered() {
    }

    public boolean forceInitSDKOnUIThread() {
        return false;
    }

    /**
     * 模块资源释放
     */
    @Override
    public void release() {

    }

    /**
     * 第三方SDK注册
     */
    public void registerSDK() {

    }

    /**
     * 是否需要等隐私协议
     */
    public boolean needUserAgreement() {
        return true;
    }

    /**
     * 第三方SDK初始化
     */
    public void initSDK() {
    }

    /**
     * 第三方SDK注册完成
     */
    public void afterSDKRegister() {

    }

    /**
     * 第三方SDK初始化之后
     */
    public void afterSDKInit() {

    }

    /**
     * 第一次Activity初始化
     */
    public void onFirstActivityCreate() {

    }

    /**
     * 首次同意用户隐私协议拉起Activity
     */
    public void onFirstActivityCreateAfterAgreement() {

    }

    public void onApplicationCreate() {

    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityResumed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onAppForeground() {

    }

    public void onAppBackground() {

    }

    public void onProcessForeground() {

    }

    public void onProcessBackground() {

    }

    public void onHomePageCreate(Activity activity) {

    }

    public void onHomePageResume() {
    }

    public void onHomePageAttachedToWindow() {
    }

    public void onHomePageShow(boolean isShow) {

    }

    public void onHomePagePause() {

    }

    public void onHomePageStop() {

    }

    public void onHomePageDetachedFromWindow() {
    }

    public void onHomePageDestroy() {
    }

    public boolean onHomePageBackPressed() {

        return false;
    }

    public void onExit() {
    }

    /**
     * 首次启动首页
     */
    @Deprecated
    public void onHomePageFirstShow() {

    }


    /**
     * These activity-taking overloads sit beside the no-argument home-page hooks, and the base
     * class links neither form to the other, so a subclass must override the form its caller
     * actually invokes.
     */
    public void onHomePageResume(Activity activity) {
    }


    public void onHomePageStart(Activity activity) {

    }

    public void onHomePageStart() {
    }


    public void onHomePageStop(Activity activity) {

    }


    public void onHomePagePause(Activity activity) {

    }


    public void onHomePageDestroy(Activity activity) {

    }

    public void onHomePageCreate() {
    }
}
