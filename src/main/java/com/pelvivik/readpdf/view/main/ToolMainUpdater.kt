/*
 * Updates the tool fragment's header from observed values. Mode 0 hides the icon view when the
 * incoming Boolean is true and shows it when false. Any other mode takes a Pair of longs and
 * writes the subtitle as "difference/total". The difference, second minus first, is drawn in the
 * accent colour. Each step of that chain needs the fragment's context.
 */
package com.pelvivik.readpdf.view.main

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.databinding.FragmentReToolMainBinding
import com.pelvivik.readpdf.utils.StringFormatUtils
import kotlin.Pair

class ToolMainUpdater(val fragment: ReMainToolFragment, mode: Int) :
    Function1<Any?, Unit> {

    val mode: Int

    init {
        this.mode = mode
    }

    override fun invoke(it: Any?) {

        when (mode) {
            0 -> {
                (fragment.binding as FragmentReToolMainBinding).apply {
                    // A null value fails the cast to non-null Boolean here.
                    RenderBindingComponent.setVisible(iconView, !(it as Boolean))
                }
            }
            else -> {
                (it as Pair<Long, Long>?)?.let { p ->
                    (fragment.binding as FragmentReToolMainBinding).apply {
                        // For a pair (30, 100), the text is formatFileSize2 of 70, then '/', then
                        // formatFileSize2 of 100. Only the first part is coloured. A null pair
                        // leaves the subtitle unchanged.
                        val builder = SpannableStringBuilder()
                        // A detached fragment has no context, so the chain stops and the subtitle
                        // keeps its old text.
                        fragment.context?.let { context -> ContextCompat.getColor(context, R.color.colorAccent) }
                            ?.let { color ->
                                val colorSpan = ForegroundColorSpan(color)
                                // The builder is fresh, so start is 0 and the span begins at the
                                // first character.
                                val start: Int = builder.length
                                fragment.context?.let { c ->
                                    builder.append(
                                        StringFormatUtils.formatFileSize2(
                                            c,
                                            p.second - p.first
                                        )
                                    )
                                    // INCLUSIVE_EXCLUSIVE keeps text appended at the span's end,
                                    // such as the '/' below, out of the accent colour.
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append('/')
                                    fragment.context?.let { c ->
                                        builder.append(
                                            StringFormatUtils.formatFileSize2(
                                                c,
                                                p.second
                                            )
                                        )
                                        // The builder is copied into an immutable SpannedString
                                        // before it is set on the view.
                                        subtitleText.text = SpannedString(builder)
                                    }
                                }

                            }
                    }
                }
            }
        }
    }

}
