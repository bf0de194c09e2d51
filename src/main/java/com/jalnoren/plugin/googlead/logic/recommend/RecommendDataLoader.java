package com.jalnoren.plugin.googlead.logic.recommend;

import com.jalnoren.plugin.googlead.logic.RecommendManager;
import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;

/**
 * 游戏首页推荐位的数据加载：加载资源、拉取推荐应用并交给游戏展示，交出后由 RecommendTracker 上报展示。
 */
public class RecommendDataLoader {
    /** 游戏首页推荐位 */
    private static final String PAGE_CODE = "game_home";
    private RecommendAppController controller;

    public RecommendAppController getController() {
        if (controller == null) {
            controller = new RecommendAppController();
            controller.placeConfig = new PlaceConfig(PAGE_CODE);
        }
        return controller;
    }

    public void preload() {
        getController().loadResources();
        getController().fetchData(list -> {
            GameCallbackManager.gameCallback(JsonUtil.toJson(list));
            RecommendManager.getInstance().getAnalyzer().track();
        });
    }
}
