package com.jalnoren.bean

import com.jalnoren.app.App
import com.ralbetec.jalnoren.base.proxy.JsonUtil

/**
 * 移除广告入口配置，随包放在 assets/remove_ad_entry_config.json。
 */
class RemoveAdEntryConfigBean {

    var welcomeRight: WelcomeRight? = null

    /**
     * 欢迎页右侧入口
     */
    class WelcomeRight {
        /**
         * 是否展示入口
         */
        var isShow = true

        /**
         * 移除广告页的展示形式，订阅用户 100/300 隐藏入口，200 展示成功图
         */
        var showType = 0

        /**
         * 入口图片地址，空则用本地图
         */
        var entryImage = ""
    }

    companion object {
        private const val CONFIG_FILE = "remove_ad_entry_config.json"

        private var config: RemoveAdEntryConfigBean? = null

        /**
         * 读取随包配置（只读一次）；文件缺失或解析失败时为空配置
         */
        fun create(): RemoveAdEntryConfigBean {
            config?.let { return it }
            val bean = try {
                App.get().assets.open(CONFIG_FILE).bufferedReader().use {
                    JsonUtil.fromJson(it.readText(), RemoveAdEntryConfigBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: RemoveAdEntryConfigBean()
            config = bean
            return bean
        }
    }
}
