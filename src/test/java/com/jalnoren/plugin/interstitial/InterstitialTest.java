/*
 * Checks the interstitial on GameActivity's content view: the preloaded ad is added as the last
 * child when shown, logs its exposure and dismissal under the BBAd tag, and is removed by its
 * close text. Offline, showNative adds nothing and the loaded ad is kept.
 */
package com.jalnoren.plugin.interstitial;

import static com.jalnoren.plugin.interstitial.InterstitialScreen.findText;
import static com.jalnoren.plugin.interstitial.InterstitialScreen.interstitial;
import static com.jalnoren.plugin.interstitial.InterstitialScreen.openGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IInterstitial;
import com.ralbetec.jalnoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The interstitial as the program runs it: the ad plug-in hands the configs over at start, the
 * game's home page (GameActivity) makes it preload, showNative() shows it over the game.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static int adLogs(String event) {
        // Counts BBAd log lines starting with "Interstitial " plus the event, e.g. "Interstitial
        // exposure"; the stream count is a long, hence the cast.
        return (int) ShadowLog.getLogsForTag("BBAd").stream()
                .filter(item -> item.msg.startsWith("Interstitial " + event)).count();
    }

    @Test
    public void loadedAdShowsOverTheGameAndItsCloseTakesItOff() {
        ViewGroup content = openGame();
        IInterstitial interstitial = interstitial();
        assertTrue(interstitial.isLoaded());
        // Clearing first keeps log lines from the preload out of the counts.
        ShadowLog.clear();
        // The child count before showing is the index the ad must take.
        int views = content.getChildCount();

        interstitial.showNative();
        assertEquals(views + 1, content.getChildCount());
        View ad = content.getChildAt(views);
        // The first shipped config's unit id shows, matching the order checked in the last test.
        assertNotNull(findText(ad, "interstitial-1"));
        assertEquals(1, adLogs("exposure"));
        ShadowLooper.idleMainLooper();
        // Idling after a show preloads the next ad before this one is closed.
        assertTrue("next one preloaded", interstitial.isLoaded());

        // The close control is found by its string resource text.
        findText(ad, App.get().getString(R.string.interstitial_close)).performClick();
        assertEquals(views, content.getChildCount());
        assertEquals(1, adLogs("dismiss"));
    }

    @Test
    public void withoutNetworkNothingShows() {
        ViewGroup content = openGame();
        assertTrue(interstitial().isLoaded());
        ConnectivityManager manager = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        int views = content.getChildCount();

        interstitial().showNative();
        assertEquals(views, content.getChildCount());
        // Offline, the loaded ad is kept for a later show.
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void interListIsTheShippedInterstitialConfigs() {
        assertEquals(List.of("interstitial-1", "interstitial-2"), interstitial().getInterList().stream()
                .map(AdConfigItemBean::getAdUnitId).collect(Collectors.toList()));
    }
}
