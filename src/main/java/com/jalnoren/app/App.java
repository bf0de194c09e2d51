package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.ralbetec.jalnoren.json.BBJsonConfig;
import com.ralbetec.jalnoren.log.LogModule;
import com.ralbetec.jalnoren.thread.ThreadConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：启动基础组件、统计组件和各插件。
 */
public class App extends Application {
    private static App instance;

    /**
     * 游戏是否已被调起
     */
    public boolean isOpenGame = false;
    /**
     * 游戏是否竖屏
     */
    public boolean isScreenVertical = false;

    private WeakReference<Activity> curAct = new WeakReference<>(null);

    /**
     * 本次启动注册的插件组件，注册完成后依次 initSDK()
     */
    private final List<BaseAppModule<?>> appModules = new ArrayList<>();

    public static App get() {
        return instance;
    }

    /**
     * @return 最近一个 resume 的 Activity，没有时为 null
     */
    public Activity getCurAct() {
        return curAct.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BBJsonConfig.init();
        ThreadConfig.init();
        addModule("LogManager", new LogModule());
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());

        for (BaseAppModule<?> module : appModules) {
            module.initSDK();
        }
    }

    /**
     * 注册组件；同名组件已存在时只记录日志
     */
    private void addModule(String name, BBModule<?> module) {
        try {
            ModuleManager.addModule(name, module);
        } catch (ModuleExistException e) {
            LogUtil.printBorder().d("ModuleManager", e.getMessage());
            return;
        }
        if (module instanceof BaseAppModule) {
            appModules.add((BaseAppModule<?>) module);
        }
    }

    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            curAct = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            curAct = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (curAct.get() == activity) {
                curAct = new WeakReference<>(null);
            }
        }
    }
}
