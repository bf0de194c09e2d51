/*
 * Copies a RadioGroup choice into the bean's localIsSucceed. succeedRb gives true, while failRb or
 * any other id gives false, including -1 when the group is cleared.
 */
package com.jalnoren.plugin.admanager.test

import android.widget.RadioGroup
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.R

internal class SucceedRadioListener(private val adConfigItemBean: AdConfigItemBean) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.succeedRb -> adConfigItemBean.localIsSucceed = true
            R.id.failRb -> adConfigItemBean.localIsSucceed = false
            else -> adConfigItemBean.localIsSucceed = false
        }
    }
}
