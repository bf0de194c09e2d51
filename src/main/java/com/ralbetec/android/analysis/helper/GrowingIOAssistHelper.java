/*
 * Static facade that forwards GrowingIO-style tracking, user-id and variable calls to the module
 * BBAnalysis holds under "analysis_growingio". Each method looks that module up again on every
 * call and casts it to IBBGrowingIOAnalysis. It forwards arguments unchanged only when the result
 * is an instance of that interface. Otherwise the call is dropped silently. No state lives in this
 * class.
 */
package com.ralbetec.android.analysis.helper;

import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBGrowingIOAnalysis;

import org.json.JSONObject;

/**
 * desc    : GIO 数据分析
 */
public class GrowingIOAssistHelper {

	public static void track(String eventName) {
		// The fresh lookup per call means calls made before the module is registered are lost, not
		// buffered.
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).track(eventName);
		}
	}

	/**
	 * The JSONObject is passed by reference, so later edits by the caller are visible to the
	 * module if it keeps it.
	 */
	public static void track(String eventName, JSONObject extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).track(eventName, extra);
		}
	}

	public static void setVisitor(JSONObject extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setVisitor(extra);
		}
	}

	/**
	 * This is the counterpart of setUserId; like every method here, it does nothing if the module
	 * is missing.
	 */
	public static void clearUserId() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).clearUserId();
		}
	}

	/**
	 * setEvar is overloaded on Number, String, boolean and JSONObject. setEvar("k", 5) boxes to
	 * Integer and lands here, while setEvar("k", null) is ambiguous between Number and String and
	 * needs a cast.
	 */
	public static void setEvar(String key, Number value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setEvar(key, value);
		}
	}

	public static void setEvar(String key, String value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setEvar(key, value);
		}
	}

	/**
	 * A Boolean argument is unboxed to reach this overload. A null Boolean throws
	 * NullPointerException at the call site, before this method runs.
	 */
	public static void setEvar(String key, boolean value) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setEvar(key, value);
		}
	}

	public static void setEvar(JSONObject extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setEvar(extra);
		}
	}

	public static void setPeopleVariable(JSONObject extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setPeopleVariable(extra);
		}
	}

	/**
	 * The same overload rules apply as for setEvar. For example, setPeopleVariable("k", 2.5) boxes
	 * to Double and resolves to this Number form.
	 */
	public static void setPeopleVariable(String key, Number extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setPeopleVariable(key, extra);
		}
	}

	public static void setPeopleVariable(String key, boolean extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setPeopleVariable(key, extra);
		}
	}

	public static void setPeopleVariable(String key, String extra) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setPeopleVariable(key, extra);
		}
	}

	public static void setUserId(String userId) {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).setUserId(userId);
		}
	}

	public static void aftInit() {
		IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_growingio");
		if (analysis != null && analysis instanceof IBBGrowingIOAnalysis){
			((IBBGrowingIOAnalysis)analysis).aftInit();
		}
	}
}
