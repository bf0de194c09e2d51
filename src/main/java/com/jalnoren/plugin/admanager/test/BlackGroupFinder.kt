/*
 * Looks up the blackRg RadioGroup inside the given view on every invocation.
 */
package com.jalnoren.plugin.admanager.test

import android.view.View
import android.widget.RadioGroup
import com.jalnoren.plugin.admanager.R

internal class BlackGroupFinder(private val view: View) : () -> RadioGroup {
    override fun invoke() = view.findViewById<RadioGroup>(R.id.blackRg)
}
