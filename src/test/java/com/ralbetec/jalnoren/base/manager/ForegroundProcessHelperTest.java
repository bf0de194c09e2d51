/*
 * Walks one activity through resume, pause, stop and destroy and checks ForegroundProcessHelper's
 * answer at each step. The process counts as foreground from resume on, and still while the
 * activity is only paused. It counts as background once the activity is stopped, and stays so
 * after destroy.
 */
package com.ralbetec.jalnoren.base.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundProcessHelperTest {

    @Test
    public void foregroundWhileTheActivityLivesNotAfter() {
        ForegroundProcessHelper helper = ForegroundProcessHelper.getInstance();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertTrue(helper.isProcessOnForeground());
        controller.pause();
        assertTrue(helper.isProcessOnForeground());
        controller.stop();
        assertFalse(helper.isProcessOnForeground());
        controller.destroy();
        assertFalse(helper.isProcessOnForeground());
    }
}
