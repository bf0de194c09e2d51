package com.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.managers.AppRestartBySystemManager;
import com.jalnoren.plugin.admanager.logic.banner.CloseBannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAppActivityTest {

    @Test
    public void screenWithoutSplashRestartsFromSplash() {
        AppRestartBySystemManager.Companion.setNormalStart(false);
        Activity act = Robolectric.buildActivity(CloseBannerActivity.class,
                new Intent(App.get(), CloseBannerActivity.class)).create().get();
        assertTrue(act.isFinishing());
        assertEquals("com.ralbetec.jalnoren.SplashAct",
                shadowOf(App.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
