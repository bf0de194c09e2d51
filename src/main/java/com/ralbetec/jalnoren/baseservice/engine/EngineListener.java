package com.ralbetec.jalnoren.baseservice.engine;

/**
 * 游戏引擎事件，经 EngineManager 分发给各插件
 */
public interface EngineListener {

    /**
     * 首页初始化
     */
    void initHomePage();

    /**
     * 进入游戏
     */
    void intoGame();

    /**
     * 回到首页
     */
    void goBackToHomePage();
}
