package com.jalnoren.plugin.ninelogo.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.plugin.ninelogo.analytics.NineLogoAnalyticsKey
import com.jalnoren.plugin.ninelogo.model.NineLogoBean
import com.jalnoren.plugin.ninelogo.view.NineLogoView
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.utils.HandlerUtil

class NineLogoPresenterImpl(private val view: NineLogoView) : NineLogoPresenter {
    private val tag = "NineLogoPresenter"

    /**
     * assets 中的默认配置
     */
    private val defaultConfigPath = "ninelogo/default_config.json"
    private val adTypeDefault = "default"

    /**
     * 本轮已显示的小游戏个数
     */
    private var boundCount = 0

    override fun initData() {
        // The assets read runs off the main thread, and the result is posted back because
        // bindBeans expects the main thread.
        ThreadManager.run {
            val beans = readDefaultConfig()
            HandlerUtil.post { view.bindBeans(beans) }
        }
    }

    /**
     * @return 默认配置中的小游戏，读不到时为空
     */
    private fun readDefaultConfig(): List<NineLogoBean> {
        return try {
            val json = App.get().assets.open(defaultConfigPath).bufferedReader().use { it.readText() }
            // A null parse result becomes an empty list.
            val beans = JsonUtil.fromJson(json, Array<NineLogoBean>::class.java)?.toList() ?: emptyList()
            // Every entry's adType is overwritten with "default", whatever the file holds.
            beans.forEach { it.adType = adTypeDefault }
            beans
        } catch (e: Exception) {
            LogUtil.e(tag, "readDefaultConfig fail", e)
            emptyList()
        }
    }

    override fun onItemBound(bean: NineLogoBean) {
        boundCount++
    }

    override fun onItemShown(bean: NineLogoBean) {
        AiolosAnalytics.get().recordEvent(NineLogoAnalyticsKey.NINELOGO_TYPE(), "show", bean.appKey)
    }

    /**
     * Example: three onItemBound calls and then this one log "bound games: 3" and reset the count
     * for the next round.
     */
    override fun onBeansBound() {
        LogUtil.printBorder().d(tag, "bound games: $boundCount")
        boundCount = 0
    }

    override fun onItemClick(context: Context, bean: NineLogoBean, index: Int) {
        LogUtil.printBorder().d(tag, "click $index ${bean.appKey}")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bean.appKey)))
        } catch (e: Exception) {
            LogUtil.e(tag, "open market fail", e)
        }
        AiolosAnalytics.get().recordEvent(NineLogoAnalyticsKey.NINELOGO_TYPE(), "click", bean.appKey)
    }
}
