package com.jalnoren.ad

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalnoren.bean.AdConfigItemBean
import java.io.Serializable

/**
 * @description: 广告 数据响应 抽象基类
 */
abstract class BBADResponse : Serializable {

    /**
     * 统一初始化构造数据
     */
     fun initData(adConfigItemBean: AdConfigItemBean) {
        // Only these six fields come from the config. Title, describe, image and icon URLs and
        // logoType keep their defaults until the platform subclass fills them in.
        this.appId = adConfigItemBean.adAppId
        this.unitId = adConfigItemBean.adUnitId
        this.advertiserType = adConfigItemBean.advertiserType
        this.adFormat = adConfigItemBean.adFormat
        this.adPosition = adConfigItemBean.adPosition
        this.bannerType = adConfigItemBean.bannerType
    }

    /**
     * 初始化上报信息
     */
    var advertiserType: String = ""//广告厂商
    var adFormat: String = ""//广告形式
    var adPosition: String = ""//广告位
    var logoType: String = ""//logo类型,改成动态获取
    var appId :String = ""
    var unitId : String = ""//广告Id


    /**
     * 需要bb自行实现点击,由开发方通过监听传递回来点击事件
     * 针对部分广告平台不支持bb自行点击实现
     */
    var isNeedRealizeClickByBB = false

    /**
     * 广告类型
     * 0:banner
     * 1:游戏画中画
     */
    var bannerType = 0

    /**
     * adTip展示
     */
    var adTipResId = 0

    /**
     * 广告字串
     * 可以是String 也可以是元素对应的int值
     */
    var title: String = ""//广告标题

    var describe: String = ""//广告描述

    var adSource: String = ""//广告 来源 应用宝

    var imageUrl: String = ""//广告图片链接（原图）画面比例为4:3的大图）

    var iconUrl: String = ""//广告图标链接 画面比例为1:1，风格为圆角的小图）

    /**
     * 是否是下载类广告
     * 默认值false 针对没有针对为false(即任何类型的广告默认为非下载类广告,主要是为了提供给开发自行实现逻辑/业务)
     */
    var isDownloadApp = false


    /**
     * The class is Serializable, but a View is not, so this field is skipped. A non-null view
     * would otherwise make serialization fail, and after deserialization this field is null.
     */
    @Transient
    var rendAdView: FrameLayout? = null //第三方获取的view

    /**
     * 是否通过审核
     */
    var needPass : Boolean = true

    /**
     * 触发第三方事件
     * banner 定时器控制
     */
    abstract fun onExplore(rootView: ViewGroup, clickViews: MutableList<out View>)

    /**
     * 触发第三方点击事件 (第三方自己反馈给我们要不要实现)
     * view 基本上没什么用,保留做扩展
     */
    abstract fun onThridHandleClick(view: View)

    /**
     * 广告销毁统一接口 回收内存
     * 结束给一个事件
     */
    abstract fun destroy()

    /**
     * 二次请求新广告前触发事件
     * 第三方需要重新预加载时复写
     */
    open fun preRender(){

    }

    /**
     * 返回播放结果,自行按需复写
     *  * 包括三方广告和自家广告
     * 三方在这里请求回传播放结果(不包括prload加载的广告)
     */
    open fun playReword() {}

    /**
     * 监听交给第三方 但是很多时候 都得走我们自己的空包有,但是由于第三方不统一,不得不在这里额外传递
     * 这里的广告监听回调 对应具体的位置的广告监听 package 内部包含 空回包 非空回包
     */
    var bbADListener: BBADListener? = null

    /**
     *有效期
     */
     open var isValidity = true // 默认都有效


    /**
     *     第三方广告 success的时候广告数据缓存到第三方广告池子里的位置
     *     用来匹配广告的源数据信息和广告池
     *   一个池子只有一个广告,一个源只有一条广告数据
     *   一 一对应 ,一个池子里面有一条数据,一个数据虚拟一个池子
     *   记录对应广告平台的下标
     */
    var localIndex = -1
}
