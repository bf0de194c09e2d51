package com.jalnoren.plugin.startupview.media.player

import android.media.MediaPlayer

/**
 * 视频播放回调
 */
interface VideoPlayerCallback {

    /**
     * 播放完成
     */
    fun onCompletion()

    /**
     * 播放出错
     */
    fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int)

    /**
     * 第一帧已渲染
     */
    fun onRenderStart()

    /**
     * 开始播放
     */
    fun onPlayStart()

    /**
     * 已暂停
     */
    fun onPaused()
}
