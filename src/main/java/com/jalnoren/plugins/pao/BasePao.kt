package com.jalnoren.plugins.pao

import com.ralbetec.jalnoren.base.ModuleManager

/**
 * 描述	：插件访问基类，按名字从 ModuleManager 取插件
 */
open class BasePao {

    companion object {

        /**
         * @return 插件的实现，未注册时为 null
         */
        @JvmStatic
        fun getPlugin(name: String): Any? {
            return ModuleManager.getModule(name)
        }
    }
}
