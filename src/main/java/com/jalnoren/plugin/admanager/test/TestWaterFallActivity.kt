/*
 * Lets a tester edit a list of AdConfigItemBean rows in a RecyclerView, save them as JSON under
 * spConfigKey, and run two waterfall tests on them. initView restores the saved list into the
 * adapter and the two static fields, then wires the buttons. Commit pulls the adapter's list,
 * writes the static values into the first item and fixed test values into every item, then saves
 * it. The start buttons build a fresh FastWaterFallTest with its controller and hand it
 * configList, so a run sees the last restored or committed list.
 */
package com.jalnoren.plugin.admanager.test

import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.R
import com.jalnoren.plugin.admanager.logic.banner.waterfall.FastWaterFallTest
import com.jalnoren.plugin.admanager.logic.banner.controller.PriorityWaterFallController
import com.jalnoren.plugin.admanager.logic.banner.controller.PriorityWaterFallTest
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.CollectionUtil
import com.jalnoren.utils.SpUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_test_water_fall.*

/**
 * Desc: 测试页面
 */
class TestWaterFallActivity : BaseAppActivity() {

    // Each start button replaces its field with a new test, so the finish and result buttons act
    // only on the most recent run.
    private var fastTest: FastWaterFallTest? = null
    private var priorityTest: FastWaterFallTest? = null
    /** 试验静态列表配置数据存储位置*/
    val spConfigKey = "SP_KEP_TEST_WATER_FALL_CONFIG_LIST_JSON"
    private var adapter: TestWaterFallAdapter? = null
    // After a commit this is the adapter's own list, so later adds and removes in the adapter show
    // up here too.
    private var configList = mutableListOf<AdConfigItemBean>()
    // Set by bindAdPositionRadio and written onto every item on commit; it stays "17" until
    // another button is picked.
    private var adPosition = "17"
    override fun initContentView(): View {
        return View.inflate(this, R.layout.activity_test_water_fall, null)
    }

    override fun setScreenRotation() {
        // 不需要适配
    }

    override fun initView() {
        super.initView()
        val rcc = findViewById<RecyclerView>(R.id.rcc)
        rcc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = TestWaterFallAdapter(this)
        rcc.adapter = adapter
        // 数据回显
        val json = SpUtil.getString(spConfigKey, "")
        if (!TextUtils.isEmpty(json)) {
            // A TypeToken keeps the generic element type, so Gson builds AdConfigItemBean objects
            // rather than plain maps.
            val listType = object : TypeToken<MutableList<AdConfigItemBean>>() {}.type
            configList = Gson().fromJson<MutableList<AdConfigItemBean>>(json, listType)
            if (!CollectionUtil.isEmpty(configList)) {
                adapter?.setItems(configList)
                // 静态参数回显
                val staticConfig = configList[0]
                hierarchyNumberEt.setText(staticConfig.requestNum)
                hierarchyLoadTimeEt.setText(staticConfig.requestInterval)
            }
        }
        BBLogUtil.ad("广告测试列表，详细信息：${json}")
        addBtn.setOnClickListener { adapter?.addItem() }
        commitBtn.setOnClickListener {
            configList = adapter?.getItems()!!
            if (!CollectionUtil.isEmpty(configList)) {
                // 更新静态数据
                val requestNum = readHierarchyNumber()
                val requestInterval = readHierarchyLoadTime()
                val staticConfig = configList[0]
                staticConfig.requestNum = "${requestNum}"
                staticConfig.requestInterval = "${requestInterval}"

                // Every item, not only the first, takes the chosen position and the same fixed
                // test values.
                configList.forEach {
                    it.adPosition = adPosition
                    // 特殊处理这些数据
                    it.adAppId = "test1111"
                    it.bannerType = 0
                    it.advertiserType = "99999"
                    it.adFormat = "7"
                }
            }
            // An empty list is still saved as "[]", replacing the earlier config; on restore it
            // parses to an empty list and nothing is filled in.
            val json = Gson().toJson(configList, object : TypeToken<MutableList<AdConfigItemBean>>() {}.type)
            SpUtil.putString(spConfigKey, json)
            BBLogUtil.ad("广告测试列表，详细信息：${json}")
        }
        fastTestStartTv.setOnClickListener {
            fastTest = FastWaterFallTest("「瀑布流-最快」")
            fastTest?.activityName = "MainActivity"
            val multiLevelFall =
                PriorityWaterFallController(fastTest!!.fallConfig)
            multiLevelFall.setTestListener(FastTestListener(multiLevelFall))
            fastTest?.start(configList, multiLevelFall, readTotalWaitTime())
            fastTest?.prepare()
        }
        fastTestFinishTv.setOnClickListener { fastTest?.stop() }
        priorityTestStartTv.setOnClickListener {
            priorityTest = FastWaterFallTest("「瀑布流-优先级最高」")
            priorityTest?.activityName = "MainActivity"
            val priorityWaterFallTest =
                PriorityWaterFallTest(priorityTest!!.fallConfig)
            priorityWaterFallTest.setTestListener(PriorityTestListener(priorityWaterFallTest))
            priorityTest?.start(configList, priorityWaterFallTest, readTotalWaitTime())
            priorityTest?.prepare()
        }
        priorityTestGetResultTv.setOnClickListener { priorityTest?.fetchResult() }
        priorityTestFinishTv.setOnClickListener { priorityTest?.stop() }

        bindAdPositionRadio()
    }

    /**
     * 广告位选择
     */
    private fun bindAdPositionRadio() {
        // Maps the checked button to a position string; an unknown id, including -1 when cleared,
        // falls back to "17".
        findViewById<RadioGroup>(R.id.adPositionRg).setOnCheckedChangeListener { group, checkedId ->
            adPosition = when (checkedId) {
                R.id.bannerARb -> "17"
                R.id.bannerB1Rb -> "30"
                R.id.bannerB2Rb -> "31"
                R.id.bannerB3Rb -> "32"
                R.id.splashRb -> "1"
                R.id.rewordvideoRb -> "23"
                else -> "17"
            }
        }
    }

    /** 获取层数*/
    private fun readHierarchyNumber(): Int {
        // Blank, non-numeric, zero or negative text all give 2; for example "abc" and "-1" give 2,
        // and " 5 " gives 5 after trim.
        var num = 2
        try {
            val string = hierarchyNumberEt.text.toString().trim()
            num = string.toInt()
        } catch (e: NumberFormatException) {
        }
        if (num <= 0) {
            num = 2
        }
        return num
    }

    /** 每层加载时长*/
    private fun readHierarchyLoadTime(): Int {
        // Same rules as readHierarchyNumber: "" or "0" gives 2.
        var num = 2
        try {
            val string = hierarchyLoadTimeEt.text.toString().trim()
            num = string.toInt()
        } catch (e: NumberFormatException) {
        }
        if (num <= 0) {
            num = 2
        }
        return num
    }

    /** 所有广告加起来一共等待时间*/
    private fun readTotalWaitTime(): Long {
        // Only a parse failure falls back to 10; zero or negative input is returned as typed.
        var num = 10L
        try {
            val string = totalWaitTimeEt.text.toString().trim()
            num = string.toLong()
        } catch (e: NumberFormatException) {
        }
        return num
    }
}
