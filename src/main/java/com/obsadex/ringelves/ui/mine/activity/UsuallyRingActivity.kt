/*
 * Lists the user's frequently used rings from the server and keeps that list in step with add and
 * remove actions. Both actions go through mark, which calls setUsually and reloads only on
 * success, so the shown list comes from a fresh fetch rather than from local edits.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityUsuallyRingBinding
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.mine.adapter.UsuallyRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import snow.player.PlayerClient
import unnamed.ApiClient
import unnamed.setUsually

/** The rings I use often, as the server keeps them: add puts the playing ring in, a row's delete takes it out. */
class UsuallyRingActivity : AdBaseActivity<RingListViewModel<UsuallyBean>, ActivityUsuallyRingBinding>() {

    /**
     * The row menu's delete marks the ring with 2, which takes it out of the list.
     */
    private val adapter = UsuallyRingAdapter { ring, _ ->
        showMoreSheet(RingtoneMenuHelper.buildSharedMoreSheet(), ring.toRingtoneBean()) { mark(ring.id, 2) }
    }

    override fun getLayoutId() = R.layout.activity_usually_ring

    override fun initView() {
        titled(mDataBinding.titleBar, "常用铃声")
        mDataBinding.recyclerView.showList(adapter)
        adapter.setOnItemClickListener { _, _, position -> playRing(adapter.data[position].id) }
        mDataBinding.tvAdd.setOnClickListener {
            // Adds the ring the player currently holds; with nothing playing, the tap only shows a
            // toast.
            PlayerClient.playingMusicItem.value?.let { mark(it.musicId, 1) } ?: ToastUtil.showShort("请先播放一首铃声")
        }
    }

    override fun initDataObserver() = mViewModel.list.observe(this) { adapter.setList(it) }

    /**
     * Sends type 1 with a page size of 100; a failed reply leaves the old list shown.
     */
    override fun loadData() = mViewModel.load { getUsuallyList(hashMapOf("type" to 1, "pageSize" to 100)).dataOrToast()?.data }

    /** Puts a ring in (1) or takes it out of (2) the list, then lists again. */
    private fun mark(id: String?, isUsually: Int) {
        lifecycleScope.launch {
            // A missing id is sent as the empty string; on failure the error is shown and no
            // reload happens.
            ApiClient.request { setUsually(hashMapOf("id" to id.orEmpty(), "isUsually" to isUsually)) }.dataOrToast() ?: return@launch
            loadData()
        }
    }
}
