/*
 * Tests the check that guards the VIP button on the banner-close popup. tapVip opens the popup and
 * taps VIP, openCheck builds the check screen from the intent that follows, and answer solves the
 * shown sum with an optional error. Whether the user got through is read from the pay requests
 * that PluginPay records. setUp clears the shared state the tests change: the static VerifyConfig
 * instance and the recorded requests.
 */
package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.managers.AppRestartBySystemManager;
import com.jalnoren.plugin.admanager.logic.banner.CloseBannerActivity;
import com.jalnoren.plugin.pay.PluginPay;
import com.jalnoren.plugins.pao.VerifyPao;
import com.ralbetec.jalnoren.R;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.verify.config.VerifyConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * VIP on the banner-close popup: the check screen, then the pay page stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginVerifyTest {
    private List<String> payRequests;

    @Before
    public void setUp() {
        AppRestartBySystemManager.Companion.splashOnShow();
        VerifyConfig.instance = null;
        // The tests read this list after each tap, so it must be the list the pay module keeps
        // adding to; clearing it here empties it for the new test.
        payRequests = ((PluginPay) ModuleManager.getModule(PluginPay.NAME)).getRequests();
        payRequests.clear();
    }

    /** Opens the popup, taps VIP and returns the intent the app started next (or null). */
    private static Intent tapVip() {
        CloseBannerActivity popup = Robolectric.buildActivity(CloseBannerActivity.class,
                new Intent(App.get(), CloseBannerActivity.class)).setup().get();
        View vip = popup.findViewById(com.jalnoren.plugin.admanager.R.id.vipLL);
        long t = SystemClock.uptimeMillis();
        // The DOWN and UP share the base time t and are 50 ms apart, which makes one tap on the
        // VIP row.
        vip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        vip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The popup closes on VIP whether or not a check screen follows.
        assertTrue(popup.isFinishing());
        // The next activity is taken from the application's queue. It is null when no check screen
        // was started, as when the check passes or fails at once.
        return shadowOf(App.get()).getNextStartedActivity();
    }

    private static VerifyActivity openCheck(Intent intent) {
        assertEquals(VerifyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
    }

    /** Types the right answer plus {@code offset} and taps OK. */
    private static void answer(VerifyActivity check, int offset) {
        // Splitting on runs of non-digits keeps the numbers; for example, "12+7=?" gives ["12",
        // "7"], so the sum is 19 and an offset of 1 types 20. The question must start with a
        // digit, or q[0] is empty and parseInt throws.
        String[] q = ((TextView) check.findViewById(R.id.verifyQuestionTv)).getText().toString().split("[^0-9]+");
        int sum = Integer.parseInt(q[0]) + Integer.parseInt(q[1]);
        ((EditText) check.findViewById(R.id.verifyAnswerEt)).setText(String.valueOf(sum + offset));
        check.findViewById(R.id.verifyOkBtn).performClick();
    }

    @Test
    public void rightAnswerOpensPayPage() {
        VerifyActivity check = openCheck(tapVip());
        assertEquals("付费去广告", ((TextView) check.findViewById(R.id.verifyTitleTv)).getText().toString());
        answer(check, 0);
        assertTrue(check.isFinishing());
        // One correct answer closes the check and makes exactly one pay request, tagged with the
        // banner entry text.
        assertEquals(Collections.singletonList("Banner入口"), payRequests);

        // within the avoid-verify time after an unlock: passes at once
        VerifyConfig.get().setAvoidVerify(true);
        // With avoid-verify on after the unlock above, no check screen opens, yet a second pay
        // request is still made.
        assertNull(tapVip());
        assertEquals(List.of("Banner入口", "Banner入口"), payRequests);
    }

    @Test
    public void wrongAnswersLockTheCheckUntilTheLockTimePassed() {
        VerifyActivity check = openCheck(tapVip());
        int max = VerifyConfig.get().getMaxErrorTime();
        // With a maximum of 3, for example, two wrong answers leave the screen open and the third
        // closes it and sets the lock.
        for (int i = 1; i < max; i++) {
            answer(check, 1);
            assertFalse(check.isFinishing());
        }
        answer(check, 1);
        assertTrue(check.isFinishing());
        assertTrue(VerifyConfig.get().isLock());
        assertTrue(payRequests.isEmpty());

        // locked: fails at once, no check screen
        assertNull(tapVip());
        assertTrue(payRequests.isEmpty());

        // Moving the lock time back by the whole lock span ends the lock without waiting, as
        // VerifyConfigTest checks; the check screen then opens again, and a right answer pays.
        VerifyConfig.get().lockTime -= VerifyConfig.get().getLockMaxTime();
        answer(openCheck(tapVip()), 0);
        assertEquals(Collections.singletonList("Banner入口"), payRequests);
    }

    @Test
    public void leavingTheCheckScreenFails() {
        List<String> got = new ArrayList<>();
        VerifyPao.Companion.showVerify(7, 8410, "t", -1, new VerifyListener() {
            @Override
            public void verifySuccessful() {
                got.add("ok");
            }

            @Override
            public void verifyFailure(boolean isExitApp) {
                got.add("fail " + isExitApp);
            }
        });
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        // The screen is taken through pause, stop and destroy without an answer, and the listener
        // must get exactly one failure with isExitApp false, and no success.
        Robolectric.buildActivity(VerifyActivity.class, intent).setup().pause().stop().destroy();
        assertEquals(Collections.singletonList("fail false"), got);
    }
}
