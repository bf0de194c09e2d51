/*
 * Gives app code static calls that pass lifecycle, page, event, developer-flag, custom-log and
 * process-kill requests to the analytics module that BBAnalysis.getInstance() returns for the key
 * "analysis_umeng". Every method runs the same three steps: fetch the module, return if it is
 * null, and forward only when it implements IBBUmengAnalysis. The class keeps no state, so the
 * module is fetched again on each call. A call made while no matching module is returned is
 * dropped, with no error, log or queueing.
 */
package com.ralbetec.android.analysis.helper;

import android.content.Context;

import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBUmengAnalysis;

import java.util.Map;

public class UmengAssistHelper {

    /**
     * Forwards the post-init hook with no arguments; if it runs before BBAnalysis can return the
     * module, it does nothing and is not retried, so its order relative to setting up that module
     * matters.
     */
    public static void aftInit() {
        // The same literal key appears in every method; editing it in one place alone would make
        // that method fetch a different module than the rest.
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        // A module of some other IBBAnalysis type under this key is skipped rather than cast, so
        // callers never see a ClassCastException from this helper.
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).aftInit();
        }
    }

    /**
     * The Context is passed on unchanged; the helper neither checks it for null nor holds on to
     * it.
     */
    public static void onPause(Context context) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).onPause(context);
        }

    }

    public static void onResume(Context context) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).onResume(context);
        }

    }

    public static void onPageStart(String pageName) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).onPageStart(pageName);
        }
    }

    public static void onPageEnd(String pageName) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).onPageEnd(pageName);
        }
    }

    /**
     * Each eventPot overload calls the module overload with the same leading parameters and passes
     * no AnalysisModuleTypeMode arguments at the call site.
     */
    public static void eventPot(String code) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).eventPot(code);
        }
    }

    public static void eventPot(String code, String secondCode) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).eventPot(code, secondCode);
        }
    }

    public static void eventPot(String code, String msg1, String msg2) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).eventPot(code, msg1, msg2);
        }
    }

    /**
     * The map is handed over as the same object, so later changes the caller makes to it may be
     * seen by the module.
     */
    public static void eventPot(String code, Map<String, String> params) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).eventPot(code, params);
        }
    }

    /**
     * Duration goes through with no unit change or range check, so zero or negative values reach
     * the module as given.
     */
    public static void eventPot(String code, String msg1, String msg2, int duration) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).eventPot(code, msg1, msg2, duration);
        }
    }

    /**
     * 设置标志位，证明是开发环境
     */
    public static void setDeveloper(boolean is_developer) {
        // The flag is forwarded at once and not stored, so a call that finds no matching module
        // has no later effect.
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).setDeveloper(is_developer);
        }
    }

    /**
     * 生成自定义log
     */
    public static void generateCustomLog(Throwable err, String agentToATag) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).generateCustomLog(err, agentToATag);
        }
    }

    public static void onKillProcess(Context context) {
        IBBAnalysis module = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");
        if (null == module) {
            return;
        }
        if (module instanceof IBBUmengAnalysis) {
            ((IBBUmengAnalysis) module).onKillProcess(context);
        }
    }


}
