/*
 * Helpers shared by the interstitial tests: interstitial() fetches the module from ModuleManager,
 * openGame() builds GameActivity and idles the main looper so posted preload work runs, and
 * findText() searches a view tree.
 */
package com.jalnoren.plugin.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IInterstitial;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: the interstitial module, the game's home page, a text in a view tree.
 */
public class InterstitialScreen {

    public static IInterstitial interstitial() {
        return (IInterstitial) ModuleManager.getModule(AppModuleName.Interstitial);
    }

    /** The game's home page, with the ad preloaded meanwhile */
    public static ViewGroup openGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return game.findViewById(android.R.id.content);
    }

    public static TextView findText(View view, String text) {
        // contentEquals compares characters, so styled or spanned text matches on its content
        // alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match wins, and null comes back when nothing
            // in the tree matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
