/*
 * Keeps a process-wide flag that records whether the splash screen has shown. It also relaunches
 * the splash activity, looked up by class name, as the root of a fresh task.
 */
package com.jalnoren.managers

import android.content.Intent
import com.jalnoren.app.App

class AppRestartBySystemManager {

    companion object {

        /**
         * This flag stays false until splashOnShow is called.
         */
        var isNormalStart = false

        fun splashOnShow() {
            isNormalStart = true
        }

        /**
         * 重新启动App
         */
        fun startSplashActivity() {
            try {
                val clz = Class.forName("com.ralbetec.jalnoren.SplashAct")
                val intent = Intent(App.get(), clz)
                // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so the
                // splash becomes the root.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                App.get().startActivity(intent)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

    }
}
