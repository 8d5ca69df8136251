/*
 * Binds a LockTypeDialog to a password dialog with a title, message, label, hint, input field and
 * two buttons. Three observables on the dialog (errorState, passwordText and passwordVisible) are
 * registered in slots 0 to 2. Their changes reach onFieldChange and set only their own dirty bit.
 * setDialog sets the bit for the plain fields fileModel and lockType. executeBindings first reads
 * each value under a mask that joins its own bit with 0x8 and 0x10, then applies the values to
 * views under the same masks. For example, typing sets 0x2, so only the negative button's enabled
 * state is recomputed.
 */
package com.pelvivik.readpdf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.BR
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.dialog.LockTypeDialog
import kotlin.NoWhenBranchMatchedException

/**
 * Binds a LockTypeDialog. Dirty bits: 0x1 errorState, 0x2 passwordText, 0x4 passwordVisible, 0x8
 * dialog replaced, 0x10 full rebind. 0x20 and 0x40 are only set on the local copy.
 */
class DialogLockBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : DialogLockBinding(
    bindingComponent,
    root,
    bindings[6] as AppCompatButton,
    bindings[7] as AppCompatButton,
    bindings[4] as EditText,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
) {
    /**
     * Starts as -1 until init's invalidateAll narrows it to 0x10.
     */
    var _dirtyFlags: Long = -1L
    val messageView2: TextView = bindings[1] as TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex),
    )

    init {
        this.positiveButton.tag = null
        this.negativeButton.tag = null
        this.inputField.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.messageView2.tag = null
        this.messageView.tag = null
        this.hintView.tag = null
        this.titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var __dirtyFlags: Long
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val dialog = mDialog
        // These are vals, so every branch below must assign each of them, even when its mask does
        // not match.
        val showError: Boolean
        val fileModel: FileModel?
        val dialogLockType: LockType?
        val isTypeEnter: Boolean
        val labelRes: Int
        val hasPassword: Boolean
        var endIcon: Drawable? = null

        // When no bit is set, the else branch gives every value its default, and none of the view
        // blocks below runs.
        if ((__dirtyFlags and 0x1fL) != 0L) {
            if ((__dirtyFlags and 0x19L) != 0L) {
                val errorState = dialog?.errorState
                updateRegistration(0, errorState)
                showError = ViewDataBinding.safeUnbox(errorState?.get())
            } else {
                showError = false
            }

            // fileModel and lockType are not observable, so they are reread only when the dialog
            // is replaced or everything is rebound.
            if ((__dirtyFlags and 0x18L) != 0L) {
                if (dialog != null) {
                    fileModel = dialog.fileModel
                    dialogLockType = dialog.lockType
                } else {
                    fileModel = null
                    dialogLockType = null
                }
                isTypeEnter = dialogLockType == LockType.TYPE_ENTER
                // A null dialog or lock type gives label resource 0.
                labelRes = dialogLockType?.labelRes ?: 0
            } else {
                fileModel = null
                dialogLockType = null
                isTypeEnter = false
                labelRes = 0
            }

            if ((__dirtyFlags and 0x1aL) != 0L) {
                val dialogPasswordTextValue = dialog?.passwordText
                updateRegistration(1, dialogPasswordTextValue)

                val passwordText: String? = dialogPasswordTextValue?.get()
                // Worked values: empty text gives false and "abc" gives true. Null text gives true
                // because the elvis default false is negated.
                hasPassword = !(passwordText?.isEmpty() ?: false)
            } else {
                hasPassword = false
            }

            // Mask 0x1c combines passwordVisible (0x4) with the dialog and full-rebind bits.
            val passwordVisibleFlags = __dirtyFlags and 0x1cL
            if (passwordVisibleFlags != 0L) {
                val dialogPasswordVisibleValue = dialog?.passwordVisible
                updateRegistration(2, dialogPasswordVisibleValue)
                val passwordVisible = ViewDataBinding.safeUnbox(dialogPasswordVisibleValue?.get())

                if (passwordVisibleFlags != 0L) {
                    __dirtyFlags = __dirtyFlags or if (passwordVisible) 0x40L else 0x20L
                }
                // The visibility flag chooses one of two drawables for the input's end position.
                endIcon = AppCompatResources.getDrawable(
                    this.inputField.context,
                    if (passwordVisible) R.drawable.ic_lock_input_on else R.drawable.ic_lock_input_off
                )
            }
        } else {
            // Defaults for a pass where no bits are set; endIcon stays null because it starts
            // null.
            fileModel = null
            dialogLockType = null
            showError = false
            hasPassword = false
            isTypeEnter = false
            labelRes = 0
        }

        // Both buttons get the dialog as their click handler, and the second message view shows
        // the lock type's label resource.
        if ((__dirtyFlags and 0x18L) != 0L) {
            RenderBindingComponent.bindClickListener(this.positiveButton, dialog)
            RenderBindingComponent.bindClickListener(this.negativeButton, dialog)
            TextBindingComponent.setTextResource(this.messageView2, labelRes)

            val messageText = this.messageView
            // The message is chosen by the lock type's ordinal: 0 and 1 show fixed strings, and 2
            // shows the file name before a space and a third string. A null type leaves the
            // current text unchanged.
            when (dialogLockType?.ordinal) {
                null -> {}
                0 -> messageText.setText(R.string.str_lock_msg_type0)
                1 -> messageText.setText(R.string.str_lock_msg_type1)
                // For a file named "a.pdf" this sets "a.pdf " followed by the type-2 string.
                2 -> messageText.setText(
                    fileModel!!.name + " " + messageText.context.getString(R.string.str_lock_msg_type2)
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // The hint is shown only for LockType.TYPE_ENTER.
            RenderBindingComponent.setVisible(this.hintView, isTypeEnter)
        }

        if ((__dirtyFlags and 0x1aL) != 0L) {
            // The negative button is enabled only while hasPassword is true.
            this.negativeButton.isEnabled = hasPassword
        }

        if ((__dirtyFlags and 0x1cL) != 0L) {
            val input = this.inputField
            // setCompoundDrawablesRelative uses the drawables' own bounds, so the new end icon
            // first gets bounds equal to its intrinsic size.
            endIcon?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
            // The start, top and bottom drawables are read back and passed through unchanged, so
            // only the end drawable is replaced.
            val compoundDrawablesRelative = input.compoundDrawablesRelative
            input.setCompoundDrawablesRelative(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                endIcon,
                compoundDrawablesRelative[3]
            )
        }

        if ((__dirtyFlags and 0x19L) != 0L) {
            // The title view's visibility follows errorState.
            RenderBindingComponent.setVisible(this.titleView, showError)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 alone makes every mask in executeBindings match on the next pass.
            _dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (_dirtyFlags != 0L) true else false
    }

    public override fun onFieldChange(
        fieldId: Int,
        obj: Any?,
        observedFieldId: Int,
    ): Boolean = when (fieldId) {
        // Slots 0 to 2 match the updateRegistration calls for errorState, passwordText and
        // passwordVisible.
        0 -> onChangeDialogErrorState(observedFieldId)

        1 -> onChangeDialogPasswordText(observedFieldId)

        2 -> onChangeDialogPasswordVisible(observedFieldId)

        else -> false
    }

    /**
     * Like the other two callbacks, this reacts only to BR._all and returns true so the framework
     * schedules a rebind.
     */
    fun onChangeDialogErrorState(
        fieldId: Int,
    ): Boolean = when (fieldId) {
        BR._all -> {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            true
        }

        else -> false
    }

    fun onChangeDialogPasswordText(
        fieldId: Int,
    ): Boolean = when (fieldId) {
        BR._all -> {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            true
        }

        else -> false
    }

    private fun onChangeDialogPasswordVisible(
        fieldId: Int,
    ): Boolean = when (fieldId) {
        BR._all -> {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            true
        }

        else -> false
    }

    /**
     * Bit 0x8 is part of every read mask, so a new dialog refreshes all views.
     */
    override fun setDialog(dialog: LockTypeDialog?) {
        this.mDialog = dialog
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> setDialog(variable as LockTypeDialog?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * span_1 and guide_20 fill slots 8 and 9; the views passed to the superclass use slots 2
         * to 7.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.span_1, 8)
            put(R.id.guide_20, 9)
        }
    }
}
