// Stand-in for the Cocos2d-x engine's bridge (that engine is not part of this build): it only logs each
// message the program sends the game.
package com.ralbetec.jalnoren.baseservice.impl;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.IEngine;

/**
 * Cocos2dx 引擎（EngineManager.getEngine(1)）
 */
public class Cocos2dxEngineManager implements IEngine {
    private static final Cocos2dxEngineManager INSTANCE = new Cocos2dxEngineManager();

    private Cocos2dxEngineManager() {
    }

    public static Cocos2dxEngineManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void gameCallback(String msg) {
        LogUtil.printBorder().d("Cocos2dxEngine", msg);
    }
}
