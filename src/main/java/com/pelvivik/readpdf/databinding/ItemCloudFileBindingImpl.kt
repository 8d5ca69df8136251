/*
 * Fills a cloud file row from a FileModel and a CloudFileType. The model drives the document-type
 * icon, the check icon, and the name, size and date texts. The type decides whether the row is in
 * select mode. Bit 0x1 marks a new model, 0x2 a new type and 0x4 a full rebind; model views use
 * mask 0x5 and type views use mask 0x6. Neither input is observable, so a change inside the model,
 * such as isSelected, shows only after setFileModel or invalidateAll.
 */
package com.pelvivik.readpdf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.CloudFileType

class ItemCloudFileBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ItemCloudFileBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
) {
    /**
     * Starts as -1 until init's invalidateAll narrows it to 0x4.
     */
    var _dirtyFlags: Long = -1L
    val nameView: TextView
    val sizeView: TextView
    val dateView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex),
    )

    init {
        this.primaryIcon.tag = null
        this.secondaryIcon.tag = null
        this.tertiaryIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameView = bindings[4] as TextView
        this.nameView.tag = null
        sizeView = bindings[5] as TextView
        this.sizeView.tag = null
        dateView = bindings[6] as TextView
        this.dateView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var __dirtyFlags: Long
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val model = mFileModel
        val cloudFileType = mFileType
        // This is a var starting at null because only the non-null model branch assigns it.
        var sizeText: String? = null
        val dateText: String?
        val nameText: String?
        val checkIcon: Drawable?

        val modelFlags = __dirtyFlags and 0x5L
        if (modelFlags != 0L) {
            val selected: Boolean
            if (model != null) {
                // Size and date are formatted with the root view's context.
                sizeText = model.getFormattedSize(this.root.context)
                dateText = model.getFormattedDate(this.root.context)
                nameText = model.name
                selected = model.isSelected
            } else {
                dateText = null
                nameText = null
                selected = false
            }
            if (modelFlags != 0L) {
                __dirtyFlags = __dirtyFlags or if (selected) 0x10L else 0x8L
            }
            // The check drawable follows isSelected; a null model counts as not selected and gets
            // ic_check_off.
            checkIcon = AppCompatResources.getDrawable(
                this.tertiaryIcon.context,
                if (selected) R.drawable.ic_check_on else R.drawable.ic_check_off
            )
        } else {
            dateText = null
            nameText = null
            checkIcon = null
        }

        val typeFlags = __dirtyFlags and 0x6L
        // isSelectMode is true only when the type is CloudFileType.SELECT; a null type gives
        // false.
        val isSelectMode: Boolean = if (typeFlags != 0L) {
            cloudFileType == CloudFileType.SELECT
        } else {
            false
        }

        if ((__dirtyFlags and 0x5L) != 0L) {
            val iconView = this.primaryIcon
            // Ordinals 0 to 3 map to PDF, Word, Excel and PowerPoint icons. A null model or any
            // other ordinal gets ic_doc_other.
            val ordinal = model?.documentType?.ordinal
            iconView.setImageResource(
                when (ordinal) {
                    0 -> R.drawable.ic_doc_pdf
                    1 -> R.drawable.ic_doc_word
                    2 -> R.drawable.ic_doc_excel
                    3 -> R.drawable.ic_doc_ppt
                    else -> R.drawable.ic_doc_other
                }
            )
            // checkIcon was built under the same mask, so it is set here even when it is null.
            this.tertiaryIcon.setImageDrawable(checkIcon)

            TextBindingComponent.setTextContent(
                this.nameView,
                nameText
            )
            TextBindingComponent.setTextContent(
                this.sizeView,
                sizeText
            )
            TextBindingComponent.setTextContent(
                this.dateView,
                dateText
            )
        }

        if (typeFlags != 0L) {
            // Both views get the same flag: the secondary icon goes through setGone and the check
            // icon through setVisible.
            RenderBindingComponent.setGone(
                this.secondaryIcon,
                isSelectMode
            )
            RenderBindingComponent.setVisible(
                this.tertiaryIcon,
                isSelectMode
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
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
        else -> false
    }

    override fun setFileType(fileType: CloudFileType?) {
        this.mFileType = fileType
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        // 3 matches the id that setVariable routes to setFileType.
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setFileModel(fileModel: FileModel?) {
        this.mFileModel = fileModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            3 -> setFileType(variable as CloudFileType?)
            14 -> setFileModel(variable as FileModel?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * content and checkbox fill slots 7 and 8, after the six bound views in slots 1 to 6.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.content, 7)
            put(R.id.checkbox, 8)
        }
    }
}
