/*
 * Binds the cloud file screen to a CloudFileViewModel and a CloudFileActivity. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and updates each view group only when a bit it depends on is set. The bits are
 * 0x1 file type, 0x2 selected count, 0x4 included multi-operate binding, 0x8 view model, 0x10
 * activity and 0x20 full invalidation. The included binding follows this one for lifecycle owner,
 * pending checks, invalidation and execution.
 */
package com.pelvivik.readpdf.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvivik.readpdf.BR
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.view.cloud.CloudFileActivity
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel

/**
 * The os array from mapBindings holds one slot per mapped view: slot 0 is the root, slot 8 the
 * included layout, and slots 9 to 12 the ids registered in the companion.
 */
class ActivityCloudFileBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ActivityCloudFileBinding(
    component,
    view,
    os[8] as LayoutCloudMultiOperateBinding,
    os[2] as ImageView,
    os[1] as AppCompatImageView,
    os[4] as AppCompatImageView,
    os[12] as RecyclerView,
    os[11] as SwipeRefreshLayout,
    os[6] as TextView,
    os[5] as TextView,
    os[3] as TextView,
    os[7] as View
) {
    /**
     * init replaces this start value with the full-invalidation bit 0x20 alone.
     */
    private var mDirtyFlags: Long = -1

    private val layout: ConstraintLayout = os[0] as ConstraintLayout

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewsWithIds)
    )

    /**
     * Clears the tags the mapping step read, links the included binding to this one, then marks
     * everything dirty so the first pass sets every view.
     */
    init {
        val navBar = os[9] as ConstraintLayout
        val multiOperateLayout = os[10] as LinearLayout
        setContainedBinding(multiOperate)
        iconView.setTag(null)
        searchIcon.setTag(null)
        menuIcon.setTag(null)
        layout.setTag(null)
        titleView.setTag(null)
        emptyView.setTag(null)
        countView.setTag(null)
        divider.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The included layout's LiveData needs the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        multiOperate.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x8 makes the next pass re-read both LiveData sources, the account title and the
     * visibilities.
     */
    override fun setViewModel(viewModel: CloudFileViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Bit 0x10 alone only rebinds click listeners: flags 0x10 AND 0x2b is 0, so no model work
     * runs, while 0x10 AND 0x30 is nonzero.
     */
    override fun setActivity(activity: CloudFileActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Local field 0 and field 1 are the LiveData registered in executeBindings, and field 2 is the
     * included binding; true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0
            -> {
                return onChangeViewModelFileTypeLive(`object` as LiveData<CloudFileType?>?, fieldId)
            }

            1
            -> {
                return onChangeViewModelSelectedSizeLive(`object` as LiveData<Int?>?, fieldId)
            }

            2
            -> {
                return onChangeMultiOperate(`object` as LayoutCloudMultiOperateBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-value change (BR._all) counts.
     */
    private fun onChangeViewModelFileTypeLive(ViewModelFileTypeLive: LiveData<CloudFileType?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedSizeLive(ViewModelSelectedSizeLive: LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeMultiOperate(MultiOperate: LayoutCloudMultiOperateBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Flags are taken and cleared under the lock, so a change arriving mid-pass sets a fresh bit
     * for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val activity = this.mActivity
        var iconViewGetContextGetDrawable: Drawable? = null
        val viewModelFileTypeLiveValue: CloudFileType?
        val viewModelFileTypeLiveEqualsNormal: Boolean
        val viewModelFileTypeLiveEqualsSelect: Boolean
        val selectedSize: Int
        val viewModelGetAccount: CloudAccount?
        if ((dirtyFlags and 0x2bL) != 0L) {
            val viewModelFileTypeLive = viewModel?.fileTypeLive
            val viewModelSelectedSizeLive = viewModel?.selectedSizeLive
            updateLiveDataRegistration(0, viewModelFileTypeLive)
            updateLiveDataRegistration(1, viewModelSelectedSizeLive)
            viewModelFileTypeLiveValue = viewModelFileTypeLive?.value
            val viewModelSelectedSizeLiveValue = viewModelSelectedSizeLive?.value
            // The visibilities and the search icon depend only on the file type (mask 0x29);
            // otherwise they default to false.
            if ((dirtyFlags and 0x29L) != 0L) {
                viewModelFileTypeLiveEqualsNormal = viewModelFileTypeLiveValue === CloudFileType.NORMAL
                viewModelFileTypeLiveEqualsSelect = viewModelFileTypeLiveValue === CloudFileType.SELECT
                dirtyFlags = dirtyFlags or (if (viewModelFileTypeLiveEqualsNormal) 0x80L else 0x40L)
                iconViewGetContextGetDrawable = AppCompatResources.getDrawable(
                    searchIcon.context,
                    if (viewModelFileTypeLiveEqualsNormal) R.drawable.ic_cloud_search else R.drawable.ic_cloud_select_mode
                )
            } else {
                viewModelFileTypeLiveEqualsNormal = false
                viewModelFileTypeLiveEqualsSelect = false
            }
            // A null count unboxes to 0.
            selectedSize = ViewDataBinding.safeUnbox(viewModelSelectedSizeLiveValue)
            // The account changes only with the view model or a full invalidation (mask 0x28).
            if ((dirtyFlags and 0x28L) != 0L && viewModel != null) {
                viewModelGetAccount = viewModel.account
            } else {
                viewModelGetAccount = null
            }
        } else {
            viewModelGetAccount = null
            viewModelFileTypeLiveValue = null
            viewModelFileTypeLiveEqualsNormal = false
            viewModelFileTypeLiveEqualsSelect = false
            selectedSize = 0
        }
        // This is nonzero only on full invalidation or a new activity, the two events that need
        // the click listeners set again.
        val multiOperateL = 0x30L and dirtyFlags
        if ((dirtyFlags and 0x29L) != 0L) {
            // Select mode shows the multi-operate bar and emptyView, while normal mode shows
            // iconView and menuIcon.
            RenderBindingComponent.setVisible(multiOperate.root, viewModelFileTypeLiveEqualsSelect)
            RenderBindingComponent.setVisible(iconView, viewModelFileTypeLiveEqualsNormal)
            searchIcon.setImageDrawable(iconViewGetContextGetDrawable)
            RenderBindingComponent.setVisible(menuIcon, viewModelFileTypeLiveEqualsNormal)
            RenderBindingComponent.setVisible(emptyView, viewModelFileTypeLiveEqualsSelect)
        }
        if (multiOperateL != 0L) {
            RenderBindingComponent.bindClickListener(searchIcon, activity)
            RenderBindingComponent.bindClickListener(menuIcon, activity)
            RenderBindingComponent.bindClickListener(emptyView, activity)
        }
        // These runs happen only on full invalidation, which means the first pass or after
        // invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {
            RenderBindingComponent.setStatusBarOffset(layout, false)
            RenderBindingComponent.setWindowInsetsAdjust(divider, true)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            val accountAccountName = viewModelGetAccount!!.accountName
            val textViewResourcesGetStringPath = titleView.context
            // The title reads root > drive > account name, with two colour spans. For example, a
            // 10-character prefix and a 3-character name give spans over 0 to 10 and 10 to 13.
            val textViewContextGetContentResolver = textViewResourcesGetStringPath.getString(R.string.str_cloud_path_root) + " > " + textViewResourcesGetStringPath.getString(R.string.str_cloud_path_drive) + " > "
            titleView.setText(SpannableString(textViewContextGetContentResolver + accountAccountName).also { spannable ->
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(textViewResourcesGetStringPath, R.color.c_span_title)),
                    0,
                    textViewContextGetContentResolver.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(textViewResourcesGetStringPath, R.color.c_cloud_account_name)),
                    textViewContextGetContentResolver.length,
                    textViewContextGetContentResolver.length + accountAccountName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
        // In select mode, 3 selected files show "3 " followed by the suffix string.
        if ((dirtyFlags and 0x2bL) != 0L) {
            when (viewModelFileTypeLiveValue!!) {
                CloudFileType.NORMAL -> {
                    countView.setText(R.string.str_cloud_select_files)
                }

                CloudFileType.SELECT -> {
                    countView.setText("$selectedSize " + countView.context.getString(R.string.str_cloud_selected_suffix))
                }
            }
        }
        // The included binding runs its own pending pass after this one.
        executeBindingsOn(multiOperate)
    }

    /**
     * There are pending bindings if either this binding or the included one has unprocessed
     * changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (multiOperate.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 0x20 is in every mask tested by executeBindings, so the next pass updates all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        multiOperate.invalidateAll()
        requestRebind()
    }


    /**
     * Id 14 sets the view model and id 24 the activity; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setViewModel(variable as CloudFileViewModel?)
            24 -> setActivity(variable as CloudFileActivity?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * The root includes layout_cloud_multi_operate at slot 8, and the id table places views at
         * slots 9 to 12, which the constructor casts by index.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)
        private val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            includedLayouts.setIncludes(0, arrayOf("layout_cloud_multi_operate"), intArrayOf(8), intArrayOf(R.layout.layout_cloud_multi_operate))
            viewsWithIds.put(R.id.nav_bar, 9)
            viewsWithIds.put(R.id.multi_operate, 10)
            viewsWithIds.put(R.id.refresh_list, 11)
            viewsWithIds.put(R.id.rv_list, 12)
        }
    }

}
