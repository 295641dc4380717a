/*
 * Puts LocalRingFragment into fl_container under the title "本地铃声". The class is open so that
 * LocalMusicActivity can be a second entry to the same page.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityLocalityBillBinding
import com.obsadex.ringelves.ui.mine.fragment.LocalRingFragment

/** The local rings page as a screen of its own. */
open class LocalityBillActivity : AdBaseActivity<BaseViewModel<Any>, ActivityLocalityBillBinding>() {

    override fun getLayoutId() = R.layout.activity_locality_bill

    override fun initView() {
        titled(mDataBinding.titleBar, "本地铃声")
        // replace clears whatever fragment fl_container held before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, LocalRingFragment()).commit()
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Always starts LocalityBillActivity, never its subclass.
         */
        fun start(activity: Activity) = activity.startActivity(Intent(activity, LocalityBillActivity::class.java))
    }
}

/** The Mine tab's local-music entry: the same page. */
class LocalMusicActivity : LocalityBillActivity()
