/*
 * Offers three ways in: WXWrapper's auth request, the SMS screen, and a tourist login through
 * LoginViewModel. It closes itself when the SMS screen reports success or when its own view
 * model's loggedIn emits.
 */
package com.obsadex.ringelves.ui.login.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityLoginBinding
import com.obsadex.ringelves.ui.login.viewmodel.LoginViewModel
import com.obsadex.ringelves.util.WXWrapper

/** The login choices: WeChat, phone (SMS code) or tourist. */
class LoginActivity : AdBaseActivity<LoginViewModel, ActivityLoginBinding>() {

    private val smsLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // SmsLoginActivity sets RESULT_OK after its login, so this screen closes with it; backing
        // out of the SMS screen keeps this one open.
        if (it.resultCode == RESULT_OK) finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        mDataBinding.titleBar.g.text = "登录"
        mDataBinding.titleBar.b.setOnClickListener { finish() }
        // The tag "login" is passed with WXWrapper's auth request; the answer is not handled on
        // this screen.
        mDataBinding.tvWechatLogin.setOnClickListener { WXWrapper(this).sendAuthRequest("login") }
        mDataBinding.tvMobileLogin.setOnClickListener { smsLogin.launch(Intent(this, SmsLoginActivity::class.java)) }
        mDataBinding.tvTouristLogin.setOnClickListener { mViewModel.loginAsTourist() }
    }

    override fun initDataObserver() {
        // Any login value closes the screen; by then LoginViewModel has already stored the
        // session.
        mViewModel.loggedIn.observe(this) { finish() }
    }
}
