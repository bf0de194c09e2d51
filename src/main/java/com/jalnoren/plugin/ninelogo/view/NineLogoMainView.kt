/*
 * Shows a nine-icon launcher screen with a pulsing play button, two SVGA animations and looping
 * background music, and hands off to the game when play is pressed or no items arrive. The
 * constructor creates the Handler, inflates the layout, binds the icon and button views, creates
 * the presenter and asks it for data. bindBeans fills the icons and starts a 3600 ms pulse chain
 * driven by handler messages. Touches scale the pressed view, play a hit sound and go through
 * onViewClick. enterGame then stops the sound, pending messages and posts, and the SVGA
 * animations, and has the plugin remove the view.
 */
package com.jalnoren.plugin.ninelogo.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.managers.GoogleSplashGameLoadingManager
import com.jalnoren.plugin.ninelogo.PluginNineLogo
import com.jalnoren.plugin.ninelogo.R
import com.jalnoren.plugin.ninelogo.analytics.NineLogoAnalyticsKey
import com.jalnoren.plugin.ninelogo.presenter.NineLogoPresenter
import com.jalnoren.plugin.ninelogo.presenter.NineLogoPresenterImpl
import com.jalnoren.plugin.ninelogo.model.NineLogoBean
import com.jalnoren.plugins.pao.GoogleDownloadSoundPao
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.MediaPlayerUtil
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.utils.HandlerUtil

