/* Stand-in for the maker's base library with its ad calls (com.cssq.base / com.cssq.ad). No ad
 * network here: no ad is shown, and each flow that waits for an ad goes on as after an ad that ended. */
package com.cssq.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class AdBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : BaseActivity<VM, B>() {

    /** The feed ad slot stays empty. */
    fun adStartFeed(container: ViewGroup) {
        container.removeAllViews()
    }

    fun startRewardVideoAD(onReward: () -> Unit = {}, onClose: () -> Unit = {}) {
        onReward()
        onClose()
    }

    fun adStartInterstitial(onClose: () -> Unit = {}) {
        onClose()
    }
}
