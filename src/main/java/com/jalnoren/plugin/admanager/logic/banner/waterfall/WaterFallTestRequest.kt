package com.jalnoren.plugin.admanager.logic.banner.waterfall

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.jalnoren.ad.BBADListener
import com.jalnoren.ad.BBADRequestListener
import com.jalnoren.ad.BBADResponse
import com.jalnoren.ad.BBBaseADRequest
import com.jalnoren.bean.AdConfigItemBean

/**
 * Desc: 瀑布流试验用的模拟广告源：localActionTime 秒后按 localIsSucceed 回应成功或失败
 * handler 由控制器提供，控制器结束时一并取消未回应的请求
 */
class WaterFallTestRequest(
    private val handler: Handler,
    private val adConfigItemBean: AdConfigItemBean,
    private val requestListener: BBADRequestListener
) : BBBaseADRequest(adConfigItemBean, requestListener, TestADListener()) {

    override fun initConfig() {
    }

    override fun requestDetail() {
        handler.postDelayed({
            if (adConfigItemBean.localIsSucceed) {
                requestListener.onADRequestSucceed(TestADResponse().apply { initData(adConfigItemBean) })
            } else {
                requestListener.onADRequestFail(getLoadFailPackageMsg("-100", BBADRequestListener.ERROR_NO_AD))
            }
        }, adConfigItemBean.localActionTime * 1000L)
    }

    companion object {
        /** 模拟广告源的广告厂商 */
        const val ADVERTISER_TYPE = "99999"
    }

    /** 模拟广告没有内容可展示 */
    private class TestADResponse : BBADResponse() {
        override fun onExplore(rootView: ViewGroup, clickViews: MutableList<out View>) {}
        override fun onThridHandleClick(view: View) {}
        override fun destroy() {}
    }

    /** 只加载不展示，没有播放事件 */
    private class TestADListener : BBADListener() {
        override fun onADCreate() {}
        override fun onADError(msg: String) {}
        override fun onADRequest() {}
        override fun onADRequestSucceed() {}
        override fun onADExposure() {}
        override fun onADClick() {}
        override fun onADDismiss() {}
    }
}
