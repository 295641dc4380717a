/*
 * Shows "V" followed by the app's version name, and opens the user agreement or the privacy policy
 * in WebViewActivity.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.AppInfo
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityAboutBinding
import com.obsadex.ringelves.ui.web.WebViewActivity

/** About: the app's name and version, the user agreement and the privacy policy. */
class AboutActivity : BaseActivity<BaseViewModel<Any>, ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initView() {
        // AppInfo.versionName is shown with a "V" in front, so a version name of 1.0 shows as
        // "V1.0".
        mDataBinding.tvVersion.text = "V${AppInfo.versionName}"
        // Both links open through WebViewActivity.start with that class's own URL constants.
        mDataBinding.tvUserLicense.setOnClickListener { WebViewActivity.start(this, WebViewActivity.AGREEMENT_URL) }
        mDataBinding.tvUserPrivate.setOnClickListener { WebViewActivity.start(this, WebViewActivity.PRIVACY_URL) }
    }

    override fun initDataObserver() {}
}
