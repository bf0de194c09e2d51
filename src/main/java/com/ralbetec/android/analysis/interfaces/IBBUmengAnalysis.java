/*
 * Declares three abstract calls that UmengAssistHelper forwards, process kill, a developer flag
 * and custom error logs, and gives onStart and onStop log-only defaults so implementers need not
 * write them.
 */
package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.base.util.L;

public interface IBBUmengAnalysis extends IBBAnalysis {

    /**
     * 页面开始
     *
     * @param mContext 上下文
     */
    @Override
    default void onStart(Context mContext) {
        L.i("bb_sharjah", "onStart 空实现");
    }

    /**
     * 页面结束
     *
     * @param mContext 上下文
     */
    @Override
    default void onStop(Context mContext) {
        L.i("bb_sharjah", "onStop 空实现");
    }

    /**
     * 结束进程时调用
     */
    void onKillProcess(Context mContext);

    /**
     * 设置标志位，证明是开发环境
     */
    void setDeveloper(boolean is_developer);

    /**
     * 生成自定义log
     */
    void generateCustomLog(Throwable e, String agentToATag);

}
