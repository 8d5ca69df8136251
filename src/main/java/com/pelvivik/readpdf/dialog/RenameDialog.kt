/*
 * Bottom sheet for editing a file name. It opens fully expanded with the current name filled in,
 * focused and with the keyboard raised. Edits are mirrored into nameField. Cancel dismisses and
 * then calls onCancel. Confirm dismisses, can show a success toast and then passes the trimmed
 * text to onRenamed. Both callbacks are optional and are simply skipped when null.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.ObservableField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogRenameBinding

class RenameDialog(context: Context, val fileName: String, private val showSuccessToast: Boolean) :
    BaseBottomDialog<DialogRenameBinding>(context) {

    override fun createBinding() = DialogRenameBinding.inflate(layoutInflater)

    var onRenamed: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Starts as fileName and is overwritten by afterTextChanged on every edit, so it always holds
     * the untrimmed text in the field.
     */
    val nameField by lazy { ObservableField(fileName) }

    override fun initView() {
        binding.setDialog(this)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The sheet is found through the binding root's parent; forcing it expanded keeps the text
        // field and buttons above the resized keyboard area.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Any failure while setting up the field is printed and swallowed, leaving the dialog open
        // with whatever setup finished.
        try {
            binding.nameEdit.apply {
                setText(nameField.get())
                requestFocus()
                // The keyboard request waits 200 ms after focus is requested instead of running at
                // once.
                postDelayed({
                    val inputMethodManager = this@RenameDialog.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }, 200)
                // Returning false lets the EditText still handle the touch, e.g. placing the
                // cursor, while performClick keeps click handling consistent.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) performClick()
                    false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        nameField.set(editable.toString())
                    }
                })
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.cancelButton -> {
                dismiss()
                onCancel?.invoke()
            }
            binding.confirmButton -> {
                dismiss()
                if (showSuccessToast) {
                    Toast.makeText(appContext, R.string.rename_success, Toast.LENGTH_LONG).show()
                }
                // Reads the view, not nameField, and trims it, so "  report  " becomes "report";
                // an empty or unchanged name is passed on as is.
                onRenamed?.invoke(binding.nameEdit.text.trim().toString())
            }
            else -> return
        }
    }
}
