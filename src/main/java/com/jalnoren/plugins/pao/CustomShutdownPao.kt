/*
 * Looks up the plugin registered as "CustomShutdown" through BasePao, casts it to ICustomShutdown,
 * and forwards data requests and reads to it when present.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.ICustomShutdown

object CustomShutdownPao {
    private val pluginName = "CustomShutdown"

    fun getPlugin(): ICustomShutdown? {
        return BasePao.getPlugin(pluginName) as ICustomShutdown?
    }

    fun requestData() {
        getPlugin()?.requestData()
    }

    fun getData(): String? {
        // With no plugin, this returns an empty string rather than null, so null comes only from
        // the plugin's own getData.
        val plugin = getPlugin() ?: return ""
        return plugin.getData()
    }
}
