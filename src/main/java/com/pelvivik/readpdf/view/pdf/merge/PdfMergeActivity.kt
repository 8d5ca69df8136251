package com.pelvivik.readpdf.view.pdf.merge

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.PdfMergeListener
import com.blankj.utilcode.util.TimeUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.ActivityPdfMergeBinding
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.ext.getFileModelList
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.viewmodel.PdfMergeViewModel
import app.deferred.CallbackAdapter

/**
 * Lets the user reorder, add to and merge a list of PDFs. Merging walks the list and asks for a
 * password on locked files before asking for a name.
 */
class PdfMergeActivity :
    BaseVmActivity<ActivityPdfMergeBinding, PdfMergeViewModel>(R.layout.activity_pdf_merge) {
    private var selectLauncher: ActivityResultLauncher<Intent>? = null
    private val adapterLazy = lazy { PdfMergeAdapter() }
    /**
     * Position in adapter.items from which checkFileLocks resumes. Every merge tap resets it to 0.
     */
    private var mergeIndex = INITIAL_INDEX

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.backButton -> {
                onBackPressed()
            }

            binding.addButton -> {
                // The current items are copied into an ArrayList because
                // putParcelableArrayListExtra only accepts an ArrayList.
                val list = arrayListOf<FileModel>()
                adapter.items.forEach {
                    list.add(it)
                }
                selectLauncher?.launch(
                    PdfSelectActivity.createIntent(
                        this,
                        SelectAction.SELECT_MERGE_ADD,
                        list
                    )
                )
            }

            binding.mergeButton -> {
                mergeIndex = 0
                checkFileLocks()
            }
        }
    }

    override fun initView() {
        "file_merge_sort_view".logEventOrEmptyBundle()
        binding.viewModel = viewModel
        binding.activity = this@PdfMergeActivity
        binding.fileList.apply {
            adapter = this@PdfMergeActivity.adapter
            layoutManager = LinearLayoutManager(this@PdfMergeActivity)
        }
        ItemTouchHelper(DragSwapCallback(this)).attachToRecyclerView(binding.fileList)
        adapter.listChangedCallback = PdfMergeListener(this, 1)
        adapter.submitList(intent.getFileModelList())
        // The flag passed here is true only when the list holds two or more files.
        viewModel.enabledFlag.value = adapter.items.size >= 2
        selectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 2)::onActivityResult)
    }

    val adapter: PdfMergeAdapter by adapterLazy

    /**
     * Starts from mergeIndex. At the first locked file it shows a password prompt, moves mergeIndex
     * past that file and returns, leaving the rest of the list for a later call. For example, with
     * 3 items, mergeIndex 0 and a locked file at index 1, the prompt opens and mergeIndex ends at
     * 2. When mergeIndex is past the last item (every locked file was asked for), the rename
     * dialog opens at once.
     */
    fun checkFileLocks() {
        if (mergeIndex < adapter.items.size) {
            for (index in mergeIndex until adapter.items.size) {
                val file = adapter.items[index]
                if (file.isEncrypted) {
                    val lockType = LockTypeDialog(this, LockType.TYPE_ENTER, file)
                    lockType.onPasswordSet = PdfMergeListener(this, 2)
                    lockType.show()
                    mergeIndex = index + 1
                    return
                } else if (mergeIndex >= adapter.items.size - 1) {
                    showRenameDialog()
                }
                mergeIndex = index + 1
            }
        } else {
            showRenameDialog()
        }
    }

    fun showRenameDialog() {
        // The default name is Merge_ followed by a value derived from the current time.
        var fileName = "Merge_" + TimeUtils.millis2String(System.currentTimeMillis())
        RenameDialog(this, fileName, true).apply {
            onRenamed = PdfMergeListener(this@PdfMergeActivity, 0)
            show()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
