/*
 * Tests RecommendAppController's click and fetch paths, using the controller held by
 * RecommendManager's data loader and the install, offline and start helpers from
 * RecommendManagerTest. Online clicks launch an installed app or open its market page. Offline
 * clicks toast and play a sound under the zh qualifier, and otherwise open the no-network screen.
 * A new controller with no list ignores clicks, and fetchData hands on a list only for places that
 * have apps.
 */
package com.jalnoren.plugin.googlead.logic.recommend;

import static com.jalnoren.plugin.googlead.logic.RecommendManagerTest.DRAW;
import static com.jalnoren.plugin.googlead.logic.RecommendManagerTest.PUZZLE;
import static com.jalnoren.plugin.googlead.logic.RecommendManagerTest.install;
import static com.jalnoren.plugin.googlead.logic.RecommendManagerTest.nextStarted;
import static com.jalnoren.plugin.googlead.logic.RecommendManagerTest.setOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.jalnoren.activity.CommonUnNetworkActivity;
import com.jalnoren.app.App;
import com.jalnoren.plugin.googlead.logic.RecommendManager;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppControllerTest {

    private static RecommendAppController controller() {
        // This controller holds the list loaded at start, so clickByPackage finds the shipped
        // packages.
        return RecommendManager.getInstance().getDataLoader().getController();
    }

    @Test
    public void clickByPackageOpensInstalledAppOrMarket() {
        ComponentName main = install(PUZZLE);

        controller().clickByPackage(PUZZLE);
        assertEquals(main, nextStarted().getComponent());
        controller().clickByPackage(DRAW);
        assertEquals("market://details?id=" + DRAW, nextStarted().getDataString());
    }

    @Test
    @Config(qualifiers = "zh")
    public void offlineChineseUserGetsToastAndSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 400 ms duration, and each created player's shadow is
        // collected so its state can be read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        setOffline();
        // the sound is played off the main thread: run the io scheduler in place
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            controller().clickByPackage(DRAW);
        } finally {
            // Reset in finally so later tests get the normal io scheduler even if the click
            // throws.
            RxJavaHooks.reset();
        }
        assertEquals(App.get().getString(com.jalnoren.plugin.googlead.R.string.setting_net), ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Offline, no market page or app is started.
        assertNull(nextStarted());
    }

    @Test
    public void offlineOtherUserGetsNoNetworkScreen() {
        // A resumed plain activity serves as the current screen.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        setOffline();

        controller().clickByPackage(DRAW);
        // The no-network screen is started from that activity, not from the application, so
        // nextStarted() stays null.
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(CommonUnNetworkActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void unknownPackageOrEmptyListDoesNothing() {
        controller().clickByPackage("com.example.unknown");
        // A new controller has no list, so even a shipped package does nothing.
        new RecommendAppController().clickByPackage(PUZZLE);
        assertNull(nextStarted());
    }

    @Test
    public void fetchForPlaceWithoutAppsKeepsLastList() {
        RecommendAppController controller = new RecommendAppController();
        // The place config and the recommends list are fields the test sets and reads directly.
        controller.placeConfig = new PlaceConfig("game_home");
        controller.fetchData(list -> assertEquals(3, list.size()));
        List<RecommendsData> last = controller.recommends;
        assertEquals(3, last.size());

        controller.placeConfig = new PlaceConfig("no_apps");
        controller.loadResources();
        // For a place without apps the callback must not run at all.
        controller.fetchData(list -> fail("no apps, no data"));
        // The previous list instance stays in place, not an empty replacement.
        assertSame(last, controller.recommends);
    }
}
