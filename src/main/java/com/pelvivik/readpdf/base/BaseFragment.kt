/*
 * Base for data-bound fragments. The layout id goes to the Fragment constructor, which inflates
 * that layout. onViewCreated then binds the view and hands control to the subclass's initView, so
 * binding cannot be read before onViewCreated.
 */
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
     * The view's binding, set in onViewCreated before initView.
     */
    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs after binding.
        binding = DataBindingUtil.bind<B>(view)!!
        initView()
    }

    abstract fun initView()

    override fun onClick(v: View) {

    }
}
