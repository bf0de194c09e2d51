/*
 * Plays a start-up ad video on a SurfaceView with MediaPlayer and reports player events to
 * callback. playFile and playAsset only record the path and source type, and opening waits until
 * the surface exists, since surfaceCreated calls openSource again with the saved values. Each open
 * releases the current player, builds a new one with the shared listeners and prepares it
 * asynchronously. When preparation finishes, playback seeks to any position saved by pause, binds
 * the display and starts. Destroying the surface releases the player, and setup or playback errors
 * are sent to callback.onError.
 */
package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.jalnoren.plugin.startupview.media.player.VideoPlayer
import com.jalnoren.plugin.startupview.media.player.VideoPlayerCallback

/**
 * 开屏广告视频播放控件
 */
class StartupADVideoView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), VideoPlayer {

    /**
     * SOURCE_* select how openSource sets the data source; NO_POSITION means no saved progress.
     */
    companion object {
        const val NO_POSITION = -1
        const val SOURCE_URI = 1
        const val SOURCE_ASSET = 2
        const val SOURCE_FILE = 3
    }

    /**
     * Lazy, so each listener is built once and shared by every MediaPlayer that initMediaPlayer
     * creates.
     */
    private val onCompletionListener by lazy {
        MediaPlayer.OnCompletionListener {
            callback?.onCompletion()
        }
    }

    private val onPreparedListener by lazy {
        MediaPlayer.OnPreparedListener {
            // The > 0 check skips both NO_POSITION and 0. If playback was paused at 3200 ms, the
            // next prepare seeks to 3200 and resets to -1, so a later reopen starts from the
            // beginning.
            if (seekPosition > 0 && it != null) {
                it.seekTo(seekPosition)
                seekPosition = NO_POSITION
            }
            // The display is set only after prepare, using the holder captured in surfaceCreated.
            it?.setDisplay(mSurfaceHolder)
            it?.start()
        }
    }

    private val onErrorListener by lazy {
        MediaPlayer.OnErrorListener { mediaPlayer, what, extra ->
            callback?.onError(mediaPlayer, what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
    }

    private val onInfoListener by lazy {
        MediaPlayer.OnInfoListener { mediaPlayer, what, extra ->
            when (what) {
                // Only the first-frame event is reported, and it fires both onRenderStart and
                // onPlayStart together.
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    callback?.onRenderStart()
                    callback?.onPlayStart()
                }
            }
            true
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    private lateinit var mContext: Context
    var callback: VideoPlayerCallback? = null

    /**
     * This initial player has no listeners; openSource replaces it before playback.
     */
    private var mediaPlayer = MediaPlayer()
    private var mSurfaceHolder: SurfaceHolder? = null
    private var seekPosition = NO_POSITION // 视频播放停止的时候，保存当前播放进度

    /**
     * Kept so that surfaceCreated can open a source that was requested before the surface existed.
     */
    private var dataPath = ""
    private var sourceType = SOURCE_FILE //1=uri 2=asset 3=file

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            mSurfaceHolder = holder
            // With no saved path, openSource returns without creating a player.
            openSource(dataPath, sourceType)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The next surfaceCreated reopens the saved source, and resumes from seekPosition if
            // pause stored one.
            release();
        }
    }

    /**
     * The callback is registered at construction, so a surface created before any play call is
     * still seen.
     */
    init {
        this.mContext = context;
        addSurfaceCallback();
    }

    private fun initMediaPlayer() {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.run {
            setScreenOnWhilePlaying(true)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(onCompletionListener)
            setOnErrorListener(onErrorListener)
            setOnPreparedListener(onPreparedListener)
            setOnInfoListener(onInfoListener)
        }
        this@StartupADVideoView.mediaPlayer = mediaPlayer
    }

    private fun openSource(path: String, type: Int) {
        // Stored before the early return, so a request made before the surface exists is deferred,
        // not lost.
        dataPath = path
        sourceType = type
        if (TextUtils.isEmpty(path) || mSurfaceHolder == null) {
            return
        }
        release();

        try {
            initMediaPlayer()
            mediaPlayer.run {
                when (type) {
                    SOURCE_URI -> {
                        setDataSource(path)

                    }
                    SOURCE_ASSET -> {
                        // openFd gives a descriptor plus offset and length for the asset's slice;
                        // it is closed once the source is set.
                        val asset = mContext.assets.openFd(path)
                        setDataSource(asset.fileDescriptor, asset.startOffset, asset.length)
                        asset.close()
                    }
                    SOURCE_FILE -> {
                        setDataSource(path)
                    }
                }
                // Returns at once; playback starts in onPreparedListener.
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Setup failures reach the same onError callback as player errors, as an unknown error
            // with extra 0.
            callback?.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    override fun start() {
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun playFile(path: String) {
        openSource(path, SOURCE_FILE);
    }

    override fun pause() {
        try {
            mediaPlayer.run {
                pause()
                // Read after pausing, so the next prepare resumes from here.
                seekPosition = currentPosition
                callback?.onPaused()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
        try {
            mediaPlayer.run {
                // Exceptions are printed and swallowed, so calling this twice does not reach the
                // caller.
                reset()
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCurrentPosition(): Int {
        // Unlike start and pause, this has no try, so a player exception reaches the caller.
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Int {
        return mediaPlayer.duration
    }

    fun playAsset(path: String) {
        openSource(path, SOURCE_ASSET)
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    private fun addSurfaceCallback() {
        holder?.run {
            addCallback(surfaceCallback)
        }
    }

    /**
     * 清除所有缓存控件
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 根据ID来缓存View
     */
    fun <T : View> findCachedView(id: Int): T {
        // A local copy lets the map be used as non-null; misses fall back to findViewById.
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view as T
    }
}
