/*
 * Shows a list of PDFs to pick from and acts on the choice according to the SelectAction in its
 * starting Intent. createIntent packs the action value and an optional file list. On every resume
 * the view model is asked for the select list built from that file list, and initView has a
 * UiEventHandler observe selectListLive. On confirm, the items marked isSelected are returned as a
 * result for SELECT_MERGE_ADD or passed to PdfMergeActivity for SELECT_MERGE. Other actions do
 * nothing on confirm.
 */
package com.pelvivik.readpdf.view.pdf.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.ActivityPdfSelectBinding
import com.pelvivik.readpdf.dialog.LoadingDialog
import com.pelvivik.readpdf.ext.getFileModelList
import com.pelvivik.readpdf.ext.getSelectAction
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity
import com.pelvivik.readpdf.viewmodel.PdfSelectViewModel
import app.listeners.UiEventHandler

class PdfSelectActivity :
    BasePreviewActivity<ActivityPdfSelectBinding, PdfSelectViewModel>(R.layout.activity_pdf_select) {
    private val adapterLazy = lazy { PdfSelectAdapter() }
    val adapter: PdfSelectAdapter by adapterLazy
    @JvmField var loadingDialog: LoadingDialog? = null


    companion object {
        fun createIntent(
            context: Context,
            action: SelectAction,
            list: java.util.ArrayList<FileModel>?
        ): Intent {
            return Intent(context, PdfSelectActivity::class.java).apply {
                putExtra("select_action", action.value)
                putParcelableArrayListExtra(
                    "file_model_list",
                    list
                )
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.backButton -> {
                onBackPressed()
            }

            binding.confirmButton -> {
                // Only isSelected items count as selected.
                val pdfList = arrayListOf<FileModel>()
                // An empty selection is still sent, as an empty list.
                adapter.items.filter {
                    it.isSelected
                }.forEach {
                    pdfList.add(it)
                }
                // This reads the starting Intent. Inside each branch, the local val named intent
                // shadows it from its declaration on.
                when (intent.getSelectAction()) {
                    SelectAction.SELECT_MERGE_ADD -> {
                        val intent = Intent().apply {
                            putParcelableArrayListExtra(
                                "file_model_list",
                                pdfList
                            )
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    SelectAction.SELECT_MERGE -> {
                        val intent = Intent(this, PdfMergeActivity::class.java).apply {
                            putParcelableArrayListExtra(
                                "file_model_list",
                                pdfList
                            )
                        }
                        // Unlike the SELECT_MERGE_ADD branch, this one does not finish, so going
                        // back from the merge screen returns here.
                        startActivity(intent)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen asks for the list again from
        // the same Intent list.
        viewModel.getSelectList(intent.getFileModelList())
    }

    override fun initView() {
        // If the action has no eventName, the safe call skips logging.
        intent.getSelectAction().eventName?.logEventOrEmptyBundle()
        viewModel.selectActionLive.value = intent.getSelectAction()
        binding.viewModel = viewModel
        binding.activity = this@PdfSelectActivity
        viewModel.selectListLive.observe(this, UiEventHandler(this, 4))
    }
}
