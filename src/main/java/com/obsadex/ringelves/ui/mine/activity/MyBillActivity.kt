/*
 * Puts MyRingBillFragment into fl_container under the title "我的铃单", and gives other screens a
 * start helper to open it.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityMyBillBinding
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment

/** My ring bills page as a screen of its own. */
class MyBillActivity : AdBaseActivity<BaseViewModel<Any>, ActivityMyBillBinding>() {

    override fun getLayoutId() = R.layout.activity_my_bill

    override fun initView() {
        titled(mDataBinding.titleBar, "我的铃单")
        // replace clears whatever fragment fl_container held before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, MyRingBillFragment()).commit()
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * start needs only the calling activity; no extras are sent.
         */
        fun start(activity: Activity) = activity.startActivity(Intent(activity, MyBillActivity::class.java))
    }
}
