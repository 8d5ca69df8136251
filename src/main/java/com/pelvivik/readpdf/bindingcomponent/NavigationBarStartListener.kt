/*
 * Animator listener that acts only at the start: with visible true it shows the layout as the
 * animation begins, so the layout is on screen while it animates in. Hiding is left to the
 * matching end listener.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvivik.readpdf.ext.show

@Suppress("DEPRECATION")
class NavigationBarStartListener constructor(private val visible: Boolean, private val view: ConstraintLayout) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        if (visible) {
            view.show()
        }
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
