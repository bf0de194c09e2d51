/*
 * Holds the one ad chosen for this startup in a process-wide AdSettings. prepare takes a preloaded
 * ad from the ad plugin, and load stores one just requested; each replaces the previous ad.
 * videoPath reads a path only from a BBVideoADResponse and is empty otherwise. isPreloaded also
 * requires that path to be an existing file.
 */
package com.jalnoren.plugin.startupview.core

import com.jalnoren.ad.BBADResponse
import com.jalnoren.ad.BBVideoADResponse
import com.jalnoren.plugins.pao.AdManagerPao
import java.io.File

/**
 * 开屏配置
 */
object StartupConfig {

    /**
     * 开屏广告
     */
    val adSettings = AdSettings()

    class AdSettings {

        /**
         * 本次开屏要展示的广告
         */
        private var response: BBADResponse? = null

        /**
         * 读出广告插件已预加载好的开屏广告（没有时为空）
         */
        fun prepare() {
            // Becomes null when no ad plugin is registered or it has nothing preloaded.
            response = AdManagerPao.takeOpenScreen()
        }

        /**
         * 放入刚加载成功的开屏广告
         */
        fun load(response: BBADResponse) {
            this.response = response
        }

        /**
         * 开屏广告的视频文件
         */
        val videoPath: String
            get() = (response as? BBVideoADResponse)?.videoPath ?: ""

        /**
         * 已预加载的开屏广告（视频文件）是否就绪
         */
        fun isPreloaded(): Boolean = videoPath.isNotEmpty() && File(videoPath).isFile
    }
}
