/*
 * Sets the background of a page-preview item from a nullable page index. setPageIndex stores the
 * value, sets bit 0x1 and requests a rebind. invalidateAll sets 0x4. executeBindings acts on any
 * bit in 0x7. The image view and progress indicator passed to the superclass are not written by
 * these bindings.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelvivik.readpdf.R

class ItemImagePreviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ItemImagePreviewBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as CircularProgressIndicator,
) {
    /**
     * Starts as -1 until init's invalidateAll narrows it to 0x4.
     */
    var _dirtyFlags: Long = -1L
    val rootLayout1: ConstraintLayout = bindings[0] as ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex),
    )

    init {
        this.rootLayout1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val __dirtyFlags: Long
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val currentPageIndex = pageIndex
        var isPageIndexMissing = false

        // Worked values: a null index sets isPageIndexMissing, while 0 or 5 leaves it false.
        if ((__dirtyFlags and 0x7L) != 0L && currentPageIndex == null) {
            isPageIndexMissing = true
        }

        if ((__dirtyFlags and 0x7L) != 0L) {
            val background: View = this.rootLayout1
            // A non-null index gets bg_page_item_normal, and a null index gets
            // bg_page_item_current.
            if (!isPageIndexMissing) {
                background.setBackgroundResource(R.drawable.bg_page_item_normal)
            } else {
                background.setBackgroundResource(R.drawable.bg_page_item_current)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 makes the 0x7 mask match on the next pass.
            _dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (_dirtyFlags != 0L) true else false
    }

    /**
     * No observables are registered, so only setPageIndex or invalidateAll leads to a rebind.
     */
    public override fun onFieldChange(
        fieldId: Int,
        obj: Any?,
        observedFieldId: Int,
    ): Boolean = when (fieldId) {
        else -> false
    }

    override fun setPageIndex(pageIndex: Int?) {
        this.mPageIndex = pageIndex
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // The value is cast to Int?, so null is accepted and a non-Int value throws
            // ClassCastException.
            17 -> setPageIndex(variable as Int?)
            else -> return false
        }
        return true
    }
    companion object {
        val viewIdToIndex = SparseIntArray().apply {
            // The image view and progress bar are looked up by id into slots 1 and 2, the same
            // slots passed to the superclass.
            put(R.id.imageView, 1)
            put(R.id.loading_progress_bar, 2)
        }
    }
}
