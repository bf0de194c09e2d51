/*
 * Runs with a plain Application, so no analytics module is registered. Event calls must then pass
 * without throwing, and the getters must fall back to a null IMEI, an empty device id and -1 for
 * the push platform. The test then registers an Umeng-type module under the Aiolos name and checks
 * that the helper records nothing on it.
 */
package com.ralbetec.android.analysis.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.umeng.UmengAnalytics;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBUmengAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Without the analytics modules (a plain Application registers none) the helpers do nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiolosAssistHelperTest {

    @Test
    public void withoutModuleCallsDoNothingAndGettersFallBack() {
        // Both calls must return quietly with no module present.
        AiolosAnalytics.get().recordEvent("key", "label");
        UmengAnalytics.get().sendEvent("key", "label");
        assertNull(AiolosAssistHelper.getImei());
        assertEquals("", AiolosAssistHelper.getDeviceID());
        assertEquals(-1, AiolosAssistHelper.getPushTokenPlatform());

        // a module of another type under the Aiolos name is skipped
        IBBUmengAnalysis umeng = AnalysisSdkStandIn.umeng();
        // Registered under "analysis_aiolos" although it is an IBBUmengAnalysis, so a lookup by
        // name alone would find it.
        BBAnalysis.getInstance().addModule("analysis_aiolos", umeng);
        AiolosAssistHelper.startTrack("key", "label");
        assertEquals(-1, AiolosAssistHelper.getBaseCodeNumber("2024-01-01"));
        // An empty call list means neither startTrack nor getBaseCodeNumber reached the Umeng
        // module; the -1 above is the fallback.
        assertTrue(AnalysisSdkStandIn.calls(umeng).isEmpty());
    }
}
