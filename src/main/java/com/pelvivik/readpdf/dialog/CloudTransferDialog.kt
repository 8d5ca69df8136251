package com.pelvivik.readpdf.dialog

import android.os.Build
import android.view.View
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.DialogCloudTransferBinding

class CloudTransferDialog(context: BaseVmActivity<*, *>, private val files: List<FileModel>, val isShowingAll: Boolean) :
    BaseDialog<DialogCloudTransferBinding>(
        context
    ) {

    var positiveAction: (() -> Unit)? = null

    var negativeAction: (() -> Unit)? = null

    override fun createBinding(): DialogCloudTransferBinding {
        return DialogCloudTransferBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.dialog = this
        binding.isLoading = isShowingAll
        updateViews()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    fun updateViews() {
        // The first file not marked transferred is treated as the one in progress, and transferred
        // files count as completed below. When every file is transferred, the first file is used, so files
        // must not be empty.
        val currentFile = files.firstOrNull { !it.isTransferred }
                ?: files[0]
        binding.subTitle.text = context.getString(R.string.uploading) + " " + currentFile.name
        binding.tvHint.text =
            context.getString(R.string.source_size) + " " + currentFile.getFormattedSize(context)
        val completeFiles = files.filter { it.isTransferred }
        binding.subTitleText.text = context.getString(R.string.file) + " " + completeFiles.size + "/" + files.size
        // This uses integer division. With 3 files, each file is worth 33. Two files done and a
        // current progress of 50 gives 2*33 + 50*33/100 = 66 + 16 = 82.
        val progressPerFile = 100 / files.size
        val progress = completeFiles.size * progressPerFile + (currentFile.progress * progressPerFile / 100)
        // Caps the value shown in both the label and the bar at 100.
        val p = progress.coerceAtMost(100)
        binding.tvContent.text = "$p%"
        with(binding.progressIndicator) {
            // The animated setProgress overload only exists from API 24 (N) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setProgress(p, true)
            } else {
                setProgress(p)
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.cancelButton -> {
                dismiss()
                positiveAction?.invoke()
            }

            binding.confirmButton -> {
                dismiss()
                negativeAction?.invoke()
            }
        }
    }
}
