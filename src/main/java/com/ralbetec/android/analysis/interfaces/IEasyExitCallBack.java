package com.ralbetec.android.analysis.interfaces;

/**
 * 统计组件退出完成的回调
 */
public interface IEasyExitCallBack {
}
