/*
 * Checks what starting App alone sends to the game: the last engine message is a JSON array of the
 * shipped recommended apps, and the recommendation core records each shown app once, in list
 * order.
 */
package com.jalnoren.plugin.googlead.logic;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;
import com.ralbetec.jalnoren.engine.GameEngine;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** One start of App in its own JVM, so the recommendation SDK's show record holds this start alone. */
@RunWith(RobolectricTestRunner.class)
public class RecommendStartTest {
    @Test
    public void appStartGivesGameTheShippedAppsAndReportsEachShownOnce() {
        List<String> messages = ((GameEngine) EngineManager.getEngine()).getMessages();
        // Only the last engine message is read as the app list; earlier messages are ignored.
        JsonArray apps = JsonParser.parseString(messages.get(messages.size() - 1)).getAsJsonArray();
        assertEquals(3, apps.size());
        JsonObject first = apps.get(0).getAsJsonObject();
        assertEquals(RecommendManagerTest.PUZZLE, first.get("appKey").getAsString());
        assertEquals("wmrecommend/icon_placeholder.png", first.get("localImagePath").getAsString());
        assertEquals("com.android.vending", first.get("jumpMarketPackageName").getAsString());
        assertEquals("1", first.get("tag").getAsString());
        // The show record must equal exactly these three packages in this order, so any repeated
        // report fails the test.
        assertEquals(Arrays.asList(RecommendManagerTest.PUZZLE, RecommendManagerTest.DRAW, "com.ralbetec.jalnoren.music"), WMRCoreManager.getInstance().getShows());
    }
}
