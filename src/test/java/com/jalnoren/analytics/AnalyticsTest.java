package com.jalnoren.analytics;

import static org.junit.Assert.assertTrue;

import com.jalnoren.plugin.purchaseview.common.PurchaseAnalytics;
import com.jalnoren.umeng.UmengAnalytics;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aiolosAndUmengEventsReachTheirModules() {
        AiolosAnalytics.get().recordEvent("key1", "label", "label2");
        // A purchase click goes to the aiolos module under a fixed event key, with the sku as its
        // label.
        PurchaseAnalytics.INSTANCE.recordPurchaseClick("sku1");
        UmengAnalytics.get().sendEvent("key2", "label");

        List<String> aiolos = AnalysisSdkStandIn.calls(BBAnalysis.getInstance().getModuleInfo("analysis_aiolos"));
        // The failure message lists every call the module recorded.
        assertTrue(aiolos.toString(), aiolos.contains("startTrack[key1, label, label2]"));
        assertTrue(aiolos.toString(), aiolos.contains("startTrack[TB1AA88ED_BFD6_DED5_8B0C_969A0A30BDF5, sku1]"));
        List<String> umeng = AnalysisSdkStandIn.calls(BBAnalysis.getInstance().getModuleInfo("analysis_umeng"));
        // The Umeng path records the key, the label and an empty third argument.
        assertTrue(umeng.toString(), umeng.contains("eventPot[key2, label, []]"));
    }
}
