/*
 * Abstract callback for the result of one ad request: a subclass receives a BBADResponse on
 * success or a message string on failure, and adTag holds the slot tag for that request.
 */
package com.jalnoren.ad

/**
 * @description: 广告请求监听
 */
abstract class BBADRequestListener {

    /**
     * 广告位标记
     */
    var adTag: String = ""

    /**
     * 请求成功
     */
    abstract fun onADRequestSucceed(bbADResponse: BBADResponse)

    /**
     * 请求失败
     */
    abstract fun onADRequestFail(errorMsg: String)

    /**
     * These are fixed failure texts. As const vals they are inlined wherever they are used, so
     * changing a value only reaches code that is rebuilt.
     */
    companion object {
        /**
         * 平台id为空
         */
        const val ERROR_ID_IS_EMPTY = "ID is empty"

        /**
         * 格式检测不通过
         */
        const val ERROR_AD_FORMAT_NOT_SUPPORTED = "format is`t supported"
        /**
         * 类型检测不通过
         */
        const val ERROR_AD_TYPE_NOT_SUPPORTED = "adType is`t supported"

        /**
         * 平台id错误
         */
        const val ERROR_ID_IS_WRONG = "The ID is wrong"

        /**
         * 无网络
         */
        const val ERROR_NOT_NET = "no net"

        /**
         * 请求到-100
         */
        const val ERROR_NO_AD = "no ad"

        /**
         * 存在地址配置，但对应的插件未加载
         */
        const val ERROR_PLUGIN_IS_EMPTY = "plugin is empty"

        /**
         * 版本错误
         */
        const val VERSION_IS_NOT_SUPPORTED = "version is not supported"

        /**
         * 广告初始化失败
         */
        const val ERROR_AD_INIT_FAIL = "「BB_hint」ad init fail"

    }

}
