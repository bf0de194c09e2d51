package com.jalnoren.bean;

/**
 * 交给游戏展示的一个推荐应用
 */
public class WeMediaData {
    /** 应用包名 */
    private String appKey;
    /** 本地图标路径 */
    private String localImagePath;
    /** 跳转的应用市场包名 */
    private String jumpMarketPackageName;
    /** 角标 */
    private String tag;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setJumpMarketPackageName(String jumpMarketPackageName) {
        this.jumpMarketPackageName = jumpMarketPackageName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
