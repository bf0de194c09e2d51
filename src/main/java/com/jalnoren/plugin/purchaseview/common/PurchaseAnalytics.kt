/*
 * Sends purchase-sheet analytics events through the analytics manager, one function per user
 * action, each using its own fixed event id and carrying the sku. Every function returns without
 * recording anything when the sku is null or empty.
 */
package com.jalnoren.plugin.purchaseview.common

import android.text.TextUtils

import com.jalnoren.managers.JalnorenPayManager
import com.jalnoren.analytics.AiolosAnalytics as AnalysisManager

/**
 * 统计
 */
object PurchaseAnalytics {
    fun recordPurchaseClick(sku: String?) {
        if (TextUtils.isEmpty(sku)) {
            return
        }
        AnalysisManager.recordEvent(
            "TB1AA88ED_BFD6_DED5_8B0C_969A0A30BDF5",
            sku
        )
    }

    fun recordPageView(sku: String?) {
        if (TextUtils.isEmpty(sku)) {
            return
        }
        AnalysisManager.recordEvent(
            "O92509661_B5B2_7D61_4657_EF3138606547",
            sku
        )
    }

    fun recordCloseClick(sku: String?) {
        if (TextUtils.isEmpty(sku)) {
            return
        }
        AnalysisManager.recordEvent(
            "D545951A1_866E_EFF8_CFC4_C07F7428F005",
            sku
        )
    }

    fun recordRewardClick(sku: String?, type: String) {
        if (TextUtils.isEmpty(sku)) {
            return
        }
        // Besides the sku, the reward click sends the type name from
        // JalnorenPayManager.getPurchaseTypeName; the activity passes "none" when no ad was
        // loaded.
        AnalysisManager.recordEvent(
            "UF2467081_9BAE_451B_6048_4E363D2237AB",
            sku, JalnorenPayManager.getPurchaseTypeName(type)
        )
    }
}
