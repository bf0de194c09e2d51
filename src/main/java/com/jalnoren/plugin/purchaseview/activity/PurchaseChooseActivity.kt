/*
 * Shows a sheet that offers two ways to unlock an item described by a JSON-encoded SkuDetailBean:
 * watching a reward video, or paying directly. For the "timeLimit" type, the reward button unlocks
 * at once instead of playing a video. Launcher.start first stores the pay data and the result
 * observer in PurchaseState, then opens this activity. The activity settles that observer through
 * PurchaseState.dispatchResult, or hands off to payment through PurchaseState.payDirectly. Reward
 * outcomes arrive over RxBus after the video is shown. onDestroy always dispatches a cancel, but
 * it reaches the caller only when nothing settled the observer earlier, because each settling path
 * clears it.
 */
package com.jalnoren.plugin.purchaseview.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.bean.RewardRxBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugin.purchaseview.R
import com.jalnoren.plugin.purchaseview.common.PurchaseAnalytics
import com.jalnoren.plugin.purchaseview.common.PurchaseState
import com.jalnoren.plugins.ad.AdManager
import com.jalnoren.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.jalnoren.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

import rx.Observer
import rx.Subscription

/**
 * 所需解锁道具的信息填充，以及领取解锁动作处理。
 * 领取解锁有：购买或看视频（时间限定临时体验),SkuBean描述领取解锁物品的信息（道具名称、价格）。
 */
class PurchaseChooseActivity : BaseAppActivity() {
    /**
     * 解锁道具信息
     */
    private var skuDetail: SkuDetailBean? = null
    /**
     * RxBus 订阅，激励视频奖励结果回调
     */
    private var rewardSubscription: Subscription? = null

    override fun setScreenRotation() {}

    override fun initContentView(): View {
        return View.inflate(this, R.layout.plugin_purchase_view_main_activity, null)
    }

    override fun initData() {
        super.initData()
        // Finishes early when there is no intent or no JSON extra; the key "SkuDetailBean" must
        // match the one Launcher.start writes.
        intent ?: run {
            finish()
            return
        }
        val skuJson = intent.getStringExtra("SkuDetailBean")
        if (TextUtils.isEmpty(skuJson)) {
            finish()
            return
        }
        // Rebuilds the bean from the JSON that Launcher.start serialized.
        skuDetail = JsonUtil.fromJson(skuJson, SkuDetailBean::class.java)
        if (skuDetail == null) {
            finish()
        }
        // The analytics call itself returns without recording when the sku is empty.
        PurchaseAnalytics.recordPageView(skuDetail!!.sku)
    }

