/*
 * Puts a full-screen NineLogoMainView over the current activity each time initHomePage is called,
 * first removing any view it showed before. initSDK registers the module with EngineManager as a
 * listener. nineLogoView tracks the one view on screen, and removeNineLogo detaches it from
 * whatever parent holds it.
 */
package com.jalnoren.plugin.ninelogo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.ninelogo.view.NineLogoMainView;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

/**
 * 九宫格插件：游戏首页就绪时在当前页面上全屏显示九宫格
 */
public class PluginNineLogo extends BaseAppModule<PluginNineLogo> implements EngineListener {
    public static final String NAME = "NineLogo";

    /**
     * 正在显示的九宫格
     */
    private NineLogoMainView nineLogoView;

    public PluginNineLogo(Context context) {
        super(context);
    }

    @Override
    protected PluginNineLogo getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return NAME;
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        EngineManager.addListener(this);
    }

    @Override
    public void initHomePage() {
        Activity activity = App.get().getCurAct();
        // With no current activity nothing changes, and an earlier view stays where it is.
        if (activity == null) {
            return;
        }
        // Removing first means repeated calls never stack two grids.
        removeNineLogo();
        LogUtil.printBorder().d(NAME, "show nine logo on " + activity);
        nineLogoView = new NineLogoMainView(activity, this);
        activity.addContentView(nineLogoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 移除九宫格
     */
    public void removeNineLogo() {
        if (nineLogoView == null) {
            return;
        }
        // The parent check covers a view that is already detached. The field is cleared in both
        // cases.
        if (nineLogoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nineLogoView.getParent()).removeView(nineLogoView);
        }
        nineLogoView = null;
    }

    @Override
    public void intoGame() {
    }

    @Override
    public void goBackToHomePage() {
    }
}
