/*
 * Shows a grid of tool tiles and routes each tap through onClick, which matches the tapped view
 * against the binding's views. Most tiles log an analytics event and then either open
 * PdfSelectActivity for a SelectAction or, when VipHelper refuses that action, open
 * PremiumActivity. MainViewModel is taken from the host activity, so its camera-permission flag is
 * shared state that decides whether a scan starts or a permission request is shown. The result
 * launchers stay null until initView assigns them, and their callbacks are empty. onResume logs a
 * page view and shows a native ad only while the fragment is visible.
 */
package com.pelvivik.readpdf.view.main

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.FragmentToolMainBinding
import com.pelvivik.readpdf.dialog.PermissionRequestDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.NightModeUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.viewmodel.MainViewModel

@Deprecated("")
class MainToolFragment : BaseFragment<FragmentToolMainBinding>(R.layout.fragment_tool_main) {

    /**
     * Scoped to the activity, so the instance is shared with the host and its other fragments; the
     * first access must happen while attached, or requireActivity throws.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    @JvmField var pickFileLauncher: ActivityResultLauncher<Intent>? = null

    var recycleBinLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun initView() {
        // Hands this fragment to the layout's binding variable so layout expressions can call it.
        binding.fragment = this
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

            }
        recycleBinLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
    }


    /**
     * Does nothing when context is null, which happens once the fragment is detached.
     */
    fun openSelectAction(action: SelectAction) {
        context?.let {
            if (VipHelper.canUseFeature(action)) {
                startActivity(
                    PdfSelectActivity.createIntent(
                        it,
                        action,
                        null
                    )
                )
            } else {
                // Only a refused PDF-to-image action logs the entry event, tagged pdfimage; other
                // refused actions go straight to the premium screen.
                if (action == SelectAction.SELECT_PDF_TO_IMAGE) {
                    "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "pdfimage"))
                }
                PremiumActivity.start(it)
            }
        }
    }


    override fun onClick(v: View) {
        // Views are matched by identity, and a view with no branch falls to the empty else.
        when (v) {
            binding.layoutSpace -> {
                val context = requireContext()
                val intent = Intent(context, SettingActivity::class.java)
                startActivity(intent)
            }
            binding.layoutTask -> {
                // The cast throws if the host is not MainActivity, and launch can throw if no app
                // handles the intent; runCatching prints either failure instead of crashing. The
                // result goes to the activity's launcher, and nothing is sent if that launcher is
                // null.
                kotlin.runCatching {
                    "tool_filemanage_click".logEventOrEmptyBundle()
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        type = "application/pdf"
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                    (activity as MainActivity).activityLauncher?.launch(intent)
                }
                    .exceptionOrNull()
                    ?.printStackTrace()
            }

            binding.layoutEmail -> {
                "tool_merge_click".logEventOrEmptyBundle()
                openSelectAction(SelectAction.SELECT_MERGE)
            }

            binding.layoutCalendar -> {
                "tool_split_click".logEventOrEmptyBundle()
                openSelectAction(SelectAction.SELECT_SPILT)
            }

            binding.toolLayout -> {
                "tool_scan_click".logEventOrEmptyBundle()
                //相机权限
                if (viewModel.permissionGrantedData.value == true) {
                    (activity as MainActivity).scanDocument()
                } else {
                    PermissionRequestDialog.show(requireContext()) {
                        permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }

            binding.parentLayout -> {
                "tool_lock_click".logEventOrEmptyBundle()
                openSelectAction(SelectAction.SELECT_LOCK)
            }

            binding.bottomLayout -> {
                "file_image_click".logEventOrEmptyBundle()
                openSelectAction(SelectAction.SELECT_PDF_TO_IMAGE)
            }

            binding.storageUsage -> {
                recycleBinLauncher?.launch(Intent(requireContext(), RecycleBinActivity::class.java))
            }

            binding.iconView -> {
                // Reads the stored NIGHT_MODE value, falling back to the current default.
                // MODE_NIGHT_UNSPECIFIED logs the on event and any other value logs the off event,
                // both chosen before applyNightMode runs.
                val nightMode by Preference("NIGHT_MODE", AppCompatDelegate.getDefaultNightMode())
                (if (nightMode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) "nightmode_on_click" else
                    "nightmode_off_click").logEventOrEmptyBundle()
                NightModeUtils.applyNightMode(requireContext())
            }

            binding.layoutFooter -> {
                "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "tool"))
                context?.let {
                    PremiumActivity.start(it)
                }
            }

            else -> {}
        }

    }

    override fun onResume() {
        super.onResume()
        // onResume also runs for a fragment hidden inside its container, so this check stops a
        // hidden tab from logging views or loading ads.
        if (isVisible) {
            "tool_page_view".logEventOrEmptyBundle()
            NativeAd.showNative("native_tool", binding.adContainer) { }
        }
        // Clearing first stops each resume from stacking another observer on the same owner.
        VipHelper.vipLiveDataCopy.removeObservers(this)
        VipHelper.vipLiveDataCopy.observe(this) {
        }
    }
}
