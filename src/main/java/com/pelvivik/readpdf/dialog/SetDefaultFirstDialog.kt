/*
 * Daily prompt asking the user to make this app the default PDF viewer. showIfNeeded gates it on
 * not being default, holding all permissions and not having shown it on the current calendar day.
 * The last show time is kept through Preference. initView builds a title with the app name
 * colored. Confirm opens SetDefaultSecondDialog and closes this one.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogSetDefaultFirstBinding
import com.pelvivik.readpdf.ext.isDefaultPdfViewer
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.utils.StringFormatUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import java.time.LocalDateTime
import java.time.ZoneOffset

class SetDefaultFirstDialog(context: Context) : BaseBottomDialog<DialogSetDefaultFirstBinding>(context) {
    companion object {
        fun showIfNeeded(context: Context) {
            // Both conditions must hold; if the app is already default or a permission is missing,
            // nothing is shown and the stored time is left unchanged.
            if (!context.isDefaultPdfViewer() && PermissionUtils.hasAllPermissions()) {
                val now = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
                } else {
                    System.currentTimeMillis()
                }
                val currentDate = StringFormatUtils.formatDate(context, "yyyy-MM-dd", now)
                // Time of the last show, defaulting to 0, so a fresh install formats to a
                // different date and the dialog shows.
                var showSetDefault by Preference("SET_DEFAULT_SHOW_TIME", 0L)
                val showDate = StringFormatUtils.formatDate(context, "yyyy-MM-dd", showSetDefault)
                // Only the yyyy-MM-dd strings are compared, so a show at any hour blocks every
                // later call on that day, and the first call on the next day shows it again.
                if (currentDate != showDate) {
                    val dialog = SetDefaultFirstDialog(context)
                    if (!dialog.isShowing) {
                        dialog.show()
                        // Stored only after show, so a call that does not show leaves the old date
                        // in place.
                        showSetDefault = now
                    }
                }
            }
        }
    }

    override fun createBinding() = DialogSetDefaultFirstBinding.inflate(layoutInflater)

    override fun initView() {
        "file_default_guide_view".logEventOrEmptyBundle()
        binding.setDialog(this)
        binding.apply {
            val ssb = SpannableStringBuilder()
            ssb.append(context.getString(R.string.set_default_desc))
            ssb.append(" ")
            // The start index is taken before appending the app name, so the span covers exactly
            // that name; INCLUSIVE_EXCLUSIVE means text inserted at the start would take the color
            // but text appended after it does not.
            val start = ssb.length
            ssb.append(context.getString(R.string.app_name_format))
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                start, ssb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.append(" ").append(context.getString(R.string.set_default_desc2))
            titleText.text = SpannedString.valueOf(ssb)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.confirmButton -> {
                "file_default_guide_click".logEventOrEmptyBundle()
                // The follow-up dialog is shown before this one dismisses itself, so the two flows
                // hand over without a gap.
                val dialog = SetDefaultSecondDialog(context, R.style.BottomFadeDialog)
                if (!dialog.isShowing) {
                    dialog.show()
                }
                dismissSafely()
            }
            else -> return
        }
    }
}
