/*
 * Binds the PDF preview screen's views to a PdfPreviewViewModel and a PdfPreviewActivity using
 * dirty bits. Setters and LiveData change callbacks set bits in dirtyFlags under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * views whose inputs changed. The mode LiveData picks which buttons, search views and edit layouts
 * are visible, an undo LiveData slides the two bars, and the page index and count drive the page
 * label and seek bar. The edit, edit-top and search-bar bindings are contained children, so the
 * lifecycle owner, invalidation, pending checks and execution are forwarded to them.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.BottomAnimationListener
import com.pelvivik.readpdf.bindingcomponent.FadeAnimationListener
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TopAnimationListener
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.isGone
import com.pelvivik.readpdf.ext.show
import com.pelvivik.readpdf.utils.PdfModeUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel
import com.pelvivik.readpdf.widget.pdf.VerticalSeekbar
import java.util.Locale

/**
 * Each observed input owns one dirtyFlags bit: VIP state 1, edit layout 2, search bar 4,
 * emptyFileState 8, undoEnabledState 16, file 32, edit top 64, pageIndex 128, mode 256, view model
 * 512, activity 1024 and full invalidation 2048. executeBindings ORs bits from 4096 upward into
 * its local copy to record which branch a derived boolean took.
 */
open class ActivityPdfPreviewBindingImpl : ActivityPdfPreviewBinding {
    /**
     * mapBindings walks the inflated tree and fills a 22-slot array: tagged views by index,
     * included layouts from sIncludes, and the progressIndicator id from sViewsWithIds.
     */
    constructor(container: DataBindingComponent?, root: View) : this(
        container,
        root,
        ViewDataBinding.mapBindings(container, root, 22, sIncludes, sViewsWithIds),
    )

    /**
     * Slot numbers must stay in step with the layout's tags and the companion tables; a wrong slot
     * yields a ClassCastException or a null.
     */
    private constructor(
        container: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>,
    ) : super(
        container,
        root,
        bindings[12] as ConstraintLayout,
        bindings[2] as ConstraintLayout,
        bindings[10] as EditText,
        bindings[13] as FrameLayout,
        bindings[21] as FrameLayout,
        bindings[20] as LayoutPdfEditBinding,
        bindings[18] as LayoutPdfEditTopBinding,
        bindings[19] as LayoutPdfSearchBarBinding,
        bindings[9] as AppCompatImageView,
        bindings[15] as AppCompatImageView,
        bindings[5] as AppCompatImageView,
        bindings[8] as AppCompatImageView,
        bindings[3] as AppCompatImageView,
        bindings[6] as AppCompatImageView,
        bindings[7] as AppCompatImageView,
        bindings[16] as CircularProgressIndicator,
        bindings[14] as RecyclerView,
        bindings[11] as TextView,
        bindings[1] as VerticalSeekbar,
    ) {
        // Nulls the tags mapBindings used to find each view, so the views no longer carry the
        // layout's binding markers.
        rootLayout.tag = null
        contentLayout.tag = null
        searchEdit.tag = null
        editContainer.tag = null
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(editLayout)
        setContainedBinding(editTopLayout)
        setContainedBinding(searchBarLayout)
        firstIconButton.tag = null
        secondIconButton.tag = null
        thirdIconButton.tag = null
        fourthIconButton.tag = null
        fifthIconButton.tag = null
        sixthIconButton.tag = null
        seventhIconButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Slot 17 can be null, so the ad layout is bound only when present; the returned binding
        // is not stored.
        val adView = bindings[17]
        if (adView != null) {
            LayoutAdBinding.bind(adView as View)
        }
        // labelText is assigned here because the superclass constructor does not take it.
        labelText = bindings[4] as TextView
        labelText.tag = null
        loadingIndicator.tag = null
        pageList.tag = null
        pageNumberText.tag = null
        pageSeekbar.tag = null
        // setRootTag stores this binding on the root view; invalidateAll then sets the full-rebind
        // bit before any variable is set.
        setRootTag(root)
        invalidateAll()
    }

    // One bit per observed field or variable that still has to be rebound
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val labelText: TextView

