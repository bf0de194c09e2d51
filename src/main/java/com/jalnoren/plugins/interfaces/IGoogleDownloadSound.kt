package com.jalnoren.plugins.interfaces

/**
 * 描述	：游戏声音下载插件，以 "GoogleDownloadSound" 注册
 */
interface IGoogleDownloadSound {

    /**
     * @return 声音还在下载，进入游戏前需显示下载进度
     */
    fun isShowLoadingView(): Boolean

    /**
     * 显示下载进度，下载完成后进入游戏
     */
    fun showLoadingView()
}
