/*
 * Lists audio files found on the device once storage permission is granted, and hands the whole
 * list to the player when a row is tapped. The view model scans and publishes into a StateFlow
 * that this fragment collects for the view's lifetime. lazyLoadData chooses between the permission
 * prompt and the list, and the scan button requests permission and then reruns it.
 */
package com.obsadex.ringelves.ui.mine.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentLocalMusicBinding
import com.obsadex.ringelves.ui.mine.activity.showList
import com.obsadex.ringelves.ui.mine.adapter.LocalRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.util.PermissionUtil
import kotlinx.coroutines.launch
import snow.player.PlayerClient
import snow.player.audio.MusicItem

/** The audio files on the device, once storage may be read; a row plays it, and the rest after it, in the player. */
class LocalRingFragment : BaseLazyFragment<LocalRingFragmentViewModel, FragmentLocalMusicBinding>() {

    private val adapter = LocalRingAdapter()

    override fun getLayoutId() = R.layout.fragment_local_music

    override fun initView() {
        mDataBinding.recyclerView.showList(adapter)
        adapter.setOnItemClickListener { _, _, position -> play(position) }
        mDataBinding.llStartScanning.setOnClickListener {
            // Only a grant reruns the load; a denial leaves the prompt shown.
            PermissionUtil.requestStorageFromFragment(this) { granted, _, _ -> if (granted) lazyLoadData() }
        }
    }

    override fun initDataObserver() {
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed;
        // the flow's initial empty list clears the adapter first.
        viewLifecycleOwner.lifecycleScope.launch { mViewModel.localRings.collect { adapter.setList(it) } }
    }

    override fun lazyLoadData() {
        val allowed = PermissionUtil.hasStoragePermission()
        mDataBinding.llNoPer.isVisible = !allowed
        mDataBinding.llMusicList.isVisible = allowed
        if (allowed) mViewModel.loadLocalRing(requireContext())
    }

    private fun play(position: Int) {
        PlayerClient.connect(requireContext())
        // Each song becomes a MusicItem whose id and uri are both its path. Its duration is
        // divided by 1000 and narrowed to Int, so 30500 gives 30, and the tapped position is
        // passed as the start.
        PlayerClient.setPlaylist(adapter.data.map {
            MusicItem.Builder().setMusicId(it.path).setTitle(it.song).setArtist(it.singer).setDuration((it.duration / 1000).toInt()).setUri(it.path).build()
        }, position, true)
    }
}
