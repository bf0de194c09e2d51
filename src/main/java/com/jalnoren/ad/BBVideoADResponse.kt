package com.jalnoren.ad

/**
 * @description: 视频广告响应，素材是已下载到本地的视频文件
 */
abstract class BBVideoADResponse : BBADResponse() {

    /**
     * 本地视频文件路径
     */
    var videoPath: String = ""
}
