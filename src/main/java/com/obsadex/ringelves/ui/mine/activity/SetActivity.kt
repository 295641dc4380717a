/*
 * Opens account settings and About, clears the cache with CacheUtil, and logs out through
 * SetActivityViewModel. A toast follows when logoutState changes.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySetBinding
import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel
import com.obsadex.ringelves.util.CacheUtil

/** Settings: account settings, clear cache, about, log out. */
class SetActivity : BaseActivity<SetActivityViewModel, ActivitySetBinding>() {

    override fun getLayoutId() = R.layout.activity_set

    override fun initView() {
        mDataBinding.tvAccountSet.setOnClickListener { startActivity(Intent(this, AccountSetActivity::class.java)) }
        mDataBinding.tvAbout.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        mDataBinding.tvClearCache.setOnClickListener {
            // The "cleared" toast shows as soon as clearCache returns; its result is not checked.
            CacheUtil.clearCache(this)
            ToastUtil.showShort("清除成功")
        }
        // The callback closes settings; the logout toast comes separately, from logoutState.
        mDataBinding.tvLogout.setOnClickListener { mViewModel.logout { finish() } }
    }

    override fun initDataObserver() {
        mViewModel.logoutState.observe(this) { ToastUtil.showShort("已退出登录") }
    }
}
