/*
 * Animation listener with no state whose start and repeat callbacks do nothing; visible only
 * within this module.
 */
package com.pelvivik.readpdf.widget.guideview

import android.view.animation.Animation

internal class ShowAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
