/*
 * Runs with a plain Application in place of the app's own, so no plug-in is registered. The Paos
 * must then give fallback answers: null for the splash, banner and B3 banner views, and an empty
 * string for the shutdown data.
 */
package com.jalnoren.plugins.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.jalnoren.ad.BBADResponse;
import com.jalnoren.plugin.adnetwork.AdNetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An application that registers neither plug-in: the Paos give their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaoWithoutPluginTest {

    @Test
    public void paosAnswerTheirDefaults() {
        // The response's content does not matter; every view must be null whatever it holds.
        BBADResponse response = new AdNetworkResponse();
        assertNull(ThirdAdShowerPao.Companion.createSplashView(response));
        assertNull(ThirdAdShowerPao.Companion.createBannerView(response, null));
        assertNull(ThirdAdShowerPao.Companion.createBannerB3View(response, null));
        assertEquals("", CustomShutdownPao.INSTANCE.getData());
    }
}
