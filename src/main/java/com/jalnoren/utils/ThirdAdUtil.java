/*
 * Builds an ad slot tag by joining the bean's advertiser type, ad position and ad unit id with
 * underscores.
 */
package com.jalnoren.utils;

import com.jalnoren.bean.AdConfigItemBean;

/**
 * Desc: 第三方广告工具
 */
public class ThirdAdUtil {

    /**
     * 广告位TAG：广告厂商_广告位_广告id，例如 "99999_17_test10000"
     */
    public static String getThirdAdTag(AdConfigItemBean adConfigItemBean) {
        return adConfigItemBean.getAdvertiserType() + "_" + adConfigItemBean.getAdPosition()
                + "_" + adConfigItemBean.getAdUnitId();
    }
}
