/*
 * Starts the game with one asset file made unreadable and checks how the nine-game page copes. The
 * MissingAssets shadow replaces AssetManager's native open, and each test sets the missing path
 * before calling startGame. With the config file gone, the page must end up absent and the game
 * must start directly. With one animation file gone, only that animation's view must hide.
 */
package com.jalnoren.plugin.ninelogo;

import static com.jalnoren.plugin.ninelogo.NineLogoPages.*;
import static org.junit.Assert.*;

import android.content.res.AssetManager;
import android.view.View;

import com.jalnoren.plugin.ninelogo.view.NineLogoMainView;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameActivity;
import com.ralbetec.jalnoren.engine.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.FileNotFoundException;

/** The page when a file it reads is missing from assets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NineLogoMissingFilesTest.MissingAssets.class)
public class NineLogoMissingFilesTest {

    /** The app's assets, less the one file a test names. */
    @Implements(AssetManager.class)
    public static class MissingAssets extends ShadowArscAssetManager14 {
        /**
         * Each test sets this before startGame; volatile so a value written on the test thread is
         * seen by any thread that later opens assets.
         */
        static volatile String missing;

        /**
         * The match is on the exact asset path, so "ninelogo/default_config.json" fails only that
         * file; a null missing matches nothing, since equals(null) is false. Every other name goes
         * to the ShadowArscAssetManager10 lookup.
         */
        @Implementation
        protected static long nativeOpenAsset(long ptr, String fileName, int mode) throws FileNotFoundException {
            if (fileName.equals(missing)) {
                throw new FileNotFoundException(fileName);
            }
            return ShadowArscAssetManager10.nativeOpenAsset(ptr, fileName, mode);
        }
    }

    @Test
    public void noGamesInConfigGoesStraightIntoTheGame() throws Exception {
        MissingAssets.missing = "ninelogo/default_config.json";
        GameActivity game = startGame();
        // page(game) returns null once no NineLogoMainView is a child of the content view, so this
        // passes whether the page was removed or never added.
        waitUntil(() -> page(game) == null);
        // The same "game" record and END_SPLASH message that a Play tap produces in
        // NineLogoPageTest, here reached with no tap.
        assertTrue(aiolosCalls().contains("startTrack[ninelogo_type, game]"));
        assertTrue(((GameEngine) ModuleManager.getModule(GameEngine.NAME)).getMessages().contains("END_SPLASH"));
    }

    @Test
    public void missingAnimationHidesItsView() throws Exception {
        MissingAssets.missing = "svga/ninelogo_bird_bones.svga";
        NineLogoMainView page = page(startGame());
        View bird = page.findViewById(R.id.bird_svga_view);
        View qiqi = page.findViewById(R.id.qiqi_svga_view);
        // Only the bird's animation file is missing, so its view is expected to become GONE while
        // the qiqi view, whose file loads, stays VISIBLE.
        waitUntil(() -> bird.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, qiqi.getVisibility());
    }
}
