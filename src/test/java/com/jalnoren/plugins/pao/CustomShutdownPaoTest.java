/*
 * Checks that the shutdown data is null before requestData() runs and afterwards parses as JSON
 * whose title is "Leave the game?".
 */
package com.jalnoren.plugins.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The custom-shutdown data, through the plug-in App registers as "CustomShutdown".
 */
@RunWith(RobolectricTestRunner.class)
public class CustomShutdownPaoTest {

    @Test
    public void requestDataLoadsTheShippedData() throws Exception {
        // Null here depends on nothing having requested the data yet; PaoWithoutPluginTest shows
        // an empty string without the plug-in.
        assertNull(CustomShutdownPao.INSTANCE.getData());
        CustomShutdownPao.INSTANCE.requestData();
        JSONObject data = new JSONObject(CustomShutdownPao.INSTANCE.getData());
        assertEquals("Leave the game?", data.getString("title"));
    }
}
