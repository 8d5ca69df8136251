/*
 * Binds the enter-page-number dialog, where the dialog's observable page number text and the total
 * page count set the input's hint and text and decide whether the read button is enabled. Edits in
 * the input flow back into the dialog through an inverse listener. Setters and field changes OR a
 * bit into mDirtyFlags and request a rebind. executeBindings validates the text in steps and
 * records each outcome as an extra bit in its local copy. Bit 1 marks the page number field, 2 the
 * total page count, 4 the dialog and 8 a full rebind.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.dialog.EnterPageNumberDialog

class DialogEnterPageNumberBindingImpl private constructor(
    binding: DataBindingComponent?,
    root: View,
    objs: Array<Any?>,
) : DialogEnterPageNumberBinding(binding, root, objs[1] as EditText, objs[2] as AppCompatButton, objs[3] as FrameLayout) {

    constructor(binding: DataBindingComponent?, root: View) :
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 4, null, sViewsWithIds))


    /**
     * Unknown ids return false, so the caller knows the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            19 -> setTotalPage(variable as Int)
            4 -> setDialog(variable as EnterPageNumberDialog?)
            else -> return false
        }
        return true
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dialogTitle, 3)
        }
    }

    // Writes the edited text back into the dialog's page number field
    @JvmField
    val pageNumberInputInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = pageNumberInput!!.text.toString()
            val dialog = mDialog
            // Without a dialog the edited text is dropped; with one, setting the field marks bit 1
            // through onFieldChange and triggers a rebind.
            if (dialog != null) {
                dialog.pageNumber.set(text)
            }
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        this.pageNumberInput!!.tag = null
        (objs[0] as ConstraintLayout).tag = null
        this.readButton!!.tag = null

        this.setRootTag(root)

        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }

        this.requestRebind()
    }

    /**
     * Only id 0, the page number field registered in executeBindings, with change code 0 marks the
     * binding dirty.
     */
    override fun onFieldChange(id: Int, va: Any?, m: Int): Boolean {
        var changed = false
        if (id != 0) {
            return false
        }

        if (m == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                changed = true
            }
        }

        return changed
    }

    override fun setTotalPage(maxPage: Int) {
        this.mTotalPage = maxPage
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(19)

        this.requestRebind()
    }

    override fun setDialog(dialog: EnterPageNumberDialog?) {
        this.mDialog = dialog

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }

        notifyPropertyChanged(4)

        this.requestRebind()
    }

    /**
     * Flags are taken and reset under the lock, so changes made during the bind count for the next
     * pass.
     */
    override fun executeBindings() {
        var localId: Long
        synchronized(this) {
            localId = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val maxPage = this.mTotalPage
        val dialog = this.mDialog
        var pageText: String? = null
        var isConfirmEnabled = false
        val hasText: Boolean

        // Any input change re-registers the field and reads its text, after which 0x200 marks
        // non-null text and 0x100 null text.
        if ((localId and 0xFL) != 0L) {
            val pageNumberField = dialog?.pageNumber
            updateRegistration(0, pageNumberField)
            if (pageNumberField != null) {
                pageText = pageNumberField.get()
            }
            hasText = pageText != null
            localId = if (hasText) localId or 0x200L else localId or 0x100L
        } else {
            hasText = false
        }

        var isNotEmpty: Boolean = if ((localId and 0x200L) != 0L) {
            !(pageText?.isEmpty() ?: false)
        } else {
            false
        }

        if ((localId and 0xFL) != 0L) {
            if (!hasText) {
                isNotEmpty = false
            }
            // 0x20 marks text that is non-empty, and 0x10 text that is null or empty.
            localId = if (isNotEmpty) localId or 0x20L else localId or 0x10L
        } else {
            isNotEmpty = false
        }

        // The text is parsed only after it passed the non-empty step, and 0x80 then marks a value
        // of at least 1 while 0x40 marks anything smaller.
        var isAtLeastOne =
            (localId and 0x20L) != 0L && ViewDataBinding.safeUnbox(Integer.valueOf(pageText)) >= 1

        if ((localId and 0xFL) != 0L) {
            if (!isNotEmpty) {
                isAtLeastOne = false
            }
            localId = if (isAtLeastOne) localId or 0x80L else localId or 0x40L
        } else {
            isAtLeastOne = false
        }

        val isWithinMax =
            (localId and 0x80L) != 0L && ViewDataBinding.safeUnbox(Integer.valueOf(pageText)) <= maxPage

        val pageBits = 0xFL and localId
        // The button is enabled only for values from 1 to maxPage: with 10 pages, "5" enables it,
        // while "0", "12" or an empty field disable it.
        if (pageBits != 0L && isAtLeastOne) {
            isConfirmEnabled = isWithinMax
        }

        if ((localId and 0xAL) != 0L) {
            // With one page or fewer the hint is just that number, such as "1", and with 10 pages
            // it reads "1-10".
            this.pageNumberInput!!.hint = if (maxPage <= 1) maxPage.toString() else "1-" + maxPage
        }

        if ((localId and 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.pageNumberInput, pageText)
        }

        if ((localId and 8L) != 0L) {
            // The text watcher is attached once, on the full rebind, and feeds each edit to the
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.pageNumberInput, null, null, null, this.pageNumberInputInverseBindingListener)
        }

        if (pageBits != 0L) {
            this.readButton!!.isEnabled = isConfirmEnabled
        }
    }
}
