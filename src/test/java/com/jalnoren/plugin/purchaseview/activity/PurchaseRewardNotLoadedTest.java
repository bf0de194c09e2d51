/*
 * Checks the reward click when the ad plug-in holds no reward video. The network is turned off
 * before the splash flag, the game and the screen are set up, then restored just before the click.
 * With the network back, the click gets past the offline toast checked in
 * PurchaseChooseActivityTest. The expected result is the ad-load-fail toast and no started ad
 * activity.
 */
package com.jalnoren.plugin.purchaseview.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.*;

import com.jalnoren.app.App;
import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.managers.*;
import com.jalnoren.managers.paymethod.PayMethodData;
import com.jalnoren.plugin.purchaseview.R;
import com.ralbetec.jalnoren.engine.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Own class (fresh JVM): the ad plug-in's preload at App start, made offline, leaves no reward video. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRewardNotLoadedTest {
    @Test
    public void rewardNotLoadedToastsLoadFail() {
        ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be put back before the click.
        NetworkInfo on = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Marks the splash as shown so GameActivity and the screen are not sent back to SplashAct.
        AppRestartBySystemManager.Companion.splashOnShow();
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        PurchaseChooseActivity.Launcher.start(new PayMethodData("p1"), new SkuDetailBean("p1", "Sword", "$0.99", "once"), new ThirdPayObserver("p1"));
        Activity a = Robolectric.buildActivity(PurchaseChooseActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // Restoring the network here is what makes the click reach the ad check instead of
        // toasting setting_net.
        shadowOf(cm).setActiveNetworkInfo(on);
        a.findViewById(R.id.layoutReward).performClick();
        assertEquals(a.getString(R.string.bb_common_ad_load_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
