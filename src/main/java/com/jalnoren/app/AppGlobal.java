package com.jalnoren.app;

/**
 * 全局状态
 */
public class AppGlobal {
    /**
     * 开屏流程（开屏广告）是否已结束
     */
    public static boolean isSplashProgramOver = false;
}
