// Stand-in for the ad network's reward video (the reward part of the ad network plug-in): preloads
// one "reward" ad from the shipped ad config, plays it on RewardVideoActivity and answers whether it
// was watched to the end; then it preloads the next one.
package com.jalnoren.plugin.adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnoren.ad.BBADRequestListener;
import com.jalnoren.ad.BBADResponse;
import com.jalnoren.app.App;

import rx.functions.Action1;

public class AdNetworkRewardVideo {

    /** 激励视频广告位 */
    public static final String POSITION_REWARD = "reward";

    private final PluginAdNetwork network;

    private BBADResponse loaded;

    private BBADResponse playing;
    private Action1<Boolean> callback;

    public AdNetworkRewardVideo(PluginAdNetwork network) {
        this.network = network;
    }

    public void preload() {
        network.request(POSITION_REWARD, new BBADRequestListener() {
            @Override
            public void onADRequestSucceed(BBADResponse bbADResponse) {
                loaded = bbADResponse;
            }

            @Override
            public void onADRequestFail(String errorMsg) {
            }
        });
    }

    /**
     * 未加载时（再）加载一次，供之后播放
     */
    public boolean isLoaded() {
        if (loaded == null) {
            preload();
        }
        return loaded != null;
    }

    public void show(Action1<Boolean> callback) {
        if (loaded == null) {
            return;
        }
        playing = loaded;
        loaded = null;
        this.callback = callback;
        Context context = App.get().getCurAct() != null ? App.get().getCurAct() : App.get();
        Intent intent = new Intent(context, RewardVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 播放页结束：回调结果，再预加载下一条
     */
    void onPlayEnd(boolean rewarded) {
        Action1<Boolean> cb = callback;
        callback = null;
        if (playing != null) {
            playing.destroy();
            playing = null;
        }
        if (cb != null) {
            cb.call(rewarded);
        }
        preload();
    }
}
