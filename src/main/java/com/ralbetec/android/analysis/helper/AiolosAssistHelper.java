/*
 * Static facade that forwards lifecycle, event, identity, counter and session calls to whichever
 * analysis module is registered with BBAnalysis under the key "analysis_aiolos". Each method
 * fetches that module again on every call and casts it to IBBAiolosAnalysis. It forwards its
 * arguments unchanged only when the lookup yields an instance of that interface. When no such
 * module is present, void methods do nothing and getters return a fixed fallback of null, "" or
 * -1. The helper holds no state of its own. Calls made before the module is registered are dropped
 * rather than queued.
 */
package com.ralbetec.android.analysis.helper;

import android.content.Context;

import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAiolosAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.ICreateNewSessionIdCallback;
import com.ralbetec.android.analysis.interfaces.IEasyExitCallBack;
import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;

import java.util.Map;

/**
 * desc    : Aiolos 数据分析
 */
public class AiolosAssistHelper {

	/**
	 * Context-based start hook, kept alongside the String-path overload further down.
	 */
	@Deprecated
	public static void onStart(Context context) {
		// The lookup runs on every call instead of being cached, so a module registered or
		// replaced later takes effect at the next call.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		// A null result fails the instanceof test, as does a module of another type. Either way
		// the call is skipped without an exception or log.
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onStart(context);
		}
	}

	@Deprecated
	public static void onStop(Context context) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onStop(context);
		}
	}

	/**
	 * Unlike onResume and onPause, this takes no Context and passes nothing through.
	 */
	public static void onCreate(){
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onCreate();
		}
	}

	/**
	 * Forwards the caller's Context untouched. The helper does not keep it, so no reference
	 * outlives this call here.
	 */
	public static void onResume(Context context){
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onResume(context);
		}
	}

	public static void onPause(Context context){
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onPause(context);
		}
	}

	public static void onDestroy(){
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onDestroy();
		}
	}

	/**
	 * The tag goes through as given. Nothing here records entered tags, so nothing checks that
	 * exitModule later receives the same value.
	 */
	public static void enterModule(String moduleTag) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).enterModule(moduleTag);
		}
	}

	/**
	 * Overloads onStart(Context). A bare onStart(null) will not compile because both overloads
	 * apply; the caller must cast null to String or Context.
	 */
	public static void onStart(String activityPath) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onStart(activityPath);
		}
	}

	public static void onStop(String activityPath) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).onStop(activityPath);
		}
	}

	public static void exitModule(String moduleTag) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).exitModule(moduleTag);
		}
	}

	/**
	 * Three eventPot overloads differ by how many leading Strings come before the varargs modes.
	 * For example, eventPot("a","b") resolves to the two-String form, and calling with no modes
	 * passes an empty array, not null.
	 */
	public static void eventPot(String eventType, AnalysisModuleTypeMode... modes) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).eventPot(eventType, modes);
		}
	}

	public static void eventPot(String secondaryEventType, String detailUid, AnalysisModuleTypeMode... modes) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).eventPot(secondaryEventType, detailUid, modes);
		}
	}

	/**
	 * With three Strings, this form is chosen over the two-String one. eventPot("r","s","d")
	 * therefore arrives as root "r", secondary "s", detail "d".
	 */
	public static void eventPot(String rootEventType, String secondaryEventType, String detailUid, AnalysisModuleTypeMode... modes) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).eventPot(rootEventType, secondaryEventType, detailUid, modes);
		}
	}

	public static void loginAction(long userId) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).loginAction(userId);
		}
	}

	/**
	 * The extra map is passed by reference. Changes the caller makes to it afterwards are visible
	 * to whatever the module kept.
	 */
	public static void updateUserTag(long userId, String tagJson, Map<String, String> extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).updateUserTag(userId, tagJson, extra);
		}
	}

	public static void aftInit() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).aftInit();
		}
	}

	public static void setGoogleAppInstanceId(String instanceId) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setGoogleAppInstanceId(instanceId);
		}
	}

	/**
	 * 获取imei信息
	 *
	 * @return imei，模块不可用时为null
	 */
	public static String getImei() {
		// The same lookup as the void methods, but a missing module yields null here. getMac,
		// getAndroidid and getOaid follow the same pattern, so callers must null-check these four
		// getters.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getImei();
		}
		return null;
	}

	/**
	 * 获取mac信息
	 */
	public static String getMac() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getMac();
		}
		return null;
	}

	/**
	 * 获取androidid信息
	 */
	public static String getAndroidid() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getAndroidid();
		}
		return null;
	}

	/**
	 * Unlike the device-identifier getters above, this falls back to an empty string, so callers
	 * cannot tell a missing module from an empty token.
	 */
	public static String getPushToken() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getPushToken();
		}
		return "";
	}

	public static int getPushTokenPlatform() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getPushTokenPlatform();
		}
		// With no module, -1 is returned rather than 0.
		return -1;
	}

	/**
	 * 获取OAID
	 */
	public static String getOaid() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getOaid();
		}
		return null;
	}

	/**
	 * 获取初始化相关信息
	 */
	@IPCAnnotation
	public static String getDeviceInitInfo() {
		// This method and getDeviceID are the two in this class marked @IPCAnnotation. Both give
		// "" when the module is absent.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getDeviceInitInfo();
		}
		return "";
	}

	/**
	 * 获取设备信息
	 */
	@IPCAnnotation
	public static String getDeviceID() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getDeviceID();
		}
		return "";
	}

	/**
	 * The server time comes back as a String. The "" fallback means callers parsing it must handle
	 * an empty value.
	 */
	public static String getCurServerTime() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getCurServerTime();
		}
		return "";
	}

	/**
	 * The startEvent overloads are picked by argument count: one, two or three Strings. For
	 * example, startEvent("v","c") reaches the (eventValue, eventCore) form. endEvent takes only
	 * the single secondary value.
	 */
	public static void startEvent(String eventValue) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startEvent(eventValue);
		}
	}

	public static void startEvent(String eventValue, String eventCore) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startEvent(eventValue, eventCore);
		}
	}

	public static void startEvent(String secondaryEventValue, String detailUid, String eventCore) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startEvent(secondaryEventValue, detailUid, eventCore);
		}
	}

	public static void endEvent(String secondaryEventValue) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).endEvent(secondaryEventValue);
		}
	}

	public static void deleteCodeNumberWithDifferentCreateDate(String createDate) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).deleteCodeNumberWithDifferentCreateDate(createDate);
		}
	}

	/**
	 * Returns -1 when the module is absent, the same fallback getEventCodeNumber uses.
	 */
	public static int getBaseCodeNumber(String createTime) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getBaseCodeNumber(createTime);
		}
		return -1;
	}

	public static int getEventCodeNumber(String eventValue, String detailUid, String createTime) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getEventCodeNumber(eventValue, detailUid, createTime);
		}
		return -1;
	}

	/**
	 * 设置编码计数的创建日期
	 * @param currTime
	 */
	public static void setCodeNumberCreateDate(String currTime) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setCodeNumberCreateDate(currTime);
		}
	}

	/**
	 * 设置TOF接口中的key
	 * @param key
	 * @param value
	 */
	public static void setTofKey(String key, String value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setTofKey(key, value);
		}
	}

	/**
	 * 获取Session ID
	 */
	public static String getCurrentSessionId(){
		// Returns "" when the module is absent, so an empty id can also mean the module is not
		// loaded.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			return ((IBBAiolosAnalysis)analysis).getCurrentSessionId();
		}
		return "";
	}

	/**
	 * 设置新建Session ID的回调接口
	 * @param callback
	 */
	public static void setICreateNewSessionIdCallback(ICreateNewSessionIdCallback callback) {
		// If the module is absent, the callback is not stored anywhere, and it will never be
		// invoked.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setICreateNewSessionIdCallback(callback);
		}
	}

	/**
	 * 退出aiolos，结果通过回调返回
	 */
	public static void exitAiolos(IEasyExitCallBack exitCallBack) {
		// The result only ever arrives through the callback. With no module present it is never
		// called, so a caller waiting on it gets no answer.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).exitAiolos(exitCallBack);
		}
	}

	/**
	 * The three Strings are forwarded in the same order; nothing here converts hasAd to a boolean.
	 */
	public static void setMsaData(String hasAd,String showText,String clickUrl) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setMsaData(hasAd,showText,clickUrl);
		}
	}

	public static void viewActivating(String target) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).viewActivating(target);
		}
	}

	public static void viewActivating(String target,String label) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).viewActivating(target,label);
		}
	}

	/**
	 * The four startTrack overloads clash on null. startTrack("e", null) matches both
	 * (String,String) and (String,Map) and will not compile without a cast.
	 */
	public static void startTrack(String eventcode,String target) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startTrack(eventcode,target);
		}
	}

	public static void startTrack(String eventcode, String target, String label) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startTrack(eventcode,target,label);
		}
	}

	public static void startTrack(String eventcode, Map<String, String> extend) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startTrack(eventcode,extend);
		}
	}

	public static void startTrack(String eventcode, String target, Map<String, String> extend) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).startTrack(eventcode,target,extend);
		}
	}

	public static void hwPromoteInfo(String pagecode, String ctrcode, String position) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).hwPromoteInfo(pagecode,ctrcode,position);
		}
	}
	/**
	 * The token and its type int are forwarded as given.
	 */
	public static void submitPushToken(String token, int type) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).submitPushToken(token,type);
		}
	}
	/**
	 * setCS and setTag share the (key, value) shape and differ only in which module method
	 * receives the pair.
	 */
	public static void setCS(String key, String value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setCS(key,value);
		}
	}

	public static void setTag(String key, String value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
		if (analysis != null && analysis instanceof IBBAiolosAnalysis){
			((IBBAiolosAnalysis)analysis).setTag(key,value);
		}
	}
}
