/*
 * Reads the feedback and contact fields on submit and sends them with feedBackCall in
 * lifecycleScope. On success it shows a thank-you toast and closes; the response then goes through
 * checkResult.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.feedBackCall
import unnamed.checkResult
import unnamed.onSuccess

/** Sends the user's feedback and contact; the server refuses an empty text. */
class FeedbackActivity : BaseActivity<BaseViewModel<Any>, ActivityFeedbackBinding>() {

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.tvSubmit.setOnClickListener {
            // Both fields are read and trimmed when the button is tapped, so only surrounding
            // spaces are removed.
            val params = hashMapOf<String, Any>(
                "content" to mDataBinding.etContent.text.toString().trim(),
                "contact" to mDataBinding.etContact.text.toString().trim()
            )
            lifecycleScope.launch {
                // The success toast and finish run only on success; each tap sends a new request.
                ApiClient.request { feedBackCall(params) }.onSuccess {
                    ToastUtil.showShort("提交成功，感谢您的反馈")
                    finish()
                }.checkResult()
            }
        }
    }

    override fun initDataObserver() {}
}
