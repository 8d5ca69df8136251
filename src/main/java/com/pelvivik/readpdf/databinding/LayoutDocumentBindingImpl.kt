/*
 * Drives the main document screen from three observed LiveData values and a fragment. The VIP flag
 * controls the sort button. The mode chooses which of the search, list, tab and pager views show,
 * and it also sets whether tabs and swiping are enabled. The selection-mode flag picks the
 * more-button icon. The VIP LiveData, the view model's modeData and its selectionModeData sit in
 * registration slots 0, 1 and 2. Their change callbacks and the two setters only OR bits into
 * mDirtyFlags, and executeBindings recomputes each group of views only when a bit in that group's
 * mask is set.
 */
package com.pelvivik.readpdf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.main.BaseMainDocumentFragment
import com.pelvivik.readpdf.viewmodel.MainViewModel

open class LayoutDocumentBindingImpl(
    bindingComponent: Any?,
    root: View?,
    searchEdit: EditText,
    container: FrameLayout,
    backButton: AppCompatImageView,
    addButton: AppCompatImageView,
    sortButton: AppCompatImageView,
    searchButton: AppCompatImageView,
    moreButton: AppCompatImageView,
    recyclerView: RecyclerView,
    tabLayout: TabLayout,
    emptyText: TextView,
    viewPager: ViewPager2
) : LayoutDocumentBinding(
    bindingComponent,
    root,
    searchEdit,
    container,
    backButton,
    addButton,
    sortButton,
    searchButton,
    moreButton,
    recyclerView,
    tabLayout,
    emptyText,
    viewPager
) {
    // Dirty bits: 1 = VIP state, 2 = mode, 4 = selection mode, 8 = view model, 16 = fragment, 32 = everything
    @JvmField var mDirtyFlags: Long = 0L

    override fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 8 lies in masks 42, 44 and 46, so a new view model re-registers both of its
            // LiveData fields and recomputes the mode-dependent views and the more icon.
            mDirtyFlags = mDirtyFlags or 8L
        }

        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setFragment(fragment: BaseMainDocumentFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            // Bit 16 lies only in mask 48, so a new fragment rebinds the click listeners and the
            // empty text.
            mDirtyFlags = mDirtyFlags or 16L
        }

        notifyPropertyChanged(24)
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
            // Bit 32 lies in every mask, and mask 32 alone gates the insets call, so only a full
            // invalidation reapplies insets.
            mDirtyFlags = 32L
        }

        this.requestRebind()
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings. Each slot reacts
     * only to field id 0 and returns true when it has set its bit.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                this.onChangeVipStateIsVip(fieldId)
            }
            1 -> {
                observable as LiveData<*>?
                this.onChangeModelState(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }

                    true
                }
            }

            else -> false
        }
    }

    /**
     * Sets bit 1 so the VIP group under mask 33 runs again.
     */
    fun onChangeVipStateIsVip(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
    }

    /**
     * Sets bit 2 so the mode groups under masks 42 and 46 run again.
     */
    fun onChangeModelState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }

            return true
        }
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val viewModel: MainViewModel? = this.mViewModel
        val fragment: BaseMainDocumentFragment? = this.mFragment
        var showAllLocks = false
        var modelJavaLangObjectNullIntegerNormalIntegerJavaLangObjectSelect = false
        var modelStateNormal = false
        var modelStateSearch = false

        var emptyTextJavaLangStringUnknown: String? = null
        var moreButtonDrawableDrawableAndroidGraphicsDrawableJavaLangInteger: Drawable? = null
        // Mask 33 means VIP or everything. A null or false VIP value unboxes to false, so
        // showAllLocks is true for any non-VIP state.
        if (flags and 33L != 0L) {
            val isVip = VipHelper.vipLiveDataCopy
            this.updateLiveDataRegistration(0, isVip)
            val isVipJavaLangBooleanNull = isVip?.value as Boolean?
            showAllLocks = !ViewDataBinding.safeUnbox(isVipJavaLangBooleanNull)
        }

        // Mask 46 means mode, selection, view model or everything. The inner masks split it so
        // that each LiveData is re-registered only when it or the view model changed.
        if (flags and 46L != 0L) {
            var modelState: LiveData<*>?
            if (flags and 42L != 0L) {
                modelState = viewModel?.modeData
                this.updateLiveDataRegistration(1, modelState)
                // At most one of the three booleans is true. A null mode, or any value other than
                // SELECT, NORMAL or SEARCH, leaves all three false.
                val modelJavaLangObjectNullIntegerNormal = modelState?.value as MainModel?
                modelJavaLangObjectNullIntegerNormalIntegerJavaLangObjectSelect =
                    modelJavaLangObjectNullIntegerNormal == MainModel.SELECT
                modelStateNormal = modelJavaLangObjectNullIntegerNormal == MainModel.NORMAL
                modelStateSearch = modelJavaLangObjectNullIntegerNormal == MainModel.SEARCH
            }

            if (flags and 44L != 0L) {
                modelState = viewModel?.selectionModeData
                this.updateLiveDataRegistration(2, modelState)
                // A null selection value unboxes to false and picks the normal more icon, while
                // true picks the active icon.
                val modelSelectionModeStateJavaLangBooleanFalse = modelState?.value as Boolean?

                val modelSelectionModeStateJavaLangBooleanFalse_1 =
                    ViewDataBinding.safeUnbox(modelSelectionModeStateJavaLangBooleanFalse)
                if (flags and 44L != 0L) {
                    if (modelSelectionModeStateJavaLangBooleanFalse_1) {
                        flags = flags or 128L
                    } else {
                        flags = flags or 64L
                    }
                }

                var moreButtonDrawableJavaLangIntegerNull = 0
                moreButtonDrawableJavaLangIntegerNull =
                    if (modelSelectionModeStateJavaLangBooleanFalse_1) R.drawable.ic_more_active else R.drawable.ic_more_normal
                moreButtonDrawableDrawableAndroidGraphicsDrawableJavaLangInteger =
                    AppCompatResources.getDrawable(
                        this.moreButton.context,
                        moreButtonDrawableJavaLangIntegerNull
                    )
            }
        }

        if (flags and 48L != 0L) {
            // The empty text shows the name of the fragment's MainEnum constant. With no fragment
            // or a null enum, it is set to null.
            val enum: MainEnum? = fragment?.getMainEnum()
            if (enum != null) {
                emptyTextJavaLangStringUnknown = enum.name
            }
        }

        // For example, in SEARCH mode only modelStateSearch is true, so the search edit and
        // recycler list follow it. setEnabledState receives false for the tab layout, and pager
        // swiping is turned off because modelStateNormal is false.
        if (flags and 42L != 0L) {
            RenderBindingComponent.setVisible(
                this.searchEdit,
                modelStateSearch
            )
            RenderBindingComponent.setVisible(
                this.container,
                modelJavaLangObjectNullIntegerNormalIntegerJavaLangObjectSelect
            )
            RenderBindingComponent.setGone(
                this.backButton,
                modelStateNormal
            )
            RenderBindingComponent.setVisible(
                this.addButton,
                modelStateNormal
            )
            RenderBindingComponent.setGone(
                this.searchButton,
                modelJavaLangObjectNullIntegerNormalIntegerJavaLangObjectSelect
            )
            RenderBindingComponent.setVisible(
                this.moreButton,
                modelJavaLangObjectNullIntegerNormalIntegerJavaLangObjectSelect
            )
            RenderBindingComponent.setVisible(
                this.recyclerView,
                modelStateSearch
            )
            RenderBindingComponent.setGone(
                this.tabLayout,
                modelStateSearch
            )
            RenderBindingComponent.setEnabledState(
                this.tabLayout,
                modelStateNormal
            )
            RenderBindingComponent.setVisible(
                this.emptyText,
                modelStateNormal
            )
            RenderBindingComponent.setGone(
                this.viewPager,
                modelStateSearch
            )
            this.viewPager.setUserInputEnabled(modelStateNormal)
        }

        if (flags and 48L != 0L) {
            // The fragment is passed as the click target for six controls, and it is passed again
            // whenever the fragment changes.
            RenderBindingComponent.bindClickListener(container, fragment)
            RenderBindingComponent.bindClickListener(this.backButton, fragment)
            RenderBindingComponent.bindClickListener(this.addButton, fragment)
            RenderBindingComponent.bindClickListener(this.sortButton, fragment)
            RenderBindingComponent.bindClickListener(this.searchButton, fragment)
            RenderBindingComponent.bindClickListener(this.moreButton, fragment)
            TextViewBindingAdapter.setText(this.emptyText, emptyTextJavaLangStringUnknown)
        }

        if (flags and 33L != 0L) {
            // Both calls receive the same flag, so the sort button's animation and visibility
            // change together with the VIP state.
            TextBindingComponent.setAnimating(sortButton, showAllLocks)
            RenderBindingComponent.setVisible(sortButton, showAllLocks)
        }

        if (flags and 44L != 0L) {
            // The drawable computed under mask 44 is applied here, and outside that mask the icon
            // is left as it was.
            this.moreButton.setImageDrawable(
                moreButtonDrawableDrawableAndroidGraphicsDrawableJavaLangInteger
            )
        }
        if (flags and 32L != 0L) {
            RenderBindingComponent.setWindowInsetsAdjust(recyclerView, true)
        }
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setViewModel(variable as MainViewModel?)
            24 -> setFragment(variable as BaseMainDocumentFragment?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Maps the mainLayout and view_pager ids to slots 12 and 13.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(R.id.mainLayout, 12)
            this.put(R.id.view_pager, 13)
        }
    }
}
