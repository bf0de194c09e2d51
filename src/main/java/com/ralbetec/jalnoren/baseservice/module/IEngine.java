package com.ralbetec.jalnoren.baseservice.module;

/**
 * 游戏引擎组件（SDK_Engine），由 EngineManager.getEngine() 取得
 */
public interface IEngine {

    /**
     * 把消息交给游戏
     */
    void gameCallback(String msg);
}
