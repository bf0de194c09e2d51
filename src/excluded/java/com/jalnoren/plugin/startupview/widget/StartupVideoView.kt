package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.status.StartupStatus
import com.jalnoren.plugin.startupview.video.callback.VideoPlayerCallback
import com.jalnoren.plugin.startupview.config.StartupConfig
import com.jalnoren.plugin.startupview.util.BitmapHelper
import com.jalnoren.plugin.startupview.util.ViewHelper
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import kotlinx.android.synthetic.main.view_start_up_video.view.*

/**
 * 功能：视频广告视图
 * <p>
 */
internal class StartupVideoView(context: Context, private val pageType: Int) : StartupView(context) {

    /** 初始化及添加视图 */
    init {
        // Inflating must come first, because the synthetic view properties used in setupViews look
        // up children of this layout.
        View.inflate(context, R.layout.view_start_up_video, this)
        setupViews()
    }

    /** 添加视频布局 */
    private fun addVideoView() {
        // Clearing the container first detaches videoView if an earlier start already added it,
        // since addView throws for a view that still has a parent.
        videoViewLL.removeAllViews();
        videoView.setZOrderMediaOverlay(true);
        videoViewLL.addView(videoView);
        videoView.playFile(StartupConfig.videoPath());
    }

    /** 适配布局 */
    private fun adaptLayout() {
        val maxMarginLRSize = 168.0f;// 单边最大值 = 右白边最大值168
        // marginLR is 168 when the phone's LR margin unit is at least 84, and 0 otherwise.
        val marginLR = if (App.getPhoneConf().getMarginLRUnit() >= 84) maxMarginLRSize else 0.0f;
        val adapterWidthUnit = App.getPhoneConf().getHeightUnit() * 1.0f * 900;
        val adapterHeightUnit = 1920f;
        // scaleUnit maps the 1920-unit design height onto the phone, so a phone whose height unit
        // is 1920 gets 1.0.
        val scaleUnit = App.getPhoneConf().getHeightUnit() * 1.0f / adapterHeightUnit;
        //1.广告提示图标,广告语，渠道Logo
        //1.1文字大小
        val allowAreaComponentsTextSize = 54;//左侧广告提示图标、Logo最大大小
        val reqCompTextSize = 42;
        LayoutUtil.adapterTextSize(copyRightTv, reqCompTextSize);
        //1.2 调整宽度
        var leftComponentMarginRight = allowAreaComponentsTextSize * scaleUnit;
        // This is the width left after a content area of height unit * 900 / 1920 and the side
        // margin. The larger of it and the 54-unit minimum becomes the margin. Example: width unit
        // 1080, height unit 1920 and no margin give 1080 - 900 - 0 = 180. That beats 54, so the
        // margin is 180, and a tablet halves it to 90.
        val rightComponentMarginLeft = App.getPhoneConf().getWidthUnit() - (adapterWidthUnit / adapterHeightUnit) - marginLR;
        if (!(rightComponentMarginLeft < leftComponentMarginRight)) {
            leftComponentMarginRight = rightComponentMarginLeft;
        }
        if (UIUtil.isTablet()) {
            leftComponentMarginRight /= 2;
        }
        //1.3 重新设置适配
        if (adTipIv != null) {
            LayoutUtil.adapterView4RL(adTipIv, 77.0f, 42.0f, 0.0f, 0.0f, 20.0f, leftComponentMarginRight);
        }
        LayoutUtil.adapterView4RL(copyRightTv, 0.0f, leftComponentMarginRight, 0.0f, 0.0f, 0.0f, 0.0f);
        //2.2 重新设置适配 Logo图标
        if (StartupConfig.hasChannelLogo()) {
            // A logo of 180 scaled units that fits inside the margin is requested as CENTER,
            // otherwise as LEFT.
            var channelLogoMaxUnit = 180 * scaleUnit;
            val exactProcess =
                if (channelLogoMaxUnit <= leftComponentMarginRight) {
                    "CENTER"
                } else {
                    "LEFT"

                }
            val channelBitmap = StartupConfig.getChannelLogo(App.get(), exactProcess)
            if (channelBitmap != null) {
                //渠道Logo底图
                channelLogoIv?.apply {
                    setImageBitmap(channelBitmap);
                    visibility = View.VISIBLE;
                }
            }
            //渠道Logo
            var channelAndRightComponentsMarginLeft = 0.0f;
            if (channelLogoIv != null) {
                // When it fits, the logo grows to about 234 scaled units but is capped at the
                // margin. In the 180 example it is capped to 180, leaving an offset of (180 - 180)
                // * 0.5 = 0.
                if (channelLogoMaxUnit <= leftComponentMarginRight) {//一行能放下的情况
                    channelLogoMaxUnit = 233.99998f * scaleUnit;
                    if (leftComponentMarginRight < channelLogoMaxUnit) {//有可能宽度非常小，因此要限制一下
                        channelLogoMaxUnit = leftComponentMarginRight;
                    }
                }
                channelAndRightComponentsMarginLeft = (leftComponentMarginRight - channelLogoMaxUnit) * 0.5f
                var channelLogoExtraMargin = 0.0f
                // A logo wider than the margin gives a negative offset. The offset is clamped to 0
                // and a fixed extra margin of 100 is used instead.
                if (channelAndRightComponentsMarginLeft < 0) {
                    channelLogoExtraMargin = 100.0f
                    channelAndRightComponentsMarginLeft = 0.0f;
                }
                channelLogoIv?.apply {
                    // The logo box keeps a 1.56 ratio, giving sizes 280.8 and 180 in the example
                    // above.
                    LayoutUtil.adapterView4RL(channelLogoIv, channelLogoMaxUnit * 1.56f, channelLogoMaxUnit, channelLogoExtraMargin, 0.0f, 0.0f, channelAndRightComponentsMarginLeft);
                }
            }
        }
    }

