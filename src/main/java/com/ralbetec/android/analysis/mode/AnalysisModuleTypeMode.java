package com.ralbetec.android.analysis.mode;

/**
 * 事件附带的统计模式（eventPot 的可变参数）；本程序的调用方不传任何模式
 */
public enum AnalysisModuleTypeMode {
}
