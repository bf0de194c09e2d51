package com.jalnoren.plugin.ninelogo.model

/**
 * 九宫格中的一个小游戏
 */
class NineLogoBean {
    /**
     * 图标路径：res/img/ 开头的在 assets 中，其余为文件路径
     */
    var localImagePath: String? = null

    /**
     * 配置来源：default 为 assets 中的默认配置
     */
    var adType: String? = null

    /**
     * 小游戏的包名，点击打开它的商店页
     */
    var appKey: String? = null
}
