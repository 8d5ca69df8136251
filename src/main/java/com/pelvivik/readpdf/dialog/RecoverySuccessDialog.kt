/*
 * Bottom sheet telling the user that files in the recycle bin were restored. The companion show
 * fills a Builder with the files and wraps the callback in an OnClickListener. It then builds the
 * dialog only when there is something to report, copies both values into the dialog's lateinit
 * fields and shows it. initView turns the file list into the title, and the confirm button runs
 * the callback and closes the sheet.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.DialogRecovecySuccessBinding
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity

class RecoverySuccessDialog(context: Context) : BaseBottomDialog<DialogRecovecySuccessBinding>(context) {
    companion object {
        class Builder(activity: RecycleBinActivity) {
            var context: Context? = null
            var files: List<FileModel>? = null
            var listener: OnClickListener? = null
        }
        interface OnClickListener {
            fun onConfirm()
        }
        fun show(context: RecycleBinActivity, files: List<FileModel>, function: () -> Unit) {
            val builder = Builder(context)
            builder.files = files
            builder.listener = object : OnClickListener {
                override fun onConfirm() {
                    function()
                }
            }
            // The listener was assigned just above, so in practice only a null or empty file list
            // skips the dialog, and then nothing is shown.
            val dialog = if (builder.files.isNullOrEmpty() || builder.listener == null) {
                null
            } else {
                RecoverySuccessDialog(context)
            }
            dialog?.let {
                // The non-null assertions hold because of the check above; both fields must be set
                // here, before showSafely, since initView reads them.
                it.files = builder.files!!
                it.onClickListener = builder.listener!!
            }
            dialog?.showSafely()
        }
    }

    lateinit var onClickListener: OnClickListener
    lateinit var files: List<FileModel>

    override fun createBinding() = DialogRecovecySuccessBinding.inflate(layoutInflater)

    override fun initView() {
        binding.setDialog(this)
        binding.apply {
            val sb = StringBuilder()
            // One file shows its quoted name, e.g. "a.pdf" followed by the restored text; three
            // files give "3", the file string, then the restored text.
            if (files.size == 1) {
                sb.append("\"${files.first().name}\"")
            } else {
                sb.append(files.size.toString()).append(" ").append(context.getString(R.string.file))
            }
            val hint = sb.append(" ").append(context.getString(R.string.is_restored)).toString()
            titleView.text = hint
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.confirmButton -> {
                // The callback runs before the sheet is dismissed, so it still sees the dialog
                // open.
                onClickListener.onConfirm()
                dismissSafely()
            }
            else -> return
        }
    }
}
