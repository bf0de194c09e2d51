// Stand-in for the ad network plug-in (the real one wraps the ad networks' SDKs): registered by App
// as the ad plug-in ("AdManager", what AdManagerPao looks up) and as "AdBase" (the module the program
// checks for to know that ads are on). Its ads are made up from the ad
// config it ships (assets/adnetwork/ad_config.json); every request is recorded.
package com.jalnoren.plugin.adnetwork;

import android.content.Context;

import com.jalnoren.ad.BBADListener;
import com.jalnoren.ad.BBADRequestListener;
import com.jalnoren.ad.BBADResponse;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

public class PluginAdNetwork extends BaseAppModule<IAdManager> implements IAdManager {

    public static final String NAME = "AdManager";

    public static final String BASE_NAME = "AdBase";

    /** 开屏广告位 */
    public static final String POSITION_SPLASH = "splash";

    private final List<String> requests = new CopyOnWriteArrayList<>();

    private final Queue<BBADResponse> openScreens = new ConcurrentLinkedQueue<>();

    private final AdNetworkRewardVideo rewardVideo = new AdNetworkRewardVideo(this);

    public PluginAdNetwork(Context context) {
        super(context);
    }

    @Override
    protected IAdManager getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "ad network stand-in";
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void preloadOpenScreen(BBADRequestListener listener, int count) {
        request(POSITION_SPLASH, listener);
        for (int i = 1; i < count; i++) {
            request(POSITION_SPLASH, new BBADRequestListener() {
                @Override
                public void onADRequestSucceed(BBADResponse bbADResponse) {
                    openScreens.add(bbADResponse);
                }

                @Override
                public void onADRequestFail(String errorMsg) {
                }
            });
        }
    }

    @Override
    public BBADResponse takeOpenScreen() {
        return openScreens.poll();
    }

    @Override
    public void requestAd(AdConfigItemBean config, BBADRequestListener listener, BBADListener adListener) {
        new AdNetworkRequest(config, listener, adListener).request();
    }

    /**
     * 启动时预加载激励视频，把插屏配置交给插屏插件
     */
    @Override
    public void initSDK() {
        super.initSDK();
        rewardVideo.preload();
        AdNetworkInterstitial.initInterstitialAd();
    }

    @Override
    public boolean isRewardVideoLoaded() {
        return rewardVideo.isLoaded();
    }

    @Override
    public void showRewardVideo(Action1<Boolean> callback) {
        rewardVideo.show(callback);
    }

    public AdNetworkRewardVideo getRewardVideo() {
        return rewardVideo;
    }

    /**
     * 请求广告位的第一条配置（没有配置时 id 为空，请求失败）
     */
    public void request(String position, BBADRequestListener listener) {
        requests.add(position);
        List<AdConfigItemBean> configs = getConfigs(position);
        AdConfigItemBean config = configs.isEmpty() ? new AdConfigItemBean() : configs.get(0);
        requestAd(config, listener, new AdNetworkRequest.LogListener());
    }

    /**
     * @return 每次请求的广告位，按请求顺序
     */
    public List<String> getRequests() {
        return requests;
    }

    /**
     * @return 随插件发布的广告配置中该广告位的配置
     */
    public static List<AdConfigItemBean> getConfigs(String position) {
        List<AdConfigItemBean> result = new ArrayList<>();
        try (InputStream in = App.get().getAssets().open("adnetwork/ad_config.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (AdConfigItemBean config : JsonUtil.fromJson(json, AdConfigItemBean[].class)) {
                if (position.equals(config.getAdPosition())) {
                    result.add(config);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
