/*
 * Gates cloud sign-in behind VIP status, and once the view is set up decides whether to sign in or
 * go straight to the account list. Sign-in results go to a CloudResultHandler, and failures go to
 * CloudAccountEventHandler kind 3, which shows a toast and finishes this activity.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ActivityCloudSignInBinding
import com.pelvivik.readpdf.utils.GoogleSignHelper
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.viewmodel.CloudSignInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudSignInActivity : BaseVmActivity<ActivityCloudSignInBinding, CloudSignInViewModel>(R.layout.activity_cloud_sign_in) {

    companion object {
        /**
         * A null fileModel is still put as an extra, so the started activity reads it back as
         * null.
         */
        fun start(context: Context, fileModel: FileModel?) {
            if (!VipHelper.isVip()) {
                PremiumActivity.start(context)
            } else {
                context.startActivity(
                    Intent(context, CloudSignInActivity::class.java)
                        .putExtra("file_model", fileModel)
                )
            }
        }
    }

    var googleSignHelper: GoogleSignHelper? = null
    var fileModel: FileModel? = null

    override fun initView() {
        // A missing intent or missing extra both count as false, meaning an ordinary entry rather
        // than an explicit add-account request.
        val belongCloudAccount = this.intent?.getBooleanExtra("add_cloud_account", false) ?: false
        fileModel = this.intent.getParcelableExtra<FileModel?>("file_model")
        googleSignHelper = GoogleSignHelper(
            this,
            CloudResultHandler(0, this, belongCloudAccount),
            CloudAccountEventHandler(this, 3)
        )
        lifecycleScope.launch {
            if (belongCloudAccount) {
                googleSignHelper?.signIn()
            } else {
                // The DAO query runs on the IO dispatcher, and its result returns to the main
                // thread before any activity is started.
                val isNotEmpty = withContext(Dispatchers.IO) {
                    viewModel.fileDaoLazy.value.getAll().isNotEmpty()
                }
                // When stored rows exist, sign-in is skipped and the file model is forwarded to
                // the account list. This screen then finishes, so back navigation does not return
                // to it.
                if (isNotEmpty) {
                    startActivity(
                        Intent(this@CloudSignInActivity, CloudAccountActivity::class.java)
                            .putExtra("file_model", fileModel)
                    )
                    finish()
                } else {
                    googleSignHelper?.signIn()
                }
            }
        }
    }
}
