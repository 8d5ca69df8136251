/*
 * Binds a document viewer screen's views to a DocumentOfficeViewModel and a DocumentOfficeActivity
 * through a bitmask of dirty flags. Setters, LiveData change callbacks and invalidateAll each OR a
 * bit into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * the mask, reads only the LiveData whose bits are set, re-registers each one under its local
 * field id, and pushes the results into the views. Events run the other way: page field edits go
 * to searchText, editor actions call updateSearch, and seek bar moves scroll the view model's
 * Application.
 */
package com.pelvivik.readpdf.databinding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.SeekBarProgressListener
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.generated.callback.OnEditorActionListener
import com.pelvivik.readpdf.generated.callback.OnSeekBarChangeListener
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.viewmodel.DocumentOfficeViewModel
import com.pelvivik.readpdf.widget.pdf.VerticalSeekbar
import com.wxiwei.office.macro.Application

/**
 * os holds the 19 views placed by mapBindings, indexed by slot, and the superclass takes its views
 * from fixed slots, so these indices and those read in init must agree with that mapping.
 */
open class ActivityDocumentOfficeBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ActivityDocumentOfficeBinding(component, view, os[2] as ImageView, os[11] as VerticalSeekbar, os[13] as ImageView, os[14] as ImageView, os[15] as FrameLayout, os[5] as AppCompatImageView, os[3] as ImageView, os[17] as FrameLayout, os[6] as ImageView, os[9] as TextView, os[4] as ImageView, os[12] as ConstraintLayout, os[8] as EditText, os[1] as ConstraintLayout), OnEditorActionListener.Listener, OnSeekBarChangeListener.Listener {

    /**
     * Finds every view of the inflated root in one pass; views listed in sViewsWithIds are placed
     * by id into slots 17 and 18.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds)
    )

    // Writes the page field text back into the view model's search text
    val textEtEtPageandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // If no view model is set, the edit is dropped; otherwise setting searchText dirties bit
        // 0x8, and the rebind writes the same text back, which the text adapter skips when it is
        // unchanged.
        override fun onChange() {
            val text = pageInput.text.toString()
            val viewModel = mViewModel
            if (viewModel != null) {
                val searchText = viewModel.searchText
                searchText?.setValue(text)
            }
        }
    }
    /**
     * Bits 0x1 to 0x100 stand for LiveData local fields 0 to 8, 0x200 for the view model, 0x400
     * for the activity and 0x800 for a full rebind; -1 marks every bit dirty until init's
     * invalidateAll narrows it to 0x800.
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: ConstraintLayout
    val mboundView10: FrameLayout
    val tvDocumentName: TextView
    /**
     * Both callbacks are built in init with this binding as their listener, so editor and seek bar
     * events come back to onEditorAction and onProgressChanged.
     */
    val mCallback9: OnEditorActionListener
    val mCallback10: OnSeekBarChangeListener

    /**
     * Only bit 0x400 is set, so an activity change rebinds the click listeners and reads no
     * LiveData.
     */
    final override fun setActivity(activity: DocumentOfficeActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024.toLong()
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x200 is part of every LiveData mask in executeBindings, so a new view model makes each
     * field be read again and registered against it.
     */
    final override fun setViewModel(viewModel: DocumentOfficeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512.toLong()
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces rather than ORs the mask: 0x800 alone is enough because every mask that applies a
     * view includes it.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048.toLong()
        }
        requestRebind()
    }

