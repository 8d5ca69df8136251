/*
 * Click listener that runs action only when more than the configured interval has passed since the
 * last accepted click. Dropped clicks leave the timer unchanged.
 */
package com.pelvivik.readpdf.ext

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(
    private val intervalAmount: Long,
    private val intervalUnit: TimeUnit,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val interval = intervalUnit.toMillis(intervalAmount)

        // lastClickTime starts at 0 and now is wall-clock time, so the first click passes. With
        // 500 ms, clicks at 1000 and 1500 drop the second, since 500 is not greater than 500; a
        // click at 1501 runs.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action(v)
        }
    }
}
