/*
 * Binds a HandleConvertDialog to a root FrameLayout, a convert icon and a circular progress
 * indicator. The dialog's observable progress value drives the indicator, and the dialog itself
 * becomes the icon's click handler. Setters and change callbacks only OR bits into _dirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock and updates only the
 * views whose bits are set. Bit 0x1 marks a progress change, 0x2 a new dialog and 0x4 a full
 * rebind.
 */
package com.pelvivik.readpdf.databinding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelvivik.readpdf.BR
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.dialog.HandleConvertDialog

class DialogHandleConvertBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : DialogHandleConvertBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as CircularProgressIndicator,
) {
    /**
     * Starts as -1 (every bit set) until init's invalidateAll replaces it with the full-rebind bit
     * 0x4, which both masks in executeBindings include.
     */
    var _dirtyFlags: Long = -1L
    val rootLayout: FrameLayout = bindings[0] as FrameLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex),
    )

    init {
        this.iconConvert.tag = null
        this.rootLayout.tag = null
        this.loadingIcon.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val __dirtyFlags: Long
        // Copying and clearing happen in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        var progressValue = 0
        val progressIndicatorProgress = mDialog

        if ((__dirtyFlags and 0x7L) != 0L) {
            val progress = progressIndicatorProgress?.progress
            // Registering in slot 0 routes later changes of this observable to onFieldChange with
            // fieldId 0.
            updateRegistration(0, progress)

            // safeUnbox turns a missing dialog or a null value into 0, so the indicator falls back
            // to zero progress.
            progressValue = ViewDataBinding.safeUnbox(progress?.get())
        }
        // Mask 0x6 means only a new dialog or a full rebind re-wires the click listener; progress
        // ticks (0x1) skip it.
        if ((__dirtyFlags and 0x6L) != 0L) {

            RenderBindingComponent.bindClickListener(
                this.iconConvert,
                progressIndicatorProgress
            )
        }

        if ((__dirtyFlags and 0x7L) != 0L) {
            val indicator: BaseProgressIndicator<*> = this.loadingIcon
            // Animated progress is only available from API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                indicator.setProgress(progressValue, true)
            } else {
                indicator.setProgress(progressValue)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the bit rather than ORing it, so a full rebind replaces any narrower
            // pending bits.
            _dirtyFlags = 0x4L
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
        // Slot 0 is the only registration, so every other slot reports no change.
        0 -> onChangeDialogProgressProgress(observedFieldId)

        else -> false
    }

    private fun onChangeDialogProgressProgress(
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

    override fun setDialog(dialog: HandleConvertDialog?) {
        this.mDialog = dialog
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        // 24 is the same id that setVariable routes to setDialog.
        notifyPropertyChanged(24)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> setDialog(variable as HandleConvertDialog?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Only progress_indicator is looked up by id here; it takes slot 3 of the four that
         * mapBindings fills.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.progress_indicator, 3)
        }
    }
}