    /**
     * localFieldId is the id each LiveData was registered under in executeBindings; unknown ids
     * return false so no rebind is scheduled.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onToolbarVisibilityChanged(fieldId)
            1 -> return onPageCountChanged(fieldId)
            2 -> return onDocumentTypeChanged(fieldId)
            3 -> return onFileNameChanged(fieldId)
            4 -> return onEditVisibilityChanged(fieldId)
            5 -> return onCurrentPageChanged(fieldId)
            6 -> return onZoomChanged(fieldId)
            7 -> return onFileChanged(fieldId)
            8 -> return onSearchFoundChanged(fieldId)
        }
        return false
    }

    /**
     * Local field 0 is searchActive; fieldId 0 means its whole value changed, and returning true
     * tells the caller to schedule a rebind.
     */
    fun onToolbarVisibilityChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 1 is pageData, read for the page count.
     */
    fun onPageCountChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 2 is extraData, the document type.
     */
    fun onDocumentTypeChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 3 is searchText, the text of pageInput.
     */
    fun onFileNameChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 4 is highlightMode.
     */
    fun onEditVisibilityChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 5 is searchQuery, read as the current page.
     */
    fun onCurrentPageChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 6 is bookmarkFlagData, read as the seek bar fraction.
     */
    fun onZoomChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 7 is fileData, whose name fills tvDocumentName.
     */
    fun onFileChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Local field 8 is searchFound, which drives the bottom bar.
     */
    private fun onSearchFoundChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Does nothing unless both the view and the view model are present.
     */
    final override fun onEditorAction(v: View?) {
        val viewModel = mViewModel
        if (v != null) viewModel?.updateSearch(v)
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        val activity = mActivity
        var toolbarVisible = false
        var showToolbar = false
        var pageCount = 0
        var currentPage = 0
        var isWord = false
        var isNotExcel = false
        var isPpt = false
        var searchText: String? = null
        var highlightMode = false
        var notHighlightMode = false
        var seekbarProgress = 0f
        var fileName: String? = null
        // 0xbff covers every bit but 0x400, so a pass dirtied only by the activity skips all
        // LiveData reads.
        if (dirtyFlags and 0xbffL != 0L) {
            if (dirtyFlags and 0xb01L != 0L) {
                val toolbarVisibilityView = viewModel?.searchActive
                updateLiveDataRegistration(0, toolbarVisibilityView)
                // safeUnbox turns a null value into false, so a missing or null searchActive gives
                // toolbarVisible true.
                toolbarVisible = !ViewDataBinding.safeUnbox(toolbarVisibilityView?.value)
                // Marks whether the navigation bar state has to be read below
                dirtyFlags = if (toolbarVisible) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                // A searchFound change alone (0x100) leaves showToolbar false, but the top bar is
                // only animated under 0xa01, so that value is never used then.
                if (dirtyFlags and 0xa01L != 0L) {
                    showToolbar = toolbarVisible
                }
            }
            // pageData and searchQuery are read together because the page label needs both.
            if (dirtyFlags and 0xa22L != 0L) {
                val pageCountView = viewModel?.pageData
                val currentPageView = viewModel?.searchQuery
                updateLiveDataRegistration(1, pageCountView)
                updateLiveDataRegistration(5, currentPageView)
                pageCount = ViewDataBinding.safeUnbox(pageCountView?.value)
                currentPage = ViewDataBinding.safeUnbox(currentPageView?.value)
            }
            // Both type checks also set helper bits: 0x2000 or 0x1000 for WORD, 0x20000 or 0x10000
            // for not EXCEL, so the page count step below runs only for WORD or non-EXCEL
            // documents.
            if (dirtyFlags and 0xa06L != 0L) {
                val documentTypeView = viewModel?.extraData
                updateLiveDataRegistration(2, documentTypeView)
                val docType = documentTypeView?.value
                isWord = docType == DocumentType.WORD
                isNotExcel = docType != DocumentType.EXCEL
                dirtyFlags = dirtyFlags or (if (isWord) 0x2000L else 0x1000L)
                dirtyFlags = dirtyFlags or (if (isNotExcel) 0x20000L else 0x10000L)
                isPpt = (dirtyFlags and 0xa04L != 0L) && docType == DocumentType.PPT
            }
            if (dirtyFlags and 0xa08L != 0L) {
                val searchTextView = viewModel?.searchText
                updateLiveDataRegistration(3, searchTextView)
                searchText = searchTextView?.value
            }
            if (dirtyFlags and 0xa10L != 0L) {
                val highlightModeView = viewModel?.highlightMode
                updateLiveDataRegistration(4, highlightModeView)
                highlightMode = ViewDataBinding.safeUnbox(highlightModeView?.value)
                notHighlightMode = !highlightMode
            }
            if (dirtyFlags and 0xa40L != 0L) {
                val bookmarkFlagDataView = viewModel?.bookmarkFlagData
                updateLiveDataRegistration(6, bookmarkFlagDataView)
                // A null view model or value gives 0f, which moves the seek bar to its start.
                seekbarProgress = bookmarkFlagDataView?.value ?: 0f
            }
            if (dirtyFlags and 0xa80L != 0L) {
                val fileDataView = viewModel?.fileData
                updateLiveDataRegistration(7, fileDataView)
                // A null file or value yields a null name, leaving tvDocumentName empty.
                fileName = fileDataView?.value?.name
            }
        }
        var hasMultiplePages = false
        // Example: a WORD file with 5 pages sets 0x2000 and 0x20000, so pageCount is 5 and
        // hasMultiplePages true; an EXCEL file sets neither, so it stays false whatever the page
        // count.
        if (dirtyFlags and 0x22000L != 0L) {
            val pageCountView = viewModel?.pageData
            updateLiveDataRegistration(1, pageCountView)
            pageCount = ViewDataBinding.safeUnbox(pageCountView?.value)
            hasMultiplePages = pageCount >= 2
        }
        var showNavigationBar = false
        // searchFound is only read and registered while search is not active, since 0x8000 is set
        // only when toolbarVisible is true.
        if (dirtyFlags and 0x8000L != 0L) {
            val searchFoundView = viewModel?.searchFound
            updateLiveDataRegistration(8, searchFoundView)
            showNavigationBar = ViewDataBinding.safeUnbox(searchFoundView?.value)
        }
        var showSeekbar = false
        // Seek bar frame shows only for WORD with two or more pages; the page label shows for any
        // non-EXCEL type with two or more pages, e.g. PPT with 3 pages shows the label but not the
        // seek bar.
        if (dirtyFlags and 0xa06L != 0L) {
            showSeekbar = if (isWord) hasMultiplePages else false
            if (!isNotExcel) {
                hasMultiplePages = false
            }
        } else {
            hasMultiplePages = false
        }
        // The bottom bar is shown only when search is inactive and searchFound is true.
        if (dirtyFlags and 0xb01L == 0L || !toolbarVisible) {
            showNavigationBar = false
        }
        // Runs on a full rebind or a new activity, so every icon click goes to the current
        // activity.
        if (dirtyFlags and 0xc00L != 0L) {
            RenderBindingComponent.bindClickListener(backIcon, activity)
            RenderBindingComponent.bindClickListener(zoomInIcon, activity)
            RenderBindingComponent.bindClickListener(zoomOutIcon, activity)
            RenderBindingComponent.bindClickListener(menuIcon, activity)
            RenderBindingComponent.bindClickListener(pageIcon, activity)
            RenderBindingComponent.bindClickListener(toggleIcon, activity)
            RenderBindingComponent.bindClickListener(shareIcon, activity)
        }
        // One-time wiring on a full rebind; a new view model alone does not reattach these
        // listeners.
        if (dirtyFlags and 0x800L != 0L) {
            seekBar.setSeekbarProgressListener(SeekBarProgressListener(mCallback10))
            seekBar.setSeekbarMax(9999)
            RenderBindingComponent.applyPaddingInsets(mboundView0)
            // Returning true consumes the editor action after forwarding it to updateSearch.
            pageInput.setOnEditorActionListener { v, _, _ ->
                mCallback9.onEditorAction(v)
                true
            }
            TextViewBindingAdapter.setTextWatcher(pageInput, null, null, null, textEtEtPageandroidTextAttrChanged)
        }
        if (dirtyFlags and 0xa40L != 0L) {
            // The fraction scales the seek bar maximum; with a maximum of 9999, 0.25 gives 2499
            // because toInt truncates 2499.75.
            seekBar.setProgress((seekBar.seekbarMax * seekbarProgress).toInt())
        }
        if (dirtyFlags and 0xa06L != 0L) {
            RenderBindingComponent.setVisible(mboundView10, showSeekbar)
            RenderBindingComponent.setVisible(pageCountText, hasMultiplePages)
        }
        if (dirtyFlags and 0xa80L != 0L) {
            TextViewBindingAdapter.setText(tvDocumentName, fileName)
        }
        // In highlight mode pageInput is shown and focused while the page and toggle icons are
        // hidden; leaving it reverses this and clears focus.
        if (dirtyFlags and 0xa10L != 0L) {
            RenderBindingComponent.setVisible(pageIcon, notHighlightMode)
            RenderBindingComponent.setVisible(toggleIcon, notHighlightMode)
            pageInput.also {
                if (highlightMode) {
                    it.requestFocus()
                } else {
                    it.clearFocus()
                }
                RenderBindingComponent.setVisible(it, highlightMode)
            }
        }
        if (dirtyFlags and 0xa22L != 0L) {
            // Formats with the saved locale, e.g. current page 3 of 12 gives "3 / 12" in that
            // locale's digits.
            pageCountText.text = String.format(
                LocaleUtils.getSavedLocale(pageCountText.context),
                "%d / %d", currentPage, pageCount
            )
        }
        // isPpt is true only for PPT documents when this block runs, so the share icon's state
        // follows the document type.
        if (dirtyFlags and 0xa04L != 0L) {
            RenderBindingComponent.setGone(shareIcon, isPpt)
        }
        // Runs on every pass with these bits set, even if visibility did not change; before
        // layout, height is 0, so only the fade is seen.
        if (dirtyFlags and 0xb01L != 0L) {
            val layout = bottomLayout
            val visible = showNavigationBar
            val translation = if (visible) {
                ObjectAnimator.ofFloat(layout, "translationY", layout.height.toFloat(), 0f)
            } else {
                ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.height.toFloat())
            }
            translation.duration = 150L
            val alpha = if (visible) {
                ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f)
            } else {
                ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f)
            }
            alpha.duration = 150L
            val anim = AnimatorSet()
            anim.playTogether(translation, alpha)
            // VISIBLE at start lets the slide-in be seen, and GONE only at the end lets the
            // slide-out finish before the bar drops out of layout.
            anim.doOnStart { if (visible) layout.visibility = View.VISIBLE }
            anim.doOnEnd { if (!visible) layout.visibility = View.GONE }
            anim.start()
        }
        if (dirtyFlags and 0xa08L != 0L) {
            TextViewBindingAdapter.setText(pageInput, searchText)
        }
        if (dirtyFlags and 0xa01L != 0L) {
            val layout = topLayout
            val visible = showToolbar
            val translation = if (visible) {
                // The top bar slides from one height above its place, the mirror of the bottom
                // bar, with the same timing and visibility rules.
                ObjectAnimator.ofFloat(layout, "translationY", -layout.height.toFloat(), 0f)
            } else {
                ObjectAnimator.ofFloat(layout, "translationY", 0f, -layout.height.toFloat())
            }
            translation.duration = 150L
            val alpha = if (visible) {
                ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f)
            } else {
                ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f)
            }
            alpha.duration = 150L
            val anim = AnimatorSet()
            anim.playTogether(translation, alpha)
            anim.doOnStart { if (visible) layout.visibility = View.VISIBLE }
            anim.doOnEnd { if (!visible) layout.visibility = View.GONE }
            anim.start()
        }
    }

    /**
     * Does nothing when the view model or its applicationData value is null.
     */
    final override fun onProgressChanged(progress: Float) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val application: Application? = viewModel.applicationData.value as Application?
            application?.scrollByPercent(progress)
        }
    }


    /**
     * Returns false for ids other than 24 and 26, so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> setActivity(variable as DocumentOfficeActivity?)
            26 -> setViewModel(variable as DocumentOfficeViewModel?)
            else -> return false
        }
        return true
    }
    companion object {
        // Views with ids that are not bound through expressions
        val sViewsWithIds = SparseIntArray()

        init {
            // Views not bound by expressions are placed by id into slots 17 and 18.
            sViewsWithIds.put(R.id.bannerView, 17)
            sViewsWithIds.put(R.id.adContainer, 18)
        }
    }

    init {
        // Clearing these tags removes the markers mapBindings used to place each view in os.
        backIcon.setTag(null)
        seekBar.setTag(null)
        zoomInIcon.setTag(null)
        zoomOutIcon.setTag(null)
        toolbarFrame.setTag(null)
        menuIcon.setTag(null)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView10 = os[10] as FrameLayout
        mboundView10.setTag(null)
        // Slot 16 is an included layout, bound only when it was found.
        val adView = os[16]
        if (adView != null) {
            LayoutAdBinding.bind(adView as View)
        }
        tvDocumentName = os[7] as TextView
        tvDocumentName.setTag(null)
        pageIcon.setTag(null)
        toggleIcon.setTag(null)
        pageCountText.setTag(null)
        shareIcon.setTag(null)
        bottomLayout.setTag(null)
        pageInput.setTag(null)
        topLayout.setTag(null)
        // Marks the root as belonging to this binding so it can be found from the view.
        setRootTag(view)
        mCallback9 = OnEditorActionListener(this)
        mCallback10 = OnSeekBarChangeListener(this)
        // Must come after the callbacks exist, because the full rebind it schedules installs them
        // on pageInput and seekBar.
        invalidateAll()
    }
}
