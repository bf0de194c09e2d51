// Stand-in for the recommendation SDK's recommended-app bean (outside SDK, not rebuilt here); Gson reads it.
package com.ralbetec.jalnoren.wmrecommend.core.bean;

public class RecommendsBean {
    /** 推荐应用包名 */
    private String packageNameKey;
    /** 本地图标路径 */
    private String localImagePath;
    /** 跳转的应用市场包名 */
    private String curJumpMarketPackageName;
    /** 角标 */
    private int tag;

    public String getPackageNameKey() {
        return packageNameKey;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getCurJumpMarketPackageName() {
        return curJumpMarketPackageName;
    }

    public int getTag() {
        return tag;
    }
}
