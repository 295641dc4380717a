/*
 * Opens SetPasswordActivity, or logs out through SetActivityViewModel, which closes the screen and
 * shows a toast when logoutState changes.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityAccountSetBinding
import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel

/** Account settings: set the password, log out. */
class AccountSetActivity : BaseActivity<SetActivityViewModel, ActivityAccountSetBinding>() {

    override fun getLayoutId() = R.layout.activity_account_set

    override fun initView() {
        mDataBinding.tvSetPassword.setOnClickListener { startActivity(Intent(this, SetPasswordActivity::class.java)) }
        // The callback closes this screen; the logout toast comes separately, from logoutState.
        mDataBinding.tvLogout.setOnClickListener { mViewModel.logout { finish() } }
    }

    override fun initDataObserver() {
        // Every change of logoutState shows the "logged out" toast.
        mViewModel.logoutState.observe(this) { ToastUtil.showShort("已退出登录") }
    }
}
