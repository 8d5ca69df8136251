/*
 * Listener for a fade on an image view. With visible true the view is shown as the fade begins.
 * With visible false it is hidden only after the fade ends, so the fade plays while the view is on
 * screen.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.show

class FadeAnimationListener constructor(private val view: AppCompatImageView, private val visible: Boolean) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        if (visible) view.show()
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!visible) view.hide()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
