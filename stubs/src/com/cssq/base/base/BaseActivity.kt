/* Stand-in for the maker's base library (com.cssq.base): the activity base. It makes the view model of
 * the first type argument, runs initVar, binds getLayoutId() through data binding, then runs
 * initView, initDataObserver and loadData in that order. */
package com.cssq.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var mDataBinding: B
    protected lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun initVar() {}

    open fun loadData() {}

    open fun statusBarIsDark(): Boolean = true

    open fun statusBarView(): View? = null

    open fun fromBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        initVar()
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        ImmersionBar.with(this).statusBarDarkFont(statusBarIsDark()).also { bar ->
            statusBarView()?.let { bar.statusBarView(it) }
        }.init()
        initView()
        initDataObserver()
        loadData()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fromBack()
    }

    fun requireContext(): Context = this

    fun requireActivity(): AppCompatActivity = this

    fun <T : View> fv(id: Int): T = findViewById(id)

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}

/** The view-model class a base subclass names as its first type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> viewModelClass(start: Class<*>): Class<VM> {
    var type: Class<*>? = start
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is java.lang.reflect.ParameterizedType) {
            val first = generic.actualTypeArguments.firstOrNull().let { if (it is java.lang.reflect.ParameterizedType) it.rawType else it }
            if (first is Class<*> && ViewModel::class.java.isAssignableFrom(first)) return first as Class<VM>
        }
        type = type.superclass
    }
    throw IllegalStateException("no view model type argument on $start")
}
