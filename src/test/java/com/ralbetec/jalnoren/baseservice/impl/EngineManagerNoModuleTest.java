/*
 * Runs under a plain Application in place of App and checks that EngineManager then gives null,
 * both from getEngine() and from getEngine(0).
 */
package com.ralbetec.jalnoren.baseservice.impl;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application registers no SDK_Engine module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineManagerNoModuleTest {

    @Test
    public void noEngineWhileNoModuleIsRegistered() {
        assertNull(EngineManager.getEngine());
        assertNull(EngineManager.getEngine(0));
    }
}
