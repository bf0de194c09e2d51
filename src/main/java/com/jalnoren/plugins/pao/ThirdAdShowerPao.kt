/*
 * Forwards the creation of third-party banner and splash views to the plugin registered as
 * ThirdAdShower.
 */
package com.jalnoren.plugins.pao

import android.view.View
import com.jalnoren.ad.BBADResponse
import com.jalnoren.plugins.interfaces.IThirdAdShower

/**
 * 描述	：第三方广告展示
 */
class ThirdAdShowerPao : BasePao() {

    companion object {

        /**
         * The plugin is looked up again on every access. If none is found, each method below
         * returns null instead of a view. The cast throws if the registered object does not
         * implement IThirdAdShower.
         */
        private val plugin: IThirdAdShower? get() = BasePao.getPlugin("ThirdAdShower") as IThirdAdShower?

        /**
         * 创建B3的Banner布局并展示
         */
        fun createBannerB3View(bbADResponse: BBADResponse, mainBBADResponse: BBADResponse?): View? {
            return plugin?.createBannerB3View(bbADResponse, mainBBADResponse)
        }


        /**
         * 创建第三方Banner布局并展示
         */
        fun createBannerView(mainBBADResponse: BBADResponse, bbADResponse: BBADResponse?): View? {
            // Note that the main response comes first here but second in createBannerB3View. Both
            // are passed through unchanged.
            return plugin?.createBannerView(mainBBADResponse, bbADResponse)
        }

        /**
         * 创建第三方开屏页视图
         */
        fun createSplashView(bbADResponse: BBADResponse): View? {
            return plugin?.createSplashView(bbADResponse)
        }

    }


}
