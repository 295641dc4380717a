/*
 * Shows an about dialog with a close button, channel and version text, and extra info whose link
 * opens in WebViewActivity. The app id and key for the loader come from StartOverConfig, delegated
 * to InfoProvider.
 */
package com.obsadex.ringelves.ui.mine.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.base.BaseDialogFragment
import com.obsadex.ringelves.databinding.DialogAboutUsBinding
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.cssq.base.config.AppInfo
import com.cssq.startover_lib.StartOverConfig
import com.cssq.tools.util.clickDelay
import com.hncj.android.extrainfo.ExtraInfoLoader
import unnamed.InfoProvider

/**
 * 描述　: 关于我们
 */
class AboutUsDialog : BaseDialogFragment<DialogAboutUsBinding>(), StartOverConfig by InfoProvider() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAboutUsBinding {
        return DialogAboutUsBinding.inflate(inflater)
    }

    /**
     * The loader runs in the fragment's lifecycleScope, so its work is tied to that lifecycle; its
     * callback starts WebViewActivity with the link as the "url" extra, and only when the link is
     * non-null.
     */
    override fun initView() {
        requireBinding().ivClose.clickDelay {
            dismiss()
        }

        //版本号
        requireBinding().tvVersion.text = "${AppInfo.channel} V${AppInfo.versionName} V6"
        //额外信息，点击后在网页中打开链接
        ExtraInfoLoader(requireBinding().extraInfoLayout).load(
            lifecycleScope,
            getAppId(),
            getAppKey()
        ) { extraInfo ->
            extraInfo.link?.let{
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url",it)
                startActivity(intent)
            }
        }
    }

    /**
     * Nothing is loaded here; all content is set up in initView.
     */
    override fun initData() {
    }

}
