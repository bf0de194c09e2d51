/*
 * Shows one editable row per AdConfigItemBean and writes each row's radio and text edits straight
 * back into that bean. setItems copies the bean references into the adapter's own list. getItems
 * returns that live list, so the activity edits the same beans.
 */
package com.jalnoren.plugin.admanager.test

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.admanager.R

/**
 * Desc: 广告列表适配器
 */
class TestWaterFallAdapter(private val mContext: Context) : RecyclerView.Adapter<TestWaterFallVH>() {

    private var items: MutableList<AdConfigItemBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestWaterFallVH {
        val inflate = View.inflate(mContext, R.layout.vh_test_water_fall, null)
        return TestWaterFallVH(inflate)
    }

    override fun onBindViewHolder(holder: TestWaterFallVH, position: Int) {
        Log.d("haha", "广告：${position}")
        val adConfigItemBean = items[position]
        adConfigItemBean?.let {
            // The id follows the current position, e.g. position 0 gives "test10000", so it is
            // reassigned whenever rows rebind after a removal.
            adConfigItemBean.adUnitId = "test${position + 10000}"
            holder.tagView.text = "广告位：${adConfigItemBean.adUnitId}"
            // The watcher is attached before setText, so it also sees the restored value.
            holder.actionTime.addTextChangedListener(ActionTimeWatcher(holder, adConfigItemBean))
            holder.actionTime.setText(adConfigItemBean.localActionTime.toString())
            bindLocalSucceed(holder, adConfigItemBean)
            bindLocalBlack(holder, adConfigItemBean)
            holder.deleteButton.setOnClickListener { removeItem(position) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<AdConfigItemBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem() {
        val item = AdConfigItemBean()
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * The full refresh after the removal rebinds every row, which updates the positions captured
     * by the delete listeners and the ids.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    fun getItems(): MutableList<AdConfigItemBean> {
        return items
    }

    private fun bindLocalBlack(holder: TestWaterFallVH, adConfigItemBean: AdConfigItemBean) {
        // The new listener replaces the one left by a previously bound bean before check runs, so
        // recycling a holder never writes this choice into the old bean.
        holder.blackGroup.setOnCheckedChangeListener(BlackRadioListener(adConfigItemBean))
        when (adConfigItemBean.localIsInBlack) {
            true -> holder.blackGroup.check(R.id.blackYesRb)
            false -> holder.blackGroup.check(R.id.blackNoRb)
        }
    }

    private fun bindLocalSucceed(holder: TestWaterFallVH, adConfigItemBean: AdConfigItemBean) {
        holder.statusGroup.setOnCheckedChangeListener(SucceedRadioListener(adConfigItemBean))
        when (adConfigItemBean.localIsSucceed) {
            // 成功
            true -> holder.statusGroup.check(R.id.succeedRb)
            //失败
            false -> holder.statusGroup.check(R.id.failRb)
        }
    }

}
