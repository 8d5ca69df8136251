package com.pelvivik.readpdf.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
abstract class BaseFragment<B : ViewDataBinding> constructor(@LayoutRes layoutId: Int) :
    Fragment(layoutId), View.OnClickListener {

    /**
     * Binds the current view again on every call. requireView throws while the fragment has no
     * view.
     */
    fun getBinding() = DataBindingUtil.bind<ViewDataBinding>(requireView())!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is not stored. initView runs after binding.
        DataBindingUtil.bind<ViewDataBinding>(view)
        initView()
    }

    abstract fun initView()

    override fun onClick(v: View) {

    }
}
