// Stand-in for the game-sound download plug-in ("GoogleDownloadSound"): nothing downloads; a test
// may mark a download pending, and then showLoadingView() covers the current screen with a plain
// "Downloading" view.
package com.jalnoren.plugin.googledownloadsound;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugins.interfaces.IGoogleDownloadSound;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

public class PluginGoogleDownloadSound extends BaseAppModule<IGoogleDownloadSound> implements IGoogleDownloadSound {

    public static final String NAME = "GoogleDownloadSound";

    private boolean pending = false;

    public PluginGoogleDownloadSound(Context context) {
        super(context);
    }

    /** A test's call: a sound download is (or is no longer) pending. */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    protected IGoogleDownloadSound getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return NAME;
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public boolean isShowLoadingView() {
        return pending;
    }

    @Override
    public void showLoadingView() {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText("Downloading");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setTag(NAME);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
