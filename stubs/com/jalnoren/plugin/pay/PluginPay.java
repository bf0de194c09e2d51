// Stand-in for the billing pay page plug-in ("Pay"): it opens no page and takes no payment; it only
// records each request with its entry ("from"), so nothing is ever paid.
package com.jalnoren.plugin.pay;

import android.content.Context;

import com.jalnoren.plugins.interfaces.IPay;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginPay extends BaseAppModule<IPay> implements IPay {

    public static final String NAME = "Pay";

    private final List<String> requests = new CopyOnWriteArrayList<>();

    public PluginPay(Context context) {
        super(context);
    }

    @Override
    protected IPay getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "支付页（替身）";
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void showPayActivity(String from) {
        requests.add(from);
        LogUtil.printBorder().d(NAME, "showPayActivity from:" + from + " (unpaid)");
    }

    /**
     * @return 收到的支付页请求的入口，按先后
     */
    public List<String> getRequests() {
        return requests;
    }
}
