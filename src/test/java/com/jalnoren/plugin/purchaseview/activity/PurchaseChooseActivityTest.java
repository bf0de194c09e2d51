/*
 * Tests the purchase-choice screen opened for item p1 with unlock type "once", "timeLimit" or
 * "forever". open() builds a GameActivity, calls PurchaseChooseActivity.Launcher.start, and builds
 * the screen from the intent that GameActivity recorded as started, keeping the controller in
 * screen. Tests click the reward, purchase, close or root views and then read what the game
 * received through pays(). gameShowing marks the splash as shown and clears the engine's messages,
 * so each test sees only its own pay results.
 */
package com.jalnoren.plugin.purchaseview.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.widget.*;

import com.jalnoren.app.App;
import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.managers.*;
import com.jalnoren.managers.paymethod.PayMethodData;
import com.jalnoren.plugin.adnetwork.RewardVideoActivity;
import com.jalnoren.plugin.googleplaypurchases.PluginGooglePlayPurchases;
import com.jalnoren.plugin.purchaseview.R;
import com.jalnoren.plugins.ad.AdManager;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;

/** The unlock screen as the game opens it for item p1; what the game gets is read from the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseChooseActivityTest {
    /**
     * Static so open() and the tests share the latest controller; several tests call destroy() on
     * it before reading pays().
     */
    static ActivityController<PurchaseChooseActivity> screen;

    @Before
    public void gameShowing() {
        // Without this, RestartAtSplashTest shows that a screen finishes and restarts the app at
        // SplashAct, so neither GameActivity nor this screen would stay up.
        AppRestartBySystemManager.Companion.splashOnShow();
        // The engine module's message list keeps earlier tests' messages unless cleared here.
        game().getMessages().clear();
        // the ad plug-in outlives each test's App: have it (re)load its reward video
        AdManager.INSTANCE.getRewordVideo().isLoaded();
    }

    static GameEngine game() {
        return (GameEngine) ModuleManager.getModule(GameEngine.NAME);
    }

    /** Pay results the game got: "code msg productId". */
    static List<String> pays() throws Exception {
        // Runs pending main-looper work first, so results posted to the game are in the list
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (String m : game().getMessages()) {
            JSONObject o = new JSONObject(m);
            // Only messages whose type is "pay" count. optString turns a missing msg into an empty
            // string, while getString throws if code or productId is absent. For example, code 0,
            // msg cancel and productId p1 becomes "0 cancel p1".
            if ("pay".equals(o.optString("type"))) out.add(o.getString("code") + " " + o.optString("msg") + " " + o.getString("productId"));
        }
        return out;
    }

    static void netOff() {
        // A null active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static PurchaseChooseActivity open(String type) {
        Activity gameAct = Robolectric.buildActivity(GameActivity.class).setup().get();
        // SkuDetailBean takes product id, title, price and unlock type; the type picks the label,
        // icon and reward behaviour checked below.
        PurchaseChooseActivity.Launcher.start(new PayMethodData("p1"), new SkuDetailBean("p1", "Sword", "$0.99", type), new ThirdPayObserver("p1"));
        // The screen's intent is read as gameAct's next started activity and built into a full
        // Robolectric lifecycle via setup().
        screen = Robolectric.buildActivity(PurchaseChooseActivity.class, shadowOf(gameAct).getNextStartedActivity()).setup();
        return screen.get();
    }

    /** Title, price, time label and video icon as the screen shows them. */
    static String look(String type) {
        Activity a = open(type);
        String s = "";
        // Title, price and free-time label, each followed by one space, then the resource id that
        // the video icon's drawable was created from.
        for (int id : new int[]{R.id.tvTitle, R.id.tvPrice, R.id.tvFreeTime}) s += ((TextView) a.findViewById(id)).getText() + " ";
        return s + shadowOf(((ImageView) a.findViewById(R.id.ivVideoIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsItemAndTimeLimitLooksApart() {
        // "once" and "timeLimit" share title and price but must differ in both the time label and
        // the icon resource.
        assertEquals("Sword $0.99 免费解锁一次 " + R.drawable.plugin_purchase_view_video, look("once"));
        assertEquals("Sword $0.99 限时免费体验 " + R.drawable.plugin_purchase_view_video_time_limit, look("timeLimit"));
    }

    @Test
    public void timeLimitUnlocksAtOnceWithoutAdOrNetwork() throws Exception {
        PurchaseChooseActivity a = open("timeLimit");
        // The network goes off only after the screen is open, so the click itself runs offline.
        netOff();
        a.findViewById(R.id.layoutReward).performClick();
        // A timeLimit item starts no ad activity and finishes the screen even with no network.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        screen.destroy();
        // The success result, code 1 for p1, is read after destroy().
        assertEquals(List.of("1 付费成功 p1"), pays());
    }

    @Test
    public void rewardWithoutNetworkToasts() {
        PurchaseChooseActivity a = open("once");
        netOff();
        a.findViewById(R.id.layoutReward).performClick();
        // The same offline click on a "once" item only toasts setting_net; the screen stays and
        // nothing starts.
        assertEquals(a.getString(R.string.setting_net), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Expects the reward click to start RewardVideoActivity and builds that activity from its
     * intent.
     */
    static RewardVideoActivity playAd(PurchaseChooseActivity a) {
        a.findViewById(R.id.layoutReward).performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        return Robolectric.buildActivity(RewardVideoActivity.class, ad).setup().get();
    }

    @Test
    public void watchedRewardVideoUnlocks() throws Exception {
        PurchaseChooseActivity a = open("once");
        RewardVideoActivity ad = playAd(a);
        // One second past PLAY_SECONDS of main-looper time lets the video run to its end. Both the
        // ad and the screen then finish, and success is sent with no destroy().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RewardVideoActivity.PLAY_SECONDS + 1));
        assertTrue(ad.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(List.of("1 付费成功 p1"), pays());
    }

    @Test
    public void closedRewardVideoFailsAndKeepsScreen() throws Exception {
        PurchaseChooseActivity a = open("forever");
        // Backing out of the ad early must toast the unlock-fail text, keep the screen, and send
        // no pay result.
        playAd(a).onBackPressed();
        assertEquals(a.getString(R.string.plugin_purchase_view_unlock_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(List.of(), pays());
    }

    @Test
    public void buyRecordsPaysAndCloses() throws Exception {
        open("forever").findViewById(R.id.layoutPurchase).performClick();
        // The purchase click must finish the screen, record a tracking event with p1, and hand the
        // Google Play purchases module a direct purchase of p1 as its last entry.
        assertTrue(screen.get().isFinishing());
        assertTrue(AnalysisSdkStandIn.calls(BBAnalysis.getInstance().getModuleInfo("analysis_aiolos"))
                .contains("startTrack[TB1AA88ED_BFD6_DED5_8B0C_969A0A30BDF5, p1]"));
        List<PayMethodData> bought = ((PluginGooglePlayPurchases) ModuleManager.getModule(PluginGooglePlayPurchases.NAME)).purchases;
        PayMethodData last = bought.get(bought.size() - 1);
        assertTrue(last.getProductId().equals("p1") && last.isDirectPurchase());
        screen.destroy();
        // The game receives "0 unpaid p1" for a direct purchase, read after destroy().
        assertEquals(List.of("0 unpaid p1"), pays());
    }

    @Test
    public void closeButtonOrOutsideTapTellsGameCancel() throws Exception {
        // Each pass opens a fresh screen; both the close icon and the root layout outside the
        // dialog must finish it and send one cancel, so two in all.
        for (int id : new int[]{R.id.ivClose, R.id.layoutRoot}) {
            open("once").findViewById(id).performClick();
            assertTrue(screen.get().isFinishing());
            screen.destroy();
        }
        assertEquals(List.of("0 cancel p1", "0 cancel p1"), pays());
    }

    @Test
    public void emptyItemClosesAtOnce() {
        // An empty SkuDetailBean extra must leave the screen finishing straight after setup().
        Intent intent = new Intent(App.get(), PurchaseChooseActivity.class).putExtra("SkuDetailBean", "");
        assertTrue(Robolectric.buildActivity(PurchaseChooseActivity.class, intent).setup().get().isFinishing());
    }
}
