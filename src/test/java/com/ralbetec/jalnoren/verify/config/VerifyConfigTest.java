package com.ralbetec.jalnoren.verify.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyConfigTest {

    @Test
    public void lockHoldsUntilLockMaxTimeHasPassed() throws Exception {
        VerifyConfig config = VerifyConfig.get();
        config.setLockMaxTime(150);
        config.lock();
        assertTrue(config.isLock());
        Thread.sleep(200);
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
        config.setLastUnLockTime(System.currentTimeMillis() - 61_000);
        assertFalse(config.avoidVerify());
    }

    @Test
    public void secondCallInside800msIsNotOnce() {
        VerifyConfig config = VerifyConfig.get();
        config.lastOnceTime = System.currentTimeMillis() - 1_000;
        assertTrue(config.isOnce());
        assertFalse(config.isOnce());
    }

    @Test
    public void limitTrafficAsksTheCallback() {
        VerifyConfig config = VerifyConfig.get();
        config.setCallback(null);
        assertFalse(config.isLimitTraffic());
        config.setCallback(() -> true);
        assertTrue(config.isLimitTraffic());
    }
}
