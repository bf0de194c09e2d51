// Stand-in for the recommendation SDK's place (推荐位) config (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.core.bean;

public class PlaceConfig {
    private final String pageCode;

    public PlaceConfig(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageCodeStr() {
        return pageCode;
    }
}
