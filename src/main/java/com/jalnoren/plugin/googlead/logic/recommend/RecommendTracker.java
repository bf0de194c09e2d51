package com.jalnoren.plugin.googlead.logic.recommend;

import com.jalnoren.plugin.googlead.logic.RecommendManager;

/**
 * 上报已交给游戏展示的推荐应用。
 */
public class RecommendTracker {

    public void track() {
        RecommendManager.getInstance().getDataLoader().getController().notifyShown();
    }
}
