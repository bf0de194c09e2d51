// Stand-in for the recommendation SDK's data callback (outside SDK, not rebuilt here).
package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;

import java.util.List;

public interface IGetDataCallback {
    void fail(int code, String errorMessage);

    void success(List<RecommendsData> recommendList);
}
