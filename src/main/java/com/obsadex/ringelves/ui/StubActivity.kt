/*
 * Opens a screen that only hosts one fragment, named by its full class name in the "fragment"
 * extra and placed in fl_container.
 */
package com.obsadex.ringelves.ui

import android.content.Context
import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityStubBinding

/** Hosts the fragment whose class name it is started with. */
class StubActivity : BaseActivity<BaseViewModel<Any>, ActivityStubBinding>() {

    companion object {
        fun start(context: Context, fragmentClassName: String) =
            context.startActivity(Intent(context, StubActivity::class.java).putExtra("fragment", fragmentClassName))
    }

    override fun getLayoutId() = R.layout.activity_stub

    override fun initView() {
        // After recreation the fragment manager has already restored the fragment, so replacing it
        // again would build a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        // Throws when the extra is missing. The default factory also needs a public class with a
        // no-argument constructor.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    override fun initDataObserver() {}
}
