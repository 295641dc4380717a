/*
 * Gives dialogs a view binding whose lifetime follows the fragment's view. onCreateView asks the
 * subclass for the binding and keeps it, then onViewCreated runs initView before initData, and
 * onDestroyView drops the binding again. Subclasses reach their views through requireBinding,
 * which throws before the view exists and after it is destroyed.
 */
package com.obsadex.ringelves.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** A dialog on a binding: subclasses make the binding, then initView and initData run on it. */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    private var binding: B? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()

    abstract fun initData()

    fun requireBinding(): B = binding ?: throw IllegalStateException("no view yet")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The tag is the subclass's simple name, so every dialog of one class shares a tag.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
