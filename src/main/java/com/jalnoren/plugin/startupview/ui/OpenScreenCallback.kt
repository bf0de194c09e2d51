/*
 * Turns the startup ad request result into the startup view's next step. The response is stored in
 * StartupConfig.adSettings before show runs, because show reads the video path from there. A
 * failure is logged and ends the startup.
 */
package com.jalnoren.plugin.startupview.ui

import com.jalnoren.ad.BBADRequestListener
import com.jalnoren.ad.BBADResponse
import com.jalnoren.plugin.startupview.core.StartupAdView
import com.jalnoren.plugin.startupview.core.StartupConfig
import com.jalnoren.utils.BBLogUtil

/**
 * 开屏广告预加载结果：成功则展示，失败则结束开屏
 */
class OpenScreenCallback(private val startupAdView: StartupAdView) : BBADRequestListener() {

    override fun onADRequestSucceed(bbADResponse: BBADResponse) {
        StartupConfig.adSettings.load(bbADResponse)
        startupAdView.show()
    }

    override fun onADRequestFail(errorMsg: String) {
        BBLogUtil.ad("open screen fail: $errorMsg")
        startupAdView.finish()
    }
}
