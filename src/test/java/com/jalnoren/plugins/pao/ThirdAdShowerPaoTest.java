/*
 * Checks that each of the three ad views built through ThirdAdShowerPao.Companion contains the
 * response's title: splash, banner and B3 banner. findText, shared with the interstitial tests,
 * searches a view for that text and must find something for each one.
 */
package com.jalnoren.plugins.pao;

import static com.jalnoren.plugin.interstitial.InterstitialScreen.findText;
import static org.junit.Assert.assertNotNull;

import com.jalnoren.ad.BBADResponse;
import com.jalnoren.plugin.adnetwork.AdNetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The third-party ad views, through the plug-in App registers as "ThirdAdShower".
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdAdShowerPaoTest {

    @Test
    public void eachViewShowsTheResponseTitle() {
        BBADResponse response = new AdNetworkResponse();
        response.setTitle("Third title");
        ThirdAdShowerPao.Companion pao = ThirdAdShowerPao.Companion;
        assertNotNull(findText(pao.createSplashView(response), "Third title"));
        // Both banner builders are given null as the second argument and must still produce a view
        // showing the title.
        assertNotNull(findText(pao.createBannerView(response, null), "Third title"));
        assertNotNull(findText(pao.createBannerB3View(response, null), "Third title"));
    }
}
