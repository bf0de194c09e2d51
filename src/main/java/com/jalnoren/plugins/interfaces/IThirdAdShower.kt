/*
 * Builds ad views from responses, and each may return null. Note the argument order:
 * createBannerB3View takes the response first and the main one second, createBannerView the
 * reverse.
 */
package com.jalnoren.plugins.interfaces

import android.view.View
import com.jalnoren.ad.BBADResponse

/**
 * 描述	：第三方广告视图插件，以 "ThirdAdShower" 注册
 */
interface IThirdAdShower {

    fun createBannerB3View(bbADResponse: BBADResponse, mainBBADResponse: BBADResponse?): View?

    fun createBannerView(mainBBADResponse: BBADResponse, bbADResponse: BBADResponse?): View?

    fun createSplashView(bbADResponse: BBADResponse): View?
}