    /** 配置视图 */
    private fun setupViews() {
        prepareLayout()
        // The file is decoded twice so the container and the video view each get their own bitmap.
        // The container's copy is scaled to the screen size and the video view's is not. A failed
        // decode leaves that view's background unchanged.
        var bitmap = BitmapFactory.decodeFile(StartupConfig.imagePath());
        if (bitmap != null) {
            bitmap = BitmapHelper.scaleBitmap(
                bitmap, App.getPhoneConf().getWidth(), App.getPhoneConf().getHeight()
            );
            videoViewLL.background = BitmapDrawable(bitmap);
        }
        bitmap = BitmapFactory.decodeFile(StartupConfig.imagePath());
        if (bitmap != null) {
            videoView.background = BitmapDrawable(bitmap);
        }
        setVideoCallback()
        // An empty listener still makes the container clickable, so taps on it are consumed
        // instead of reaching views behind it.
        videoViewLL.setOnClickListener { }
        if (StartupConfig.isAdTipShown()) {
            adTipIv.apply {
                setImageResource(R.drawable.plugin_startupre_ad_tip);
                visibility = View.VISIBLE;
            }
        }
        copyRightTv?.apply {
            text = StartupConfig.copyRightText();
            setOnClickListener {
            }
        }
        if (UIUtil.deviceIsNightModel()) {
            copyRightTv.setTextColor(
                UIUtil.getColor(R.color.base_black)
            );
        }
    }

    /** 配置回调 */
    private fun setVideoCallback() {
        videoView.callback = object : VideoPlayerCallback {
            // Until the first frame shows, the video view is covered by the same still image as
            // the container.
            override fun onVideoStart() {
                // 移除背景图
                videoView.background = null;
            }

            override fun onVideoPause() {

            }

            override fun onVideoResume() {

            }

            override fun onVideoStop() {

            }

            // Completion is the only event that does anything here. It asks the owner to close the
            // view through closeListen, which may be unset.
            override fun onVideoComplete() {
                closeListen?.invoke()
            }

            override fun onError(player: MediaPlayer?, what: Int, extra: Int) {

            }
        }
    }

    /**
     * 功能：暂停视图
     */
    override fun pause() {
        videoView.pause();
    }

    override fun start() {
        BBLogUtil.i("StartupVideoView start");
        // Records startup type 2 for this pageType before playback begins.
        StartupConfig.setStartupType(pageType, 2);
        addVideoView();
    }

    /**
     * 功能：准备布局资源
     */
    override fun prepareLayout() {
        val mLayoutParams = ViewHelper.createLayoutParams();
        videoView.layoutParams = mLayoutParams;
        adaptLayout();
        // This runs during construction through setupViews, so the ad-showing flag is already
        // false before start is called.
        StartupStatus.setAdShowing(false);
    }

    /**
     * 功能：释放资源
     */
    override fun release() {
        videoView.release();
    }

    /**
     * 功能：播放回复
     * <p>
     */
    override fun resume() {
        videoView.start();
    }
}
