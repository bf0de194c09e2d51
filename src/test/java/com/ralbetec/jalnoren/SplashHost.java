/*
 * Acts for the device during the splash tests. It finds the ad video view inside parentFl,
 * registers the configured clip with ShadowMediaPlayer and fires the surface-created callbacks,
 * reads the view's private player, cuts the network, and advances the main looper. createSurface
 * and player need an activity already set up, so the video view exists in the layout.
 */
package com.ralbetec.jalnoren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.startupview.R;
import com.jalnoren.plugin.startupview.core.StartupConfig;
import com.jalnoren.plugin.startupview.widget.StartupADVideoView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of the splash (what a device does): the clip's media info for ShadowMediaPlayer,
 * the video surface coming up, time passing.
 */
final class SplashHost {

    static StartupADVideoView videoView(Activity splash) {
        ViewGroup parent = splash.findViewById(R.id.parentFl);
        // The view is found by position, as the first child of parentFl's first child; the cast
        // fails if that nesting changes.
        return (StartupADVideoView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
    }

    static void createSurface(Activity splash) {
        String clip = StartupConfig.INSTANCE.getAdSettings().getVideoPath();
        // Registered before the callbacks fire, so a player preparing this path finds a 2000 ms
        // duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(videoView(splash))).getFakeSurfaceHolder();
        // Every registered callback gets surfaceCreated, as a real surface would deliver.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    static MediaPlayer player(Activity splash) throws Exception {
        // Looked up by the field name "mediaPlayer"; if that field is renamed, getDeclaredField
        // throws NoSuchFieldException.
        Field field = StartupADVideoView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(videoView(splash));
    }

    static void noNetwork() {
        // A null active network makes the app see no connection.
        shadowOf(App.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        // The first call runs tasks due now; this one then moves the clock ahead by millis and
        // runs tasks falling in that span, so idle(0) only flushes pending work.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
