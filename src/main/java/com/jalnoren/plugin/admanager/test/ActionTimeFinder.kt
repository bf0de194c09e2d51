/*
 * Looks up the actionTimeEt EditText inside the given view each time it is invoked.
 */
package com.jalnoren.plugin.admanager.test

import android.view.View
import android.widget.EditText
import com.jalnoren.plugin.admanager.R

internal class ActionTimeFinder(private val view: View) : () -> EditText {
    override fun invoke() = view.findViewById<EditText>(R.id.actionTimeEt)
}
