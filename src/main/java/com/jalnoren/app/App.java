package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugin.adnetwork.PluginAdNetwork;
import com.jalnoren.plugin.customshutdown.PluginCustomShutdown;
import com.jalnoren.plugin.googlead.logic.RecommendManager;
import com.jalnoren.plugin.googledownloadsound.PluginGoogleDownloadSound;
import com.jalnoren.plugin.googleplaypurchases.PluginGooglePlayPurchases;
import com.jalnoren.plugin.interstitial.PluginInterstitial;
import com.jalnoren.plugin.ninelogo.PluginNineLogo;
import com.jalnoren.plugin.pay.PluginPay;
import com.jalnoren.plugin.removeads.PluginRemoveAds;
import com.jalnoren.plugin.startupview.PluginStartupView;
import com.jalnoren.plugin.thirdadshower.PluginThirdAdShower;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.standin.AnalysisSdkStandIn;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.manager.ForegroundProcessHelper;
import com.ralbetec.jalnoren.engine.GameEngine;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.ralbetec.jalnoren.json.BBJsonConfig;
import com.ralbetec.jalnoren.log.LogModule;
import com.ralbetec.jalnoren.thread.ThreadConfig;
import com.ralbetec.jalnoren.verify.PluginVerify;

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
        // 游戏引擎先注册：EngineManager 第一次取引擎时就要找到它
        addModule(GameEngine.NAME, new GameEngine(this));
        ForegroundProcessHelper.getInstance().init(this);
        BBAnalysis.getInstance().addModule("analysis_aiolos", AnalysisSdkStandIn.aiolos());
        BBAnalysis.getInstance().addModule("analysis_umeng", AnalysisSdkStandIn.umeng());
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        addModule(AppModuleName.Interstitial, new PluginInterstitial(this));
        addModule(PluginThirdAdShower.NAME, new PluginThirdAdShower(this));
        addModule(PluginCustomShutdown.NAME, new PluginCustomShutdown(this));
        addModule(PluginVerify.NAME, new PluginVerify(this));
        addModule(PluginPay.NAME, new PluginPay(this));
        addModule(PluginGooglePlayPurchases.NAME, new PluginGooglePlayPurchases(this));
        addModule(PluginRemoveAds.NAME, new PluginRemoveAds(this));
        addModule(PluginNineLogo.NAME, new PluginNineLogo(this));
        addModule(PluginGoogleDownloadSound.NAME, new PluginGoogleDownloadSound(this));
        PluginAdNetwork adNetwork = new PluginAdNetwork(this);
        addModule(PluginAdNetwork.NAME, adNetwork);
        addModule(PluginAdNetwork.BASE_NAME, adNetwork);
        addModule(PluginStartupView.NAME, new PluginStartupView(this));

        for (BaseAppModule<?> module : appModules) {
            module.initSDK();
        }
        // 推荐应用：加载并交给游戏
        RecommendManager.getInstance().prepare();
    }

    /**
     * 移除游戏页上的开屏遮盖。开屏是单独的页面（SplashAct，由开屏插件结束），游戏页上没有开屏遮盖，无事可做
     */
    public void removeSplashView() {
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
        // 同一组件注册在两个名字下时只 initSDK() 一次
        if (module instanceof BaseAppModule && !appModules.contains(module)) {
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
