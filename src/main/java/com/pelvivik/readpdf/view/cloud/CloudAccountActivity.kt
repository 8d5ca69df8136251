/*
 * Shows cloud accounts in a RecyclerView through CloudAccountAdapter and lets the user add another
 * one through CloudSignInActivity. initView wires the adapter callbacks and observes the view
 * model's accounts and uploadStatus LiveData, passing each emission to a CloudAccountEventHandler.
 * onResume asks the view model for the accounts again, so the list is reloaded every time the
 * screen comes back to the foreground, including after sign-in. onUploadSuccess ends an upload by
 * closing transferDialog, confirming with a toast and moving on to CloudFileActivity for
 * cloudAccount.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.databinding.ActivityAccountBinding
import com.pelvivik.readpdf.dialog.CloudTransferDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.viewmodel.CloudAccountViewModel
import kotlinx.coroutines.launch

class CloudAccountActivity :
    BaseVmActivity<ActivityAccountBinding, CloudAccountViewModel>(R.layout.activity_account) {

    companion object

    /**
     * Account to open after a successful upload; while it is null, onUploadSuccess leaves the user
     * on this screen.
     */
    var cloudAccount: CloudAccount? = null

    val adapter by lazy {
        CloudAccountAdapter()
    }

    var popupWindow: PopupWindow? = null

    var fileModel: FileModel? = null

    @JvmField
    var transferDialog: CloudTransferDialog? = null

    var shouldRefresh = true

    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {
            binding.button -> {
                "cloud_account_add".logEventOrEmptyBundle()

                startActivity(Intent(this, CloudSignInActivity::class.java).putExtra("add_cloud_account",true))
            }

            binding.imageView -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default finish.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so accounts added in another screen appear
        // when the user returns here.
        viewModel.getAccounts()
    }


    override fun initView() {

        "cloud_account_view".logEventOrEmptyBundle()


        // Stays null when the launching intent carries no "file_model" extra.
        fileModel = intent.getParcelableExtra("file_model")

        binding.also {
            it.activity = this@CloudAccountActivity

            it.recyclerView.also { rv ->
                rv.adapter = adapter

                rv.layoutManager = LinearLayoutManager(this)
            }
        }

        // Callbacks are set before any data arrives; the adapter only invokes them from row
        // clicks.
        adapter.also { adapter ->
            adapter.onItemClick = { fm ->
                        CloudAccountEventHandler(this, 2).invoke(fm)

            }

            // The more-menu offers two actions: rename the account, or remove it.
            adapter.onMoreClick = { fm, view ->
                CloudPopupMenuShower(this, 0).invoke(view, fm)
            }
        }

        // Observers are tied to this activity's lifecycle, so they receive the latest value once
        // started and stop after destruction.
        viewModel.also {
            it.accounts.observe(this) { accounts ->
                CloudAccountEventHandler(this, 1).invoke(accounts)
            }


            it.uploadStatus.observe(this) { status ->
                CloudAccountEventHandler(this, 0).invoke(status)
            }
        }
    }

    /**
     * Closes the transfer dialog and opens the account's files once the upload is done.
     */
    fun onUploadSuccess() {
                    run {
                        transferDialog?.updateViews()

                        transferDialog?.dismissSafely()

                        transferDialog?.dismiss()

                        Toast.makeText(
                            this@CloudAccountActivity,
                            getString(R.string.file_upload_success),
                            Toast.LENGTH_LONG
                        ).show()

                        "file_upload_success".logEventOrEmptyBundle()

                        // Without an account the toast still shows, but the activity neither
                        // navigates nor finishes.
                        cloudAccount?.let { account ->
                            startActivity(CloudFileActivity.createIntent(account,this@CloudAccountActivity))

                            // Finishing removes this screen, so going back from the file list
                            // skips the account list.
                            finish()
                        }
                    }
    }


}
