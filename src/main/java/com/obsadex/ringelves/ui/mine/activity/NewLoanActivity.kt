package com.obsadex.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityLoanNewBinding

/** The loan tool entry: a plain screen titled with its tool, like the tools library's screens. */
class NewLoanActivity : BaseActivity<BaseViewModel<Any>, ActivityLoanNewBinding>() {

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, NewLoanActivity::class.java))
    }

    override fun getLayoutId() = R.layout.activity_loan_new

    override fun initView() {}

    override fun initDataObserver() {}
}
