// Stand-in for the custom-shutdown data plug-in ("CustomShutdown"): the real one asks its server;
// this one reads the small JSON it ships in assets.
package com.jalnoren.plugin.customshutdown;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.plugins.interfaces.ICustomShutdown;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PluginCustomShutdown extends BaseAppModule<ICustomShutdown> implements ICustomShutdown {

    public static final String NAME = "CustomShutdown";
    private static final String DATA_FILE = "custom_shutdown.json";

    private String data;

    public PluginCustomShutdown(Context context) {
        super(context);
    }

    @Override
    protected ICustomShutdown getModuleImpl() {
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
    public void requestData() {
        try (InputStream in = App.get().getAssets().open(DATA_FILE)) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e(NAME, "requestData fail", e);
        }
    }

    @Override
    public String getData() {
        return data;
    }
}
