/*
 * Registers the shared JSON module with the module manager under SDK_JSON; if that name is already
 * registered, the exception is printed and logged instead of thrown.
 */
package com.ralbetec.jalnoren.json;

import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public class BBJsonConfig {
    public static JsonModule module = new JsonModule();

    public static void init() {
        try {
            ModuleManager.addModule("SDK_JSON", module);
        } catch (ModuleExistException e) {
            e.printStackTrace();
            LogUtil.printBorder().d("ModuleManager", e.getMessage());
        }
    }

}
