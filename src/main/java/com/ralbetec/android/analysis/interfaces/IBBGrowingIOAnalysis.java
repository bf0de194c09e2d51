package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.base.util.L;

import java.util.Map;

import org.json.JSONObject;

/**
 * Contract for the GrowingIO module. Unless an implementation overrides them, the multi-argument
 * eventPot overloads and all page and lifecycle hooks only log. Data then reaches GrowingIO
 * through setEvar, track, setUserId, setPeopleVariable and setVisitor.
 */
public interface IBBGrowingIOAnalysis extends IBBAnalysis {


    /**
     * 设置变量 set Evar
     *
     * @param key   变量名称
     * @param value 属性值
     */
    void setEvar(String key, String value);


    /**
     * 设置变量 set Evar
     *
     * @param key   变量名称
     * @param value 属性值
     */
    void setEvar(String key, Number value);

    /**
     * 设置变量 set Evar
     *
     * @param key   变量名称
     * @param value 属性值
     */
    void setEvar(String key, boolean value);

    /**
     * set EVar
     *
     * @param values 事件对应的自定义变量JSONObject
     */
    void setEvar(JSONObject values);

    /**
     * 自定义埋点
     *
     * @param event 自定义事件名
     */
    void track(String event);

    /**
     * 自定义埋点
     *
     * @param event     自定义事件名
     * @param variables 自定义属性JSONObject
     */
    void track(String event, JSONObject variables);

    /**
     * 用户id，即 CS1
     *
     * @param loginName 用户id
     */
    void setUserId(String loginName);

    void clearUserId();

    /**
     * 设置用户属性 supper property
     *
     * @param key   用户属性名
     * @param value 用户属性值
     */
    void setPeopleVariable(String key, String value);

    /**
     * 设置用户属性 supper property
     *
     * @param key   用户属性名
     * @param value 用户属性值
     */
    void setPeopleVariable(String key, Number value);

    /**
     * 设置用户属性 supper property
     *
     * @param key   用户属性名
     * @param value 用户属性值
     */
    void setPeopleVariable(String key, boolean value);

    /**
     * 设置用户属性 supper property
     *
     * @param values 用户属性JSONObject 事件属性
     */
    void setPeopleVariable(JSONObject values);

    /**
     * 设置访问用户属性
     *
     * @param visitor 用户属性JSONObject
     */
    void setVisitor(JSONObject visitor);

    /**
     * Each default here swallows the call after one info log. Events reported through the shared
     * eventPot API are therefore lost for this module unless the implementation overrides them.
     */
    @Override
    default void eventPot(String code, String msg1, String msg2, int duration, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot( String code, String msg1, String msg2, int duration) 空实现");
    }

    @Override
    default void eventPot(String code, String msg1, String msg2, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot( String code, String msg1, String msg2) 空实现");
    }

    @Override
    default void eventPot(String code, String secondCode, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot( String code, String secondCode) 空实现");
    }

    @Override
    default void eventPot(String code, Map<String, String> params, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot(String code, Map<String, String> params) 空实现");
    }

    @Override
    default void onPageStart(String pageName) {
        L.i("bb_growingio", "onPageStart 空实现");
    }

    @Override
    default void onPageEnd(String pageName) {
        L.i("bb_growingio", "onPageEnd 空实现");
    }

    /**
     * These defaults give GrowingIO no pause, resume, start or stop signal.
     */
    @Override
    default void onPause(Context context) {
        L.i("bb_growingio", "onPause 空实现");
    }

    @Override
    default void onResume(Context context) {
        L.i("bb_growingio", "onResume 空实现");
    }

    @Override
    default void onStart(Context context) {
        L.i("bb_growingio", "onStart 空实现");
    }

    @Override
    default void onStop(Context context) {
        L.i("bb_growingio", "onStop 空实现");
    }
}
