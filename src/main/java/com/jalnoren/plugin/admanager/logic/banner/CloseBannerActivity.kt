/*
 * Screen that offers three exits: dismiss, pay to remove ads, or close the ad. Each exit logs the
 * same event id to two analytics services with a different label, and each guards against fast
 * double taps. Only the close-ad text sets RESULT_OK before finishing, so a caller can tell it
 * apart from the other two exits, which leave the default canceled result. The VIP button uses a
 * touch listener instead of a click listener so it can shrink while pressed.
 */
package com.jalnoren.plugin.admanager.logic.banner

import android.app.Activity
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.admanager.R
import com.jalnoren.plugins.pao.VerifyPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * @描述: Banner关闭弹窗
 */
class CloseBannerActivity : BaseAppActivity() {

    override fun initContentView(): View {
        return View.inflate(this, R.layout.activity_close_banner, null)
    }

    override fun initView() {
        // The exposure event is logged once for each initView call, before any listener is
        // attached.
        UmengAnalytics.get().sendEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "弹窗曝光")
        AiolosAnalytics.get().recordEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "弹窗曝光")
        findViewById<AutoFrameLayout>(R.id.closeFl).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // A repeat tap that isFastDoubleClick flags returns early, so the event is logged
                // and finish runs only once.
                if (ClickUtils.isFastDoubleClick(findViewById<AutoFrameLayout>(R.id.closeFl))){
                    return
                }
                UmengAnalytics.get().sendEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "关闭点击")
                AiolosAnalytics.get().recordEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "关闭点击")
                finish()
            }
        })
        // Gives the VIP button a rounded solid background.
        ShapeBuilder.create()
            .solid(R.color.close_banner_vip_btn_bg)
            .radius(53f)
            .build(findViewById<AutoLinearLayout>(R.id.vipLL))
        // While pressed, the button scales to 0.9. On release or cancel it goes back to 1.
        findViewById<AutoLinearLayout>(R.id.vipLL).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 当触摸住按钮时执行的操作
                        view?.scaleX = 0.9f // 设置按钮的缩放比例为0.9倍
                        view?.scaleY = 0.9f // 设置按钮的缩放比例为0.9倍
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 当松开按钮或者按钮被点击时执行的操作
                        view?.scaleX = 1f // 恢复按钮的缩放比例为1倍
                        view?.scaleY = 1f // 恢复按钮的缩放比例为1倍
                        // A cancelled gesture only restores the button; it is no tap.
                        if (motionEvent.action == MotionEvent.ACTION_CANCEL) {
                            return true
                        }
                        // A double tap returns false, which leaves the event unconsumed. Every
                        // other path returns true.
                        if (ClickUtils.isFastDoubleClick(findViewById<AutoLinearLayout>(R.id.vipLL))){
                            return false
                        }
                        UmengAnalytics.get().sendEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "VIP免广告点击")
                        AiolosAnalytics.get().recordEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "VIP免广告点击")
                        // Starts verification, and PayVerifyListener opens the pay screen if it
                        // succeeds. The activity finishes right after this call and does not wait
                        // for the outcome.
                        VerifyPao.showVerify(7, 8410, "付费去广告", requestedOrientation, PayVerifyListener())
                        finish()
                    }
                }
                return true
            }
        })
        // This assignment replaces any flags the paint already had with the underline flag alone.
        findViewById<AutoTextView>(R.id.closeBannerTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<AutoTextView>(R.id.closeBannerTv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if (ClickUtils.isFastDoubleClick(findViewById<AutoTextView>(R.id.closeBannerTv))){
                    return
                }
                UmengAnalytics.get().sendEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "关闭广告点击")
                AiolosAnalytics.get().recordEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "关闭广告点击")
                // This is the only exit that sets a result.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Left empty, so this screen adds no rotation handling of its own.
     */
    override fun setScreenRotation() {
    }

}
