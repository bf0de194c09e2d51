// Stand-in for the svgaplayer renderer's view: it shows the parsed animation as a still image.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var videoItem: SVGAVideoEntity? = null

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    /**
     * 显示动画（静止的一帧）
     */
    fun startAnimation() {
        val item = videoItem ?: return
        setImageBitmap(item.image)
    }
}
