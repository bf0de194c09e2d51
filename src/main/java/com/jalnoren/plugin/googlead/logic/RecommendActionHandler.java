package com.jalnoren.plugin.googlead.logic;

import com.jalnoren.utils.NetUtil;

import java.util.Map;

/**
 * 一个推荐应用的点击处理：决定继续（next）还是取消（cancel）。
 */
public class RecommendActionHandler {

    /**
     * @param state 3 打开已安装的应用，立即继续；1 跳转应用市场，有网络才继续，否则取消；其他状态不处理
     */
    public void actionState(int state, Map<String, String> map, Runnable next, Runnable cancel) {
        switch (state) {
            case 3:
                next.run();
                break;
            case 1:
                if (NetUtil.isNetActive()) {
                    next.run();
                } else {
                    cancel.run();
                }
                break;
        }
    }
}
