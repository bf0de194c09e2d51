/*
 * Pairs a banner's config with a time value stored as addTime.
 */
package com.jalnoren.plugin.admanager.logic.banner

import com.jalnoren.bean.AdConfigItemBean

data class BlackBannerBean(
    var addTime: Long,
    var adConfigItemBean: AdConfigItemBean
)
