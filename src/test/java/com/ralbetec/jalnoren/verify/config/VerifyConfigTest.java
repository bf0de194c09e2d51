/*
 * Checks VerifyConfig's time rules by moving its stored timestamps instead of waiting. A lock
 * lasts lockMaxTime. Avoid-verify needs both the switch on and the last unlock within
 * avoidVerifyTime. isOnce refuses a call made right after an accepted one. The traffic limit comes
 * from the callback, and is false when none is set.
 */
package com.ralbetec.jalnoren.verify.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyConfigTest {

    @Test
    public void lockHoldsUntilLockMaxTimeHasPassed() {
        VerifyConfig config = VerifyConfig.get();
        config.setLockMaxTime(60_000);
        config.lock();
        assertTrue(config.isLock());
        config.lockTime -= 59_000; // locked 59 s ago
        assertTrue(config.isLock());
        config.lockTime -= 1_000; // locked 60 s ago
        // After 60,000 ms, plus the few ms the test itself takes, a lock with a 60,000 ms maximum
        // no longer holds.
        assertFalse(config.isLock());
    }

    @Test
    public void avoidVerifyOnlyWhenEnabledAndInsideTheWindow() {
        VerifyConfig config = VerifyConfig.get();
        config.setAvoidVerifyTime(60_000);
        config.setLastUnLockTime(System.currentTimeMillis() - 1_000);
        config.setAvoidVerify(false);
        assertFalse(config.avoidVerify());
        config.setAvoidVerify(true);
        assertTrue(config.avoidVerify());
        // An unlock 61 s ago lies outside the 60 s window, so the switch alone is not enough.
        config.setLastUnLockTime(System.currentTimeMillis() - 61_000);
        assertFalse(config.avoidVerify());
    }

    @Test
    public void secondCallInside800msIsNotOnce() {
        VerifyConfig config = VerifyConfig.get();
        // Setting the last time 1 s back lets the first call count; the second call right after it
        // does not.
        config.lastOnceTime = System.currentTimeMillis() - 1_000;
        assertTrue(config.isOnce());
        assertFalse(config.isOnce());
    }

    @Test
    public void limitTrafficAsksTheCallback() {
        VerifyConfig config = VerifyConfig.get();
        // With no callback, the traffic limit is reported as off rather than failing.
        config.setCallback(null);
        assertFalse(config.isLimitTraffic());
        config.setCallback(() -> true);
        assertTrue(config.isLimitTraffic());
    }
}
