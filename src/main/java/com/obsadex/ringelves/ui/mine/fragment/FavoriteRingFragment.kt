/*
 * Lists the user's collected rings from the server, in a feed-ad adapter when list feed ads are
 * enabled and in the plain one otherwise. The list arrives through RingListViewModel. Row taps
 * play the ring, the plain adapter's heart toggles the favourite on the server, and the shared
 * menu reloads the list through lazyLoadData.
 */
package com.obsadex.ringelves.ui.mine.fragment

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentFavoriteRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.activity.playRing
import com.obsadex.ringelves.ui.mine.activity.showList
import com.obsadex.ringelves.ui.mine.activity.showMoreSheet
import com.obsadex.ringelves.ui.mine.activity.toRingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.FavoriteRingAdapter
import com.obsadex.ringelves.ui.mine.adapter.FavoriteRingAdapter2
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.myCollectRequest
import unnamed.ringCollectRingRequest

/** The rings I collected; the heart (in the styles that show it) un-favourites and re-favourites on the server, the sheet's 收藏 reloads the list. */
class FavoriteRingFragment : BaseLazyFragment<RingListViewModel<RingtoneBean>, FragmentFavoriteRingBinding>() {

    /**
     * Casts the host to AdBaseActivity, so this fragment must sit in one. The ring's current
     * favourite state goes to the sheet, and lazyLoadData is passed in to run after a sheet
     * action.
     */
    private val more = { ring: RingtoneBean, _: Int ->
        (requireActivity() as AdBaseActivity<*, *>).showMoreSheet(RingtoneMenuHelper.buildMoreSheetItems(), ring, ring.isFavorite, ::lazyLoadData)
    }
    private val adapter = FavoriteRingAdapter(more)
    /**
     * Lazy because requireActivity fails before the fragment is attached; initView still touches
     * it to set its click listener.
     */
    private val adAdapter by lazy { FavoriteRingAdapter2(requireActivity(), more) }

    override fun getLayoutId() = R.layout.fragment_favorite_ring

    override fun initView() {
        mDataBinding.recyclerView.showList(if (AccountState.isListFeedAdEnabled()) adAdapter else adapter)
        adapter.setOnItemClickListener { _, _, position -> requireContext().playRing(adapter.data[position].id) }
        adAdapter.setOnItemClickListener { ring, _ -> requireContext().playRing(ring.id) }
        adapter.setClickListener(object : FavoriteRingAdapter.ItemClickListener {
            override fun onClick(ringtone: RingtoneBean) = collect(ringtone)
        })
    }

    override fun initDataObserver() = mViewModel.list.observe(viewLifecycleOwner) {
        // The flag is read here and again in initView; both reads must agree, or the list goes to
        // an adapter that is not shown.
        if (AccountState.isListFeedAdEnabled()) adAdapter.setList(it) else adapter.setList(it)
    }

    override fun lazyLoadData() = mViewModel.load {
        // Type 1 picks rings, where the video page uses 2. Up to 100 items come in one page and
        // are mapped to RingtoneBean; a failed reply keeps the old list.
        ApiClient.request(myCollectRequest(hashMapOf("type" to 1, "pageSize" to 100))).dataOrToast()?.data?.map { it.toRingtoneBean() }
    }

    /** Un-favourites a favourite ring (or favourites it again) on the server, then turns its heart. */
    private fun collect(ring: RingtoneBean) {
        lifecycleScope.launch {
            // isCollect is 2 for a ring already marked favourite and 1 otherwise, so a tap flips
            // the server state: true sends 2, false sends 1.
            val params = hashMapOf<String, Any>("id" to ring.id.orEmpty(), "type" to 1, "isCollect" to if (ring.isFavorite) 2 else 1)
            ApiClient.request(ringCollectRingRequest(params)).dataOrToast() ?: return@launch
            // The local flag flips only after the server accepts, and then the row is redrawn in
            // place without a reload.
            ring.isFavorite = !ring.isFavorite
            adapter.notifyItemChanged(adapter.getItemPosition(ring))
        }
    }
}
