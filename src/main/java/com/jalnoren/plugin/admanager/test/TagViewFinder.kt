/*
 * Looks up the tagTv TextView inside the given view on every invocation.
 */
package com.jalnoren.plugin.admanager.test

import android.view.View
import android.widget.TextView
import com.jalnoren.plugin.admanager.R

internal class TagViewFinder(private val view: View) : () -> TextView {
    override fun invoke() = view.findViewById<TextView>(R.id.tagTv)
}
