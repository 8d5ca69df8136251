/*
 * Lets the user pick pages of a PDF to split off, shown as a grid of page thumbnails. initView
 * hands the intent's file to the view model and then builds one unselected entry per page, so the
 * view model's core must be ready before setupRecycler runs. Selection changes from the adapter
 * and from the select-all button both update the view model's result flag, which is true once
 * anything is picked, and its loading flag.
 */
package com.pelvivik.readpdf.view.pdf.spilt

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.SpiltModel
import com.pelvivik.readpdf.databinding.ActivityPdfSpiltBinding
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.ext.setupGird
import com.pelvivik.readpdf.viewmodel.PdfSpiltViewModel
import app.listeners.UiEventHandler

class PdfSpiltActivity : BaseVmActivity<ActivityPdfSpiltBinding, PdfSpiltViewModel>(R.layout.activity_pdf_spilt) {

  companion object {
    const val DEFAULT_INDEX = 0
    fun createIntent(context: Context, fileModel: FileModel): Intent {
      val intent = Intent(context, PdfSpiltActivity::class.java)
      intent.putExtra("file_model", fileModel)
      return intent
    }
  }

  override fun onClick(v: View) {
    super.onClick(v)
    if (v == binding.firstIconButton) {
      onBackPressed()
    } else if (v == binding.secondIconButton) {
      // Select-all toggle: if every page is already ticked, all are cleared; otherwise, for
      // example with 3 of 5 ticked, all five become ticked.
      val selected = adapter.selectedCount == adapter.items.size
      adapter.items.forEach {
        it.selected = !selected
      }
      adapter.notifyDataSetChanged()
      // Flips the flag; a null value becomes false.
      viewModel.loading.value = viewModel.loading.value == false
      viewModel.result.value = adapter.selectedCount > DEFAULT_INDEX
    } else if (v == binding.actionButton) {
      // Default name for the output, which the user can change in the dialog before it is passed
      // on.
      val name = "Split_" + TimeUtils.millis2String(System.currentTimeMillis())
      RenameDialog(this, name, true).apply {
        onRenamed = { fileName ->
          UiEventHandler(this@PdfSpiltActivity, 5).invoke(fileName)
        }
      }.show()
    }
  }

  override fun initView() {
    runCatching {
      "file_split_page_view".logEventOrEmptyBundle()
      binding.viewModel = this@PdfSpiltActivity.viewModel
      binding.activity = this@PdfSpiltActivity
      viewModel.initPdfCore(intent.getFileModel())
      setupRecycler()
    }.onFailure {
      it.printStackTrace()
      showToast(R.string.file_handle_exception)
    }
  }

  /**
   * Created on first access with the view model's core, which initView prepares before
   * setupRecycler reads it.
   */
  val adapter: PdfSplitAdapter by lazy {
    PdfSplitAdapter(viewModel.core)
  }

  private fun setupRecycler() {
    binding.pageList.setupGird(adapter)
    val list = mutableListOf<SpiltModel>()
    repeat(viewModel.core.pageCount) {
      list.add(SpiltModel().apply {
        index = it
        selected = false
      })
    }
    adapter.submitList(list)
    adapter.onSelectionChange = {
      viewModel.result.value = adapter.selectedCount > DEFAULT_INDEX
      viewModel.loading.value = adapter.selectedCount == adapter.items.size
    }
    viewModel.result.value = adapter.selectedCount > DEFAULT_INDEX
  }
}
