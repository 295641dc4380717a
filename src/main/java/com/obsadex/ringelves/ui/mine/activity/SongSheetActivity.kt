/*
 * Shows one ring bill's songs from the server, in the feed-ad adapter when list feed ads are
 * enabled and in the plain one otherwise. Loading goes through RingListViewModel, whose list feeds
 * whichever adapter is shown. A row tap plays the ring; the row menu's delete removes it on the
 * server and then reloads the list.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySongSheetBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.SongSheetAdapter
import com.obsadex.ringelves.ui.mine.adapter.SongSheetAdapter2
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.colorRingSheetCall
import unnamed.delRingSheetItem

/** The songs of one ring bill (extras "id", "title"): a row plays its ring, its menu's delete takes it out of the bill. */
class SongSheetActivity : AdBaseActivity<RingListViewModel<RingtoneBean>, ActivitySongSheetBinding>() {

    /**
     * Read from the intent on each use rather than stored; a missing extra becomes the empty
     * string.
     */
    private val billId get() = intent.getStringExtra("id").orEmpty()
    /**
     * Shared by both adapters, so either one's menu button opens the same sheet, and its delete
     * action removes that ring.
     */
    private val more = { ring: RingtoneBean, _: Int -> showMoreSheet(RingtoneMenuHelper.buildSharedMoreSheet(), ring) { remove(ring) } }
    private val adapter = SongSheetAdapter(more)
    /**
     * Chosen once when the activity is built; null means the plain adapter is the one shown.
     */
    private val adAdapter = if (AccountState.isListFeedAdEnabled()) SongSheetAdapter2(this, more) else null

    override fun getLayoutId() = R.layout.activity_song_sheet

    override fun initView() {
        titled(mDataBinding.titleBar, intent.getStringExtra("title").orEmpty())
        mDataBinding.recyclerView.showList(adAdapter ?: adapter)
        adapter.setOnItemClickListener { _, _, position -> playRing(adapter.data[position].id) }
        adAdapter?.setOnItemClickListener { ring, _ -> playRing(ring.id) }
    }

    /**
     * When adAdapter is null the safe call yields null and the plain adapter is filled instead, so
     * only the shown adapter receives the list.
     */
    override fun initDataObserver() = mViewModel.list.observe(this) { adAdapter?.setList(it) ?: adapter.setList(it) }

    override fun loadData() = mViewModel.load {
        // Asks for up to 100 songs in one page. A failed reply shows its error and yields null,
        // which leaves the current list in place.
        ApiClient.request { colorRingSheetCall(hashMapOf("id" to billId, "pageSize" to 100)) }.dataOrToast()?.data?.map { it.toRingtoneBean() }
    }

    private fun remove(ring: RingtoneBean) {
        lifecycleScope.launch {
            // If the delete fails, its error is shown and the list is not reloaded.
            ApiClient.request { delRingSheetItem(hashMapOf("id" to billId, "ringId" to ring.id.orEmpty())) }.dataOrToast() ?: return@launch
            loadData()
        }
    }
}