class NineLogoMainView(context: Context?, pluginNineLogo: PluginNineLogo) : LinearLayout(context),
    NineLogoView,
    View.OnTouchListener {
    /**
     * Assigned in init after the Handler exists and before the content view is built.
     */
    private val pluginNineLogo: PluginNineLogo

    /**
     * 九宫格view加载
     */
    private var rootView: View? = null
    private var presenter: NineLogoPresenter? = null
    /**
     * Set by enterGame before it calls stopBgm, so that the stop becomes permanent.
     */
    private var loading: Boolean = false

    /**
     * 点击标记
     */
    var clickFlag: Boolean = false

    /**
     * 图标
     */
    private val iconCount: Int = 9
    /**
     * One slot per icon id, from nine_logo_icon1 to nine_logo_icon9, filled by bindViews.
     */
    private val iconViews = arrayOfNulls<ImageView?>(iconCount)

    /**
     * 播放按钮
     */
    private var playButton: ImageView? = null

    /**
     * 动画
     */
    private var handler: Handler? = null
    private val messageWhatPlay = 1
    /**
     * Milliseconds between button pulses, and also the delay before the first pulse after beans
     * are bound.
     */
    private val playDelay: Long = 3600

    /**
     * svga动画
     */
    private var qiqiSvgaView: SVGAImageView? = null
    private var birdSvgaView: SVGAImageView? = null

    /**
     * 资源路径
     */
    private val qiqiSvgaPath = "svga/ninelogo_qiqi_bones.svga"
    private val birdSvgaPath = "svga/ninelogo_bird_bones.svga"
    private val bgmPath = "sound/boxbg.ogg"
    private val hitSoundPath = "sound/hit.ogg"
    /**
     * -1 means no music has started yet, and -2 means it was stopped for the game hand-off and
     * must not restart. Any other value is an id returned by playSound.
     */
    private var bgmSoundId = -1

    /**
     * The property initializers above run before this block, so handler, rootView and the path
     * constants are ready when createContentView and playBgm use them. The Handler is tied to the
     * looper of the constructing thread, and pulse messages and SVGA results are delivered there.
     */
    init {
        handler = Handler(
                Handler.Callback { msg: Message -> handleMessage(this@NineLogoMainView, msg) })
        this.pluginNineLogo = pluginNineLogo
        this.addView(createContentView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playBgm()
    }

    /**
     * 取消动画
     */
    fun cancelCallbacks() {
        if (handler != null) {
            // The null token removes every pending message and posted runnable. That covers the
            // pulse chain and any SVGA result still waiting to be applied.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 播放背景音乐
     */
    fun playBgm() {
        // Once the game hand-off has stopped the music, it is never restarted.
        if (bgmSoundId == -2) {
            return
        }
        try {
            ThreadManager.run {
                // Checked again on the worker, because stopBgm may have set -2 between scheduling
                // and running.
                if (bgmSoundId == -2) {
                    return@run
                }
                // Other sounds are stopped first so only one loop plays, and the returned id is
                // kept for stopBgm.
                MediaPlayerUtil.getInstance().stopAllSound()
                bgmSoundId = MediaPlayerUtil.getInstance().playSound(bgmPath, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // enterGame ignores taps during the first 500 ms, because clickFlag is still false until
        // this runs.
        HandlerUtil.postTaskDelay({
            clickFlag = true
        }, 500)
    }

    /**
     * 绑定view
     */
    fun bindViews() {
        // Ids are looked up by name at runtime, so icon slot i uses nine_logo_icon(i+1).
        for (i in 0..<iconCount) {
            val imageView: ImageView? = rootView!!.findViewById<ImageView?>(
                    getResources().getIdentifier("nine_logo_icon" + (i + 1), "id",
                            getContext().getPackageName())
                                         )
            iconViews[i] = imageView
            imageView?.setOnTouchListener(this)
        }
        playButton = rootView!!.findViewById<ImageView?>(R.id.nine_logo_play_btn)
        playButton?.setOnTouchListener(this)

        initSvgaViews()
        // The presenter is created last, after every view it may reach is bound. createContentView
        // relies on it existing right after this call.
        presenter = NineLogoPresenterImpl(this)
    }

    private fun initSvgaViews() {
        qiqiSvgaView = rootView!!.findViewById<SVGAImageView?>(R.id.qiqi_svga_view)
        birdSvgaView = rootView!!.findViewById<SVGAImageView?>(R.id.bird_svga_view)

        // Parsing runs on a new thread, and the results come back through handler.
        Thread { loadSvgaAnimations(this@NineLogoMainView) }.start()
    }

    /**
     * 执行动画
     */
    private fun playIconAnimation() {
        // The set shares one interpolator and runs the four timed steps from createScaleAnimations
        // back to back, 600 ms in all.
        val setAnimation = AnimationSet(true)
        val list: MutableList<Animation?> = createScaleAnimations(0)
        for (item: Animation? in list) {
            setAnimation.addAnimation(item)
        }
        playButton?.startAnimation(setAnimation)

        // Each run schedules the next one 3600 ms later, so the pulse repeats until
        // cancelCallbacks removes the pending message. One still pending is dropped first, so a
        // single chain runs.
        handler?.removeMessages(messageWhatPlay)
        handler?.sendEmptyMessageDelayed(messageWhatPlay, playDelay)
    }

    /**
     * 停止声音
     */
    fun stopBgm() {
        // There is nothing to stop while no playback id has been stored.
        if (bgmSoundId == -1) {
            return
        }
        try {
            ThreadManager.run {
                MediaPlayerUtil.getInstance().stopSound(bgmSoundId)
                // The stop is made permanent only while entering the game. Otherwise playBgm may
                // start the music again.
                if (loading) {
                    bgmSoundId = -2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建view
     */
    fun createContentView(): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(getContext())
        // Chooses the portrait or landscape layout. It is inflated without a parent and added in
        // init with MATCH_PARENT on both sides.
        rootView = if (App.get().isScreenVertical) {
            layoutInflater.inflate(R.layout.nine_logo_vertical_activity, null)
        } else {
            layoutInflater.inflate(R.layout.nine_logo_activity, null)
        }
        bindViews()
        // This runs only after bindViews, so the presenter and the icon slots exist before any
        // data is requested.
        presenter?.initData()
        return rootView!!
    }

    /**
     * Beans past the ninth are ignored: with 12 beans, only indices 0 to 8 get a tag and an image.
     * Each icon that is bound must have been found in the layout.
     */
    override fun bindBeans(beans: List<NineLogoBean>) {
        val size = beans.size
        if (size <= 0) {
            //没有小游戏时直接进入游戏（不等 500 ms 的点击保护）
            clickFlag = true
            enterGame()
            return
        }
        for (i in 0..<Math.min(size, iconCount)) {
            // onViewClick reads this tag to find the clicked bean.
            iconViews[i]?.setTag(beans.get(i))
            bindItem(iconViews[i]!!, beans.get(i))
        }
        presenter?.onBeansBound()
        // Starts the pulse chain, and each pulse reschedules the next.
        handler?.sendEmptyMessageDelayed(messageWhatPlay, playDelay)
    }

    /**
     * Loads the icon image, tells the presenter the item is bound and shown, and records an
     * analytics event whose label depends on whether adType is "default".
     */
    override fun bindItem(iconView: ImageView, bean: NineLogoBean) {
        LogUtil.e("NineLogoMainView", Gson().toJson(bean))
        if (!TextUtils.isEmpty(bean.localImagePath)) {
            val path = bean.localImagePath!!
            // Paths under res/img/ are read from the app's assets and any other path from the file
            // system. An empty path leaves the layout's own image.
            if (path.startsWith("res/img/")) {
                //系统资源
                iconView.setImageBitmap(BitmapUtil.getBitmapFromAssets(path))
            } else {
                iconView.setImageBitmap(BitmapUtil.getBitmapFromPath(path))
            }
        }
        presenter!!.onItemBound(bean)
        presenter!!.onItemShown(bean)
        if ("default" == bean.adType) {
            AiolosAnalytics.get()
                .recordEvent(NineLogoAnalyticsKey.N_NINELOGO_GAMEPOS_NET_V1(), bean.appKey, "默认配置")
        } else {
            AiolosAnalytics.get()
                .recordEvent(NineLogoAnalyticsKey.N_NINELOGO_GAMEPOS_NET_V1(), bean.appKey, "在线配置")
        }
    }

    /**
     * 进入游戏
     */
    fun enterGame() {
        // This keeps the play button inactive until playBgm's 500 ms delay has passed. bindBeans
        // sets the flag itself before calling here with no beans.
        if (!clickFlag) {
            return
        }
        try {
            // Must be set before the stopBgm call below, so that the stop marks the music as -2.
            loading = true
            // Either the loading view is shown or the game-start callback fires, never both, and
            // the analytics event records which one.
            if (GoogleDownloadSoundPao.isShowLoadingView()) {
                GoogleDownloadSoundPao.showLoadingView()
                AiolosAnalytics.get()
                    .recordEvent(NineLogoAnalyticsKey.NINELOGO_TYPE(), "loading")
            } else {
                GameCallbackManager.callGameStart()
                AiolosAnalytics.get()
                    .recordEvent(NineLogoAnalyticsKey.NINELOGO_TYPE(), "game")
            }
            // The splash and startup views are removed on a later handler pass, and any exception
            // there is dropped.
            HandlerUtil.post(Runnable {
                try {
                    App.get().removeSplashView()
                    StartupViewPao.removeStartupView()
                    GoogleSplashGameLoadingManager.showLoading()
                } catch (e: Exception) {
                }
            })
            stopBgm()
            // Stops the pulse chain and drops pending SVGA result posts before the plugin removes
            // this view.
            cancelCallbacks()
            qiqiSvgaView?.clearAnimation()
            birdSvgaView?.clearAnimation()
            pluginNineLogo.removeNineLogo()
        } catch (e: Exception) {
        }
    }

    fun onViewClick(v: View) {
        if (v.getId() == R.id.nine_logo_play_btn) {
            enterGame()
            return
        }
        val tag = v.getTag()
        // The position among the nine icon slots is passed to the presenter. It is -1 if v is not
        // one of them.
        val index: Int = iconViews.indexOf(v as ImageView?)
        // An icon with no bean tag does nothing when clicked.
        if (tag is NineLogoBean) {
            presenter!!.onItemClick(getContext(), tag, index)
        }
    }

    override fun onTouch(
        v: View,
        event: MotionEvent
                        ): Boolean {
        // Returning true keeps this listener receiving the rest of the gesture. Every ACTION_UP
        // counts as a click, wherever the finger is lifted.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setScaleX(1.1f)
            v.setScaleY(1.1f)
            if (v.getId() != R.id.nine_logo_play_btn) {
                // Pressing an icon stops the current button pulse, and the next scheduled message
                // starts it again.
                playButton?.clearAnimation()
            }
            try {
                ThreadManager.run {
                    MediaPlayerUtil.getInstance().playSound(hitSoundPath, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setScaleX(1f)
            v.setScaleY(1f)
            onViewClick(v)
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setScaleX(1f)
            v.setScaleY(1f)
            if (v.getId() != R.id.nine_logo_play_btn) {
                // A cancelled icon press restarts the pulse at once and resets the 3600 ms chain.
                playIconAnimation()
            }
        }
        return true
    }

    /**
     * 播放按钮缩放动画
     */
    private fun createScaleAnimations(offset: Int): MutableList<Animation?> {
        // Worked example with offset 0: shrink to 0.7 over 0–150 ms, grow by 1.69 over 150–392,
        // shrink to 0.75 over 392–542, then grow by 1.13 over 542–600. Inside the set the held
        // scales multiply, peaking near 0.7×1.69≈1.18 and ending near 0.7×1.69×0.75×1.13≈1.003,
        // about the button's own size.
        val list: MutableList<Animation?> = ArrayList<Animation?>()
        var scaleAnimation = ScaleAnimation(1f, 0.7f, 1f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(150)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setStartOffset(offset.toLong())
        list.add(scaleAnimation)
        // Each step starts where the previous one ended.
        var lastOffset: Int = offset + scaleAnimation.getDuration().toInt()

        scaleAnimation = ScaleAnimation(1f, 1.69f, 1f, 1.69f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(242)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setStartOffset(lastOffset.toLong())
        list.add(scaleAnimation)
        lastOffset += scaleAnimation.getDuration().toInt()

        scaleAnimation = ScaleAnimation(1f, 0.75f, 1f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(150)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setStartOffset(lastOffset.toLong())
        list.add(scaleAnimation)
        lastOffset += scaleAnimation.getDuration().toInt()

        scaleAnimation = ScaleAnimation(1f, 1.13f, 1f, 1.13f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(58)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setStartOffset(lastOffset.toLong())
        list.add(scaleAnimation)

        return list
    }

    companion object {
        /**
         * Returning false lets the Handler go on to its own handleMessage, which does nothing for
         * this plain Handler.
         */
        private fun handleMessage(view: NineLogoMainView, msg: Message): Boolean {
            if (msg.what == view.messageWhatPlay) {
                view.playIconAnimation()
            }
            return false
        }

        private fun loadSvgaAnimations(view: NineLogoMainView) {
            // Each asset has its own parser. A successful result is applied with anti-aliasing on
            // the handler's thread, and a failed parse hides that view instead.
            val qiqiSvgaParser = SVGAParser(view.getContext())
            qiqiSvgaParser.parse(view.qiqiSvgaPath,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            view.handler?.post {
                                videoItem.antiAlias = true
                                view.qiqiSvgaView!!.setVideoItem(videoItem)
                                view.qiqiSvgaView!!.startAnimation()
                            }
                        }

                        override fun onError() {
                            view.handler?.post {
                                view.qiqiSvgaView!!.visibility =
                                    View.GONE
                            }
                        }
                    }
                            )

            // Parsed the same way as above, independently, so one asset failing does not affect
            // the other.
            val birdSvgaParser = SVGAParser(view.getContext())
            birdSvgaParser.parse(view.birdSvgaPath,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            view.handler?.post {
                                videoItem.antiAlias = true
                                view.birdSvgaView!!.setVideoItem(videoItem)
                                view.birdSvgaView!!.startAnimation()
                            }
                        }

                        override fun onError() {
                            view.handler?.post {
                                view.birdSvgaView!!.visibility =
                                    View.GONE
                            }
                        }
                    }
                             )

        }
    }
}
