/*
 * Static access to the plugin registered as "GoogleDownloadSound", looked up again on each call
 * through a getter property. Without it no loading view is required or shown.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IGoogleDownloadSound

/**
 * 描述	：游戏声音下载
 */
class GoogleDownloadSoundPao : BasePao() {

    companion object {

        private val plugin: IGoogleDownloadSound? get() = BasePao.getPlugin("GoogleDownloadSound") as IGoogleDownloadSound?

        /**
         * 插件未注册时为 false（没有要下载的声音）
         */
        @JvmStatic
        fun isShowLoadingView(): Boolean {
            return plugin?.isShowLoadingView() ?: false
        }

        @JvmStatic
        fun showLoadingView() {
            plugin?.showLoadingView()
        }
    }
}
