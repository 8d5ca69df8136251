/*
 * Base for tool fragments. initView records the source the host activity was opened from,
 * defaulting to MAIN, and gives the binding a lifecycle owner. logEvent attaches that source to
 * analytics events. goBack goes through the activity's back dispatcher, so any registered
 * callbacks run.
 */
package com.pelvivik.readpdf.view.tool.base

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.ext.getFromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

abstract class BaseToolFragment<B : ViewDataBinding>(
    @LayoutRes layoutId: Int,
) : BaseFragment<B>(layoutId) {

    lateinit var fromType: FromType

    override fun initView() {
        fromType = activity?.intent?.getFromType() ?: FromType.MAIN
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Needs initView to have set fromType, or the lateinit read throws.
     */
    fun String.logEvent() {
        this.logEventOrEmptyBundle(bundleOf("source" to fromType.value))
    }

    /**
     * Uses the view lifecycle while a view exists and the fragment itself otherwise, because
     * viewLifecycleOwner throws when there is no view.
     */
    val lifecycleOwner: LifecycleOwner get() = if (view != null) viewLifecycleOwner else this

    fun goBack() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
