/*
 * Fills a tool card from a MoreToolType value. The constructor takes the views found by
 * mapBindings, clears their binding tags and invalidates everything. executeBindings then copies
 * the type's string, drawable and background resource ids onto the title, second title, subtitle
 * and icon views. Only the tool type is a variable, so nothing is registered for observation and
 * onFieldChange always returns false.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MoreToolType

/**
 * Slots from mapBindings: 0 root layout, 1 icon, 2 second title, 3 subtitle, 4 title, 5 icon
 * container, 6 barrier. Slots 5 and 6 are assigned through sViewsWithIds.
 */
open class ItemMoreToolsBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View?, Os: Array<Any?>) : ItemMoreToolsBinding(bindingComponent, root, Os[4] as TextView, Os[1] as ImageView) {
    // Dirty bits: 1 = tool type, 2 = everything
    var mDirtyFlags: Long = -1
    val titleText2: TextView
    val subtitleText: TextView

    /**
     * The count of seven matches the seven slots listed above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        Os[6] as Barrier
        val iconImageLayoutMarginBottom: LinearLayout = Os[5] as LinearLayout
        // Clearing each tag removes the marker data binding used to find the view, once the view
        // is held in a field.
        titleText.setTag(null as Any?)
        this.iconImage.setTag(null as Any?)
        val rootLayoutLayoutMarginBottom: ConstraintLayout = Os[0] as ConstraintLayout
        rootLayoutLayoutMarginBottom.setTag(null as Any?)
        this.titleText2 = Os[2] as TextView
        this.titleText2.setTag(null as Any?)
        this.subtitleText = Os[3] as TextView
        this.subtitleText.setTag(null as Any?)
        this.setRootTag(root)
        // Sets bit 2 so the first executeBindings fills every view.
        this.invalidateAll()
    }

    override fun setToolType(toolType: MoreToolType?) {
        mToolType = toolType
        synchronized(this) {
            // Bit 1 lies inside mask 3, so the next pass reapplies every resource from the new
            // type.
            mDirtyFlags = mDirtyFlags or 1L
        }

        notifyPropertyChanged(18)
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
            mDirtyFlags = 2L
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

        val toolType: MoreToolType? = this.mToolType
        val toolTypeTitle2Res: Int
        val toolTypeSubtitleRes: Int
        val toolTypeBackgroundTitleRes: Int
        val toolTypeIconRes: Int
        val toolTypeTitleRes: Int
        // Mask 3 covers both the tool type bit and the full-invalidate bit. With no tool type set,
        // every resource id stays 0.
        if (flags and 3L != 0L && toolType != null) {
            toolTypeTitle2Res = toolType.title2Res
            toolTypeSubtitleRes = toolType.subtitleRes
            toolTypeBackgroundTitleRes = toolType.titleBackgroundRes
            toolTypeIconRes = toolType.iconRes
            toolTypeTitleRes = toolType.titleRes
        } else {
            toolTypeTitle2Res = 0
            toolTypeSubtitleRes = 0
            toolTypeBackgroundTitleRes = 0
            toolTypeIconRes = 0
            toolTypeTitleRes = 0
        }

        // All five views are written in one block because they all depend on the same single
        // variable.
        if (flags and 3L != 0L) {
            this.titleText.setText(toolTypeTitleRes)
            this.titleText.setBackgroundResource(toolTypeBackgroundTitleRes)
            this.iconImage.setImageResource(toolTypeIconRes)
            this.titleText2.setText(toolTypeTitle2Res)
            subtitleText.setText(toolTypeSubtitleRes)
        }
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 18 is the same property id that setToolType notifies.
            18 -> setToolType(variable as MoreToolType?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Lists views that carry an id but no binding expression, giving each one its slot in the
         * mapBindings array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.icon_image_layout_0584, 5)
            sViewsWithIds.put(R.id.barrier_00c5, 6)
        }
    }
}
