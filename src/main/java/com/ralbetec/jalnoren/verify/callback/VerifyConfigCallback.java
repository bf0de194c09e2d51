package com.ralbetec.jalnoren.verify.callback;

/**
 * 由宿主提供给 VerifyConfig 的回调
 */
public interface VerifyConfigCallback {

    /**
     * @return 当前是否限制流量
     */
    boolean limitTraffic();
}
