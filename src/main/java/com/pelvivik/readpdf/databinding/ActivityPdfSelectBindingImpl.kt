/*
 * Binds the PDF selection screen to its view model and activity. The view model's live selected
 * count and select action drive the title, the count text and the confirm button, and the activity
 * receives clicks from the confirm and back buttons. Each setter or observed change ORs a bit into
 * mDirtyFlags and calls requestRebind. executeBindings later takes those bits under the lock and
 * updates only the views whose inputs changed. Bits 1 and 2 mark the count and action values, 4
 * the view model, 8 the activity and 16 a full rebind, while 32 and 64 are set only inside
 * executeBindings to record which branch of the action test was taken.
 */
package com.pelvivik.readpdf.databinding

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.viewmodel.PdfSelectViewModel

class ActivityPdfSelectBindingImpl private constructor(
    bindingComp: DataBindingComponent?,
    root: View,
    objs: Array<Any?>,
) :
    ActivityPdfSelectBinding(
        bindingComp,
        root,
        objs[5] as View,
        objs[4] as AppCompatButton,
        objs[1] as AppCompatImageView,
        objs[8] as CircularProgressIndicator,
        objs[7] as RecyclerView,
        objs[3] as TextView,
        objs[2] as TextView,
    ) {

    /**
     * mapBindings collects 9 views into the array, and views listed in sViewsWithIds are stored at
     * the index given there, so the private constructor's casts depend on these indices.
     */
    constructor(bindingComp: DataBindingComponent?, root: View) :
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 9, null, sViewsWithIds))


    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setViewModel(variable as PdfSelectViewModel?)
            24 -> setActivity(variable as PdfSelectActivity?)
            else -> return false
        }
        return true
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title_layout_0140, 6)
            sViewsWithIds.put(R.id.recyclerView, 7)
            sViewsWithIds.put(R.id.loadingIndicator, 8)
        }
    }

    /**
     * Starts with every bit set, and the init block then narrows it to 16 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView0: ConstraintLayout

    /**
     * Clears the tags that mapBindings used to find the views, attaches this binding to the root
     * and schedules the first full bind.
     */
    init {
        this.overlayView!!.tag = null

        this.confirmButton!!.tag = null

        this.backButton!!.tag = null

        this.mboundView0 = objs[0] as ConstraintLayout
        this.mboundView0.tag = null

        this.titleText!!.tag = null

        this.countText!!.tag = null

        this.setRootTag(root)

        this.invalidateAll()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }

        this.requestRebind()
    }

    /**
     * Ids 0 and 1 match the registrations made in executeBindings for the count and action values;
     * only change code 0 marks the binding dirty, and any other id or code returns false.
     */
    override fun onFieldChange(id: Int, `var`: Any?, m: Int): Boolean {
        when (id) {
            0 -> return this.onChangeSelectedCount(m)
            1 -> {
                var changed = false
                if (m == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                        changed = true
                    }
                }
                return changed
            }
            else -> return false
        }
    }

    override fun setViewModel(viewModel: PdfSelectViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }

        notifyPropertyChanged(14)

        this.requestRebind()
    }

    override fun setActivity(activity: PdfSelectActivity?) {
        this.mActivity = activity

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }

        notifyPropertyChanged(24)

        this.requestRebind()
    }

    /**
     * Marks the count value dirty, which later reaches the confirm button's enabled state and the
     * title.
     */
    fun onChangeSelectedCount(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        return true
    }

    /**
     * Flags are copied and reset under the lock, so a change arriving during the bind sets fresh
     * bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var localId: Long
        synchronized(this) {
            localId = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val vm = this.mViewModel
        val act = this.mActivity

        var selectAction: SelectAction? = null
        var selectCount = 0
        var isConfirmEnabled = false
        var textRes = 0
        var bIsMerging = false

        // On a change of either value, of the view model or on a full rebind, the observers are
        // re-registered against the current view model so a replaced view model stops feeding the
        // views; a null count unboxes to 0.
        if ((localId and 0x17L) != 0L) {
            val selectCountLive = vm?.selectCountLive
            val selectActionLive = vm?.selectActionLive
            updateLiveDataRegistration(0, selectCountLive)
            updateLiveDataRegistration(1, selectActionLive)
            val count = selectCountLive?.value
            selectAction = selectActionLive?.value
            selectCount = ViewDataBinding.safeUnbox(count)
            // The confirm button needs at least two selected files, so a count of 1 disables it
            // and 2 enables it.
            isConfirmEnabled = (localId and 0x15L) != 0L && selectCount >= 2
            if ((localId and 0x16L) != 0L) {
                textRes = selectAction?.textRes ?: 0
                bIsMerging = selectAction == SelectAction.SELECT_MERGE
                // Bit 64 records the merge action and bit 32 any other action, for the visibility
                // test below.
                localId = if (bIsMerging) localId or 0x40L else localId or 0x20L
            }
        }

        // The confirm button is shown for SELECT_MERGE and SELECT_MERGE_ADD and hidden for any
        // other action or a null action.
        var isConfirmVisible = (localId and 0x20L) != 0L && selectAction == SelectAction.SELECT_MERGE_ADD
        if ((localId and 0x16L) != 0L) {
            if (bIsMerging) {
                isConfirmVisible = true
            }
        } else {
            isConfirmVisible = false
        }

        // Window insets are applied only on the full rebind.
        if ((localId and 0x10L) != 0L) {
            RenderBindingComponent.setWindowInsetsAdjust(this.overlayView, true)
            RenderBindingComponent.setWindowInsetsAdjust(this.mboundView0, false)
        }

        // Both buttons send clicks to the activity, and a null activity is passed on as is.
        if ((localId and 0x18L) != 0L) {
            RenderBindingComponent.bindClickListener(this.confirmButton, act)
            RenderBindingComponent.bindClickListener(this.backButton, act)
        }

        if ((localId and 0x16L) != 0L) {
            RenderBindingComponent.setVisible(this.confirmButton, isConfirmVisible)
            TextBindingComponent.setTextWithUnit(this.countText, textRes)
        }

        if ((localId and 0x15L) != 0L) {
            this.confirmButton!!.isEnabled = isConfirmEnabled
        }

        // In merge mode the title is the title string, a space and the count, each part in its own
        // colour: a 6-character title and a count of 12 give spans 0 to 6 and 6 to 9. Any other
        // action shows the plain select title.
        if ((localId and 0x17L) != 0L) {
            val view: TextView = this.titleText

            if (selectAction == SelectAction.SELECT_MERGE) {
                val context = view.context
                val title: String = context.getString(R.string.str_merge_select_title)
                val countText = " " + selectCount
                val text = SpannableString(title + countText)
                val textColor1: Int = ContextCompat.getColor(context, R.color.c_span_title)
                val textColor2: Int = ContextCompat.getColor(context, R.color.c_merge_count)
                text.setSpan(ForegroundColorSpan(textColor1), 0, title.length, 33)
                text.setSpan(ForegroundColorSpan(textColor2), title.length, title.length + countText.length, 33)

                view.text = text
            } else {
                view.setText(R.string.str_select_file_title)
            }
        }
    }

}
