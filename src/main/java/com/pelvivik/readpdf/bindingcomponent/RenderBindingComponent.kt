/*
 * Data-binding adapters that wire views to window insets, a one-time status bar margin offset,
 * visibility, text color, selected and enabled states, and wrapped click listeners. The inset
 * adapters pass the view's margins or paddings as read at bind time to listener objects, so those
 * objects see whatever the layout set before binding. Each call replaces any inset listener the
 * view already had.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.BarUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ext.setThrottledClickListener
import app.listeners.MarginInsetsListener
import app.listeners.PaddingInsetsListener
import app.listeners.UiEventHandler

//================================ Render ================================
//================================ Render ================================
//================================ Render ================================
object RenderBindingComponent {

    @JvmStatic
    @BindingAdapter(value = ["adjustInset"])
    fun setWindowInsetsAdjust(view: View, adjust: Boolean) {
        val lp = view.layoutParams
        // Margin mode needs MarginLayoutParams. Any other layout params fall back to the padding
        // listener, as does adjust being false.
        if (adjust && lp is ViewGroup.MarginLayoutParams) {
            ViewCompat.setOnApplyWindowInsetsListener(
                view, MarginInsetsListener(
                    lp,
                    lp.marginStart,
                    lp.topMargin,
                    lp.marginEnd,
                    lp.bottomMargin
                )
            )
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(
                view, PaddingInsetsListener(
                    view.paddingStart,
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom,
                    0
                )
            )
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["statusBarOffset"])
    fun setStatusBarOffset(view: View, inset: Boolean) {
        if (inset) {
            val tagKey = "TAG_OFFSET"
            // Overwrites any plain tag the view held. The offset guard below uses a separate keyed
            // tag.
            view.tag = tagKey
            // -123 marks a view whose top margin has already been offset
            val offsetTag = view.getTag(-123)
            // The guard keeps repeated binds from stacking offsets: a top margin of 8 with a
            // status bar height of 24 becomes 32 once, and later binds leave it at 32.
            if (offsetTag == null || offsetTag as Boolean == false) {
                // Throws ClassCastException when the parent supplies layout params without
                // margins.
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    lp.leftMargin, lp.topMargin + BarUtils.getStatusBarHeight(), lp.rightMargin, lp.bottomMargin
                )
                view.setTag(-123, true)
            }
        } else {
            // With inset false, no margin is changed; a padding listener in mode 1 is installed
            // instead.
            ViewCompat.setOnApplyWindowInsetsListener(view, PaddingInsetsListener(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom,1))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["paddingInsets"])
    fun applyPaddingInsets(view: ConstraintLayout) {
        view.layoutParams
        ViewCompat.setOnApplyWindowInsetsListener(
            view, PaddingInsetsListener(
                view.paddingStart,
                view.paddingTop,
                view.paddingEnd,
                view.paddingBottom,
                2
            )
        )
    }

    @JvmStatic
    @BindingAdapter(value = ["gone"])
    fun setGone(view: View, gone: Boolean) {
        // This is the inverse of setVisible below: true here hides the view.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["textColorState"])
    fun setTextColorByState(view: TextView, isHighlighted: Boolean) {
        val colorRes = if (isHighlighted) R.color.color_4587FF else R.color.color_1PX
        view.setTextColor(view.context.resources.getColor(colorRes))
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedFlag"])
    fun setSelectedFlag(view: View, isSelected: Boolean) {
        view.setSelected(isSelected)
    }

    @JvmStatic
    @BindingAdapter(value = ["visibility"])
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the view, or hides it while keeping its space.
     */
    @JvmStatic
    @BindingAdapter(value = ["visibleOrInvisible"])
    fun bindVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["isSelected"])
    fun setEnabledState(view: View, selected: Boolean) {
        // Despite the attribute name, this sets the enabled state, not the selected state that
        // setSelectedFlag handles.
        view.setEnabled(selected)
    }

    @JvmStatic
    @BindingAdapter(value = ["app:clickParams"])
    fun bindClickListener(v: View, listener: View.OnClickListener?) {
        // A null listener leaves in place whatever click listener the view already had.
        if (listener != null) {
            // Each click goes through a new UiEventHandler built around the listener with 0.
            v.setThrottledClickListener { UiEventHandler(listener, 0)(it) }
        }
    }
}
