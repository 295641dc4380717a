/* Stand-in for the maker's base library (com.cssq.base): the fragment base. It binds getLayoutId(),
 * makes the view model of the first type argument, runs initVar, initView then initDataObserver, calls
 * lazyLoadData on the first resume, and registers with EventBus while regEvent() says so. */
package com.cssq.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

abstract class BaseLazyFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : Fragment() {

    protected lateinit var mDataBinding: B
    protected lateinit var mViewModel: VM
    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    protected open fun initDataObserver() {}

    open fun initVar() {}

    open fun lazyLoadData() {}

    open fun regEvent(): Boolean = false

    fun isFragmentVisible(): Boolean = isResumed && !isHidden

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initVar()
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loaded = false
        super.onDestroyView()
    }

    fun <T : View> fv(id: Int): T = mDataBinding.root.findViewById(id)
}
