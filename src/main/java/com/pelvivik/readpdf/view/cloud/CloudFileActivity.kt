/*
 * Lists one cloud account's files and handles opening, downloading, deleting and selecting them.
 * initView wires the adapter, reads the account from the intent and calls refreshList.
 * listStatusLive feeds the adapter, and a successful rename or delete, a pull to refresh or a
 * result from a launched activity each trigger another refresh. fileTypeLive pushes the current
 * CloudFileType into the adapter. Downloads go through startDownload, which keeps at most one
 * CloudTransferDialog open and reports back through downloadStatusLive to observeDataStatusTask.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.data.entity.openPreview
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.databinding.ActivityCloudFileBinding
import com.pelvivik.readpdf.dialog.CloudTransferDialog
import com.pelvivik.readpdf.dialog.CommonTextDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel
import kotlinx.coroutines.launch

/**
 * Shows the files of the account passed in the "cloud_account" extra. Select mode, tracked through
 * each file's isSelected flag, drives bulk delete and download.
 */
class CloudFileActivity :
    BaseVmActivity<ActivityCloudFileBinding, CloudFileViewModel>(R.layout.activity_cloud_file) {

    val adapter by lazy {
        CloudFileAdapter()
    }

    var popupWindow: PopupWindow? = null

    /**
     * Non-null while a transfer dialog is showing; startDownload checks it so a second download
     * reuses the open dialog.
     */
    @JvmField var transferDialog: CloudTransferDialog? = null

    /**
     * Any result from an activity started through this launcher refreshes the list, whatever its
     * result code.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    companion object {

        /**
         * The context parameter is typed as CloudAccountActivity, so only that screen can build
         * this intent.
         */
        fun createIntent(cloudAccount: CloudAccount,context: CloudAccountActivity)
        = Intent(context,CloudFileActivity::class.java).putExtra("cloud_account",cloudAccount)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {
            binding.searchIcon -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.multiOperate.cancelText -> {
                // Selection lives on the items themselves. A row counts as selected when isSelected is
                // true.
                val selects = adapter.items.filter { it.isSelected }

                // An empty selection shows a tip and never reaches the view model.
                if(selects.isEmpty()) {
                    showToast(R.string.convert_select_tip)
                }else {
                    viewModel.deleteCloudFiles(ArrayList(selects))
                }
            }

            binding.multiOperate.confirmText -> {
                val selects = adapter.items.filter { it.isSelected }

                if(selects.isEmpty()) {
                    showToast(R.string.convert_select_tip)
                }else {
                    // Only selected files without a local copy are downloaded; with 3 selected and
                    // 1 already on disk, 2 are sent. When all of them exist, a "downloaded" toast
                    // is shown instead.
                    val unExitsSelects = adapter.items.filter {
                        it.isSelected && !it.exists()
                    }

                    if(unExitsSelects.isEmpty()) {
                        showToast(R.string.downloaded)
                    }else {
                        // all is false here, so finishing a bulk download does not open a preview.
                        startDownload(ArrayList(unExitsSelects),false)
                    }
                }



            }

            // Selects every item and redraws all rows; the reported count then equals the item
            // count, for example 12 for 12 files.
            binding.emptyView -> {
                adapter.items.forEach {
                    it.isSelected = true
                }
                adapter.notifyDataSetChanged()

                viewModel.updateSelectSize(adapter.items.filter { it.isSelected }.size)
            }

            binding.menuIcon -> {
                // Only the view model changes here; the fileTypeLive observer then passes SELECT
                // to the adapter and redraws.
                viewModel.changeModel(CloudFileType.SELECT)
            }
        }

    }

    override fun initView() {
        "cloud_file_view".logEventOrEmptyBundle()

        binding.also {
            it.viewModel = viewModel

            it.activity = this@CloudFileActivity

            it.multiOperate.activity = this@CloudFileActivity
        }

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.refreshList()
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refreshList() }

        binding.recyclerView.also {
            it.adapter = adapter

            it.layoutManager = LinearLayoutManager(this)
        }

        adapter.also { adapter ->
            adapter.setStateViewLayout(this, R.layout.layout_no_files)

            // With the state view enabled, layout_no_files stands in for the list when it has no
            // items.
            adapter.isStateViewEnable = true

            adapter.onMoreClick = { fileModel, view ->
                CloudPopupMenuShower(this, 1).invoke(view, fileModel)
            }

            adapter.onItemClick = { fileModel ->
                openFile(fileModel)
            }


            adapter.onSelectionChanged = { size ->
                viewModel.updateSelectSize(size)
            }
        }

        viewModel.also {
            it.listStatusLive.observe(this) { status ->
                binding.refreshLayout.isRefreshing = false
                if (status is Status.Success<*>) {
                    adapter.submitList(status.data as List<FileModel>?)
                }
            }
            it.renameStatusLive.observe(this) { status ->
                if (status is Status.Success<*>) {
                    viewModel.refreshList()
                }
            }
            it.deleteStatusLive.observe(this) { status ->
                if (status is Status.Success<*>) {
                    viewModel.refreshList()
                }
            }
            it.fileTypeLive.observe(this) { fileType ->
                adapter.fileType = fileType
                // Every row's binding reads fileType, so all rows must be rebound, not just one.
                adapter.notifyDataSetChanged()
            }

            it.downloadStatusLive.observe(this) { status ->
                CloudFileCallback(this, 0).invoke(status)
            }

            // The "cloud_account" extra is required; without it !! throws. It is assigned before
            // the first refreshList call.
            it.account = intent?.getParcelableExtra("cloud_account")!!

            it.refreshList()
        }

        // This callback catches every back press, including the one searchIcon sends through the
        // dispatcher, and simply finishes.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    /**
     * Closes the transfer dialog once a download is done and, when requested, opens the first
     * downloaded file.
     */
    fun observeDataStatusTask(activity: CloudFileActivity, status: Status<*>) {
                    run {
                        transferDialog?.updateViews()

                        transferDialog?.dismissSafely()

                        // Clearing the reference lets the next startDownload create a fresh
                        // dialog.
                        transferDialog = null

                        showToast(R.string.ppt_download_done)

                        // Expects a Success holding at least one file; only the first file is
                        // opened.
                        if (viewModel.downloadAll) {
                            ((status as Status.Success<*>).data as List<FileModel>?)?.get(0)!!
                                .openPreview(this@CloudFileActivity)
                        }
                    }
    }

    /**
     * A file with a local copy opens straight away; otherwise a confirm dialog offers to download
     * it with all set to true.
     */
    fun openFile(fileModel: FileModel) {
        if(fileModel.exists()) {
            fileModel.openPreview(this)
        }else {
            "cloud_file_open_view".logEventOrEmptyBundle()

            val title = getString(R.string.cloud_file_open_title)
            val content = getString(R.string.cloud_file_open_tip)
            val positiveText = getString(R.string.cloud_file_open_download)
            val negativeText = getString(R.string.cloud_file_open_cancel)

            // CommonTextDialog takes the negative label before the positive one.
            val dialog = CommonTextDialog(this,title,content,negativeText,positiveText).apply {
                confirmAction = {
                    startDownload(arrayListOf(fileModel), true)
                }
            }

            dialog.show()
        }
    }

    /**
     * The view model call runs even when a dialog is already open, so extra requests feed the
     * dialog that is already showing.
     */
    fun startDownload(uris: ArrayList<FileModel>,all: Boolean) {


        if (transferDialog == null) {

            "cloud_file_download_view".logEventOrEmptyBundle()

            val dialog = CloudTransferDialog(this, uris, false)
            dialog.positiveAction = {
                transferDialog = null
            }

            // Cancelling dismisses the dialog itself, while positiveAction only drops the
            // reference.
            dialog.negativeAction = {
                transferDialog?.dismiss()
                transferDialog = null
            }

            transferDialog = dialog
            dialog.show()
        }

        viewModel.startDownload(uris,all)
    }

}
