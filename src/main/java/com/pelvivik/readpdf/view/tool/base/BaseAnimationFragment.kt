/*
 * Tool fragment base that, after the shared view setup, adds a back-press callback to the
 * activity's dispatcher. The callback is a ToolEventHandler built with this fragment and the value
 * 2, and is bound to lifecycleOwner, so the dispatcher drops it when that owner is destroyed.
 */
package com.pelvivik.readpdf.view.tool.base

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseAnimationFragment<B : ViewDataBinding>(
    @LayoutRes layoutId: Int,
) : BaseToolFragment<B>(layoutId) {

    override fun initView() {
        super.initView()
        // Back presses are consumed while this screen is shown
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(lifecycleOwner, true, ToolEventHandler(this, 2))
    }
}
