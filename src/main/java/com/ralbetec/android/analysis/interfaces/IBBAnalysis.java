/*
 * Declares the calls every analytics module answers: an after-init hook, event reports in several
 * argument shapes, page start and end marks, and forwarding of activity lifecycle calls. Each
 * eventPot overload ends with a varargs list of modes, so callers may pass none.
 */
package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;

import java.util.Map;

/**
 * 统计组件的公共接口，各统计 SDK 的接口在此之上扩展
 */
public interface IBBAnalysis {

    /**
     * 初始化之后
     */
    void aftInit();

    void eventPot(String code, AnalysisModuleTypeMode... modes);

    void eventPot(String code, String secondCode, AnalysisModuleTypeMode... modes);

    void eventPot(String code, String msg1, String msg2, AnalysisModuleTypeMode... modes);

    void eventPot(String code, String msg1, String msg2, int duration, AnalysisModuleTypeMode... modes);

    void eventPot(String code, Map<String, String> params, AnalysisModuleTypeMode... modes);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onPause(Context context);

    void onResume(Context context);

    void onStart(Context context);

    void onStop(Context context);
}
