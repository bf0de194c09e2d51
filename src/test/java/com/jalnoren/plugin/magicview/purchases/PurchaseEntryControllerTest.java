/*
 * Tests PurchaseEntryController on a bare ImageView that is a plain activity's content. Before
 * each test, the welcome-right config is set to show with type 200 and the purchases module's
 * subscription flag is cleared. refresh() picks the image and visibility from the show flag, the
 * show type and the subscription state. A tap scales the image and asks the remove-ads module for
 * its page, whose requests the test reads from that module's list.
 */
package com.jalnoren.plugin.magicview.purchases;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.*;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.bean.RemoveAdEntryConfigBean;
import com.jalnoren.plugin.googleplaypurchases.PluginGooglePlayPurchases;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.removeads.PluginRemoveAds;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The remove-ads entry on a welcome page (a plain host screen hands the controller its ImageView). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseEntryControllerTest {
    private ImageView iv;
    private RemoveAdEntryConfigBean.WelcomeRight config;
    private List<String> pageRequests;

    @Before
    public void welcomePage() {
        iv = new ImageView(App.get());
        // Attached to a resumed activity's window so the view can take dispatched touches.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(iv);
        // Tests change this same object with its setters before calling refresh().
        config = RemoveAdEntryConfigBean.Companion.create().getWelcomeRight();
        config.setShow(true);   // as shipped
        config.setShowType(200);
        ((PluginGooglePlayPurchases) ModuleManager.getModule(PluginGooglePlayPurchases.NAME)).setSubscribeVip(false);
        pageRequests = ((PluginRemoveAds) ModuleManager.getModule(PluginRemoveAds.NAME)).requests;
        // Cleared so each test sees only the page requests its own taps make.
        pageRequests.clear();
    }

    private void tap(int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, at (5, 5) inside the view; the 300 ms idle lets
        // work posted by the touch run.
        iv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void unpaidShowsBuyImageAndTapOpensRemoveAdsPage() {
        new PurchaseEntryController(iv).refresh();
        assertEquals(R.drawable.magic_view_purchase_btn, shadowOf(iv.getDrawable()).getCreatedFromResId());
        tap(MotionEvent.ACTION_DOWN);
        // While pressed the image shrinks below full scale, and on release it returns to exactly
        // 1.
        assertTrue(iv.getScaleX() < 1f);
        tap(MotionEvent.ACTION_UP);
        assertEquals(1f, iv.getScaleX(), 0f);
        // The one tap on an unsubscribed type-200 entry gives one request, recorded as
        // "200/false".
        assertEquals(List.of("200/false"), pageRequests);
    }

    @Test
    public void offlineTapToasts() {
        shadowOf((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new PurchaseEntryController(iv).refresh();
        iv.performClick();
        assertEquals(App.get().getString(R.string.setting_net), ShadowToast.getTextOfLatestToast());
        // Offline, the tap only toasts and asks for no page.
        assertEquals(List.of(), pageRequests);
    }

    @Test
    public void configIsShowFalseHides() {
        config.setShow(false);
        new PurchaseEntryController(iv).refresh();
        // INVISIBLE, not GONE, so the view keeps its space in the layout.
        assertEquals(View.INVISIBLE, iv.getVisibility());
    }

    @Test
    public void subscribedShowsSuccessFor200AndHidesFor100() {
        ((PluginGooglePlayPurchases) ModuleManager.getModule(PluginGooglePlayPurchases.NAME)).setSubscribeVip(true);
        PurchaseEntryController controller = new PurchaseEntryController(iv);
        controller.refresh();
        // While subscribed, type 200 shows the success image, and type 100 below hides the entry.
        assertEquals(R.drawable.magic_view_purchase_success, shadowOf(iv.getDrawable()).getCreatedFromResId());
        config.setShowType(100);
        controller.refresh();
        assertEquals(View.INVISIBLE, iv.getVisibility());
    }
}
