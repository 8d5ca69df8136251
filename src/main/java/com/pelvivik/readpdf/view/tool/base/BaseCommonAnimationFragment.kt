/*
 * Shared screen for animation steps. Subclasses supply the animation asset name, the title text,
 * whether the message text is shown and the background drawable. initView applies these to the
 * binding after the base setup has run.
 */
package com.pelvivik.readpdf.view.tool.base

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentBaseCommonAnimationBinding

abstract class BaseCommonAnimationFragment : BaseAnimationFragment<FragmentBaseCommonAnimationBinding>(R.layout.fragment_base_common_animation) {

    override fun initView() {
        super.initView()
        binding.run {
            // A blank asset name skips setAnimation and leaves the animation view as the layout
            // configured it.
            if (getAnimationAsset().isNotBlank()) {
                animationView.setAnimation(getAnimationAsset())
            }
            titleText.text = getMessage()
            // Despite its name, shouldShowProgress only toggles the visibility of messageText.
            messageText.isVisible = shouldShowProgress()
            root.setBackgroundResource(getBackgroundRes())
        }
    }

    abstract fun getAnimationAsset(): String

    abstract fun getMessage(): String

    abstract fun shouldShowProgress(): Boolean

    @DrawableRes
    abstract fun getBackgroundRes(): Int
}
