/*
 * Lists one keyword's ring and video results, read from a SearchActivityViewModel taken from the
 * parent fragment. That way this page and the search tab share one keyword and one set of results.
 * A ring tap opens the player with the ring's id. A video tap opens the video pager at that video.
 * A ring's more button opens a bottom sheet of menu actions for that ring.
 */
package com.obsadex.ringelves.ui.search.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentSearchResultBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.search.adapter.SearchRingAdapter
import com.obsadex.ringelves.ui.search.adapter.SearchVideoAdapter
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.obsadex.ringelves.ui.video.TikTokActivity
import unnamed.gone
import unnamed.show

/**
 * The results for one keyword: rings, then videos (only rings when onlyResult), or the empty state.
 * They come from the search tab's view model, which searches the keyword unless the tab just did.
 */
class SearchResultFragment : BaseLazyFragment<SearchActivityViewModel, FragmentSearchResultBinding>() {

    companion object {
        fun newInstance(keyword: String, onlyResult: Boolean): SearchResultFragment =
            SearchResultFragment().apply { arguments = bundleOf("keyword" to keyword, "onlyResult" to onlyResult) }
    }

    /**
     * Taken from the parent fragment's store, so it is the same instance the search tab searches
     * with.
     */
    private val search by lazy { ViewModelProvider(requireParentFragment())[SearchActivityViewModel::class.java] }
    private val ringAdapter = SearchRingAdapter { bean, _ -> showMore(bean) }
    private val videoAdapter = SearchVideoAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun initView() {
        mDataBinding.rvRing.adapter = ringAdapter
        mDataBinding.rvVideo.adapter = videoAdapter
        ringAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", ringAdapter.data[position].id))
        }
        videoAdapter.setOnItemClickListener { _, _, position -> TikTokActivity.start(requireContext(), videoAdapter.data, position) }
    }

    override fun initDataObserver() {
        // Either list arriving re-runs showResults, which draws nothing until every list it needs
        // is there.
        search.rings.observe(viewLifecycleOwner) { showResults() }
        search.videos.observe(viewLifecycleOwner) { showResults() }
    }

    private fun showResults() {
        val rings = search.rings.value ?: return
        // With onlyResult the videos count as empty; otherwise a null list means the server has
        // not answered yet, and the method returns, as it does for null rings.
        val videos = if (requireArguments().getBoolean("onlyResult")) emptyList() else search.videos.value ?: return
        ringAdapter.setList(rings)
        videoAdapter.setList(videos)
        // The empty text shows only when both lists are empty; a single ring or video hides it.
        if (rings.isEmpty() && videos.isEmpty()) mDataBinding.tvEmpty.show() else mDataBinding.tvEmpty.gone()
    }

    /** The ring's "more" sheet; a tapped entry acts on this ring. */
    private fun showMore(bean: RingtoneBean) {
        val sheet = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(layoutInflater)
        val adapter = MoreSheetAdapter()
        binding.rvMoreSheet.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMoreSheet.adapter = adapter
        adapter.setList(RingtoneMenuHelper.buildMoreSheetItems())
        // Each sheet gets its own adapter, so the tapped entry comes from this sheet and is
        // applied to the ring passed in.
        adapter.setOnItemClickListener { _, _, position ->
            RingtoneMenuHelper.handleMoreSheetClick(requireActivity() as AdBaseActivity<*, *>, adapter.data[position], bean)
            sheet.dismiss()
        }
        binding.tvCancel.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(binding.root)
        sheet.show()
    }

    override fun lazyLoadData() {
        val keyword = requireArguments().getString("keyword").orEmpty()
        // The keyword comes from the arguments. When the shared model already holds it, no new
        // request is sent and the results it has stay.
        if (search.keyword != keyword) search.search(keyword)
    }
}
