/*
 * Callbacks that a host activity forwards to the engine view: memory pressure, new intents,
 * activity results, and release of engine resources.
 */
package com.ralbetec.jalnoren.baseservice.engine;

import android.content.Intent;

/**
 * 引擎视图随宿主 Activity 收到的回调
 */
public interface IEngineView {

    void onTrimMemory(int level);

    void onLowMemory();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 释放引擎资源
     */
    void release();
}
