/*
 * Lists the recently played rings from RecentlyRingActivityViewModel, with the count in the title.
 * A tap plays a ring, or in manage mode picks it. Deleting the picked rows or all rows goes
 * through deleteMultiData, leaves manage mode and reloads the list with getList.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.core.view.isVisible
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityRecentlyRingBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.ui.mine.adapter.RecentlyRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RecentlyRingActivityViewModel

/** The rings played lately: a row plays its ring; in manage mode rows are picked and deleted, or all are. */
class RecentlyRingActivity : AdBaseActivity<RecentlyRingActivityViewModel, ActivityRecentlyRingBinding>() {

    /**
     * The sheet uses whatever moreSheetList holds at the moment of the tap, or no entries at all;
     * its delete removes this ring and reloads.
     */
    private val adapter = RecentlyRingAdapter { ring, _ ->
        showMoreSheet(mViewModel.moreSheetList.value.orEmpty(), ring.toRingtoneBean()) {
            mViewModel.deleteData(ring)
            mViewModel.getList()
        }
    }

    override fun getLayoutId() = R.layout.activity_recently_ring

    override fun initView() {
        titled(mDataBinding.titleBar, "最近播放")
        mDataBinding.recyclerView.showList(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val ring = adapter.data[position]
            // In manage mode a tap only picks or unpicks a row.
            if (adapter.getSelectionMode()) adapter.toggleSelection(ring) else playRing(ring.id)
        }
        mDataBinding.tvManage.setOnClickListener { manage() }
        mDataBinding.tvDelete.setOnClickListener { delete(adapter.getSelectedItems()) }
        // Clear passes every row, which delete copies into an array before the list reloads.
        mDataBinding.tvClear.setOnClickListener { delete(adapter.data) }
    }

    override fun initDataObserver() {
        mViewModel.recentlyRingList.observe(this) {
            adapter.setList(it)
            // Each new list calls getRecentlyRing, whose result ringCount puts into the title.
            mViewModel.getRecentlyRing()
        }
        // For a count of 3 the title reads "最近播放(3)".
        mViewModel.ringCount.observe(this) { mDataBinding.titleBar.g.text = "最近播放($it)" }
    }

    override fun loadData() {
        mViewModel.getList()
        mViewModel.getMoreData()
    }

    private fun manage() {
        // Entering or leaving manage mode always starts with no picks; the bottom bar and the
        // label follow the new mode.
        adapter.toggleSelectionMode()
        adapter.clearSelection()
        mDataBinding.llBottom.isVisible = adapter.getSelectionMode()
        mDataBinding.tvManage.text = if (adapter.getSelectionMode()) "完成" else "管理"
    }

    private fun delete(rings: List<RingHistoryEntity>) {
        // Leaving manage mode after a delete resets the picks and the bar before the list reloads.
        mViewModel.deleteMultiData(rings.toTypedArray())
        if (adapter.getSelectionMode()) manage()
        mViewModel.getList()
    }
}
