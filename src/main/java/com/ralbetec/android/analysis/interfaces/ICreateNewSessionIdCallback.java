package com.ralbetec.android.analysis.interfaces;

/**
 * 静默刷新 sessionId 的回调
 */
public interface ICreateNewSessionIdCallback {
}
