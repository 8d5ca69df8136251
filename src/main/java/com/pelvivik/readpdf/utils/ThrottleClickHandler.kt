/*
 * A function object that runs a callback after casting its argument according to mode.
 */
package com.pelvivik.readpdf.utils

import android.view.View

class ThrottleClickHandler(private val callback: () -> Unit, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Modes 0 and 1 run the same code. They cast the value to View, dismiss any showing guide,
        // then call the callback. A non-View value throws ClassCastException before the callback
        // runs.
        when (mode) {
            0 -> {
                (value as View).apply {
                    GuideHelper.guide?.dismiss()
                }
                callback()
            }

            1 -> {
                (value as View).apply {
                    GuideHelper.guide?.dismiss()
                }
                callback()
            }

            else -> {
                // In any other mode the value must be a String, or the cast throws and the
                // callback is skipped.
                value as String
                callback()
            }
        }
    }
}
