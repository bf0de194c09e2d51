package com.jalnoren.plugin.ninelogo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.ninelogo.view.NineLogoMainView;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;
import com.ralbetec.jalnoren.SplashAct;
import com.ralbetec.jalnoren.engine.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The program's start up to the game's home, and what the tests read on the nine-game page. */
final class NineLogoPages {

    /** The splash ends at once (no network) and opens the game's activity, whose home is then ready. */
    static GameActivity startGame() {
        shadowOf(App.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, next).setup().get();
    }

    static NineLogoMainView page(GameActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof NineLogoMainView) {
                return (NineLogoMainView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the worker threads run and the main looper take what they post, until done. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static List<String> aiolosCalls() {
        return AnalysisSdkStandIn.calls(BBAnalysis.getInstance().getModuleInfo("analysis_aiolos"));
    }
}
