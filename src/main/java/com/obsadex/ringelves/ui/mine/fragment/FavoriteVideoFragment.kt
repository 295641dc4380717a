/*
 * Shows the user's collected videos in a two-column grid, loaded lazily through RingListViewModel.
 * Tapping one opens TikTokActivity with the whole list and the tapped index.
 */
package com.obsadex.ringelves.ui.mine.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentFavoriteVideoBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.mine.activity.showList
import com.obsadex.ringelves.ui.mine.adapter.FavoriteVideoAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.dataOrToast
import com.obsadex.ringelves.ui.video.TikTokActivity
import unnamed.ApiClient
import unnamed.myCollectRequest

/** The videos I collected, two a row; a tap opens them full screen at that one. */
class FavoriteVideoFragment : BaseLazyFragment<RingListViewModel<VideoBean>, FragmentFavoriteVideoBinding>() {

    private val adapter = FavoriteVideoAdapter()

    override fun getLayoutId() = R.layout.fragment_favorite_video

    override fun initView() {
        mDataBinding.recyclerView.showList(adapter)
        // Set after showList, so the grid replaces any layout manager that showList may have set.
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter.setOnItemClickListener { _, _, position -> TikTokActivity.start(requireContext(), adapter.data, position) }
    }

    override fun initDataObserver() = mViewModel.list.observe(viewLifecycleOwner) { adapter.setList(it) }

    override fun lazyLoadData() = mViewModel.load {
        // Type 2 asks the collect endpoint for videos, which are read from the reply's videos
        // field rather than data; a failed reply keeps the old list.
        ApiClient.request(myCollectRequest(hashMapOf("type" to 2, "pageSize" to 100))).dataOrToast()?.videos
    }
}
