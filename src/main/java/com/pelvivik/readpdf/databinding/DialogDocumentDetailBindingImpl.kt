/*
 * Binds the document detail dialog to a FileModel and to the dialog that shows it. The file
 * supplies the name, path, size, modification time and last view time, and the dialog supplies the
 * context for formatting and the close action. Setting either variable ORs a bit into mDirtyFlags
 * and requests a rebind, after which executeBindings formats the texts and writes them to the
 * numbered views. Bit 1 marks the file, 2 the dialog and 4 a full rebind; no observable fields are
 * watched, so onFieldChange always declines.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.generated.callback.OnClickListener
import com.pelvivik.readpdf.utils.StringFormatUtils
import com.pelvivik.readpdf.utils.persistence.Preference

class DialogDocumentDetailBindingImpl private constructor(
    bind: DataBindingComponent?,
    root: View,
    objs: Array<Any?>,
) :
    DialogDocumentDetailBinding(bind, root, objs[12] as FrameLayout),
    OnClickListener.Listener {

    /**
     * Ids in sViewsWithIds land at indices 12 and 13 of the 14-view array, and index 12 becomes
     * the superclass's FrameLayout.
     */
    constructor(bind: DataBindingComponent?, root: View) :
        this(bind, root, ViewDataBinding.mapBindings(bind, root, 14, null, sViewsWithIds))


    /**
     * Unknown ids return false, so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setFile(variable as FileModel?)
            4 -> setDialog(variable as BaseBottomDialog<*>?)
            else -> return false
        }
        return true
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dialogTitle, 12)
            sViewsWithIds.put(R.id.llContainer, 13)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView1: TextView

    @JvmField
    val mboundView10: TextView

    @JvmField
    val mboundView11: AppCompatButton

    @JvmField
    val mboundView2: TextView

    @JvmField
    val mboundView3: TextView

    @JvmField
    val mboundView4: TextView

    @JvmField
    val mboundView5: TextView

    @JvmField
    val mboundView6: TextView

    @JvmField
    val mboundView7: TextView

    @JvmField
    val mboundView8: TextView

    @JvmField
    val mboundView9: TextView

    /**
     * Click relay created with source id 1, whose clicks reach onItemClick and close the dialog.
     */
    @JvmField
    val mCallback1: OnClickListener

    /**
     * Each view's locating tag is cleared before the root tag is set, and the callback must exist
     * before invalidateAll because the first bind hands it to the button.
     */
    init {
        (objs[0] as ConstraintLayout).tag = null

        mboundView1 = objs[1] as TextView
        mboundView1.tag = null
        mboundView10 = objs[10] as TextView
        mboundView10.tag = null
        mboundView11 = objs[11] as AppCompatButton
        mboundView11.tag = null
        mboundView2 = objs[2] as TextView
        mboundView2.tag = null
        mboundView3 = objs[3] as TextView
        mboundView3.tag = null
        mboundView4 = objs[4] as TextView
        mboundView4.tag = null
        mboundView5 = objs[5] as TextView
        mboundView5.tag = null
        mboundView6 = objs[6] as TextView
        mboundView6.tag = null
        mboundView7 = objs[7] as TextView
        mboundView7.tag = null
        mboundView8 = objs[8] as TextView
        mboundView8.tag = null
        mboundView9 = objs[9] as TextView
        mboundView9.tag = null

        this.setRootTag(root)

        mCallback1 = OnClickListener(this, 1)

        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }

        requestRebind()
    }

    override fun onFieldChange(id: Int, `var`: Any?, m: Int): Boolean {
        return false
    }

    override fun setFile(file: FileModel?) {
        mFile = file

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        notifyPropertyChanged(6)

        requestRebind()
    }

    override fun setDialog(dialog: BaseBottomDialog<*>?) {
        mDialog = dialog

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        notifyPropertyChanged(4)

        requestRebind()
    }

    /**
     * The source id is ignored since only one view uses this callback, and nothing happens while
     * no dialog is set.
     */
    override fun onItemClick(sourceId: Int) {
        val dialog = mDialog

        dialog?.dismissSafely()
    }

    /**
     * Flags are taken and reset under the lock, so changes made during the bind count for the next
     * pass.
     */
    override fun executeBindings() {
        var localId: Long
        synchronized(this) {
            localId = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val file = mFile
        val dialog = mDialog
        var sizeText: String? = null
        var isPathEmpty = false
        var fileName: String? = null
        var filePath: String? = null
        var createDate: String? = null
        var viewDate: String? = null

        val localValue7 = localId and 7L

        if (localValue7 != 0L) {
            // Name and path are read only when the file changed or on a full rebind; isPathEmpty
            // stays false for a null file, so the path rows then remain visible.
            if ((localId and 5L) != 0L && file != null) {
                isPathEmpty = file.filePath.length == 0
                fileName = file.name
                filePath = file.filePath
            }

            // Dates and size need the dialog's context, so they are recomputed when either
            // variable changes, and with a file set, context!! requires the dialog to be set as
            // well.
            val context = dialog?.context

            if (file != null) {
                // lastModified is scaled by 1000 into milliseconds before formatting, so 5 becomes
                // 5000.
                createDate = StringFormatUtils.formatDate(
                    context!!, "yyyy-MM-dd HH:mm:ss",
                    file.lastModified * 1000
                )

                // Last time the file was opened, kept per file path; 0 when never opened
                val recordViewTime: Long by Preference("RECORD_VIEW_TIME" + file.filePath, 0L)

                // A stored view time of 0 falls back to the modification time, while a nonzero
                // stored time is passed unscaled as milliseconds.
                viewDate = StringFormatUtils.formatDate(
                    context, "yyyy-MM-dd HH:mm:ss",
                    if (recordViewTime == 0L) file.lastModified * 1000 else recordViewTime
                )
                sizeText = file.getFormattedSize(context)
            }
        }

        // One-time setup on the full rebind gives bold text to the odd-numbered views 1 to 9 and
        // attaches the close click to the button.
        if ((localId and 4L) != 0L) {
            TextBindingComponent.setBoldTypeface(this.mboundView1, true)
            RenderBindingComponent.bindClickListener(this.mboundView11, this.mCallback1)
            TextBindingComponent.setBoldTypeface(this.mboundView3, true)
            TextBindingComponent.setBoldTypeface(this.mboundView5, true)
            TextBindingComponent.setBoldTypeface(this.mboundView7, true)
            TextBindingComponent.setBoldTypeface(this.mboundView9, true)
        }

        if (localValue7 != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, sizeText)
            TextViewBindingAdapter.setText(this.mboundView6, viewDate)
            TextViewBindingAdapter.setText(this.mboundView8, createDate)
        }

        // An empty path hides views 3 to 6, which include the path text in view 4 and the view
        // date in view 6.
        if ((localId and 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, fileName)

            RenderBindingComponent.setGone(this.mboundView3, isPathEmpty)
            RenderBindingComponent.setGone(this.mboundView4, isPathEmpty)
            TextViewBindingAdapter.setText(this.mboundView4, filePath)
            RenderBindingComponent.setGone(this.mboundView5, isPathEmpty)
            RenderBindingComponent.setGone(this.mboundView6, isPathEmpty)
        }
    }
}
