/*
 * Mirrors teenage mode on screen. On start it registers with TeenageModeManager and draws the
 * current state, and each change the manager announces redraws both texts. The switch button
 * always opens the password page, which decides by itself whether to turn the mode on or off. The
 * registration is removed again in onDestroy.
 */
package com.obsadex.ringelves.teenage

import android.content.Context
import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityTeenageBinding

/** Teenage mode: shows whether it is on, and turns it on or off through the password page. */
class TeenageActivity : BaseActivity<BaseViewModel<Any>, ActivityTeenageBinding>(), TeenageModeListener {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, TeenageActivity::class.java))
    }

    override fun getLayoutId() = R.layout.activity_teenage

    override fun initView() {
        TeenageModeManager.addListener(this)
        // Called once by hand, because registering as a listener brings no initial callback.
        onTeenageModeChanged(TeenageModeManager.isEnabled())
        mDataBinding.tvSwitch.setOnClickListener { startActivity(Intent(this, TeenagePasswordActivity::class.java)) }
    }

    override fun initDataObserver() {}

    override fun onTeenageModeChanged(enabled: Boolean) {
        mDataBinding.tvState.text = if (enabled) "青少年模式已开启" else "青少年模式未开启"
        mDataBinding.tvSwitch.text = if (enabled) "关闭青少年模式" else "开启青少年模式"
    }

    override fun onDestroy() {
        TeenageModeManager.removeListener(this)
        super.onDestroy()
    }
}
