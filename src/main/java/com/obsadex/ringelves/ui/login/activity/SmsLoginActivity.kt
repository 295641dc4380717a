/*
 * Checks the mobile and code fields, then asks LoginViewModel to text a code or to log in with it.
 * A granted login ends the screen with RESULT_OK, which closes LoginActivity too. The class is
 * open so that BindMobileActivity can reuse it under another title.
 */
package com.obsadex.ringelves.ui.login.activity

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySmsLoginBinding
import com.obsadex.ringelves.ui.login.viewmodel.LoginViewModel

/** Login by mobile number and the code the server texts to it. */
open class SmsLoginActivity : AdBaseActivity<LoginViewModel, ActivitySmsLoginBinding>() {

    /**
     * Read in initView, so a subclass's override is already set when the title is drawn.
     */
    protected open val screenTitle = "手机号登录"

    override fun getLayoutId(): Int = R.layout.activity_sms_login

    /**
     * Reads the field afresh on every call, so each check and request uses the text as it is at
     * that moment.
     */
    private fun mobile() = mDataBinding.etMobile.text.toString().trim()

    override fun initView() {
        mDataBinding.titleBar.g.text = screenTitle
        mDataBinding.titleBar.b.setOnClickListener { finish() }
        mDataBinding.tvSendCode.setOnClickListener {
            // An empty mobile only shows a toast; the "code sent" toast comes only on the server's
            // success.
            if (mobile().isEmpty()) ToastUtil.showShort("请输入手机号")
            else mViewModel.sendCode(mobile()) { ToastUtil.showShort("验证码已发送") }
        }
        mDataBinding.tvLogin.setOnClickListener {
            val code = mDataBinding.etCode.text.toString().trim()
            // The mobile is checked before the code, so with both empty only the mobile prompt
            // shows.
            when {
                mobile().isEmpty() -> ToastUtil.showShort("请输入手机号")
                code.isEmpty() -> ToastUtil.showShort("请输入验证码")
                else -> mViewModel.loginByMobile(mobile(), code)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.loggedIn.observe(this) {
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }
}
