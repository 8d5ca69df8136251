/*
 * Shows a dialog pinned to the top of the window, as wide as the screen and only as tall as its
 * content, whose three texts mix string resources with phrases coloured pink. Its confirm button
 * fires an ACTION_VIEW intent for a fixed application/pdf content URI and then closes the dialog.
 * createBinding supplies the layout and initView fills it. initView also gives the layout a
 * reference to this dialog, which as a View.OnClickListener handles the confirm button in onClick.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogSetDefaultSecondBinding

class SetDefaultSecondDialog(context: Context, @StyleRes themeResId: Int) :
    BaseDialog<DialogSetDefaultSecondBinding>(context, themeResId), View.OnClickListener {

    override fun createBinding(): ViewDataBinding {
        return DialogSetDefaultSecondBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The window's attributes object is edited and then assigned back, because assigning it is
     * what makes the window apply the new size and TOP gravity.
     */
    override fun initView() {
        window?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.TOP
            it.attributes = lp
        }
        binding.dialog = this
        // Each highlight starts at the builder's length taken just before its phrase is appended
        // and ends at the length after it, so only that phrase is pink. For example, if the text
        // before it is 11 characters and the phrase is 7, the span covers 11 to 18.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the phrase, such as the next space,
        // out of the span. SpannedString then freezes the result.
        binding.extraText.text = SpannedString(SpannableStringBuilder().apply {
            append(context.getString(R.string.permission))
            append(" ")
            val color1 = ContextCompat.getColor(context, R.color.pink)
            val textColorSpan1 = ForegroundColorSpan(color1)
            val startLength1 = length
            append(context.getString(R.string.example_text_premium))
            setSpan(textColorSpan1, startLength1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(context.getString(R.string.and))
            append(" ")
            val color2 = ContextCompat.getColor(context, R.color.pink)
            val textColorSpan2 = ForegroundColorSpan(color2)
            val startLength2 = length
            append(context.getString(R.string.example_text_read))
            setSpan(textColorSpan2, startLength2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(context.getString(R.string.to_use_app))
        })
        // The title repeats only the first half of the extra text: the permission string and the
        // pink premium phrase.
        binding.titleText.text = SpannedString(SpannableStringBuilder().apply {
            append(context.getString(R.string.permission))
            append(" ")
            val color1 = ContextCompat.getColor(context, R.color.pink)
            val textColorSpan1 = ForegroundColorSpan(color1)
            val startLength1 = length
            append(context.getString(R.string.example_text_premium))
            setSpan(textColorSpan1, startLength1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // The message pairs the default message with the pink read phrase and the to-use-app
        // ending, which are the second half of the extra text.
        binding.messageText.text = SpannedString(SpannableStringBuilder().apply {
            append(context.getString(R.string.default_message))
            append(" ")
            val color2 = ContextCompat.getColor(context, R.color.pink)
            val textColorSpan2 = ForegroundColorSpan(color2)
            val startLength2 = length
            append(context.getString(R.string.example_text_read))
            setSpan(textColorSpan2, startLength2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(context.getString(R.string.to_use_app))
        })
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Any view other than confirmButton falls through the when and does nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.confirmButton -> {
                // The intent names no package, so the system picks which app handles this PDF URI.
                // It is the same intent that isDefaultPdfViewer resolves.
                context.apply {
                    startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.parse("content://pdf_reader.pdf"), "application/pdf")
                            .addCategory(Intent.CATEGORY_DEFAULT)
                    )
                    // The isShowing check keeps dismiss from running on a dialog that is already
                    // closed.
                    if (isShowing) dismiss()
                }
            }
        }
    }

    companion object {}
}
