/*
 * Runs the app end to end under Robolectric from the launcher to a loaded game level and prints
 * what each screen shows; nothing is asserted, so the printed lines are the result. The launcher
 * activity comes from the package's own launch intent. Each later activity is built from the
 * intent the one before it started. SplashHost.idle is called with a millisecond count between
 * steps, and those counts are timed to the media length set first. describe turns the visible view
 * tree into one line, and print stamps it with the uptime clock.
 */
package com.ralbetec.jalnoren;

import static com.ralbetec.jalnoren.SplashHost.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.ninelogo.model.NineLogoBean;
import com.jalnoren.plugin.startupview.core.StartupConfig;
import com.jalnoren.plugin.startupview.widget.StartupADVideoView;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.engine.GameActivity;
import com.ralbetec.jalnoren.engine.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the program (`mvn -B test -Dtest=StartApp`): App, the launcher SplashAct with its
 * open-screen ad, the game, its nine-game page and the play button; prints each screen and what the
 * game receives. Robolectric is the device: it plays every media file and brings up the surface.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every media source reports a 2000 ms duration and a 0 ms preparation delay, so the
        // splash's ad clip has a known length that the idle(2000) below waits out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent launch = App.get().getPackageManager().getLaunchIntentForPackage(App.get().getPackageName());
        print("App", App.get().getClass().getName() + " started; launcher " + launch.getComponent().getClassName());
        // setup() runs the whole start sequence through resume, so the splash is on screen before
        // any time is idled.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        idle(0);
        SplashHost.createSurface(splash);
        idle(500);
        print("Splash", "open-screen ad " + StartupConfig.INSTANCE.getAdSettings().getVideoPath() + " | " + describe(splash));
        // 2000 ms here matches the clip duration set above, so the ad has played to its end and
        // the splash should have moved on.
        idle(2000);
        // This takes the intent off Robolectric's queue of started activities; if the splash
        // started nothing it is null, and the next line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        print("Splash", "video done, finishing=" + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        // Polls up to 500 times at 20 ms each, about 10 s, until a nine-logo icon ("[game ...]"
        // from describe) is visible. The loop also ends without one, and the print then shows
        // whatever is there.
        for (int i = 0; i < 500 && !describe(game).contains("game "); i++) {
            // A real sleep lets work on other threads progress. idle(0) then follows so that
            // anything handed back to the main thread is run.
            Thread.sleep(20);
            idle(0);
        }
        print("Game", describe(game));
        idle(600);
        View play = game.findViewById(com.jalnoren.plugin.ninelogo.R.id.nine_logo_play_btn);
        print("Game", "tap play");
        // A DOWN then an UP at (1, 1), inside the button, form one tap; both events carry time 0.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
        print("Game", describe(game));
        // Waits the engine's own level-load time so that the loading state printed just before can
        // give way to the level.
        idle(GameEngine.LEVEL_LOAD_MILLIS);
        print("Game", describe(game));
        // The module registered as "SDK_Engine" is cast to GameEngine to read the messages it
        // collected during the run.
        print("Game received", ((GameEngine) ModuleManager.getModule("SDK_Engine")).getMessages().toString());
    }

    private static void print(String screen, String text) {
        System.out.println("[" + SystemClock.uptimeMillis() + " ms] " + screen + ": " + text);
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the tree depth first in child order. Only visible views are reported, and a hidden
     * group hides its whole subtree. The video check comes first, so a StartupADVideoView is
     * reported by its playing state even if it would match a later branch.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof StartupADVideoView) {
            out.append("[video playing=").append(((StartupADVideoView) view).isPlaying()).append("] ");
        } else if (view instanceof TextView) {
            for (String line : ((TextView) view).getText().toString().split("\n")) {
                // Each text line is cut to 70 characters plus "..."; a 100-character line prints
                // its first 70 characters and then "...".
                out.append("[text '").append(line.length() > 70 ? line.substring(0, 70) + "..." : line).append("'] ");
            }
        } else if (view instanceof ImageView && view.getTag() instanceof NineLogoBean) {
            out.append("[game ").append(((NineLogoBean) view.getTag()).getAppKey()).append("] ");
        } else if (view instanceof ProgressBar) {
            out.append("[loading] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
