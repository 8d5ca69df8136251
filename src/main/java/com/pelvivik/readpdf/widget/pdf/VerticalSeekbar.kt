/*
 * Wraps an AppCompatSeekBar in a FrameLayout and rotates it 90 degrees so it reads vertically. The
 * getters, setters and listener method forward to the inner bar. Rotation turns the bar around its
 * own center, so onLayout gives it a width equal to the frame's height, centered on the frame's
 * horizontal middle.
 */
package com.pelvivik.readpdf.widget.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.pelvivik.readpdf.R

class VerticalSeekbar(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context!!, attrs, 0) {
    private val seekBar: AppCompatSeekBar?

    init {
        val bar = AppCompatSeekBar(this.context, attrs)
        seekBar = bar
        bar.rotation = 90f
        bar.thumb = ContextCompat.getDrawable(
            this.context,
            R.drawable.thumb_seekbar_vertical
        )
        // With no progress drawable, only the thumb drawable is drawn.
        bar.progressDrawable = null
        bar.thumbOffset = 0
        bar.visibility = VISIBLE
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        addView(bar, params)
    }

    val seekbarMax: Int
        get() = seekBar?.max ?: 100

    val progress: Int
        get() = seekBar?.progress ?: -1

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val thisWidth = right - left
        val thisHeight = bottom - top
        if (seekBar != null) {
            // Example: a 40x600 frame lays the bar out at (-280,0,320,600), centered on x=20 and
            // spanning the full height once rotated.
            val seekWidth = thisHeight //height and width exchanged to rotate 90 degrees
            seekBar.layout(
                thisWidth / 2 - seekWidth / 2,
                0,
                thisWidth / 2 + seekWidth / 2,
                thisHeight
            )
            // This runs at every layout and replaces the thumbOffset of 0 set in init with half
            // the frame width.
            seekBar.thumbOffset = thisWidth / 2
        }
    }

    fun setProgress(value: Int) {
        seekBar?.progress = value
    }

    fun setSeekbarMax(value: Int) {
        seekBar?.max = value
    }

    fun setSeekbarProgressListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekBar?.setOnSeekBarChangeListener(listener)
    }
}
