// Stand-in for the Unity engine's bridge (that engine is not part of this build): it only logs each
// message the program sends the game.
package com.ralbetec.jalnoren.baseservice.impl;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.IEngine;

/**
 * Unity 引擎（EngineManager.getEngine(2)）
 */
public class UnityEngineManager implements IEngine {
    private static final UnityEngineManager INSTANCE = new UnityEngineManager();

    private UnityEngineManager() {
    }

    public static UnityEngineManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void gameCallback(String msg) {
        LogUtil.printBorder().d("UnityEngine", msg);
    }
}
