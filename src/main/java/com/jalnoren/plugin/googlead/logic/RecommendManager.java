/*
 * Process-wide singleton that coordinates smart recommendations: it lazily owns a tracker, a data
 * loader and a map of per-package action handlers. prepare() starts tracking before it preloads
 * data. onRecommendClicked() parses a JSON action into recommendation data and makes sure a
 * handler exists for its package key. It then hands the click to the WMR core, which reports
 * action states back; each state goes to that handler together with runnables that advance or
 * cancel the recommendation's callback.
 */
package com.jalnoren.plugin.googlead.logic;

import com.jalnoren.plugin.googlead.logic.recommend.RecommendDataLoader;
import com.jalnoren.plugin.googlead.logic.recommend.RecommendTracker;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.HashMap;
import java.util.Map;

public class RecommendManager {
    private Map<String, RecommendActionHandler> actionHandlers = new HashMap<>();
    private RecommendTracker analyzer;
    private RecommendDataLoader dataLoader;
    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees it fully
     * constructed.
     */
    private static volatile RecommendManager instance;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static RecommendManager getInstance(){
        if(instance == null){
            synchronized (RecommendManager.class){
                if(instance == null){
                    instance = new RecommendManager();
                }
            }
        }
        return instance;
    }
    /**
     * Keyed by package name key; entries are only added in onRecommendClicked, and none are
     * removed here.
     */
    public Map<String, RecommendActionHandler> getActionHandlers() {
        if(actionHandlers == null){
            actionHandlers = new HashMap<>();
        }
        return actionHandlers;
    }

    public void exposeApp(String packageName){
        WMRCoreManager.getInstance().exposureApp(packageName);
    }

    public RecommendDataLoader getDataLoader() {
        if(dataLoader == null){
            dataLoader = new RecommendDataLoader();
        }
        return dataLoader;
    }

    public void prepare(){
        getAnalyzer().track();
        getDataLoader().preload();
    }

    public RecommendTracker getAnalyzer() {
        if(analyzer == null){
            analyzer = new RecommendTracker();
        }
        return analyzer;
    }

    public void onRecommendClicked(String action){
        // 点击智能广告
        RecommendsCallbackImpl callback = new RecommendsCallbackImpl();
        RecommendsData recommendsData = new RecommendsData();
        recommendsData.setIRecommendsAppCallback(callback);
        RecommendsBean recommendsBean = WMRGsonUtil.fromJson(action, RecommendsBean.class);
        recommendsData.setRecommendsBean(recommendsBean);
        // One handler per package key: later clicks on the same package reuse the existing handler
        // instead of replacing it.
        if(!getActionHandlers().containsKey(recommendsBean.getPackageNameKey())){
            RecommendActionHandler handler = new RecommendActionHandler();
            getActionHandlers().put(recommendsBean.getPackageNameKey(),handler);
        }
        WMRCoreManager.getInstance().clickApp(recommendsData, new IClickActionCallback() {
            private static void nextApp(RecommendsData recommendsData) {
                recommendsData.getIRecommendsAppCallback().next();
            }

            private static void cancelApp(RecommendsData recommendsData) {
                recommendsData.getIRecommendsAppCallback().cancel();
            }

            @Override
            public void actionState(int state, Map<String, String> map) {
                // Uses the same key that was registered above, so the handler is found; the two
                // lambdas let it advance or cancel this click's callback without handling
                // RecommendsData itself.
                getActionHandlers().get(recommendsData.getRecommendsBean().getPackageNameKey()).actionState(state,map,()->nextApp(recommendsData),()->cancelApp(recommendsData));
            }

            @Override
            public boolean filterCallback() {
                return false;
            }
        });
    }
}
