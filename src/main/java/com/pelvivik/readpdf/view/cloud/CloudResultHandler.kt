/*
 * Finishes two cloud flows chosen by handlerIndex. After a Google sign-in, it stores the account
 * through CloudSignInActivity's view model. Otherwise, it filters a received file list into a
 * FileListFragment. target is cast to the host that the branch needs, so the index and target must
 * agree. addAccountMode changes both flows: in sign-in it skips opening CloudAccountActivity, and
 * in the listing it enables the adapter's state view and hides the no-permission layout.
 */
package com.pelvivik.readpdf.view.cloud

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.databinding.FragmentFileListBinding
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.ext.show
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.view.main.FileListFragment
import com.pelvivik.readpdf.viewmodel.MainViewModel

class CloudResultHandler(private val handlerIndex: Int, private val target: Any, private val addAccountMode: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (handlerIndex) {
            0 -> {
                val gogleAccount = p1 as GoogleSignInAccount
                gogleAccount.apply {
                    "gg_drive_success".logEventOrEmptyBundle()
                    val activity = target as CloudSignInActivity
                    activity.apply {
                        viewModel.insertGoogleAccount(gogleAccount)
                        // The account screen receives the activity's fileModel only outside
                        // add-account mode. In both modes the screen reports RESULT_OK and closes.
                        if (!addAccountMode) {
                            startActivity(Intent(this, CloudAccountActivity::class.java).putExtra("file_model", fileModel))
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            else -> {
                val oneDriveFiles = p1 as List<FileModel>
                oneDriveFiles.apply {
                    val fragment = target as FileListFragment
                    fragment.apply {
                        // Keep only files of the document type passed in the fragment arguments, PDF if none matches
                        val data = filter { fileModel ->
                            val documentTypeValue = arguments?.getInt("fragment_document_type", DocumentType.PDF.value)
                            // The document type is resolved inside the filter, so it is worked out
                            // again for every file. A missing argument yields PDF's value, which
                            // resolves to PDF.
                            val documentType = DocumentType.values()
                                .firstOrNull { type -> type.value == documentTypeValue } ?: DocumentType.PDF
                            documentType == FileUtils.getDocumentType(fileModel.mimeType)
                        }
                        // The filtered list passes through MainViewModel.insertAds before it
                        // reaches the adapter.
                        adapter.submitList(MainViewModel.insertAds(data))
                        adapter.isStateViewEnable = addAccountMode
                        (binding as FragmentFileListBinding).apply {
                            // The progress indicator is hidden whatever the mode, since the list
                            // has arrived.
                            progressIndicator.hide()
                            // Outside add-account mode, the no-permission layout is shown over the
                            // list; in add-account mode it is hidden.
                            if (!addAccountMode) {
                                noPermissionLayout.root.show()
                            } else {
                                noPermissionLayout.root.hide()
                            }
                        }
                        updateCountText()
                    }
                }
            }
        }
    }
}
