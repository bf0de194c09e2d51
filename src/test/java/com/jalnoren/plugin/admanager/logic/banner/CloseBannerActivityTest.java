/*
 * Opens the banner-close popup through open(), acts on its views, then counts the recorded
 * analytics calls with events() and count(). Calls are matched as strings of the form name[KEY,
 * label] or name[KEY, label, ...], so a label is counted whatever extra arguments follow it.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.managers.AppRestartBySystemManager;
import com.jalnoren.plugin.admanager.R;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The banner-close popup, started by an Intent as the banner does, after the splash has shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseBannerActivityTest {
    /**
     * Event key the popup sends with each label; every count below matches on it.
     */
    private static final String KEY = "cc5d2f7ec6804f36b7c6f7bceb5c9f74";

    @Before
    public void splashShown() {
        // Runs before every test, ahead of open(), so each popup is built in the after-splash
        // state.
        AppRestartBySystemManager.Companion.splashOnShow();
    }

    private static CloseBannerActivity open() {
        Intent intent = new Intent(App.get(), CloseBannerActivity.class);
        // setup() drives the activity through create, start and resume, so its views are clickable
        // when it is returned.
        return Robolectric.buildActivity(CloseBannerActivity.class, intent).setup().get();
    }

    /** Events of one label as both analytics stand-ins recorded them: {aiolos, umeng}. */
    private static int[] events(String label) {
        return new int[]{count("analysis_aiolos", "startTrack[" + KEY + ", " + label),
                count("analysis_umeng", "eventPot[" + KEY + ", " + label)};
    }

    private static int count(String module, String call) {
        int n = 0;
        for (String c : AnalysisSdkStandIn.calls(BBAnalysis.getInstance().getModuleInfo(module))) {
            // An exact match covers a call with only key and label, and the ", " prefix covers
            // more arguments: for label L, startTrack[KEY, L] and startTrack[KEY, L, x] both
            // count, but startTrack[KEY, L2] does not.
            if (c.equals(call + "]") || c.startsWith(call + ", ")) n++;
        }
        return n;
    }

    @Test
    public void openingRecordsExposureWithBothModules() {
        CloseBannerActivity act = open();
        assertFalse(act.isFinishing());
        // Opening alone records one exposure in each module.
        assertEquals(1, events("弹窗曝光")[0]);
        assertEquals(1, events("弹窗曝光")[1]);
    }

    @Test
    public void closeButtonFinishesCanceledAndRecords() {
        CloseBannerActivity act = open();
        act.findViewById(R.id.closeFl).performClick();
        assertTrue(act.isFinishing());
        // The close button finishes with RESULT_CANCELED, while the close-ad link below finishes
        // with RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertEquals(1, events("关闭点击")[0]);
        assertEquals(1, events("关闭点击")[1]);
    }

    @Test
    public void closeAdLinkFinishesOkAndRecords() {
        CloseBannerActivity act = open();
        act.findViewById(R.id.closeBannerTv).performClick();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(1, events("关闭广告点击")[0]);
        assertEquals(1, events("关闭广告点击")[1]);
    }

    @Test
    public void secondFastTapIsDroppedLaterTapCounts() {
        CloseBannerActivity act = open();
        act.findViewById(R.id.closeBannerTv).performClick();
        // The second tap comes at the same looper time and records nothing.
        act.findViewById(R.id.closeBannerTv).performClick();
        assertEquals(1, events("关闭广告点击")[0]);
        // After 600 ms of main-looper time a tap is accepted again, so the dropping window is no
        // longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        act.findViewById(R.id.closeBannerTv).performClick();
        assertEquals(2, events("关闭广告点击")[0]);
    }
}
