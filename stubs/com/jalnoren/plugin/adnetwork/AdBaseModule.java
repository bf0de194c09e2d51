// Stand-in for the ad network's base SDK: registered by App as "AdBase" (the module the program
// checks for to know that ads are on); it hands out the ad network plug-in.
package com.jalnoren.plugin.adnetwork;

import com.jalnoren.plugins.interfaces.IAdManager;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

public class AdBaseModule extends BBModule<IAdManager> {

    public static final String NAME = "AdBase";

    private final PluginAdNetwork network;

    public AdBaseModule(PluginAdNetwork network) {
        this.network = network;
    }

    @Override
    protected IAdManager getModuleImpl() {
        return network;
    }

    @Override
    public String[] listDependencies() {
        return new String[]{PluginAdNetwork.NAME};
    }

    @Override
    public String desc() {
        return "ad network base stand-in";
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public String getVersionName() {
        return BBAppHelper.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return BBAppHelper.getVersionCode();
    }

    @Override
    public void release() {
    }
}
