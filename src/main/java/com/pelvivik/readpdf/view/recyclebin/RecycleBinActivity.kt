/*
 * Shows the trashed files and keeps the list, the edit mode and the selection in step with the
 * view model's trashList, editMode and trashes live data. Loading starts in initView after the
 * observers are registered, so the first list is delivered through the trashList observer. Clicks
 * on the back button, the empty image, the restore layout and the select layout all arrive at
 * onClick. Actions on a single file go through openRestoreDeleteDialog, which gives the sheet a
 * RecycleBinRestoreDeleteListener bound to that file.
 */
package com.pelvivik.readpdf.view.recyclebin

import android.view.View
import androidx.activity.addCallback
import app.battery.ViewClickAction
import recyclebin.callbacks.DeleteResultCallback
import recyclebin.callbacks.RecycleBinCallback
import recyclebin.callbacks.RecycleBinObserver
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.BannerAd
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityRecycleBinBinding
import com.pelvivik.readpdf.dialog.ConfirmDeleteDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.ext.observeLiveData
import com.pelvivik.readpdf.viewmodel.TrashViewModel

/**
 * Recycle bin screen. Selection state lives in the view model: editMode gates select-all taps, and
 * trashes holds the selected files that restore acts on.
 */
class RecycleBinActivity : BaseVmActivity<ActivityRecycleBinBinding, TrashViewModel>(R.layout.activity_recycle_bin) {
    
    companion object {}
    
    lateinit var trashListAdapter: TrashListAdapter
    
    override fun initView() {
        "recycle_page_view".logEventOrEmptyBundle()
        // The adapter calls its first callback, here RecycleBinCallback index 1, with the file
        // when a row is tapped; the second callback is index 2.
        trashListAdapter = TrashListAdapter(
            RecycleBinCallback(this, 1),
            RecycleBinCallback(this, 2)
        )
        binding.activity = this
        binding.viewModel = viewModel
        binding.trashList.adapter = trashListAdapter
        // With the state view enabled, the no-files layout appears in place of the rows whenever
        // the adapter has no items.
        trashListAdapter.setStateViewLayout(this, R.layout.layout_no_files)
        trashListAdapter.isStateViewEnable = true
        // The back dispatcher sends back presses to RecycleBinCallback index 3, and the back
        // button reaches the same callback through onBackPressed.
        onBackPressedDispatcher.addCallback(onBackPressed = RecycleBinCallback(this, 3))
        observeLiveData(viewModel.trashList, RecycleBinObserver(this, 0))
        observeLiveData(viewModel.editMode, RecycleBinObserver(this, 1))
        observeLiveData(viewModel.trashes, RecycleBinObserver(this, 2))
        // Results come back through the trashList observer registered above, not through a return
        // value.
        viewModel.getAllTrashFiles()
        
        BannerAd.showBanner("banner_recycle", binding.contentFrame)
    }
    
    /** Opens the per-file sheet that restores or deletes trashFile. */
    fun openRestoreDeleteDialog(trashFile: com.pelvivik.readpdf.data.entity.TrashFile) {
        com.pelvivik.readpdf.dialog.RestoreDeleteDialog(this).apply {
            this.trashFile = trashFile
            onClickListener = RecycleBinRestoreDeleteListener(this@RecycleBinActivity, trashFile)
        }.show()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.backButton) {
            onBackPressedDispatcher.onBackPressed()
        } else if (v == binding.emptyImage) {
            // The first tap only turns edit mode on. Once it is on, taps toggle the selection,
            // and nothing happens while trashList is null or empty.
            if (viewModel.editMode.value != true) {
                viewModel.editMode.setValue(true)
            } else if (!viewModel.trashList.value.isNullOrEmpty()) {
                // Clears the selection when everything is selected, otherwise selects all
                val allSelected = !viewModel.trashes.value.isNullOrEmpty()
                        && viewModel.trashList.value?.size == viewModel.trashes.value?.size
                // With 3 files and 3 selected, allSelected is true and the selection becomes
                // empty. With 3 files and 2 selected, all 3 files become selected.
                viewModel.setTrashes(if (allSelected) emptyList() else viewModel.trashList.value ?: emptyList())
            }
        } else if (v == binding.restoreLayout) {
            "recycle_restore_click".logEventOrEmptyBundle()
            val onRestored = RecycleBinCallback(this, 0)
            // Restore only runs when at least one file is selected. The ViewClickAction wraps the
            // view model and the onRestored callback.
            if (!viewModel.trashes.value.isNullOrEmpty()) {
                viewModel.restore(
                    this@RecycleBinActivity,
                    viewModel.trashes.value ?: emptyList(),
                    ViewClickAction(7, viewModel, onRestored)
                )
            }
        } else if (v == binding.selectLayout) {
            "recycle_delete_click".logEventOrEmptyBundle()
            // Unlike restore, this branch does not check the selection before it shows the
            // confirmation dialog.
            ConfirmDeleteDialog.show(this@RecycleBinActivity, DeleteResultCallback(this, 0))
        }
    }
}
