// Stand-in for an ad network's response: reports exposure, click and dismiss to the ad's listener.
package com.jalnoren.plugin.adnetwork;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.ad.BBVideoADResponse;

import java.util.List;

public class AdNetworkResponse extends BBVideoADResponse {

    @Override
    public void onExplore(ViewGroup rootView, List<? extends View> clickViews) {
        if (getBbADListener() != null) {
            getBbADListener().onADExposure();
        }
    }

    @Override
    public void onThridHandleClick(View view) {
        if (getBbADListener() != null) {
            getBbADListener().onADClick();
        }
    }

    @Override
    public void destroy() {
        if (getBbADListener() != null) {
            getBbADListener().onADDismiss();
        }
    }
}
