/*
 * Sends messages to the game engine and starts the game. gameCallback logs each message first, so
 * it is logged even when no engine exists.
 */
package com.jalnoren.utils;

import com.jalnoren.managers.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;
import com.ralbetec.jalnoren.baseservice.module.IEngine;

/**
 * 回调给游戏：消息经 SDK_Engine 组件交给游戏引擎
 */
public class GameCallbackManager {

    /**
     * 把消息发给游戏；没有引擎组件时只记录日志
     */
    public static void gameCallback(String msg) {
        BBLogUtil.d("GameCallbackManager", "gameCallback " + msg);
        IEngine engine = EngineManager.getEngine();
        if (engine != null) {
            engine.gameCallback(msg);
        }
    }

    /**
     * 调起游戏
     */
    public static void callGameStart() {
        // StartProcessManager is called first, then EngineManager.intoGame.
        StartProcessManager.callGameStart(true, false);
        EngineManager.intoGame();
    }
}
