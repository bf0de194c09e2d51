/*
 * Plays the preloaded startup video inside a FrameLayout and calls finish when the video completes
 * or fails, or when no video file is ready. attach must run before getView, show, pause, resume or
 * release, because it creates the lateinit views. attach also records this instance as the one
 * finishShowing ends. paused lets resume restart only playback that pause stopped, and released
 * turns a late show into a no-op.
 */
package com.jalnoren.plugin.startupview.core

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalnoren.plugin.startupview.media.player.VideoPlayerCallback
import com.jalnoren.plugin.startupview.widget.StartupADVideoView
import com.jalnoren.utils.BBLogUtil
import java.lang.ref.WeakReference

/**
 * 开屏广告 view：在 StartupADVideoView 上播放预加载的开屏视频，播完或出错时调用 finish 结束开屏
 */
class StartupAdView(val finish: () -> Unit) : StartupLifecycleHandler, VideoPlayerCallback {

    companion object {
        /**
         * 正在显示的开屏
         */
        private var showing = WeakReference<StartupAdView>(null)

        /**
         * 结束正在显示的开屏（没有时不做事）
         */
        fun finishShowing() {
            // Only the finish lambda runs here; the view is not released.
            showing.get()?.finish?.invoke()
        }
    }

    private lateinit var rootView: FrameLayout
    private lateinit var videoView: StartupADVideoView

    /**
     * 视频是否被 pause() 暂停
     */
    private var paused = false
    private var released = false

    fun attach(activity: Activity) {
        videoView = StartupADVideoView(activity)
        rootView = FrameLayout(activity)
        rootView.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A later attach replaces this, so finishShowing reaches only the most recently attached
        // view.
        showing = WeakReference(this)
    }

    fun getView(): View = rootView

    /**
     * 播放预加载的开屏视频；视频文件不在时直接结束开屏
     */
    fun show() {
        // After release the player is gone, so a late call, for example from OpenScreenCallback,
        // stops here.
        if (released) {
            return
        }
        if (!StartupConfig.adSettings.isPreloaded()) {
            finish()
            return
        }
        // Set before playFile so completion and error events reach this view.
        videoView.callback = this
        videoView.playFile(StartupConfig.adSettings.videoPath)
    }

    override fun pause() {
        // Only a playing video is paused and flagged. If pause arrives before playback starts,
        // resume will not start it.
        if (videoView.isPlaying()) {
            videoView.pause()
            paused = true
        }
    }

    override fun resume() {
        // The flag is cleared first, so a second resume does not call start again.
        if (paused) {
            paused = false
            videoView.start()
        }
    }

    override fun handleFoldChange(isChangeToPad: Boolean) {
        rootView.requestLayout()
    }

    fun release() {
        released = true
        // Detached before the player is released, so later player events no longer call finish.
        videoView.callback = null
        videoView.release()
        // Cleared only when it still points at this view, so releasing an older view does not drop
        // a newer one.
        if (showing.get() === this) {
            showing.clear()
        }
    }

    override fun onCompletion() {
        finish()
    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int) {
        BBLogUtil.ad("startup video error $what $extra")
        finish()
    }

    override fun onRenderStart() {
    }

    override fun onPlayStart() {
    }

    override fun onPaused() {
    }
}
