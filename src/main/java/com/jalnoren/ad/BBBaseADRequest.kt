/*
 * Base class for an ad request. The constructor tags the listener and the config with the same
 * slot tag. request() then runs initConfig and requestDetail in that order, and subclasses build
 * failure text with getLoadFailPackageMsg.
 */
package com.jalnoren.ad

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.utils.ThirdAdUtil

abstract class BBBaseADRequest(//=======配置项 相当于位置
    private val adConfigItemBean: AdConfigItemBean,
    // 监听
    private val bbADRequestListener: BBADRequestListener,private val mBBADListener: BBADListener) {

    /**
     * The tag is set on the listener first and then copied to the config. If the order were
     * reversed, the config would get the empty default.
     */
    init {
        //广告位TAG 统一加一个参数集中传递
        mBBADListener?.apply {
            adTag = ThirdAdUtil.getThirdAdTag(adConfigItemBean)
        }
        adConfigItemBean?.localAdTag = mBBADListener.adTag
    }


    /**
     * 会话 统一 初始化配置
     */
    abstract fun initConfig()

    fun request(){
        // Setup runs first so that requestDetail starts with the subclass's config already in
        // place.
        this.initConfig()
        this.requestDetail()
    }

    /**
     * 具体的回调逻辑,每个子请求类自行复写实现逻辑
     */
    protected abstract fun requestDetail()

    /**
     * 统一 对外包装请求失败信息
     */
    protected fun getLoadFailPackageMsg(code: String , msg : String) :String {
        // For example, code "3" and msg "no ad" give "load Fail_3_no ad".
        val failMsg = code + "_" + msg
        return "load Fail_$failMsg"
    }

}
