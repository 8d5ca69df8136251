/*
 * Tool tab of the main screen. It binds itself and the activity-scoped MainViewModel to its
 * layout, then sends each tool tile's click to an activity, the premium screen or a permission
 * request, logging an event for most tiles. initView must run first, because it registers the
 * three result launchers and the notifyData observer that later clicks depend on. The cleaner and
 * scan tiles check permissionGrantedData first; without permission they show a dialog, and the
 * cleaner tile also keeps its intent in pendingIntent. Each resume refreshes the native ad and the
 * VIP observer, and each start reloads storage usage.
 */
package com.pelvivik.readpdf.view.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import callback.DismissCallback
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.FragmentReToolMainBinding
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog
import com.pelvivik.readpdf.dialog.PermissionRequestDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.utils.TimeUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessActivity
import com.pelvivik.readpdf.view.tool.battery.BatteryActivity
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileActivity
import com.pelvivik.readpdf.viewmodel.MainViewModel

class ReMainToolFragment : BaseFragment<FragmentReToolMainBinding>(R.layout.fragment_re_tool_main) {

    /**
     * These stay null until initView registers them; until then, the ?.launch calls below do
     * nothing.
     */
    private var filesAccessLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var recycleBinLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Scoped to the activity, so any fragment that asks the same activity receives this same
     * instance.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    @JvmField
    var pendingIntent: Intent? = null


    override fun initView() {
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.viewModel = viewModel
        filesAccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MainEventListener(3).onActivityResult(it) }
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            MainEventListener(4).onActivityResult(it) }

        recycleBinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DocumentTabConfigurator(this, 3))
        viewModel.notifyData.observe(this, ToolStateObserver(this, 1))
        // Delegated property backed by the TOOL_VIEW preference; assigning the current time stores
        // it before the toolbar badge is updated.
        var toolView by Preference("TOOL_VIEW", 0L)
        toolView = System.currentTimeMillis()
        (activity as? MainActivity)?.updateToolBadge()
    }

     /**
      * On Android 11 (R) and above, this opens the all-files access settings screen; below that,
      * it requests the runtime permissions from PermissionUtils. In both cases the view model's
      * check task starts right after launching, not when the result arrives.
      */
     fun requestFileAccess() {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             try {
                 val intent = Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                 intent.data = Uri.parse("package:${getAppContext().packageName}")
                 filesAccessLauncher?.launch(intent)
             } catch (e: Throwable) {
                 e.printStackTrace()
                 // Some devices reject the package-specific screen; fall back to the general one
                 try {
                     val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                     filesAccessLauncher?.launch(intent)
                 } catch (e: Throwable) {
                     e.printStackTrace()
                 }
             }
         } else {
             permissionLauncher?.launch(PermissionUtils.requiredPermissions.toTypedArray())
         }
         viewModel.startCheckTask(
             requireContext(),
             { ReMainToolFragmentAction(this, 3).invoke() }
         )
    }

    /**
     * Starts PdfSelectActivity when VipHelper allows the action and opens the premium screen
     * otherwise; only the PDF-to-image case logs an extra entrance event. Nothing happens while
     * the fragment has no context.
     */
    fun startSelectAction(action: SelectAction) {

        context?.let {
            if (VipHelper.canUseFeature(action)) {
                startActivity(PdfSelectActivity.createIntent(it, action, null))
            } else {
                if (action == SelectAction.SELECT_PDF_TO_IMAGE) {
                    "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "pdfimage"))
                }
                PremiumActivity.start(it)
            }
        }
    }


    override fun onClick(v: View) {
        // Tiles are matched by reference against the binding's views, and a view that matches none
        // does nothing.
        if (v == binding.layoutSplit) {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        } else if (v == binding.storageUsage) {
            "clean_click".logEventOrEmptyBundle()
            val intent = UselessFileActivity.createIntent(requireContext(), FromType.MAIN)
            // Without granted permission, the intent is kept in pendingIntent and the
            // authorization dialog opens instead; its callback runs ReMainToolFragmentAction with
            // id 0.
            if (viewModel.permissionGrantedData.value == true) {
                startActivity(intent)
            } else {
                pendingIntent = intent
                AuthorizationRequestDialog.showNotLimit(
                    requireContext(),
                    DismissCallback(2),
                    { ReMainToolFragmentAction(this, 0).invoke() }
                )
            }
        } else if (v == binding.topLayout) {
            "appprocess_click".logEventOrEmptyBundle()
            startActivity(AppProcessActivity.createIntent(requireContext(), FromType.MAIN))
        } else if (v == binding.bottomLayout) {
            "battery_click".logEventOrEmptyBundle()
            startActivity(BatteryActivity.createIntent(requireContext(), FromType.MAIN))
        } else if (v == binding.layoutDocuments) {
            try {
                "tool_filemanage_click".logEventOrEmptyBundle()
                // Any failure, such as the cast to MainActivity or a missing document picker, is
                // caught and only printed.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "application/pdf"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                (activity as MainActivity).activityLauncher?.launch(intent)
            }catch (e:Throwable){
                e.printStackTrace()
            }
        } else if (v == binding.layoutMerge) {
            "tool_merge_click".logEventOrEmptyBundle()
            startSelectAction(SelectAction.SELECT_MERGE)
        } else if (v == binding.layoutCompress) {
            "tool_split_click".logEventOrEmptyBundle()
            startSelectAction(SelectAction.SELECT_SPILT)
        } else if (v == binding.layoutScan) {
            "tool_scan_click".logEventOrEmptyBundle()
            // Scanning needs granted permission; otherwise the permission dialog is shown and its
            // callback runs ReMainToolFragmentAction with id 1.
            if (viewModel.permissionGrantedData.value == true) {
                (activity as MainActivity).scanDocument()
            } else {
                PermissionRequestDialog.show(
                    requireContext(),
                    { ReMainToolFragmentAction(this, 1).invoke() }
                )
            }
        } else if (v == binding.layoutFooter) {
            "tool_unlock_click".logEventOrEmptyBundle()
            startSelectAction(SelectAction.SELECT_UNLOCK)
        } else if (v == binding.layoutPdfTool) {
            "tool_lock_click".logEventOrEmptyBundle()
            startSelectAction(SelectAction.SELECT_LOCK)
        } else if (v == binding.layoutEdit) {
            "file_image_click".logEventOrEmptyBundle()
            startSelectAction(SelectAction.SELECT_PDF_TO_IMAGE)
        } else if (v == binding.layoutConvert) {
            // Launched through recycleBinLauncher rather than startActivity, so the result reaches
            // the DocumentTabConfigurator registered in initView.
            recycleBinLauncher?.launch(Intent(requireContext(), RecycleBinActivity::class.java))
        } else if (v == binding.iconView) {
            "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "tool"))
            context?.let {
                PremiumActivity.start(it)
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // The page-view event and the native ad run only when the fragment is visible. The VIP
        // observer below replaces the earlier one on every resume.
        if (isVisible) {
            "tool_page_view".logEventOrEmptyBundle()
            // Results of the ad call go to a MainEventListener with id 2.
            NativeAd.showNative("native_tool", binding.adContainer, MainEventListener(2))
        }
        VipHelper.vipLiveDataCopy.removeObservers(this)
        VipHelper.vipLiveDataCopy.observe(
            this,
            ToolStateObserver(this, 0)
        )
    }

    override fun onStart() {
        super.onStart()
        // This reloads on every start, not only when the fragment is created.
        viewModel.loadStorageUsage()
        val appProcessView by Preference("APP_PROCESS_VIEW", 0L)
        val batteryView by Preference("BATTERY_VIEW", 0L)
    }

}
