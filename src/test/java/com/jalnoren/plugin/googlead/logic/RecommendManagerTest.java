/*
 * Tests what a recommendation click does through RecommendManager, and holds helpers other
 * recommendation tests import: install() fakes an installed launchable app, setOffline() drops the
 * active network, and nextStarted() takes the next activity the application started. A click gets
 * JSON naming the package and the market app to use; an installed package is launched, otherwise
 * the market details page opens, but only while online.
 */
package com.jalnoren.plugin.googlead.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class RecommendManagerTest {
    public static final String PUZZLE = "com.ralbetec.jalnoren.puzzle";
    public static final String DRAW = "com.ralbetec.jalnoren.draw";

    /** Installs pkg with a launcher activity, which it returns. */
    public static ComponentName install(String pkg) {
        ShadowPackageManager pm = shadowOf(App.get().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity alone is not found as the package's launch activity; the MAIN and LAUNCHER
        // filter lets that lookup resolve to main.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    public static void setOffline() {
        // With no active network info, the connectivity checks read as offline.
        shadowOf((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static Intent nextStarted() {
        // Each call removes the intent it returns, so a later call gives the next one, or null
        // when none is left.
        return shadowOf(App.get()).getNextStartedActivity();
    }

    private static String json(String pkg) {
        // For DRAW this gives
        // {"packageNameKey":"com.ralbetec.jalnoren.draw","curJumpMarketPackageName":"com.android.vending"};
        // the second field becomes the package the market intent targets.
        return "{\"packageNameKey\":\"" + pkg + "\",\"curJumpMarketPackageName\":\"com.android.vending\"}";
    }

    @Test
    public void clickOnInstalledAppOpensIt() {
        install(PUZZLE);
        RecommendManager.getInstance().onRecommendClicked(json(PUZZLE));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals(PUZZLE, intent.getComponent().getPackageName());
    }

    @Test
    public void clickOnMissingAppOpensMarketOnlyWithNetworkAndReusesHandler() {
        RecommendManager manager = RecommendManager.getInstance();
        manager.onRecommendClicked(json(DRAW));
        Intent intent = nextStarted();
        assertEquals("market://details?id=" + DRAW, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        // Handlers are kept per package in the manager's map.
        RecommendActionHandler handler = manager.getActionHandlers().get(DRAW);

        setOffline();
        manager.onRecommendClicked(json(DRAW));
        assertNull(nextStarted());
        // Offline, the second click starts nothing and reuses the handler the first click made.
        assertSame(handler, manager.getActionHandlers().get(DRAW));
    }

    @Test
    public void exposeAppRecordsExposure() {
        RecommendManager.getInstance().exposeApp(DRAW);
        assertTrue(WMRCoreManager.getInstance().getExposures().contains(DRAW));
    }
}
