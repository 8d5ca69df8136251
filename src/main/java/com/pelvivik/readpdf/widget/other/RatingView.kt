/*
 * Draws a five-star rating row in which each star is an equally weighted ImageView. A touch
 * selects the stars up to the finger's x position and reports how many are selected to the
 * listener.
 */
package com.pelvivik.readpdf.widget.other

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R

@SuppressLint("ClickableViewAccessibility")
class RatingView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Decoded only once, and used only for its width, which gives each star a tolerance of half a
     * bitmap width.
     */
    private val ratingBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_rating_star_selected)
    }

    init {
        val verticalPadding = ConvertUtils.dp2px(10.0f)
        setPadding(0, verticalPadding, 0, verticalPadding)
        repeat(5) {
            val imageView = ImageView(getContext())
            imageView.setImageResource(R.drawable.inapp_ic_rating_star)
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            // -2 is WRAP_CONTENT for both sizes, and weight 1 shares the row's width equally among
            // the five stars.
            addView(imageView, LayoutParams(-2, -2, 1.0f))
        }
        // Every touch event, including down, move and up, recomputes the selection, and returning
        // true consumes the event so later moves keep arriving.
        setOnTouchListener { _, event ->
            ratingBarChangeListener?.onRatingChanged(updateSelection(event.x))
            true
        }
    }

    private var ratingBarChangeListener: OnRatingBarChangeListener? = null

    fun getOnRatingBarChangeListener(): OnRatingBarChangeListener? {
        return ratingBarChangeListener
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        // A null argument is ignored, so this method cannot clear a listener once one is set.
        if (listener == null) return
        ratingBarChangeListener = listener
    }

    /**
     * A star is selected once x reaches its centre minus half the bitmap width, and the first star
     * is always selected. For example, a star at 100..200 has its centre at 150, and with a 40 px
     * bitmap the threshold is 130, so x=135 selects it.
     */
    fun updateSelection(rating: Float): Int {
        var s = 0
        val childCount = getChildCount()
        var n = DEFAULT_FLAGS
        while (n < childCount) {
            val childAt = getChildAt(n)
            if (childAt != null) {
                val f3 = childAt.left.toFloat()
                val f4 = (childAt.right - childAt.left) / 2.0f
                val f2 = f3 + f4
                val f5 = ratingBitmap.width / 2.0f
                if (n == 0 || rating >= f2 - f5) {
                    childAt.setSelected(true)
                    s++
                } else {
                    childAt.setSelected(false)
                }
            }
            n++
        }
        return s
    }

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(rating: Int)
    }
}
