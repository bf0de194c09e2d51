/*
 * Verification module named Verify that settles a request in one of three ways: success at once
 * while the config allows skipping, failure at once while locked, and otherwise a launch of
 * VerifyActivity. The listener reaches that activity through a static field rather than the
 * Intent.
 */
package com.ralbetec.jalnoren.verify;

import android.content.Context;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.plugins.interfaces.IVerify;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.ralbetec.jalnoren.verify.config.VerifyConfig;

/**
 * 验证插件：免验证期内直接通过，锁定中直接失败，否则打开验证页
 */
public class PluginVerify extends BaseAppModule<IVerify> implements IVerify {

    public static final String NAME = "Verify";

    public PluginVerify(Context context) {
        super(context);
    }

    @Override
    protected IVerify getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "验证组件";
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void showVerify(int type, int code, String title, int orientation, VerifyListener listener) {
        BBLogUtil.d(NAME, "showVerify type:" + type + " code:" + code);
        VerifyConfig config = VerifyConfig.get();
        if (config.avoidVerify()) {
            listener.verifySuccessful();
            return;
        }
        if (config.isLock()) {
            listener.verifyFailure(false);
            return;
        }
        // Set before startActivity so the activity finds it in initView; a second request made
        // before then replaces the first listener.
        VerifyActivity.pendingListener = listener;
        Intent intent = new Intent(App.get(), VerifyActivity.class);
        intent.putExtra(VerifyActivity.EXTRA_TITLE, title);
        intent.putExtra(VerifyActivity.EXTRA_ORIENTATION, orientation);
        // The activity is started from the application context, which has no task of its own, so
        // NEW_TASK is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }
}
