package com.jalnoren.plugins.interfaces

/**
 * 描述	：自定义关机（退出）数据插件，以 "CustomShutdown" 注册
 */
interface ICustomShutdown {

    /**
     * 加载数据
     */
    fun requestData()

    /**
     * @return 加载到的数据，加载前为 null
     */
    fun getData(): String?
}
