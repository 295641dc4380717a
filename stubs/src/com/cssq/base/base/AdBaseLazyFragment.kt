/* Stand-in for the maker's base library with its ad calls: a lazy fragment whose ads behave as
 * AdBaseActivity's (no ad shown, waiting flows go on). */
package com.cssq.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : BaseLazyFragment<VM, B>() {

    fun adStartFeed(container: ViewGroup) {
        container.removeAllViews()
    }

    fun startRewardVideoAD(onReward: () -> Unit = {}, onClose: () -> Unit = {}) {
        onReward()
        onClose()
    }
}
