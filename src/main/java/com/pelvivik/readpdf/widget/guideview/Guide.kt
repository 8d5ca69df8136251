/*
 * Holds the state of one shown guide overlay and serves as the touch and key listener of its mask.
 * A released back key, or any finished touch, dismisses the overlay when the configuration is
 * dismissible. A vertical drag longer than 30dp first notifies the slide listener. Dismissing
 * removes the mask from its parent, calls onDismiss, then clears every reference, so later calls
 * return early.
 */
package com.pelvivik.readpdf.widget.guideview

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

internal class Guide : View.OnTouchListener, View.OnKeyListener {
    var configuration: Configuration? = null
    var maskView: MaskView? = null
    var components: Array<Component>? = null
    var onVisibilityChangedListener: GuideBuilder.OnVisibilityChangedListener? = null
    var slideListener: GuideBuilder.OnSlideListener? = null
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to measure the vertical drag.
     */
    var touchDownY: Float = 0.0f

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) && (configuration?.dismissible == true)) {
            dismiss()
            return true
        }
        return false
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Either direction counts: at density 1.5, 30dp is 45px, so a drag of 50px up or down
            // calls onSlide.
            if (((touchDownY - motionEvent.y) > DimenUtil.dp2px(
                    view.context,
                    30F
                ))
            ) {
                slideListener?.onSlide()
            } else if ((((motionEvent.y - touchDownY) > DimenUtil.dp2px(
                    view.context,
                    30F
                )))
            ) {
                slideListener?.onSlide()
            }
            if (configuration?.dismissible == true) dismiss()
        } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            touchDownY = motionEvent.y
        }
        // Consuming every event keeps ACTION_UP coming to this listener.
        return true
    }

    fun dismiss() {
        try {
            if (maskView == null) return
            val parent = maskView!!.parent as ViewGroup
            // Requires a configuration; the failure is swallowed below
            configuration!!
            parent.removeView(maskView)
            onVisibilityChangedListener?.onDismiss()

            configuration = null
            components = null
            onVisibilityChangedListener = null
            slideListener = null
            maskView!!.removeAllViews()
            maskView = null
        } catch (e: Throwable) {
            // Dismissing is best-effort; failures are ignored
        }
    }

    companion object
}
