// Stand-in for the recommendation SDK and its server (outside SDK, not rebuilt here): a place's recommended
// apps come from the assets file wmrecommend/<page code>.json; shows and exposures are recorded.
package com.ralbetec.jalnoren.wmrecommend.core.proxy;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMRCoreManager {
    /** 推荐位没有推荐应用 */
    public static final int CODE_NO_DATA = 204;
    private static final WMRCoreManager INSTANCE = new WMRCoreManager();

    private final Map<String, List<RecommendsBean>> placeApps = new HashMap<>();
    private final List<String> shows = new ArrayList<>();
    private final List<String> exposures = new ArrayList<>();

    public static WMRCoreManager getInstance() {
        return INSTANCE;
    }

    public void loadResourceInfoFromAssets(PlaceConfig placeConfig) {
        String path = "wmrecommend/" + placeConfig.getPageCodeStr() + ".json";
        try (InputStream in = App.get().getAssets().open(path)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            placeApps.put(placeConfig.getPageCodeStr(), Arrays.asList(WMRGsonUtil.fromJson(json, RecommendsBean[].class)));
        } catch (Exception e) {
            WMRLog.i("WMR_assets", "no resource " + path + ": " + e);
        }
    }

    public void getData(PlaceConfig placeConfig, IGetDataCallback callback) {
        List<RecommendsBean> apps = placeApps.get(placeConfig.getPageCodeStr());
        if (apps == null || apps.isEmpty()) {
            callback.fail(CODE_NO_DATA, "no recommends for " + placeConfig.getPageCodeStr());
            return;
        }
        List<RecommendsData> list = new ArrayList<>();
        for (RecommendsBean bean : apps) {
            RecommendsData data = new RecommendsData();
            data.setRecommendsBean(bean);
            data.setIRecommendsAppCallback(new RecommendsCallbackImpl());
            list.add(data);
        }
        callback.success(list);
    }

    public void clickApp(RecommendsData data, IClickActionCallback callback) {
        data.getIRecommendsAppCallback().onClick(data.getRecommendsBean(), callback);
    }

    public void exposureApp(String packageName) {
        exposures.add(packageName);
    }

    public void recordShow(String packageName) {
        shows.add(packageName);
    }

    /** 已上报展示的包名 */
    public List<String> getShows() {
        return shows;
    }

    /** 已上报曝光的包名 */
    public List<String> getExposures() {
        return exposures;
    }
}
