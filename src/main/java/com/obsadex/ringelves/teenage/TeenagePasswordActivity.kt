/*
 * One screen for both directions. Whether the mode is off when the screen opens decides whether
 * the typed password enables or disables it, and success closes the screen.
 */
package com.obsadex.ringelves.teenage

import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityTeenagePasswordBinding

/** Takes the password that turns teenage mode on, or the same password to turn it off. */
class TeenagePasswordActivity : BaseActivity<BaseViewModel<Any>, ActivityTeenagePasswordBinding>() {

    override fun getLayoutId() = R.layout.activity_teenage_password

    override fun initView() {
        // Read once at start, so the title and action stay fixed even if the mode changes while
        // this screen is open.
        val enabling = !TeenageModeManager.isEnabled()
        mDataBinding.tvTitle.text = if (enabling) "设置密码" else "输入密码"
        mDataBinding.tvConfirm.setOnClickListener {
            val password = mDataBinding.etPassword.text.toString()
            when {
                if (enabling) TeenageModeManager.enable(password) else TeenageModeManager.disable(password) -> finish()
                // Reached only after the call failed. Enable refuses a blank entry, and a blank
                // one can never match a stored password, so it gets the empty-field hint rather
                // than the wrong-password one.
                password.isBlank() -> ToastUtil.showShort("请输入密码")
                else -> ToastUtil.showShort("密码错误")
            }
        }
    }

    override fun initDataObserver() {}
}
