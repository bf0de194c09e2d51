/*
 * Hosts the startup ad screen by inflating a layout and putting a lazily built StartupAdView into
 * its parent frame. The StartupAdView is given a callback that finishes this activity. On initView
 * the view is attached and either shown at once, when the ad settings report a preload, or a
 * preload is requested with a callback wrapping the view. Pause, resume, destroy and fold changes
 * are passed on to the same view instance. findCachedView keeps findViewById results in a map,
 * created on first use, until clearViewCache empties it.
 */
package com.jalnoren.plugin.startupview.ui

import android.annotation.SuppressLint
import android.view.View
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.core.StartupAdView
import com.jalnoren.plugin.startupview.core.StartupConfig
import com.jalnoren.plugins.pao.AdManagerPao
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * 描述：开屏 Activity
 */
open class BaseStartupActivity : BaseAppActivity() {

    /**
     * Stays null until the first findCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View>? = null
    private val tag = "StartupActivity_TAG"

    /**
     * 开屏 view 管理类
     */
    private val startupView by lazy(StartupViewFactory())

    @SuppressLint("InflateParams")
    override fun initContentView(): View {
        return View.inflate(
            this, R.layout.activity_start_up, null
        )
    }

    override fun initView() {
        startupView.run {
            // Settings are prepared before attach, and the view is in parentFl before show or
            // preload, so either path has a laid-out view.
            StartupConfig.adSettings.prepare()
            attach(this@BaseStartupActivity)
            findCachedView<AutoFrameLayout>(R.id.parentFl).addView(getView())
            if (StartupConfig.adSettings.isPreloaded()) {
                show()
            } else {
                // Inside run, this is the StartupAdView, so the callback receives the view, not
                // the activity.
                AdManagerPao.preloadOpenScreen(OpenScreenCallback(this), 2)
            }
        }
    }

    /**
     * 不设置屏幕方向
     */
    override fun setScreenRotation() {
        // 不执行方法体
    }

    override fun isAdaptFold(): Boolean = true

    override fun onPause() {
        super.onPause()
        startupView.pause()
        // Every pause posts false on this RxBus topic.
        RxBus.get().post("MAGIC_VIEW_IS_JUMP_ACTIVITY_LIFECYCLE", false)
    }

    override fun onResume() {
        super.onResume()
        startupView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        startupView.release()
    }

    override fun onFoldChange(isChangeToPad: Boolean) {
        /* 开屏 view 实现 StartupLifecycleHandler 对折叠变化支持 */
        startupView.handleFoldChange(isChangeToPad)
    }

    /**
     * 根据ID来缓存View
     */
    open fun <T : View> findCachedView(id: Int): T {
        // A local copy lets the compiler treat the map as non-null below.
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        // A miss, including an id whose stored value is null, falls back to findViewById each
        // time.
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        // Unchecked cast: asking for the wrong T fails only where the caller uses the result.
        return view as T
    }

    /**
     * 清除所有缓存控件
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Handed to StartupAdView; invoking it finishes this activity.
     */
    private inner class FinishCallback : () -> Unit {
        override fun invoke() {
            finishActivity()
        }

        private fun finishActivity() {
            finish()
        }
    }

    /**
     * Used as the lazy initializer, so it runs once, on first access of startupView in initView.
     */
    private inner class StartupViewFactory : () -> StartupAdView {
        override fun invoke(): StartupAdView {
            return StartupAdView(FinishCallback())
        }
    }
}
