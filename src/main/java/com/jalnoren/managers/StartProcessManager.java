/*
 * Fires the END_SPLASH game callback once per process, only after both the game-open signal and
 * the splash-finished signal have arrived, whether they come in separate calls in either order or
 * together in one call.
 */
package com.jalnoren.managers;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.GameCallbackManager;

public class StartProcessManager {
    private static boolean hasSentEvent = false;

    /**
     * 是否调起曾经游戏
     * 开屏广告是否结束
     *
     * @param isOpenGame
     * @param isSplashProgramOver
     */
    public static void callGameStart(boolean isOpenGame, boolean isSplashProgramOver) {
        // Flags only latch to true here, so passing false leaves an earlier true in place and
        // never undoes a signal.
        if (isOpenGame) {
            App.get().isOpenGame = true;
        }
        if (isSplashProgramOver) {
            AppGlobal.isSplashProgramOver = true;
        }
        if (App.get().isOpenGame && AppGlobal.isSplashProgramOver && !hasSentEvent) {
            hasSentEvent = true;
            GameCallbackManager.gameCallback("END_SPLASH");
        }
        BBLogUtil.d("GameCallbackManager", "END_SPLASH isOpenGame:" + App.get().isOpenGame + " isSplashProgramOver:" + AppGlobal.isSplashProgramOver);

    }
}
