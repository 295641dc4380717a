/*
 * Lists the rings from DownLoadManager.getAll. With list feed ads on, DownRingAdAdapter shows the
 * rows; otherwise DownRingAdapter shows them. Rows play their ring, and their "more" button opens
 * the own-ring sheet from RingtoneMenuHelper on the ring as a RingtoneBean.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityDownloadRingBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.mine.adapter.DownRingAdAdapter
import com.obsadex.ringelves.ui.mine.adapter.DownRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.util.DownLoadManager

/** The downloaded rings (with ad rows where list feed ads are on); a row plays its ring. */
class DownloadRingActivity : AdBaseActivity<RingListViewModel<RingDownloadEntity>, ActivityDownloadRingBinding>() {

    /**
     * Shared by both adapters; the position argument is ignored, so ad rows cannot shift which
     * ring the sheet acts on.
     */
    private val more = { ring: RingDownloadEntity, _: Int -> showMoreSheet(RingtoneMenuHelper.buildOwnMoreSheet(), ring.toRingtoneBean()) }
    private val adapter = DownRingAdapter(more)
    /**
     * Decided once, when the activity is built; a change in the ad setting shows only on the next
     * screen.
     */
    private val adAdapter = if (AccountState.isListFeedAdEnabled()) DownRingAdAdapter(this, more) else null

    override fun getLayoutId() = R.layout.activity_download_ring

    override fun initView() {
        titled(mDataBinding.titleBar, "我的下载")
        // Only one adapter is attached; the other is only given a listener and never receives
        // data.
        mDataBinding.recyclerView.showList(adAdapter ?: adapter)
        adapter.setOnItemClickListener { _, _, position -> playRing(adapter.data[position].id) }
        // The ad adapter passes the ring itself rather than a position, so ad rows don't need to
        // be counted.
        adAdapter?.setOnItemClickListener { ring, _ -> playRing(ring.id) }
    }

    /**
     * The list goes to DownRingAdapter only when no ad adapter exists.
     */
    override fun initDataObserver() = mViewModel.list.observe(this) { adAdapter?.setList(it) ?: adapter.setList(it) }

    override fun loadData() = mViewModel.load { DownLoadManager.getAll() }
}
