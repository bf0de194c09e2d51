/*
 * Resolves the engine module named SDK_Engine through BaseManagerTemplate, or returns a Cocos2dx
 * or Unity engine singleton when a type code selects one. It also keeps a static list of
 * EngineListener objects and broadcasts home-page and game transitions to them in registration
 * order.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.module.IEngine;
import com.ralbetec.jalnoren.account.base.BaseManagerTemplate;

import java.util.ArrayList;
import java.util.List;

public class EngineManager extends BaseManagerTemplate<IEngine>{
    private static EngineManager instance = new EngineManager();

    @Override
    protected IEngine getDefaultModule() {
        return null;
    }

    @Override
    protected String getModuleName() {
        return "SDK_Engine";
    }
    // 0: default module, 1: Cocos2dx, 2: Unity
    public static IEngine getEngine(int type) {
        if(type == 0){
           return instance.getImpl();
        }else if(type == 1){
            return Cocos2dxEngineManager.getInstance();
        }else if(type == 2){
            return UnityEngineManager.getInstance();
        }
        return instance.getImpl();
    }
    public static IEngine getEngine() {
        return instance.getImpl();
    }

    /**
     * Static list, so listeners stay registered until removeListener is called.
     */
    static final List<EngineListener> engineListenerList = new ArrayList<>();

    public static void addListener(EngineListener listener){
        // Adding a listener that is already present does nothing, so each listener gets one call
        // per broadcast.
        if(engineListenerList.contains(listener))return;
        engineListenerList.add(listener);
    }



    /**
     * Calls each listener's initHomePage in the order the listeners were added.
     */
    public static void initHomePage() {
        for (EngineListener l :engineListenerList){
            l.initHomePage();
        }
    }



    /**
     * Notifies every registered listener that the game is being entered.
     */
    public static void intoGame() {
        for (EngineListener l :engineListenerList){
            l.intoGame();
        }
    }

    /**
     * Notifies every registered listener of the return to the home page.
     */
    public static void goBackToHomePage() {
        for (EngineListener l :engineListenerList){
            l.goBackToHomePage();
        }
    }



    public static void removeListener(EngineListener listener) {
        engineListenerList.remove(listener);
    }

}
