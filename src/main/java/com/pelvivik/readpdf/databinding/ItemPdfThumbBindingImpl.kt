/*
 * Binds one page thumbnail. The zero-based page number becomes a one-based label, and comparing it
 * with the current page picks either the current or the normal backgrounds for the container and
 * the label. setPageNumber and setCurrentPage only set dirty bits and request a rebind.
 * executeBindings snapshots those bits and redraws just the parts that depend on what changed.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent

/**
 * Slots from mapBindings: 0 container, 1 page label, 2 thumbnail image, 3 progress indicator.
 * Slots 2 and 3 are assigned through sViewsWithIds.
 */
open class ItemPdfThumbBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View?, Os: Array<Any?>) : ItemPdfThumbBinding(bindingComponent, root, Os[2] as ImageView, Os[3] as CircularProgressIndicator, Os[1] as AppCompatTextView) {
    // Dirty bits: 1 = page number, 2 = current page, 4 = everything
    var mDirtyFlags: Long = -1
    val containerLayout: ConstraintLayout

    /**
     * Four slots, matching the four views listed above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    init {
        this.containerLayout = Os[0] as ConstraintLayout
        this.containerLayout.setTag(null as Any?)
        this.pageLabel.setTag(null as Any?)
        this.setRootTag(root)
        // Bit 4 lies in every mask, so the first pass sets both the label text and the
        // backgrounds.
        this.invalidateAll()
    }

    override fun setPageNumber(pageNumber: Int?) {
        mPageNumber = pageNumber
        synchronized(this) {
            // Bit 1 lies in masks 5 and 7, so a new page number updates both the label and the
            // backgrounds.
            mDirtyFlags = mDirtyFlags or 1L
        }

        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun setCurrentPage(currentPage: Int?) {
        mCurrentPage = currentPage
        synchronized(this) {
            // Bit 2 lies only in mask 7, so a new current page redraws the backgrounds but leaves
            // the label text alone.
            mDirtyFlags = mDirtyFlags or 2L
        }

        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        var pageLabelTextIntegerJavaLangString: String? = null
        val pageNumber: Int? = this.mPageNumber
        val currentPage: Int? = this.mCurrentPage
        if (flags and 7L != 0L) {
            if (flags and 5L != 0L) {
                // safeUnbox turns null into 0. For example, page number 4 shows "5", and a null
                // page number shows "1".
                pageLabelTextIntegerJavaLangString = (ViewDataBinding.safeUnbox(pageNumber) + 1).toString()
            }
        }

        if (flags and 7L != 0L) {
            // Equality is on nullable Ints, so two nulls also count as the current page. For
            // example, current page 4 with page 4 picks the current drawables, while page 5 picks
            // the normal ones.
            this.containerLayout.setBackgroundResource(if (currentPage == pageNumber) R.drawable.bg_page_item_current else R.drawable.bg_page_item_normal)
            this.pageLabel.setBackgroundResource(if (currentPage == pageNumber) R.drawable.bg_page_label_current else R.drawable.bg_page_label_normal)
        }

        if (flags and 5L != 0L) {
            TextBindingComponent.setTextContent(this.pageLabel, pageLabelTextIntegerJavaLangString)
        }
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> setPageNumber(variable as Int?)
            21 -> setCurrentPage(variable as Int?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Maps the thumbnail image and progress indicator ids to slots 2 and 3.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.thumb_image_034a, 2)
            sViewsWithIds.put(R.id.progress_indicator_04de, 3)
        }
    }
}
