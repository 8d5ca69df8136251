/*
 * Settings screen that routes every row click to one handler by comparing the clicked view with
 * the binding's views. The rows open the language and rate dialogs, the privacy policy page and
 * the store subscription page, restore purchases, and switch night mode. Once the view is set up,
 * the screen also watches the view model's restore status.
 */
package com.pelvivik.readpdf.view.other

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.databinding.ActivitySettingBinding
import com.pelvivik.readpdf.dialog.LanguageDialog
import com.pelvivik.readpdf.dialog.LoadingDialog
import com.pelvivik.readpdf.dialog.RateDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.NightModeUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.viewmodel.SettingViewModel

class SettingActivity : BaseVmActivity<ActivitySettingBinding, SettingViewModel>(
    R.layout.activity_setting
), View.OnClickListener {

    /**
     * Exposed to Java callers as a plain public field, with no getter or setter.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.firstRow -> {
                LanguageDialog(this).showSafely()
            }

            binding.thirdRow -> {
                val url = Constants.PRIVACY_POLICY_URL
                val intent = Intent(this, WebUrlActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }

            binding.fourthRow -> {
                // The rate dialog is offered only until the rated flag is set; after that a toast
                // says so.
                val isRate = RateDialog.isRated
                if (!isRate) {
                    RateDialog(this).show()
                } else {
                    Toast.makeText(this, R.string.already_rated, Toast.LENGTH_SHORT).show()
                }
            }

            binding.versionText -> {
                viewModel.restorePurchase()
            }

            binding.toggleRow -> {
                "iap_unsubscribe_click".logEventOrEmptyBundle()

                // Starting the view intent throws when no app can handle it; the failure is only
                // printed, so the click then does nothing.
                runCatching {
                    val url = "https://play.google.com/store/account/subscriptions"
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                }.onFailure {
                    it.printStackTrace()
                }
            }

            binding.secondRow -> {
                // The stored mode, which defaults to AppCompat's current default, is read before
                // applyNightMode runs, so the event name reflects the state at the moment of the
                // click.
                val nightMode by Preference("NIGHT_MODE", AppCompatDelegate.getDefaultNightMode())
                if (nightMode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                    "nightmode_on_click".logEventOrEmptyBundle()
                } else {
                    "nightmode_off_click".logEventOrEmptyBundle()
                }
                NightModeUtils.applyNightMode(this)
            }
        }
    }

    override fun initView() {
        binding.setActivity(this)
        // The layout gets this activity first, and restore results are observed only while this
        // activity's lifecycle is active.
        viewModel.restoreStatusState.observe(this, OtherViewCallback(this, 4))
    }

    companion object
}
