/*
 * Splash screen that hands off to GameActivity when it finishes.
 */
package com.ralbetec.jalnoren

import android.content.Intent
import android.os.Bundle
import com.jalnoren.managers.AppRestartBySystemManager
import com.jalnoren.managers.StartProcessManager
import com.jalnoren.plugin.startupview.ui.BaseStartupActivity
import com.ralbetec.jalnoren.engine.GameActivity

/**
 * 启动页：开屏广告结束后进入游戏
 */
class SplashAct : BaseStartupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the manager hears of the splash before the base class
        // does its setup.
        AppRestartBySystemManager.splashOnShow()
        super.onCreate(savedInstanceState)
    }

    /**
     * 开屏结束：标记开屏流程结束，打开游戏
     */
    override fun finish() {
        // finish() may be called again while already finishing; this guard keeps the game from
        // being started twice.
        if (!isFinishing) {
            StartProcessManager.callGameStart(false, true)
            startActivity(Intent(this, GameActivity::class.java))
        }
        super.finish()
    }
}
