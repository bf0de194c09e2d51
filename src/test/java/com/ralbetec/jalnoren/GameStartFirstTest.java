/*
 * Calls the game-start callback before any splash exists and checks that END_SPLASH is held back.
 * There must be no copies right after the call and exactly one once an offline splash has been
 * built and the main looper idled.
 */
package com.ralbetec.jalnoren;

import static org.junit.Assert.assertEquals;


import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The game is started before the splash is over: END_SPLASH waits for the splash's end.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartFirstTest {

    @Test
    public void endSplashReachesGameWhenSplashEndsAfterGameStart() {
        List<String> game = ((GameEngine) ModuleManager.getModule("SDK_Engine")).getMessages();
        GameCallbackManager.callGameStart();
        assertEquals(0, Collections.frequency(game, "END_SPLASH"));
        // Offline, the splash ends at once, as SplashActTest's noNetwork test shows, so no ad
        // delays END_SPLASH.
        SplashHost.noNetwork();
        Robolectric.buildActivity(SplashAct.class).setup();
        // idle(0) runs what is pending without advancing the clock.
        SplashHost.idle(0);
        assertEquals(1, Collections.frequency(game, "END_SPLASH"));
    }
}
