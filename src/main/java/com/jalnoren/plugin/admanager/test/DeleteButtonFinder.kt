/*
 * Looks up the deleteBtn Button inside the given view on every invocation.
 */
package com.jalnoren.plugin.admanager.test

import android.view.View
import android.widget.Button
import com.jalnoren.plugin.admanager.R

internal class DeleteButtonFinder(private val view: View) : () -> Button {
    override fun invoke() = view.findViewById<Button>(R.id.deleteBtn)
}
