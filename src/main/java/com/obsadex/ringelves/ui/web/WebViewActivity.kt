/*
 * Opens a page given by URL in a WebView. start puts the URL into the intent, and initView loads
 * it and sets the title bar from the page's title each time a load finishes. The back action walks
 * the WebView's history before closing the screen.
 */
package com.obsadex.ringelves.ui.web

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityWebviewBinding

/** Shows the page of the String extra "url" in a WebView, titled with the page's title. */
class WebViewActivity : BaseActivity<BaseViewModel<Any>, ActivityWebviewBinding>() {

    companion object {
        /** The user agreement and privacy policy, shipped as assets. */
        const val AGREEMENT_URL = "file:///android_asset/user_agreement.html"
        const val PRIVACY_URL = "file:///android_asset/privacy_policy.html"

        fun start(context: Context, url: String) =
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
    }

    override fun getLayoutId() = R.layout.activity_webview

    override fun initView() {
        mDataBinding.webView.webViewClient = object : WebViewClient() {
            // This runs after every finished load, including links followed inside the view, so
            // the title follows navigation.
            override fun onPageFinished(view: WebView, url: String?) {
                mDataBinding.tvTitle.text = view.title
            }
        }
        mDataBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initDataObserver() {}

    /**
     * Back steps through the page history first; only when there is no earlier page does it close
     * the activity.
     */
    override fun fromBack() {
        if (mDataBinding.webView.canGoBack()) mDataBinding.webView.goBack() else finish()
    }
}
