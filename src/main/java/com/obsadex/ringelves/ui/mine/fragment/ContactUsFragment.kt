/*
 * Shows contact details from the layout and opens the feedback screen when the feedback row is
 * tapped; there is no data to load.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentContactUsBinding
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity

/** Contact us: how to reach the team, with the way to feedback. */
class ContactUsFragment : BaseLazyFragment<BaseViewModel<Any>, FragmentContactUsBinding>() {

    override fun getLayoutId() = R.layout.fragment_contact_us

    override fun initView() {
        // Starts FeedbackActivity with no extras.
        mDataBinding.tvFeedback.setOnClickListener { startActivity(Intent(requireContext(), FeedbackActivity::class.java)) }
    }
}