    override fun initView() {
        super.initView()
        // Tapping the root outside the frame counts as a close; finishing then runs onDestroy,
        // which reports a cancel to a caller that is still waiting.
        findViewById<AutoRelativeLayout>(R.id.layoutRoot).setOnClickListener {
            PurchaseAnalytics.recordCloseClick(skuDetail!!.sku)
            this.finish()
        }
        findViewById<AutoRelativeLayout>(R.id.layoutFrame).setOnClickListener {
            // 空点击事件，防止点击穿透
        }
        skuDetail?.let { bean ->
            findViewById<AutoTextView>(R.id.tvTitle).text = bean.name
            // The line count is only known after layout, so the check is posted; a title that
            // wraps past one line is adapted with 132 instead of 112.
            findViewById<AutoTextView>(R.id.tvTitle).post {
                if (findViewById<AutoTextView>(R.id.tvTitle).lineCount > 1) {
                    LayoutUtil.adapterView4LL(
                        findViewById<AutoTextView>(R.id.tvTitle),
                        0f,
                        132f
                    )
                }else{
                    LayoutUtil.adapterView4LL(
                        findViewById<AutoTextView>(R.id.tvTitle),
                        0f,
                        112f
                    )
                }
            }
            // Sets the free-time label, button colors and icons for this type; see
            // applyPurchaseType.
            applyPurchaseType(bean.purchaseType)
            findViewById<AutoTextView>(R.id.tvPrice).text = bean.price
            // For "timeLimit" this button unlocks at once with code "5" and plays no video. Other
            // types need an active network and a loaded reward video; otherwise only a toast
            // appears, and the click is recorded with type "none" when the ad is not loaded.
            findViewById<AutoRoundRelativeLayout>(R.id.layoutReward).setOnClickListener { view ->
                if (ClickUtils.isFastDoubleClick(view)) return@setOnClickListener
                if (TextUtils.equals(bean.purchaseType, "timeLimit")) {
                    unlockSuccess("5")
                } else {
                    //广告
                    if (!NetUtil.isNetActive()) {
                        ToastUtil.showToastShort(R.string.setting_net)
                    }else if (AdManager.rewordVideo.isLoaded()){
                        PurchaseAnalytics.recordRewardClick(bean.sku,bean.purchaseType)
                        AdManager.rewordVideo.show()
                        // Subscribes right after showing the video so the RxBus reward event is
                        // caught; subscribeReward keeps an existing live subscription, so repeated
                        // taps do not stack observers.
                        subscribeReward()
                    }else{
                        PurchaseAnalytics.recordRewardClick(bean.sku,"none")
                        ToastUtil.showToastShort(R.string.bb_common_ad_load_fail)
                    }
                }
            }
            // Direct purchase passes the pending PayMethodData to payment and clears the result
            // observer before finishing, so the cancel sent by onDestroy reaches no one.
            findViewById<AutoRoundRelativeLayout>(R.id.layoutPurchase).setOnClickListener { view ->
                if (ClickUtils.isFastDoubleClick(view)) return@setOnClickListener
                if (!NetUtil.isNetActive()) {
                    ToastUtil.showToastShort(R.string.setting_net)
                } else {
                    PurchaseAnalytics.recordPurchaseClick(bean.sku)
                    PurchaseState.payDirectly()
                    finish()
                }
            }
            findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                PurchaseAnalytics.recordCloseClick(bean.sku)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // activity被Destroy，外部还在等待解锁结果
        // 取消解锁
        PurchaseState.dispatchResult(false, "")
        // Drops the RxBus subscription so onNext no longer runs for this activity.
        unsubscribeReward()
        super.onDestroy()
    }

    /**
     * 取消对解锁视频结果监听
     */
    private fun unsubscribeReward() {
        rewardSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        // Cleared so that the next subscribeReward call creates a fresh subscription.
        rewardSubscription = null
    }

    /**
     * 订阅对解锁视频结果监听
     */
    private fun subscribeReward() {
        // A still-active subscription is kept as is; a null or already unsubscribed one is
        // replaced.
        if (rewardSubscription != null && !rewardSubscription!!.isUnsubscribed) {

        } else {
            rewardSubscription =
                RxBus.get().autoUnRegister(RewardRxBean.TAG, RewardRxBean::class.java)
                    .subscribe(object : Observer<RewardRxBean> {
                        override fun onCompleted() {

                        }

                        // Errors are only printed; no result is dispatched and the sheet stays
                        // open.
                        override fun onError(e: Throwable?) {
                            e?.printStackTrace()
                        }

                        // A reward whose isReward is false only shows a failure toast, leaving the
                        // sheet open and the caller's observer pending.
                        override fun onNext(bean: RewardRxBean?) {
                            bean?.let {
                                if (it.isReward) {
                                    //解锁成功
                                    unlockSuccess("1")
                                } else {
                                    ToastUtil.showToastShort(R.string.plugin_purchase_view_unlock_fail)
                                }
                            }
                        }

                    })
        }
    }

    /**
     * 解锁成功
     */
    private fun unlockSuccess(code: String) {
        // Dispatching clears the observer, so the later onDestroy cancel has no effect; code "1"
        // follows a rewarded video and "5" a timeLimit unlock.
        PurchaseState.dispatchResult(true, code)
        ToastUtil.showToastShort(R.string.plugin_purchase_view_unlock_success)
        finish()
    }

    /**
     * 配置时间解锁形式
     * @param purchaseType String 道具解锁的形式
     */
    private fun applyPurchaseType(purchaseType: String) {
        // Any type other than the three named ones, including an empty string, falls through to
        // the one-day label.
        val freeTime =
            when (purchaseType) {
                "once" -> {
                    resources.getString(R.string.plugin_purchase_view_unlock_one_time)
                }

                "timeLimit" -> {
                    resources.getString(R.string.plugin_purchase_view_unlock_time_limit)
                }

                "forever" -> {
                    resources.getString(R.string.plugin_purchase_view_unlock_forever)
                }

                else -> {
                    resources.getString(R.string.plugin_purchase_view_unlock_one_day)
                }
            }
        findViewById<AutoTextView>(R.id.tvFreeTime).text = freeTime
        // Only "timeLimit" gets the alternate colors and drawables; every other type uses the
        // default video look.
        if (purchaseType == "timeLimit") {
            findViewById<AutoRoundRelativeLayout>(R.id.layoutReward).setBackgroundColor(Color.parseColor("#FF36D6BA"))
            findViewById<AutoRoundRelativeLayout>(R.id.layoutRewardBg).setBackgroundColor(
                Color.parseColor(
                    "#FF2AC5AA"
                )
            )
            findViewById<ImageView>(R.id.ivVideoIcon).setImageResource(R.drawable.plugin_purchase_view_video_time_limit)
            findViewById<ImageView>(R.id.ivKeyVideo).setImageResource(R.drawable.plugin_purchase_view_key_time_limit)
        } else {
            findViewById<AutoRoundRelativeLayout>(R.id.layoutReward).setBackgroundColor(Color.parseColor("#6DD4AC"))
            findViewById<AutoRoundRelativeLayout>(R.id.layoutRewardBg).setBackgroundColor(
                Color.parseColor(
                    "#3FC792"
                )
            )
            findViewById<ImageView>(R.id.ivVideoIcon).setImageResource(R.drawable.plugin_purchase_view_video)
            findViewById<ImageView>(R.id.ivKeyVideo).setImageResource(R.drawable.plugin_purchase_view_key_video)
        }
    }

    companion object Launcher {
        /**
         * 发起解锁动作，暂存两项：
         * 1、解锁道具信息
         * 2、解锁结果回调
         */
        fun start(methodData: PayMethodData, skuData: SkuDetailBean, observer: Observer<String>) {
            // The pay data and observer are stored before the current activity is checked, so when
            // there is none they stay stored and no result is dispatched.
            PurchaseState.setPendingPayData(methodData)
            PurchaseState.setResultObserver(observer)
            val activity = App.get().getCurAct() ?: return
            Intent(
                activity,
                PurchaseChooseActivity::class.java
            ).apply {
                // The bean travels as JSON under the same key that initData reads back.
                putExtra("SkuDetailBean", JsonUtil.toJson(skuData))
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
