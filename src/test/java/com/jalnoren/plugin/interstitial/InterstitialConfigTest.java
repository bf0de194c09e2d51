/*
 * Re-initializes the interstitial module with its own configs and checks the effect once the
 * game's home page opens: with the switch argument false nothing preloads, and a config without
 * ids is passed over so the next config's ad shows.
 */
package com.jalnoren.plugin.interstitial;

import static com.jalnoren.plugin.interstitial.InterstitialScreen.findText;
import static com.jalnoren.plugin.interstitial.InterstitialScreen.interstitial;
import static com.jalnoren.plugin.interstitial.InterstitialScreen.openGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Hand-overs other than the shipped one (they change the singleton's state, hence a class apart).
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialConfigTest {

    @Test
    public void switchOffPreloadsNothing() {
        IInterstitial interstitial = interstitial();
        // Same shipped configs, but with the third argument false.
        interstitial.initInterstitialAd(1, interstitial.getInterList(), false);
        openGame();
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void aFailingConfigFallsThroughToTheNext() {
        // noId sets no app id and no unit id.
        AdConfigItemBean noId = new AdConfigItemBean();
        AdConfigItemBean good = new AdConfigItemBean();
        good.setAdAppId("app");
        good.setAdUnitId("second-unit");
        interstitial().initInterstitialAd(1, List.of(noId, good), true);
        ViewGroup content = openGame();

        interstitial().showNative();
        // The shown ad carries its unit id as text, so finding it proves the second config was
        // used.
        assertNotNull(findText(content, "second-unit"));
    }
}
