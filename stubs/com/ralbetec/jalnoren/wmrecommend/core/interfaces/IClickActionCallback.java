// Stand-in for the recommendation SDK's click action callback (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import java.util.Map;

public interface IClickActionCallback {
    /** @param state 3 打开已安装的应用，1 跳转应用市场 */
    void actionState(int state, Map<String, String> map);

    /** true: 不回调 actionState */
    boolean filterCallback();
}
