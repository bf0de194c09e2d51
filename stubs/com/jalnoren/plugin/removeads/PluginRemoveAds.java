// Stand-in for the remove-ads billing page plug-in ("RemoveAds"): shows no page, records each request
// ("showType/flag"); always answers unpaid.
package com.jalnoren.plugin.removeads;

import android.content.Context;

import com.jalnoren.plugins.interfaces.IRemoveAds;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginRemoveAds extends BaseAppModule<IRemoveAds> implements IRemoveAds {

    public static final String NAME = "RemoveAds";

    /**
     * 收到的打开请求，如 "200/false"
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public PluginRemoveAds(Context context) {
        super(context);
    }

    @Override
    protected IRemoveAds getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return NAME;
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void showWithConfig(int showType, boolean flag) {
        requests.add(showType + "/" + flag);
    }

    @Override
    public boolean isPaid() {
        return false;
    }
}
