/*
 * Data-binding adapters for text views and one image view: a loading rotation toggle, text from a
 * resource id, a plain string or a seconds count, and a bold switch.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.pelvivik.readpdf.R

//================================ Text ================================
//================================ Text ================================
//================================ Text ================================
object TextBindingComponent {

    @JvmStatic
    @BindingAdapter(value = ["isAnimate"])
    fun setAnimating(view: AppCompatImageView, isAnimating: Boolean) {
        if (isAnimating) {
            // The animation is loaded again on every true bind, and startAnimation replaces any
            // animation already running.
            val rotate = AnimationUtils.loadAnimation(view.context, R.anim.anim_rotate_loading)
            view.startAnimation(rotate)
        } else {
            view.clearAnimation()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["viewResId"])
    fun setTextResource(textView: TextView, resId: Int) {
        // -1 means no resource, so the view keeps its previous text rather than being cleared.
        if (resId != -1) {
            textView.setText(resId)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["text"])
    fun setTextContent(textView: TextView, content: String?) {
        textView.setText(content)
    }

    @JvmStatic
    @BindingAdapter(value = ["boldTypeface"])
    fun setBoldTypeface(textView: TextView, bold: Boolean) {
        textView.setTypeface(if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:text"])
    fun setTextWithUnit(textView: TextView, progress: Int) {
        // Applies to any Int bound to android:text on a TextView; for example, 30 shows "30 "
        // followed by the seconds string.
        textView.setText("$progress ${textView.context.getText(R.string.seconds)}")
    }

    interface OnEditorActionListener {
        fun onEditorAction(v: View?)
    }
}
