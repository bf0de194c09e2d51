/*
 * Drives one recommendation placement: it fetches recommendation data for placeConfig, reports
 * when items are shown, and carries a click through to opening the app or a market. fetchData()
 * stores the received list in recommends and hands a converted WeMediaData list to the caller.
 * clickByPackage() chooses an item, and performClick() records it as pendingData and listens for
 * action states. Those states end in proceedNext() or, through the network check, cancelPending()
 * on that pending item. placeConfig has to be assigned before fetchData, loadResources or any
 * page-code logging, since all of them read it.
 */
package com.jalnoren.plugin.googlead.logic.recommend;

import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.activity.CommonUnNetworkActivity;
import com.jalnoren.app.App;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.plugin.googlead.R;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.utils.LanguageUtil;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RecommendAppController {
    /**
     * 无网络提示音的播放id
     */
    private final List<Integer> noNetSoundIds = new LinkedList<>();
    /** 智能推荐位配置 */
    PlaceConfig placeConfig;
    /** 智能推荐信息 */
    public List<RecommendsData> recommends = new ArrayList<>();
    /** 操作的智能推荐信息 */
    private RecommendsData pendingData;

    /**
     * 网络状态判断方法
     */
    private void checkNetworkThenOpen() {
        // With no active network, the pending click is cancelled after the user has been told;
        // with a network, it goes on to next().
        if (!NetUtil.isNetActive()) {
            // Chinese-language users get a toast and a spoken prompt; users of any other language
            // are sent to a full no-network screen.
            if (TextUtils.equals("zh", LanguageUtil.getLanguage())) {
                ToastUtil.showToastShort(App.get().getString(R.string.setting_net));
                ThreadManager.run(new Runnable() {
                    @Override
                    public void run() {
                        // 网络状态的音频
                        try {
                            // 停止所有的网络提示声音播放
                            for (Integer soundId : noNetSoundIds) {
                                // Stopping and clearing earlier prompt ids first keeps repeated
                                // offline clicks from layering several prompts; the new id is kept
                                // so that the next call can stop it.
                                MediaPlayerUtil.getInstance().stopSound(soundId);
                            }
                            noNetSoundIds.clear();

                            int soundId = MediaPlayerUtil.getInstance()
                                    .playSound("sound/nowifi_we_re.mp3", false);
                            noNetSoundIds.add(soundId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Any exception here is only printed, and the pending click is still cancelled
                // below.
                try {
                    Intent intent = new Intent();
                    intent.setClass(App.get().getCurAct(), CommonUnNetworkActivity.class);
                    App.get().getCurAct().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            cancelPending();
            return;
        }

        proceedNext();
    }

    /**
     * 通知智能推荐信息已展示
     */
    public void notifyShown() {
        // Calls onShow on every stored item's callback; it does nothing until fetchData has stored
        // a non-empty list.
        if (WMRCollectionUtil.isEmpty(recommends)) {
            return;
        }
        for (RecommendsData recommend : recommends) {
            recommend.getIRecommendsAppCallback().onShow(recommend.getRecommendsBean());
        }
    }

    private String getPageCode() {
        return placeConfig.getPageCodeStr();
    }

    /**
     * 取消等待中的点击反馈
     */
    private void cancelPending() {
        // Does nothing when no click has been made yet; otherwise the last clicked item stays
        // pending, so a later cancel or next still targets it.
        if (pendingData == null) {
            return;
        }
        pendingData.getIRecommendsAppCallback().cancel();
    }

    /**
     * 确认点击，继续下一步
     */
    private void proceedNext() {
        if (pendingData == null) {
            return;
        }
        pendingData.getIRecommendsAppCallback().next();
    }

    /**
     * 根据包名触发点击
     */
    public void clickByPackage(String packageName) {
        if (WMRCollectionUtil.isEmpty(recommends)) {
            return;
        }
        // The pending item is checked first, so a repeat click on the same package reuses it;
        // otherwise the first item in recommends with a matching package key is clicked, and an
        // unknown package does nothing.
        if (pendingData != null && TextUtils.equals(packageName, pendingData.getRecommendsBean().getPackageNameKey())) {
            performClick(pendingData);
            return;
        }
        for (RecommendsData recommend : recommends) {
            if (TextUtils.equals(packageName, recommend.getRecommendsBean().getPackageNameKey())) {
                performClick(recommend);
                return;
            }
        }
    }

    /**
     * 从assets加载资源信息
     */
    public void loadResources() {
        WMRCoreManager.getInstance().loadResourceInfoFromAssets(placeConfig);
    }

    /**
     * 执行点击事件
     */
    private void performClick(RecommendsData data) {
        if (data == null) {
            return;
        }

        // Stored before onClick so that the action-state callback below, and any later network
        // check, act on this item.
        pendingData = data;
        pendingData.getIRecommendsAppCallback().onClick(pendingData.getRecommendsBean(), new IClickActionCallback() {
            @Override
            public void actionState(int state, Map<String, String> map) {
                // State 3 goes straight to next(); state 1 first checks the network and may
                // cancel; any other state is ignored and leaves the item pending.
                switch (state) {
                    case 3:
                        LogUtil.e(getPageCode(), "打开app");
                        proceedNext();
                        break;
                    case 1:
                        LogUtil.e(getPageCode(), "跳转市场");
                        checkNetworkThenOpen();
                        break;
                }
            }

            @Override
            public boolean filterCallback() {
                return false;
            }
        });
    }

    /**
     * 拉取数据
     */
    public void fetchData(IWeMediaGetDataCallback callback) {
        WMRCoreManager.getInstance().getData(placeConfig, new IGetDataCallback() {
            @Override
            public void fail(int code, String errorMessage) {
                // Failures are only logged; the caller's callback is not notified, and recommends
                // keeps its previous contents.
                WMRLog.i("WMR_在线数据", "fail");
                WMRLog.i("WMR_在线数据", "code:" + code);
                WMRLog.i("WMR_在线数据", "msg:" + errorMessage);
            }

            @Override
            public void success(List<RecommendsData> recommendList) {
                try {

                    // recommends is replaced only when the list is non-empty and a caller callback
                    // exists; otherwise the old list stays and nothing is delivered.
                    if (WMRCollectionUtil.isEmpty(recommendList)) {
                        WMRLog.i(getPageCode(), "无数据");
                        return;
                    }
                    if (callback == null) {
                        WMRLog.i(getPageCode(), "IWeMediaGetDataCallback == null");
                        return;
                    }
                    recommends = recommendList;
                    List<WeMediaData> dataList = new ArrayList<>();
                    // Each item is mapped in order to a WeMediaData carrying its package key,
                    // local image path, market package and tag, so the caller's list lines up
                    // index for index with recommends.
                    for (RecommendsData recommendsData : recommendList) {
                        WeMediaData data = new WeMediaData();
                        data.setAppKey(recommendsData.getRecommendsBean().getPackageNameKey());
                        data.setLocalImagePath(recommendsData.getRecommendsBean().getLocalImagePath());
                        data.setJumpMarketPackageName(recommendsData.getRecommendsBean().getCurJumpMarketPackageName());
                        // Concatenating with an empty string turns the tag into its string form.
                        data.setTag(recommendsData.getRecommendsBean().getTag() + "");
                        dataList.add(data);
                    }
                    // An exception during conversion or inside the caller's success is caught and
                    // printed, after recommends has already been replaced.
                    callback.success(dataList);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
