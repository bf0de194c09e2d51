/*
 * Drives SplashAct against the ad network and game engine modules, with SplashHost supplying the
 * video surface, clip info and the passing of time. Tests cover a requested ad that plays before
 * GameActivity opens, and a preloaded ad that prepares with no new request. They also cover the
 * offline path that finishes at once and the video following pause, resume and destroy. setUp
 * takes every preloaded open-screen ad out of AdManagerPao, so each test begins with none unless
 * it makes one.
 */
package com.ralbetec.jalnoren;

import static com.ralbetec.jalnoren.SplashHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.jalnoren.plugin.adnetwork.PluginAdNetwork;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameActivity;
import com.ralbetec.jalnoren.engine.GameEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    /**
     * These lists belong to the app's modules and are not cleared, so tests compare counts against
     * a value taken before they act.
     */
    private List<String> requests;
    private List<String> game;

    /**
     * Counts only requests for the splash position.
     */
    private int splashRequests() {
        return Collections.frequency(requests, PluginAdNetwork.POSITION_SPLASH);
    }

    @Before
    public void setUp() {
        requests = ((PluginAdNetwork) ModuleManager.getModule("AdManager")).getRequests();
        game = ((GameEngine) ModuleManager.getModule("SDK_Engine")).getMessages();
        while (AdManagerPao.INSTANCE.takeOpenScreen() != null) ;
    }

    @Test
    public void adPlaysThenGameOpensAndGetsEndSplashOnce() {
        // Taken before setup, since earlier tests may have left splash requests in the list.
        int before = splashRequests();
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        idle(0);
        // One splash setup is expected to add exactly two splash-position requests.
        assertEquals(before + 2, splashRequests());
        SplashHost.createSurface(splash);
        // SplashHost gives the clip 2000 ms. At 1000 ms it plays and the splash stays; after 1500
        // ms more the clip is over and the splash finishes.
        idle(1000);
        assertTrue(SplashHost.videoView(splash).isPlaying());
        assertFalse(splash.isFinishing());
        idle(1500);
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(GameActivity.class, nextGame(splash)).setup();
        // Opening GameActivity does not send END_SPLASH; it waits for the game-start callback.
        assertFalse(game.contains("END_SPLASH"));
        GameCallbackManager.callGameStart();
        // Two start callbacks still produce a single END_SPLASH.
        GameCallbackManager.callGameStart();
        idle(0);
        assertEquals(1, Collections.frequency(game, "END_SPLASH"));
    }

    @Test
    public void preloadedAdShowsAtOnceWithoutRequest() throws Exception {
        // A first splash, run from setup to destroy, is expected to leave its loaded ad for the
        // next one.
        Robolectric.buildActivity(SplashAct.class).setup().pause().stop().destroy();
        idle(0);
        int before = splashRequests();
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        SplashHost.createSurface(splash);
        // The player is PREPARING as soon as the surface exists, and no new splash request was
        // made.
        assertEquals(State.PREPARING, shadowOf(SplashHost.player(splash)).getState());
        assertEquals(before, splashRequests());
    }

    @Test
    public void noNetworkEndsSplashAtOnceAndOpensGame() {
        SplashHost.noNetwork();
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        idle(0);
        // Offline, the splash finishes after pending tasks run with no time passing, and nextGame
        // checks that GameActivity was started.
        assertTrue(splash.isFinishing());
        nextGame(splash);
    }

    @Test
    public void pauseStopsVideoResumeRestartsLeavingReleases() throws Exception {
        ActivityController<SplashAct> controller = Robolectric.buildActivity(SplashAct.class).setup();
        idle(0);
        SplashHost.createSurface(controller.get());
        // 500 ms into the 2000 ms clip, so the player is playing when paused.
        idle(500);
        MediaPlayer player = SplashHost.player(controller.get());
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        controller.resume();
        assertEquals(State.STARTED, shadowOf(player).getState());
        controller.pause().stop().destroy();
        // Leaving the activity releases the player to END.
        assertEquals(State.END, shadowOf(player).getState());
    }

    private static Intent nextGame(SplashAct splash) {
        // Asserts the next started activity is GameActivity and returns its intent for building
        // that activity.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
