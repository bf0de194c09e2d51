// Stand-in for the recommendation SDK's recommendation item (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRecommendsAppCallback;

public class RecommendsData {
    private RecommendsBean recommendsBean;
    private IRecommendsAppCallback iRecommendsAppCallback;

    public RecommendsBean getRecommendsBean() {
        return recommendsBean;
    }

    public void setRecommendsBean(RecommendsBean recommendsBean) {
        this.recommendsBean = recommendsBean;
    }

    public IRecommendsAppCallback getIRecommendsAppCallback() {
        return iRecommendsAppCallback;
    }

    public void setIRecommendsAppCallback(IRecommendsAppCallback callback) {
        this.iRecommendsAppCallback = callback;
    }
}