    /**
     * Forwards the owner to each included binding so their LiveData observers use the same
     * lifecycle as this one.
     */
    final override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        editTopLayout.setLifecycleOwner(owner)
        searchBarLayout.setLifecycleOwner(owner)
        editLayout.setLifecycleOwner(owner)
    }

    /**
     * Marks bit 512 and announces id 14, the same id setVariable accepts; every block whose mask
     * contains 512 re-reads the model's LiveData and re-registers observers.
     */
    final override fun setViewModel(model: PdfPreviewViewModel?) {
        mViewModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Bit 1024 only reaches the click-listener block (mask 3072), so a new activity does not
     * recompute any visibility.
     */
    final override fun setActivity(previewActivity: PdfPreviewActivity?) {
        mActivity = previewActivity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the whole-object change, by setting its own
     * bit; any other id returns false and triggers no rebind.
     */
    fun onChangeEditTopLayout(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64L
        }
        return true
    }

    /**
     * Bit 1 is only in mask 2817, so a VIP change recomputes the forward/delete state and the
     * fourth button, not the other views.
     */
    fun onChangeVipState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    fun onChangeFileModel(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        return true
    }

    fun onChangeViewModelPageIndex(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128L
        }
        return true
    }

    fun onChangeEditLayout(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    /**
     * Bit 16 comes from undoEnabledState, registered at slot 4.
     */
    fun onChangeViewModelLoaded(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        return true
    }

    /**
     * Bit 8 comes from emptyFileState, registered at slot 3.
     */
    fun onChangeViewModelFadeState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
    }

    fun onChangeSearchBarLayout(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    /**
     * The lock is held only for the snapshot and clear, so a change arriving while views update
     * sets fresh bits for the next pass instead of being lost.
     */
    final override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModelRef = viewModel
        val activityRef = activity
        var hasUndo = false
        var canUndo = false
        var fileName: String? = null
        var progress = 0
        var pageIndex = 0
        var pageCount = 0
        var modeState: LiveData<*>? = null
        var mode: PdfMode? = null
        var showPages = false
        var modePages = false
        var modeTools = false
        var showLoadingLabel = false
        var showLabel = false
        var showSearchBar = false
        var showDeleteMode = false
        var canShowForward = false

        // 3001 is 2048+512+256+128+32+16+8+1, every bit that needs LiveData; an activity-only pass
        // (1024) skips this whole block.
        if ((localDirtyFlags and 3001L) != 0L) {
            // 2840 is 2048+512+256+16+8, the bits that feed the bar and second-button logic.
            if ((localDirtyFlags and 2840L) != 0L) {
                val undoState = viewModelRef?.undoEnabledState
                updateLiveDataRegistration(4, undoState)
                // canUndo is the inverse of undoEnabledState; a null LiveData or value unboxes to
                // false, so canUndo becomes true.
                canUndo = !ViewDataBinding.safeUnbox(undoState?.value as Boolean?)
                if ((localDirtyFlags and 2840L) != 0L) {
                    // 524288 marks canUndo true, which makes the later block read mode for
                    // showPages.
                    localDirtyFlags = localDirtyFlags or if (canUndo) 524288L else 262144L
                }
                // 2576 is 2048+512+16. When only 8 or 256 triggered this branch, canUndo is
                // cleared so the bars are left alone, while hasUndo keeps the value for the second
                // button.
                if ((localDirtyFlags and 2576L) != 0L) {
                    hasUndo = canUndo
                } else {
                    hasUndo = canUndo
                    canUndo = false
                }
            }

            if ((localDirtyFlags and 2592L) != 0L) {
                val file = viewModelRef?.file
                updateLiveDataRegistration(5, file)
                // A null file or value leaves fileName null.
                fileName = (file?.value as FileModel?)?.name
            }

            if ((localDirtyFlags and 2688L) != 0L) {
                var indexTrigger: LiveData<*>? = null
                if (viewModelRef != null) {
                    // pageCount is read directly rather than observed, so it is refreshed only
                    // when 128, 512 or 2048 is dirty.
                    pageCount = viewModelRef.pageCount
                    indexTrigger = viewModelRef.pageIndex
                }
                updateLiveDataRegistration(7, indexTrigger)
                // progress is the last zero-based page index: 12 pages give 11, used as the seek
                // bar max.
                progress = pageCount - 1
                pageIndex = ViewDataBinding.safeUnbox(indexTrigger?.value as Int?)
            }

            if ((localDirtyFlags and 2817L) != 0L) {
                modeState = viewModelRef?.mode
                updateLiveDataRegistration(8, modeState)
                // Mode is read whenever 2817 is dirty, but the per-mode flags need 2816, so a
                // VIP-only pass (bit 1) keeps them false.
                mode = modeState?.value as PdfMode?
                if ((localDirtyFlags and 2816L) != 0L && mode != null) {
                    // While mode has no value, the mode-derived values keep their false defaults.
                    showPages = PdfModeUtils.isPagesMode(mode)
                    modePages = PdfModeUtils.isInputMode(mode)
                    modeTools = PdfModeUtils.isReadingMode(mode)
                    showLoadingLabel = mode == PdfMode.SEARCHING
                    showLabel = PdfMode.NORMAL == mode
                    val ordinal = mode.ordinal
                    // Matching by ordinal ties this to PdfMode's declaration order; reordering the
                    // enum changes which modes show the search bar.
                    showSearchBar = ordinal == 4 || ordinal == 5
                    if ((localDirtyFlags and 2816L) != 0L) {
                        localDirtyFlags = localDirtyFlags or if (showPages) 8192L else 4096L
                    }
                }
                // Runs even for a null mode, giving showDeleteMode false and canShowForward true;
                // ordinals 6 to 10 select delete mode.
                showDeleteMode = when (mode?.ordinal) {
                    6, 7, 8, 9, 10 -> true
                    else -> false
                }
                canShowForward = !showDeleteMode
                if ((localDirtyFlags and 2817L) != 0L) {
                    // 131072 makes the VIP check below run; with 65536 it is skipped and
                    // showForward stays false.
                    localDirtyFlags = localDirtyFlags or if (canShowForward) 131072L else 65536L
                }
            }
        }

        val showForward = if ((localDirtyFlags and 131072L) != 0L) {
            // showForward is true when the VIP value is false or missing, since a null unboxes to
            // false.
            val vipLiveData = VipHelper.vipLiveDataCopy
            updateLiveDataRegistration(0, vipLiveData)
            !ViewDataBinding.safeUnbox(vipLiveData?.value as Boolean?)
        } else false

        // Covers passes where 2817 was clean, such as an undo-only change (bit 16): mode is
        // fetched here so canShowSecondButton still sees the current pages mode.
        if ((localDirtyFlags and 524288L) != 0L) {
            if (viewModelRef != null) {
                modeState = viewModelRef.mode
            }
            updateLiveDataRegistration(8, modeState)
            if (modeState != null) {
                mode = modeState.value as PdfMode?
            }
            showPages = if (mode != null) PdfModeUtils.isPagesMode(mode) else false
            if ((localDirtyFlags and 2816L) != 0L) {
                localDirtyFlags = localDirtyFlags or if (showPages) 8192L else 4096L
            }
        }

        // Example: mode ordinal 2 with the VIP value false gives canShowForward true and
        // showForward true, so the fourth button shows.
        val showDelete = if ((localDirtyFlags and 2817L) != 0L) canShowForward && showForward else false

        var canShowSecondButton = false
        if ((localDirtyFlags and 2840L) != 0L) {
            // The second button may show only when hasUndo is set and the mode is a pages mode;
            // 32768 then requests the empty-file check.
            canShowSecondButton = hasUndo && showPages
            if ((localDirtyFlags and 2840L) != 0L) {
                localDirtyFlags = localDirtyFlags or if (canShowSecondButton) 32768L else 16384L
            }
        }

        // The sixth button shows in pages or input mode.
        val showSixthButton = if ((localDirtyFlags and 2816L) != 0L) showPages || modePages else false

        var showSecondButton = false
        if ((localDirtyFlags and 32768L) != 0L) {
            val emptyState = viewModelRef?.emptyFileState
            updateLiveDataRegistration(3, emptyState)
            // A true empty-file value hides the button; a missing value unboxes to false and
            // leaves it shown.
            showSecondButton = !ViewDataBinding.safeUnbox(emptyState?.value as Boolean?)
        }

        // The second button is only shown while its gating state is dirty and allowed
        val fadeDirty = (localDirtyFlags and 2840L) != 0L
        if (!fadeDirty || !canShowSecondButton) {
            showSecondButton = false
        }

        // 2048 is set only by invalidateAll, so the insets and status-bar offset are applied on
        // full rebinds, not on every data change.
        if ((localDirtyFlags and 2048L) != 0L) {
            RenderBindingComponent.setWindowInsetsAdjust(rootLayout, false)
            RenderBindingComponent.setStatusBarOffset(contentLayout, false)
        }

        // Only undo-state, model or full changes (2576) animate the bars.
        if ((localDirtyFlags and 2576L) != 0L) {
            val bottomBar = rootLayout
            // Animates only when the target state differs from the current one (VISIBLE is 0) or
            // an animation is already attached. Example: canUndo true with the bar VISIBLE and no
            // animation skips it, so repeated passes do not restart the slide.
            if ((!canUndo || bottomBar.visibility != 0) && (canUndo || !bottomBar.isGone()) || bottomBar.animation != null) {
                val animation: Animation = if (canUndo) {
                    // Entering slides up from one bar height below its place; leaving slides down
                    // by its height, and the listener gets the target state and the bar.
                    TranslateAnimation(0.0f, 0.0f, bottomBar.height.toFloat(), 0.0f)
                } else {
                    TranslateAnimation(0.0f, 0.0f, 0.0f, bottomBar.height.toFloat())
                }
                animation.duration = 200L
                animation.setAnimationListener(BottomAnimationListener(canUndo, bottomBar))
                bottomBar.startAnimation(animation)
            }
            val topBar = contentLayout
            if ((!canUndo || topBar.visibility != 0) && (canUndo || !topBar.isGone()) || topBar.animation != null) {
                val animation: Animation = if (canUndo) {
                    // The top bar uses a negative height, so it enters from above and leaves
                    // upward.
                    TranslateAnimation(0.0f, 0.0f, -topBar.height.toFloat(), 0.0f)
                } else {
                    TranslateAnimation(0.0f, 0.0f, 0.0f, -topBar.height.toFloat())
                }
                animation.duration = 200L
                animation.setAnimationListener(TopAnimationListener(canUndo, topBar))
                topBar.startAnimation(animation)
            }
        }

        // 2816 is 2048+512+256: visibility and enabled state follow mode, model or full changes
        // only.
        if ((localDirtyFlags and 2816L) != 0L) {
            RenderBindingComponent.setVisible(searchEdit, modePages)
            RenderBindingComponent.setVisible(editLayout.root, showDeleteMode)
            RenderBindingComponent.setVisible(editTopLayout.root, showDeleteMode)
            RenderBindingComponent.setVisible(searchBarLayout.root, showSearchBar)
            RenderBindingComponent.setVisible(firstIconButton, canShowForward)
            RenderBindingComponent.setVisible(thirdIconButton, showPages)
            RenderBindingComponent.setVisible(sixthIconButton, showSixthButton)
            RenderBindingComponent.setVisible(seventhIconButton, showPages)
            RenderBindingComponent.setVisible(labelText, showLabel)
            RenderBindingComponent.setVisible(loadingIndicator, showLoadingLabel)
            // The page list and seek bar are enabled only in reading mode; while mode is null both
            // are disabled.
            RenderBindingComponent.setEnabledState(pageList, modeTools)
            RenderBindingComponent.setEnabledState(pageSeekbar, modeTools)
        }

        // 3072 is 2048+1024: all seven buttons get the activity as their click target, even when
        // it is null.
        if ((localDirtyFlags and 3072L) != 0L) {
            RenderBindingComponent.bindClickListener(firstIconButton, activityRef)
            RenderBindingComponent.bindClickListener(secondIconButton, activityRef)
            RenderBindingComponent.bindClickListener(thirdIconButton, activityRef)
            RenderBindingComponent.bindClickListener(fourthIconButton, activityRef)
            RenderBindingComponent.bindClickListener(fifthIconButton, activityRef)
            RenderBindingComponent.bindClickListener(sixthIconButton, activityRef)
            RenderBindingComponent.bindClickListener(seventhIconButton, activityRef)
        }

        // fadeDirty uses the same mask as canShowSecondButton, so undo, empty-file, mode, model or
        // full changes can all animate the second button.
        if (fadeDirty) {
            val secondButton = secondIconButton
            // Same guard as the bars: fade in and grow when the button should show and is not
            // VISIBLE, fade out and shrink when it should hide and is not already gone, or restart
            // if an animation is attached.
            if ((!showSecondButton || secondButton.visibility != 0) && (showSecondButton || !secondButton.isGone()) || secondButton.animation != null) {
                val alpha = if (showSecondButton) AlphaAnimation(0.0f, 1.0f) else AlphaAnimation(1.0f, 0.0f)
                val scale = if (showSecondButton) {
                    // Pivot type 1 is Animation.RELATIVE_TO_SELF, and 0.5 pivots scale about the
                    // button's centre.
                    ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f)
                } else {
                    ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f)
                }
                // AnimationSet(true) shares one interpolator, and setDuration on the set gives
                // both children 200 ms.
                val animSet = AnimationSet(true)
                animSet.addAnimation(alpha)
                animSet.addAnimation(scale)
                animSet.setDuration(200L)
                animSet.setAnimationListener(FadeAnimationListener(secondButton, showSecondButton))
                secondButton.startAnimation(animSet)
            }
        }

        if ((localDirtyFlags and 2817L) != 0L) {
            // Runs on VIP and mode changes alike, since 2817 covers bits 1 and 256.
            TextBindingComponent.setAnimating(fourthIconButton, showDelete)
            RenderBindingComponent.setVisible(fourthIconButton, showDelete)
        }

        if ((localDirtyFlags and 2592L) != 0L) {
            TextViewBindingAdapter.setText(labelText, fileName)
        }

        // Example: pageIndex 0 with pageCount 12 shows "1 / 12"; Locale.ROOT keeps ASCII digits
        // whatever the device locale.
        if ((localDirtyFlags and 2688L) != 0L) {
            pageNumberText.setText(
                String.format(Locale.ROOT, "%d / %d", pageIndex + 1, pageCount),
            )
            val seekbar = pageSeekbar
            // A page count of 1 or 0 gives progress 0 or -1, so the seek bar is hidden instead of
            // getting a max below 1.
            if (progress <= 0) {
                seekbar.hide()
            } else {
                seekbar.show()
                seekbar.setSeekbarMax(progress)
                seekbar.setProgress(pageIndex)
            }
        }

        // Children run after this binding's own views, each consuming its own dirty flags.
        executeBindingsOn(editTopLayout)
        executeBindingsOn(searchBarLayout)
        executeBindingsOn(editLayout)
    }

    /**
     * Checks its own flags under the lock, then each included binding, so a pending change in any
     * child counts.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (editTopLayout.hasPendingBindings()) {
            return true
        }
        if (searchBarLayout.hasPendingBindings()) {
            return true
        }
        if (editLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 2048 instead of ORing; every mask above includes 2048, so the next
     * pass recomputes everything.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        editTopLayout.invalidateAll()
        searchBarLayout.invalidateAll()
        editLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Maps registration slots to bits; slot 8, the mode LiveData, is handled inline with bit 256,
     * and unknown slots return false.
     */
    final override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVipState(fieldId)
            1 -> return onChangeEditLayout(fieldId)
            2 -> return onChangeSearchBarLayout(fieldId)
            3 -> return onChangeViewModelFadeState(fieldId)
            4 -> return onChangeViewModelLoaded(fieldId)
            5 -> return onChangeFileModel(fieldId)
            6 -> return onChangeEditTopLayout(fieldId)
            7 -> return onChangeViewModelPageIndex(fieldId)
            8 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 256L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }


    /**
     * Ids 14 and 24 match the ids the setters announce; a variable of the wrong type fails the
     * cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setViewModel(variable as PdfPreviewViewModel?)
            24 -> setActivity(variable as PdfPreviewActivity?)
            else -> return false
        }
        return true
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // View slot 2 hosts the edit-top include at slot 18, and slot 12 hosts the search-bar
            // and edit includes at 19 and 20, matching the constructor's casts.
            sIncludes = ViewDataBinding.IncludedLayouts(22).apply {
                setIncludes(2, arrayOf("layout_pdf_edit_top"), intArrayOf(18), intArrayOf(R.layout.layout_pdf_edit_top))
                setIncludes(12, arrayOf("layout_pdf_search_bar", "layout_pdf_edit"), intArrayOf(19, 20), intArrayOf(R.layout.layout_pdf_search_bar, R.layout.layout_pdf_edit))
            }
            sViewsWithIds = SparseIntArray().apply {
                // progressIndicator is found by its id rather than a binding tag and lands in slot
                // 21.
                put(R.id.progressIndicator, 21)
            }
        }
    }
}
