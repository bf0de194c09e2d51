package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.base.util.L;

import java.util.Map;

/**
 * Contract for the Aiolos analysis module. The Context lifecycle hooks and two eventPot overloads
 * at the end default to log-only bodies, so an implementation only has to supply the methods
 * declared above.
 */
public interface IBBAiolosAnalysis extends IBBAnalysis {

    /**
     * 应用初始化
     */
    void onCreate();

    /**
     * 完全退出aiolos
     */
    void exitAiolos(IEasyExitCallBack easyExitCallBack);

    /**
     * 完全退出aiolos
     */
    void onDestroy();

    /**
     * 获取设备id
     */
    String getDeviceID();

    /**
     * 获取app信息
     */
    String getDeviceInitInfo();

    /**
     * 设置初始化标签
     */
    void setTag(String key, String value);

    /**
     * 设置tof key值
     */
    void setTofKey(String key, String value);

    /**
     * 用户登录
     */
    void loginAction(long userId);

    /**
     * 设置CS值
     */
    void setCS(String key, String value);

    /**
     * 模块进入
     *
     * @param moduleName 模块名称
     */
    void enterModule(String moduleName);

    /**
     * 模块退出
     * enterModule和exitModule方法入参要一致
     *
     * @param moduleName 模块名称
     */
    void exitModule(String moduleName);

    /**
     * 支持焦点切换埋点的接入（长时间获得焦点，唤醒）
     */
    void viewActivating(String target);

    /**
     * 支持焦点切换埋点的接入（长时间获得焦点，唤醒）
     */
    void viewActivating(String target, String label);

    /**
     * 主谓宾
     */
    void startEvent(String code);

    /**
     * 主谓宾
     */
    void startEvent(String code, String target);

    /**
     * 主谓宾
     */
    void startEvent(String code, String target, String label);

    /**
     * 主谓宾
     */
    void endEvent(String code);

    /**
     * 自定义事件
     *
     * @param eventcode 事件码
     */
    void startTrack(String eventcode, String target);

    /**
     * 自定义事件
     *
     * @param eventcode 事件码
     */
    void startTrack(String eventcode, String target, String label);

    /**
     * 自定义事件
     *
     * @param eventcode 事件码
     */
    void startTrack(String eventcode, String target, Map<String, String> extend);

    /**
     * 自定义事件
     *
     * @param eventcode 事件码
     */
    void startTrack(String eventcode, Map<String, String> extend);

    /**
     * 获取默认session id
     */
    String getCurrentSessionId();

    /**
     * 静默刷新sessionId成功回调
     */
    void setICreateNewSessionIdCallback(ICreateNewSessionIdCallback iCreateNewSessionIdCallback);

    /**
     * 删除创建日期不同的事件计数
     */
    void deleteCodeNumberWithDifferentCreateDate(String createDate);

    /**
     * 获取sessionId对应事件的上报数量
     */
    int getEventCodeNumber(String eventCode, String driftNumber, String createDate);

    /**
     * 获取createDate日期的sessionId总上报数量
     */
    int getBaseCodeNumber(String createDate);

    /**
     * 设置sessionId的创建日期
     */
    void setCodeNumberCreateDate(String createDate);

    /**
     * 获取当前服务器时间
     */
    String getCurServerTime();

    /**
     * 初始化Google InstanceId
     */
    void setGoogleAppInstanceId(String InstanceId);

    /**
     * 设置msa相关参数
     *
     * @param oaid    唯一设备标识
     * @param vendoid 厂商标识
     * @param sid     设备生命周期内标识
     */
    void setMsaData(String oaid, String vendoid, String sid);

    /**
     * 设置自采集日志的用户信息
     *
     * @param userId  用户id
     * @param tagName 用户分群类别
     * @param tags    用户分群id与名称
     */
    void updateUserTag(long userId, String tagName, Map<String, String> tags);

    /**
     * 获取mac
     */
    String getMac();

    /**
     * 获取Android ID
     */
    String getAndroidid();

    /**
     * 华为推广信息记录
     *
     * @param pagecode 页面编码
     * @param ctrcode  控件id
     * @param position 控件位置
     */
    void hwPromoteInfo(String pagecode, String ctrcode, String position);

    /**
     * 授权获取设备号
     */
    String getImei();

    /**
     * 授权获取设备号
     */
    String getOaid();

    /**
     * 页面开始
     */
    void onStart(String target);

    /**
     * 页面结束
     */
    void onStop(String target);

    /**
     * 推送相关token上传
     *
     * @param token 相关token
     * @param type  厂商标识
     */
    void submitPushToken(String token, int type);

    /**
     * 获取推送相关token
     */
    String getPushToken();

    int getPushTokenPlatform();

    /**
     * Log-only default: events sent through this overload or the Map overload below are not
     * recorded by Aiolos. Custom events for this module go through startEvent and startTrack.
     */
    @Override
    default void eventPot(String code, String msg1, String msg2, int duration, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot( String code, String msg1, String msg2, int duration) 空实现");
    }

    @Override
    default void eventPot(String code, Map<String, String> params, AnalysisModuleTypeMode... modes) {
        L.i("bb_growingio", "eventPot(String code, Map<String, String> params) 空实现");
    }

    /**
     * Page-name callbacks are ignored. Within this interface, the page hooks an implementation
     * must provide are the String-taking onStart and onStop declared above.
     */
    @Override
    default void onPageStart(String pageName) {
        L.i("bb_growingio", "onPageStart 空实现");
    }

    @Override
    default void onPageEnd(String pageName) {
        L.i("bb_growingio", "onPageEnd 空实现");
    }

    /**
     * The Context overloads only log, while the String overloads of onStart and onStop stay
     * abstract. A String argument binds to the abstract one. A bare null literal matches both, so
     * it does not compile without a cast.
     */
    @Override
    default void onStart(Context context) {
        L.i("bb_aiolos", "onStart 空实现");
    }

    @Override
    default void onStop(Context context) {
        L.i("bb_aiolos", "onStop 空实现");
    }
}
