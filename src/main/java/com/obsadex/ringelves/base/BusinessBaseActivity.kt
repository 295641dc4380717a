package com.obsadex.ringelves.base

import androidx.databinding.ViewDataBinding
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel

/** The base of the app's own ad-carrying screens. */
abstract class BusinessBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AdBaseActivity<VM, B>()
