// Stand-in for the recommendation SDK's per-app callback (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;

public interface IRecommendsAppCallback {
    /** 上报展示 */
    void onShow(RecommendsBean bean);

    /** 点击：经 callback 回答要做的动作 */
    void onClick(RecommendsBean bean, IClickActionCallback callback);

    /** 执行点击的动作：打开应用或其市场页 */
    void next();

    /** 放弃这次点击 */
    void cancel();
}
