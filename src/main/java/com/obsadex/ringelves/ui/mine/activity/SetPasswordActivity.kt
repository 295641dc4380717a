/*
 * Lets the user change the password. The confirm tap sends the two new entries and the old one to
 * the view model, and the page closes with a toast once its result LiveData emits.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.cssq.base.base.BaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySetPasswordBinding
import com.obsadex.ringelves.ui.mine.viewmodel.SetPasswordViewModel

/** Sets the account password; the server checks the entries and the old password. */
class SetPasswordActivity : BaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {

    override fun getLayoutId() = R.layout.activity_set_password

    override fun initView() {
        // The three fields are read when the button is tapped and passed unchecked, in the order
        // new, repeat, old.
        mDataBinding.tvConfirm.setOnClickListener {
            mViewModel.changePassword(
                mDataBinding.etPassword1.text.toString(),
                mDataBinding.etPassword2.text.toString(),
                mDataBinding.etOldPassword.text.toString()
            )
        }
    }

    override fun initDataObserver() {
        // Any emission counts as success; the emitted value itself is not looked at.
        mViewModel.passwordResultLive.observe(this) {
            ToastUtil.showShort("密码设置成功")
            finish()
        }
    }
}
