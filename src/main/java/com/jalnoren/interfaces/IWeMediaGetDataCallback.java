package com.jalnoren.interfaces;

import com.jalnoren.bean.WeMediaData;

import java.util.List;

/**
 * 推荐应用数据的回调
 */
public interface IWeMediaGetDataCallback {
    void success(List<WeMediaData> list);
}
