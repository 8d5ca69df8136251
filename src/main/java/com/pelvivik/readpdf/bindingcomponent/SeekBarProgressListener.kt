/*
 * Passes seek bar moves made by the user to OnSeekBarChangeListener as a fraction of the bar's
 * maximum.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.widget.SeekBar

class SeekBarProgressListener constructor(private val listener: DocumentOfficeBindingComponent.OnSeekBarChangeListener) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code has fromUser false and is not forwarded.
        if (seekBar != null && fromUser) {
            // Float division: progress 25 with max 100 gives 0.25, and a max of 0 gives NaN.
            listener.onProgress(progress * 1f / seekBar.max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
