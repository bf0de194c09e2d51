/*
 * Drives the water-fall test activity for the tests in this package. The constructor marks the
 * splash as shown and builds a fresh activity, and tap, type and add act on its views and return
 * the same screen so calls can be chained. Time moves only when idle() advances the main looper,
 * so taps settle with idle(0) and timed runs advance by explicit milliseconds. rows() reads the
 * adapter's own list, so it shows edits that have not been committed.
 */
package com.jalnoren.plugin.admanager.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.managers.AppRestartBySystemManager;
import com.jalnoren.plugin.admanager.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The waterfall test screen as a user drives it (after the splash has shown). */
final class WaterFallScreen {
    final TestWaterFallActivity act;

    WaterFallScreen() {
        // Done before the activity is built, as the banner popup tests do.
        AppRestartBySystemManager.Companion.splashOnShow();
        act = Robolectric.buildActivity(TestWaterFallActivity.class,
                new Intent(App.get(), TestWaterFallActivity.class)).setup().get();
        // Runs work that setup posted to the main looper at the current time, such as filling the
        // list with stored rows.
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    WaterFallScreen tap(int id) {
        act.findViewById(id).performClick();
        // Unlike type(), a tap also runs whatever the click posted for now.
        idle(0);
        return this;
    }

    WaterFallScreen type(int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
        return this;
    }

    RecyclerView list() {
        return act.findViewById(R.id.rcc);
    }

    List<AdConfigItemBean> rows() {
        return ((TestWaterFallAdapter) list().getAdapter()).getItems();
    }

    /** The row's view, scrolled into sight. */
    TestWaterFallVH row(int pos) {
        // Scrolling and a 20 ms idle let the list lay out that position, because
        // findViewHolderForAdapterPosition returns null for a row that has no bound view.
        list().scrollToPosition(pos);
        idle(20);
        return (TestWaterFallVH) list().findViewHolderForAdapterPosition(pos);
    }

    /** Adds a row and sets its answer time and states as a user does. */
    WaterFallScreen add(int seconds, boolean succeed, boolean black) {
        tap(R.id.addBtn);
        idle(20);
        // The added row is the last one, since additions go to the end of the list.
        TestWaterFallVH vh = row(rows().size() - 1);
        ((EditText) vh.itemView.findViewById(R.id.actionTimeEt)).setText(String.valueOf(seconds));
        vh.itemView.findViewById(succeed ? R.id.succeedRb : R.id.failRb).performClick();
        vh.itemView.findViewById(black ? R.id.blackYesRb : R.id.blackNoRb).performClick();
        return this;
    }

    /** Rows A fail 1 s, B succeed 3 s, C succeed 2 s, committed with these layer inputs. */
    static WaterFallScreen abc(String layers, String layerTime, String totalWait) {
        return new WaterFallScreen().add(1, false, false).add(3, true, false).add(2, true, false)
                .type(R.id.hierarchyNumberEt, layers).type(R.id.hierarchyLoadTimeEt, layerTime)
                .type(R.id.totalWaitTimeEt, totalWait).tap(R.id.commitBtn);
    }
}
