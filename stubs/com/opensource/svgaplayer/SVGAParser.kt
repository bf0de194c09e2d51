// Stand-in for the svgaplayer renderer's parser: it reads the asset as one plain image (the
// placeholder .svga files are PNGs) and reports an error when the file is missing or unreadable.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.BitmapFactory

class SVGAParser(private val context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun parse(assetsName: String, callback: ParseCompletion) {
        val bitmap = try {
            context.assets.open(assetsName).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap == null) {
            callback.onError()
        } else {
            callback.onComplete(SVGAVideoEntity(bitmap))
        }
    }
}
