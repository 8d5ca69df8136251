/*
 * Animator listener that acts only at the end: with visible false it hides the layout once the
 * animation finishes. A cancelled animator also calls onAnimationEnd after onAnimationCancel, so
 * cancelling still hides the layout.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvivik.readpdf.ext.hide

@Suppress("DEPRECATION")
class NavigationBarEndListener constructor(private val visible: Boolean, private val view: ConstraintLayout) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (!visible) {
            view.hide()
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
