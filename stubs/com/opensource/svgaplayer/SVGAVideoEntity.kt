// Stand-in for the svgaplayer renderer's parsed animation: one still image.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGAVideoEntity(val image: Bitmap) {
    var antiAlias: Boolean = true
}
