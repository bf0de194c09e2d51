// Stand-in for an ad network request: answers on the main thread; fails with the
// BBADRequestListener texts when the config has no id or there is no network; otherwise answers an
// AdNetworkResponse (a "video" ad carries the placeholder clip, copied out of assets).
package com.jalnoren.plugin.adnetwork;

import android.text.TextUtils;

import com.jalnoren.ad.BBADListener;
import com.jalnoren.ad.BBADRequestListener;
import com.jalnoren.ad.BBBaseADRequest;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.HandlerUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class AdNetworkRequest extends BBBaseADRequest {

    private final AdConfigItemBean config;
    private final BBADRequestListener listener;
    private final BBADListener adListener;

    public AdNetworkRequest(AdConfigItemBean config, BBADRequestListener listener, BBADListener adListener) {
        super(config, listener, adListener);
        this.config = config;
        this.listener = listener;
        this.adListener = adListener;
    }

    @Override
    public void initConfig() {
        BBLogUtil.ad("request " + adListener.getAdTag());
    }

    @Override
    protected void requestDetail() {
        HandlerUtil.post(() -> {
            if (TextUtils.isEmpty(config.getAdAppId()) || TextUtils.isEmpty(config.getAdUnitId())) {
                listener.onADRequestFail(BBADRequestListener.ERROR_ID_IS_EMPTY);
                return;
            }
            if (!NetUtil.isNetActive()) {
                listener.onADRequestFail(BBADRequestListener.ERROR_NOT_NET);
                return;
            }
            AdNetworkResponse response = new AdNetworkResponse();
            response.initData(config);
            response.setTitle("Ad " + config.getAdPosition());
            response.setDescribe(config.getAdUnitId());
            response.setBbADListener(adListener);
            if ("video".equals(config.getAdFormat())) {
                try {
                    response.setVideoPath(copyClip().getPath());
                } catch (IOException e) {
                    listener.onADRequestFail(getLoadFailPackageMsg("-100", BBADRequestListener.ERROR_NO_AD));
                    return;
                }
            }
            listener.onADRequestSucceed(response);
        });
    }

    private static File copyClip() throws IOException {
        File file = new File(App.get().getCacheDir(), "adnetwork_clip.mp4");
        if (!file.isFile()) {
            try (InputStream in = App.get().getAssets().open("adnetwork/clip.mp4")) {
                Files.copy(in, file.toPath());
            }
        }
        return file;
    }

    /**
     * 把广告事件写进广告日志
     */
    public static class LogListener extends BBADListener {
        private void log(String event) {
            BBLogUtil.ad(getAdTag() + " " + event);
        }

        @Override
        public void onADCreate() {
            log("create");
        }

        @Override
        public void onADError(String msg) {
            log("error " + msg);
        }

        @Override
        public void onADRequest() {
            log("request");
        }

        @Override
        public void onADRequestSucceed() {
            log("request succeed");
        }

        @Override
        public void onADExposure() {
            log("exposure");
        }

        @Override
        public void onADClick() {
            log("click");
        }

        @Override
        public void onADDismiss() {
            log("dismiss");
        }
    }
}
