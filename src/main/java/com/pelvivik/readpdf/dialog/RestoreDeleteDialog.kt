/*
 * Bottom sheet offering restore or permanent delete for one recycle-bin entry. The caller sets
 * trashFile and onClickListener before showing it. initView binds the file and the dialog to the
 * layout, and each action calls the matching listener method and then dismisses.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.databinding.DialogRestoreDeleteBinding
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity

class RestoreDeleteDialog(context: Context) : BaseBottomDialog<DialogRestoreDeleteBinding>(context) {
    companion object {
        class Builder(activity: RecycleBinActivity) {
            var context: Context? = null
            var trashFile: TrashFile? = null
            var listener: OnClickListener? = null
        }
        interface OnClickListener {
            fun onRestore()
            fun onDelete()
        }
    }

    /**
     * Both lateinit fields are read in initView and onClick, so they must be set before the dialog
     * is shown.
     */
    lateinit var onClickListener: OnClickListener
    lateinit var trashFile: TrashFile

    override fun createBinding() = DialogRestoreDeleteBinding.inflate(layoutInflater)

    override fun initView() {
        binding.setDialog(this)
        binding.setFile(trashFile)
    }

    override fun onClick(v: View) {
        when (v) {
            // The action area means delete and the name area means restore; in both cases the
            // listener runs before dismissal.
            binding.actionLayout -> {
                onClickListener.onDelete()
                dismissSafely()
            }
            binding.nameLayout -> {
                onClickListener.onRestore()
                dismissSafely()
            }
            else -> return
        }
    }
}
