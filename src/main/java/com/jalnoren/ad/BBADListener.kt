package com.jalnoren.ad

import java.io.Serializable

/**
 * @description: 广告播放监听
 */
abstract class BBADListener : Serializable {

    /**
     * 广告位标记
     */
    var adTag: String = ""

    /**
     * 创建回调
     */
    abstract fun onADCreate()

    /**
     * 错误回调
     */
    abstract fun onADError(msg: String)

    /**
     * 请求回调
     */
    abstract fun onADRequest()

    /**
     * 请求完成回调
     */
    abstract fun onADRequestSucceed()

    /**
     * 曝光回调
     */
    abstract fun onADExposure()

    /**
     * 点击回调
     */
    abstract fun onADClick()

    /**
     * 消失回调
     */
    abstract fun onADDismiss()

}
