/*
 * Drives the nine-game page shown at the game's start. showPage starts the game and waits until
 * icon 9 has its bean and a looping MediaPlayer has started. The tests then check the nine icons
 * and their show records, the Play button's timed pulse, and an icon tap opening a store listing.
 * They also check how a Play tap is ignored too early, starts the game later, and shows loading
 * while a sound download is pending. Every MediaPlayer created is captured in players so that
 * bgm() can pick out the looping one as the music.
 */
package com.jalnoren.plugin.ninelogo;

import static com.jalnoren.plugin.ninelogo.NineLogoPages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.googledownloadsound.PluginGoogleDownloadSound;
import com.jalnoren.plugin.ninelogo.model.NineLogoBean;
import com.jalnoren.plugin.ninelogo.view.NineLogoMainView;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameActivity;
import com.ralbetec.jalnoren.engine.GameEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NineLogoPageTest {
    /**
     * A CopyOnWriteArrayList, since the create listener can add players on the music's worker
     * thread while bgm() iterates on the test thread.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private ShadowMediaPlayer bgm;
    private GameActivity game;
    private NineLogoMainView page;

    @Before
    public void showPage() throws Exception {
        // Every data source reports a 1000 ms duration, so players can prepare and start with no
        // real media behind them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before startGame so that the music player, created during startup, is
        // captured too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        game = startGame();
        page = page(game);
        assertNotNull(page);
        // the music starts on a worker thread: wait until it plays
        waitUntil(() -> icon(9).getTag() != null && (bgm = bgm()) != null
                && bgm.getState() == ShadowMediaPlayer.State.STARTED);
    }

    /**
     * The id is looked up by name at run time; for example, n = 3 resolves nine_logo_icon3 in the
     * game's package.
     */
    private ImageView icon(int n) {
        return page.findViewById(game.getResources().getIdentifier("nine_logo_icon" + n, "id", game.getPackageName()));
    }

    /**
     * The first looping player counts as the music; null means none loops yet, which keeps
     * waitUntil in showPage polling.
     */
    private ShadowMediaPlayer bgm() {
        for (MediaPlayer player : players) {
            if (player.isLooping()) return shadowOf(player);
        }
        return null;
    }

    @Test
    public void showsNineGamesRecordsExposuresPlaysMusicAndPulsesPlay() {
        for (int n = 1; n <= 9; n++) {
            // Each icon's tag holds its NineLogoBean, and icon n must carry app key
            // com.jalnoren.minigame followed by n, so the order is checked as well as the count.
            assertEquals("com.jalnoren.minigame" + n, ((NineLogoBean) icon(n).getTag()).getAppKey());
            assertNotNull(((BitmapDrawable) icon(n).getDrawable()).getBitmap());
        }
        // One "show" record per icon, nine in all; the prefix ends with ", " because the app key
        // follows it.
        assertEquals(9, aiolosCalls().stream().filter(c -> c.startsWith("startTrack[ninelogo_type, show, ")).count());
        assertEquals(ShadowMediaPlayer.State.STARTED, bgm.getState());
        ImageView play = page.findViewById(R.id.nine_logo_play_btn);
        // No pulse right after showing. Each 3600 ms of main-looper time then adds one animation:
        // one after 3600 ms, two after 7200 ms.
        assertTrue(shadowOf(play).getAnimations().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(1, shadowOf(play).getAnimations().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(2, shadowOf(play).getAnimations().size());
    }

    @Test
    public void iconTapOpensStorePageAndEarlyPlayTapIsIgnored() {
        // Icon 3 must open an ACTION_VIEW market intent for its own app key and record a "click"
        // with that key.
        tap(icon(3));
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalnoren.minigame3", store.getDataString());
        assertTrue(aiolosCalls().contains("startTrack[ninelogo_type, click, com.jalnoren.minigame3]"));

        // No main-looper time has passed since the page came up, so this tap must leave the same
        // page in place.
        tap(page.findViewById(R.id.nine_logo_play_btn));
        assertSame(page, page(game));
    }

    @Test
    public void playStopsMusicTakesPageOffAndStartsTheGame() throws Exception {
        // Letting 500 ms pass first is what makes this Play tap count, unlike the immediate tap in
        // the test above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(page.findViewById(R.id.nine_logo_play_btn));
        // The page is gone as soon as the tap returns.
        assertNull(page(game));
        assertTrue(aiolosCalls().contains("startTrack[ninelogo_type, game]"));
        assertTrue(((GameEngine) ModuleManager.getModule(GameEngine.NAME)).getMessages().contains("END_SPLASH"));
        // The music is released off the main thread, so the test polls until the player reaches
        // END.
        waitUntil(() -> bgm.getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void playWhileGameSoundDownloadsShowsItsLoadingNotTheGame() {
        PluginGoogleDownloadSound sound = (PluginGoogleDownloadSound) ModuleManager.getModule(PluginGoogleDownloadSound.NAME);
        // Cleared in finally so the flag is reset even when an assertion fails.
        sound.setPending(true);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            tap(page.findViewById(R.id.nine_logo_play_btn));
            assertNull(page(game));
            assertTrue(aiolosCalls().contains("startTrack[ninelogo_type, loading]"));
            // The page still leaves, but isOpenGame stays false and a "loading" record is made in
            // place of "game".
            assertFalse(App.get().isOpenGame);
        } finally {
            sound.setPending(false);
        }
    }
}
