package com.jalnoren.game.callback

import com.jalnoren.utils.GameCallbackManager
import org.json.JSONObject

/**
 * 支付结果回传游戏
 */
object PayGameCallback {
    /**
     * @param code "1" 成功，"0" 失败或取消
     * @param msg 说明，为 null 时不带
     * @param productId 商品 id
     */
    fun callPay(code: String, msg: String?, productId: String) {
        val json = JSONObject()
            .put("type", "pay")
            .put("code", code)
            .put("msg", msg)
            .put("productId", productId)
        GameCallbackManager.gameCallback(json.toString())
    }
}
