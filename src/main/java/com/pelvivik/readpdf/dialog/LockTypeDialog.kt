/*
 * Shows a bottom-sheet password prompt that either sets a password on a file or checks one against
 * it, depending on lockType. Typed text is mirrored into passwordText. For the unlock, enter and
 * share types, the negative button opens the document and calls authenticatePassword, while
 * TYPE_LOCK accepts the entry unchecked. An accepted password is stored on fileModel before the
 * dialog closes, and onPasswordSet then receives the trimmed text. A wrong password or any
 * exception sets errorState and leaves the dialog open.
 */
package com.pelvivik.readpdf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableField
import app.dialog.FocusRunnable
import app.dialog.PasswordToggleTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.databinding.DialogLockBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class LockTypeDialog(
    context: Context,
    val lockType: LockType,
    val fileModel: FileModel
) : BaseBottomDialog<DialogLockBinding>(context) {

    /**
     * The layout reads these observable fields through binding.dialog, and each is created lazily
     * on first access.
     */
    val passwordText by lazy { ObservableField("") }
    val passwordVisible by lazy { ObservableField(false) }
    val errorState by lazy { ObservableField(false) }

    var onPasswordSet: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.dialog = this


        // The resize mode lets the window shrink when the keyboard appears, so the input field
        // stays visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Default: Dialog hoàn toàn
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // A failure while wiring the input field is only printed, so the dialog still shows and
        // the lock-type event below is still logged.
        try {
            val editText = binding.inputField

            editText.setText(passwordText.get())
            editText.requestFocus()
            // Focus is requested at once and again through FocusRunnable after 200 ms.
            editText.postDelayed(FocusRunnable(editText, 0), 200)
            editText.setOnTouchListener(PasswordToggleTouchListener(editText, this))
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    passwordText.set(s.toString())
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }


        // Only the lock and unlock views are logged, and the other types log nothing.
        when (lockType) {
            LockType.TYPE_LOCK -> "file_lock_password_view".logEventOrEmptyBundle()
            LockType.TYPE_UNLOCK -> "file_unlock_password_view".logEventOrEmptyBundle()
            else -> {}
        }
    }

    override fun onClick(v: View) {
        if (v == binding.positiveButton) {
            dismiss()
            onCancel?.invoke()
        } else if (v == binding.negativeButton) {
            when (lockType) {
                LockType.TYPE_UNLOCK, LockType.TYPE_ENTER, LockType.TYPE_SHARE_PASS -> {
                    try {
                        // Example: for TYPE_UNLOCK with the input " abc", authenticatePassword
                        // checks " abc" and fileModel.password stores " abc", while onPasswordSet
                        // receives "abc" after trimming.
                        val inputPassword = binding.inputField.text.toString()
                        val doc = fileModel.openDocument()

                        if (doc.authenticatePassword(inputPassword)) {
                            fileModel.password = inputPassword

                            dismiss()
                            onPasswordSet?.invoke(binding.inputField.text.trim().toString())
                        } else {
                            errorState.set(true)
                        }

                        doc.destroy()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        errorState.set(true)
                    }
                }

                // Setting a password needs no check, so any text, even an empty one, is stored and
                // reported.
                LockType.TYPE_LOCK -> {
                    val inputPassword = binding.inputField.text.toString()
                    fileModel.password = inputPassword

                    dismiss()
                    onPasswordSet?.invoke(binding.inputField.text.trim().toString())
                }
            }
        }
    }

    override fun createBinding(): DialogLockBinding = DialogLockBinding.inflate(layoutInflater)
}
