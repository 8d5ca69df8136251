/*
 * Listener for a top slide animation. With visible true it shows the layout as the animation
 * starts. With visible false it hides the layout only when the animation ends, so the layout stays
 * on screen throughout the movement.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.show

class TopAnimationListener constructor(
    private val visible: Boolean,
    private val view: ConstraintLayout,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (visible) {
            view.show()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!visible) {
            view.hide()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
