package com.jalnoren.base.constants;

/**
 * 插件组件在 ModuleManager 中的注册名
 */
public interface AppModuleName {
    /**
     * 插屏广告
     */
    String Interstitial = "Interstitial";
}
