/*
 * Creates CloseBannerActivity in a process where no splash has been shown. It must finish at once,
 * and the application must start SplashAct with both FLAG_ACTIVITY_CLEAR_TASK and
 * FLAG_ACTIVITY_NEW_TASK set.
 */
package com.ralbetec.jalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.admanager.logic.banner.CloseBannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The process restored by the system, without the splash: a screen restarts the app at SplashAct.
 */
@RunWith(RobolectricTestRunner.class)
public class RestartAtSplashTest {

    @Test
    public void screenWithoutSplashRestartsAtSplashAct() {
        // Only create() is run, since the activity is expected to finish during onCreate.
        Activity screen = Robolectric.buildActivity(CloseBannerActivity.class).create().get();
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(SplashAct.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking lets other flags be present while requiring both of these bits.
        assertEquals(flags, restart.getFlags() & flags);
    }
}
