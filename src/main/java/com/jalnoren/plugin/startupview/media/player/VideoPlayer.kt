/*
 * Operations of a player for local video files: start, pause, release and state queries.
 */
package com.jalnoren.plugin.startupview.media.player

/**
 * 视频播放器
 */
interface VideoPlayer {

    fun start()

    /**
     * 播放本地视频文件
     */
    fun playFile(path: String)

    fun pause()

    fun release()

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun isPlaying(): Boolean
}
