/*
 * Computes a view's bounds in window coordinates, shifted so that the point (offsetX, offsetY)
 * becomes the origin.
 */
package com.pelvivik.readpdf.widget.guideview

import android.graphics.Rect
import android.view.View

object Common {
    fun getViewRect(offsetX: Int, offsetY: Int, view: View?): Rect {
        val position = IntArray(2)
        view!!.getLocationInWindow(position)
        val rect = Rect()
        // Uses the measured size, so the view must already be measured and must not be null.
        rect[position[0], position[1], position[0] + view.measuredWidth] =
            position[1] + view.measuredHeight
        rect.offset(-offsetX, -offsetY)
        return rect
    }
}
