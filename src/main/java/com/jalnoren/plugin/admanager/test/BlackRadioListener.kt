/*
 * Copies a RadioGroup choice into the bean's localIsInBlack. blackYesRb gives true, while
 * blackNoRb or any other id gives false, including -1 when the group is cleared.
 */
package com.jalnoren.plugin.admanager.test

import android.widget.RadioGroup
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.R

internal class BlackRadioListener(private val adConfigItemBean: AdConfigItemBean) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.blackYesRb -> adConfigItemBean.localIsInBlack = true
            R.id.blackNoRb -> adConfigItemBean.localIsInBlack = false
            else -> adConfigItemBean.localIsInBlack = false
        }
    }
}
