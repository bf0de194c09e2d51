/*
 * Checks EngineManager's static listener list and its engine lookup by type. A listener added
 * twice still gets each of the three events once, in call order, and after removal it gets nothing
 * more. Types 1 and 2 give the Cocos2dx and Unity manager singletons.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralbetec.jalnoren.baseservice.engine.EngineListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineManagerTest {

    @Test
    public void listenersGetEachEventOnceAlsoWhenAddedTwice() {
        List<String> events = new ArrayList<>();
        EngineListener listener = new EngineListener() {
            @Override public void initHomePage() { events.add("initHomePage"); }
            @Override public void intoGame() { events.add("intoGame"); }
            @Override public void goBackToHomePage() { events.add("goBackToHomePage"); }
        };
        EngineManager.addListener(listener);
        EngineManager.addListener(listener);
        EngineManager.initHomePage();
        EngineManager.intoGame();
        EngineManager.goBackToHomePage();
        EngineManager.removeListener(listener);
        // This call comes after removal, so the list must still hold only the three earlier
        // events; a fourth entry would mean removal failed.
        EngineManager.intoGame();
        assertEquals(List.of("initHomePage", "intoGame", "goBackToHomePage"), events);
    }

    @Test
    public void typesOneAndTwoGiveTheEngineSingletons() {
        assertSame(Cocos2dxEngineManager.getInstance(), EngineManager.getEngine(1));
        assertSame(UnityEngineManager.getInstance(), EngineManager.getEngine(2));
    }
}
