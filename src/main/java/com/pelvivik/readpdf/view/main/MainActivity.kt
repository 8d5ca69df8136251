/*
 * Hosts the main screen, whose page is chosen through viewModel.setProgress and observed back
 * through progressData. That page can be set from the bottom navigation or from the action extra
 * of an incoming intent. Per-file actions come from a more-actions sheet that calls back into this
 * activity, and each one reads viewModel.selectedFile with !!, so that field must be non-null
 * while the sheet is open. The multi-select bar shares or deletes the files checked on the
 * document tab. onResume picks at most one prompt per resume, using a persisted first-view flag,
 * mIsCanShowDefault and the process-wide isSessionChecked.
 */
package com.pelvivik.readpdf.view.main

import kotlin.jvm.internal.Ref
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.RESULT_FORMAT_PDF
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.BannerAd
import com.pelvivik.readpdf.ad.Inter
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.data.enums.PosType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.ActivityMainBinding
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog
import com.pelvivik.readpdf.dialog.DocumentDetailDialog
import com.pelvivik.readpdf.dialog.DocumentMoreDialog
import com.pelvivik.readpdf.dialog.LoadingDialog
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.dialog.PurchaseSuccessDialog
import com.pelvivik.readpdf.dialog.RateDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.dialog.SetDefaultFirstDialog
import com.pelvivik.readpdf.dialog.TrashDeleteDialog
import com.pelvivik.readpdf.ext.getActionType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.ext.observeLiveData
import com.pelvivik.readpdf.service.PdfService
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.ShareUtils
import com.pelvivik.readpdf.utils.TimeUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.cloud.CloudSignInActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.viewmodel.MainViewModel
import com.pelvivik.readpdf.viewmodel.updateFile
import com.sv.core.SdkHelper
import com.sv.AdSdk
import app.ui.callbacks.ViewClickHandler
import java.io.File

class MainActivity : BasePreviewActivity<ActivityMainBinding, MainViewModel>(
    R.layout.activity_main
),  DocumentMoreDialog.Companion.OnClickListener {

    /**
     * Built lazily on first access, which is the adapter assignment in initView. getCheckedFiles
     * later reads its fragmentRefs to reach the document tab.
     */
    val pagerAdapter by lazy { MainPagerAdapter(this) }
    /**
     * Copied from the FIRST_MAIN_VIEW preference on each non-purchase resume and written into the
     * saved state. It is true only on the resume that first sees the default preference value.
     */
    var isFirstMainView = true

    /**
     * Holds the most recently built more-actions sheet. Each call to showDocumentMoreDialog
     * replaces it, and it is null if the builder returned null.
     */
    @JvmField var documentMoreDialog: DocumentMoreDialog? = null
    /**
     * Replaced on every showLoadingDialog call, so only the latest dialog is referenced here.
     */
    @JvmField var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in initView with an empty result callback, so it is null before initView runs and
     * no result comes back to the caller.
     */
    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Its results go to DocumentScanResultHandler in mode 0, which is registered in initView.
     */
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Its results go to DocumentScanResultHandler in mode 1. Like the other launchers, it is null
     * until initView runs.
     */
    @JvmField var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Makes onResume add the permission observer only once per instance. Each resume builds a new
     * MainActivityCallback, so without this guard every resume would stack another observer.
     */
    private var isPermissionObserved = false

    /**
     * The new dialog is shown before it is stored, and it overwrites any earlier one without
     * dismissing it.
     */
    fun showLoadingDialog() {
        LoadingDialog(this).also { it.showSafely(); loadingDialog = it }
    }
    /**
     * The sheet is built for the out-of-preview position, with this activity as the listener for
     * every entry. Its share flag follows the file's encryption state.
     */
    fun showDocumentMoreDialog(fileModel: FileModel) {
        val dialog = DocumentMoreDialog.Companion.Builder(this, fileModel)
            .setDocumentType(FileUtils.getDocumentType(fileModel.mimeType))
            .setPos(PosType.Out)
            .apply { showShare = fileModel.isEncrypted }
            // The binding reads this as the bookmark entry's visibility, not its state: the
            // entry toggles the bookmark, so it shows for every file.
            .setShowFavorite(true)
            .setListener(this)
            .build()
        // build() can yield null. In that case nothing is shown and documentMoreDialog is reset to
        // null.
        dialog?.showSafely()
        documentMoreDialog = dialog
    }
    /**
     * Clearing mIsCanShowDefault makes the next onResume take its reset branch, so no premium,
     * rate or default prompt appears when the scanner returns.
     */
    fun scanDocument() {
        try {
            ActivityLifeTracker.homePending.set(true)
            viewModel.mIsCanShowDefault = false

            // Gallery import is enabled and the scanner returns its result only as a PDF.
            val options = GmsDocumentScannerOptions.Builder()
                .setGalleryImportAllowed(true)
                .setResultFormats(RESULT_FORMAT_PDF)
                .build()

            // The IntentSender from a successful request goes to MainActivityCallback in mode 1,
            // and a failed task goes to DocumentScanResultHandler in mode 2. The try block only
            // catches exceptions thrown while the request is being built, not failures the task
            // reports later.
            val onScanIntent = MainActivityCallback(this, 1)
            GmsDocumentScanning.getClient(options)
                .getStartScanIntent(this)
                .addOnSuccessListener { onScanIntent(it) }
                .addOnFailureListener(DocumentScanResultHandler(this, 2))

        } catch (e: Throwable) {
            e.printStackTrace()
            showToast(R.string.err_cannot_open_file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // require throws IllegalArgumentException with this message when AdSdk has not been
        // initialized, which stops creation before any ad request is made.
        require(AdSdk.initialized.get()) { "Sdk has not init!" }
        SdkHelper.setListener { }
        "main_activity".logEventOrEmptyBundle()
        // Requests an interstitial and prefetches a native ad, both with empty callbacks.
        Inter.requestAd(false) { }
        NativeAd.prefetch { }
    }

    /**
     * Maps the intent's action extra to a page: BOOKMARKS to 2, TOOL to 3 and DOCUMENT to 0, with
     * the matching navigation item. Any other action, including the HOME default from
     * createIntent, leaves the current page unchanged.
     */
    fun handleIntentAction(intent: Intent) {
        when {
            intent.getActionType() == ActionType.BOOKMARKS -> {
                binding.bottomNavigation.selectedItemId = R.id.navigation_bookmarks
                viewModel.setProgress(2)
            }
            intent.getActionType() == ActionType.TOOL -> {
                binding.bottomNavigation.selectedItemId = R.id.navigation_tool
                viewModel.setProgress(3)
            }
            intent.getActionType() == ActionType.DOCUMENT -> selectDocumentTab()
        }
    }

    fun selectDocumentTab() {
        binding.bottomNavigation.selectedItemId = R.id.navigation_home
        viewModel.setProgress(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.resetIfExpired()
    }

    /**
     * Reapplies the page choice for intents delivered to a running instance. initView handles the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("FIRST_MAIN_VIEW", isFirstMainView)
    }
    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so a TOOL_VIEW value changed while away is
        // reflected on return.
        updateToolBadge()
    }

    override fun onResume() {
        super.onResume()
        // vipGranted is consumed here: it is cleared at once, so the success dialog appears on
        // only one resume after vip becomes true.
        val justPurchased = VipHelper.vipLiveDataCopy.value == true && VipHelper.vipGranted
        if (justPurchased) VipHelper.vipGranted = false

        // Trace: on first install the preference is true, so the flags are reset and nothing is
        // shown. The next resume reaches the prompt chain. A resume after scanDocument has
        // mIsCanShowDefault false and again shows nothing.
        when {
            justPurchased -> PurchaseSuccessDialog(this).show()
            else -> {
                // A local property delegated to Preference with default true. The assignment below
                // goes through the delegate's setter.
                var firstMainView by Preference("FIRST_MAIN_VIEW", true)
                LogUtils.log(" firstMainView $firstMainView  mIsCanShowDefault ${viewModel.mIsCanShowDefault}")
                isFirstMainView = firstMainView
                if (isFirstMainView || !viewModel.mIsCanShowDefault) {
                    firstMainView = false
                    viewModel.mIsCanShowDefault = true
                } else {
                    when {
                        // The premium page, once shown, replaces the rate and default dialogs for this resume
                        !isSessionChecked && PremiumActivity.showDailyIfNeeded(this) -> Unit
                        else -> {
                            // This line is reached only when the premium page was not shown. From
                            // then on the flag stays true for the process and the daily premium
                            // check is skipped.
                            isSessionChecked = true
                            when {
                                RateDialog.showIfNeeded(this) -> Unit
                                else -> {
                                    SetDefaultFirstDialog.showIfNeeded(this)
                                    // The timer starts whether or not the default dialog appeared.
                                    viewModel.startDefaultTimer(this)
                                }
                            }
                        }
                    }
                }

            }
        }
        // Reloads the list on every resume, including when the scanner or share screens return.
        viewModel.refreshList(null)
        if (!isPermissionObserved) {
            isPermissionObserved = true
            // The observer is bound to this activity's lifecycle, so it stops receiving updates
            // when the activity is destroyed.
            viewModel.permissionGrantedData.observe(this, Observer(MainActivityCallback(this, 0)))
        }
        // The banner is requested into navigationFrame on every resume.
        BannerAd.showBanner("banner_main", binding.navigationFrame)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.activity = this
        binding.multiOperate.activity = this

        with(binding.viewPager) {
            // With state saving off, the pager does not restore its own page. The page comes from
            // progressData and the intent. Swiping is disabled so only setProgress changes pages,
            // and one neighbouring page on each side is kept alive.
            isSaveEnabled = false
            adapter = pagerAdapter
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }

        with(binding) {
            bottomNavigation.itemIconTintList = null
            bottomNavigation.run {
                // Removing the insets listener and padding stops the navigation bar from growing
                // by the system bar inset.
                setOnApplyWindowInsetsListener(null)
                setPadding(0, 0, 0, 0)
                itemIconTintList = null
                // Returning true marks the item as selected. Unknown ids return false, so their
                // selection is not shown.
                setOnItemSelectedListener { item ->
                    when (item.itemId) {
                        R.id.navigation_home -> viewModel.setProgress(0)
                        R.id.navigation_recent -> viewModel.setProgress(1)
                        R.id.navigation_bookmarks -> viewModel.setProgress(2)
                        R.id.navigation_tool -> viewModel.setProgress(3)
                        else -> return@setOnItemSelectedListener false
                    }
                    true
                }
            }
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so moving
        // these registrations into a click handler would throw.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            DocumentScanResultHandler(this, 0)
        )

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DocumentScanResultHandler(this, 1)
        )

        observeLiveData(viewModel.permissionGrantedData) { }

        // Back presses are routed to MainActivityCallback in mode 2.
        onBackPressedDispatcher.addCallback(onBackPressed = MainActivityCallback(this, 2))

        // Page changes from setProgress reach the pager through MainTabObserver.
        observeLiveData(viewModel.progressData, MainTabObserver(this))

        // The authorization dialog appears only when the value is exactly false. A null, unset
        // value does not trigger it.
        if (viewModel.permissionGrantedData.value == false) {
            AuthorizationRequestDialog.show(this) { MainActivityInitAction(this, 3).invoke() }
        }
        PdfService.startInPage()
        // Applies the launch intent's page after the observers above are in place.
        handleIntentAction(intent)
    }
    override fun onOpen() {
        // Opens the delete and recycle dialog for the selected file alone, wrapped in a one-item
        // list.
        deleteFiles(arrayListOf(viewModel.selectedFile!!))
    }

    override fun onMove() {
        "file_bookmark_click".logEventOrEmptyBundle()
        val model = viewModel.selectedFile!!
        // This only toggles the in-memory flag; the entry stays shown. It is saved when the dialog
        // is dismissed, through updateFile in onDismiss.
        model.isBookmarked = !model.isBookmarked
    }

    override fun onCopy() {
        "file_unlock_click".logEventOrEmptyBundle()
        viewModel.selectedFile!!.let { fileModel ->
            val dialog = LockTypeDialog(this, LockType.TYPE_UNLOCK, fileModel)
            // After the unlock dialog accepts a password, LockTypeActionHandler runs in mode 2
            // with the file and the dialog.
            dialog.onPasswordSet = LockTypeActionHandler(this, fileModel, dialog, 2)
            dialog.onCancel = {}
            dialog.show()
        }
    }

    override fun onShare() {
        "file_detail_click".logEventOrEmptyBundle()
        // Opens the detail dialog for the selected file.
        DocumentDetailDialog.Companion.Builder(this).apply { fileModel = viewModel.selectedFile!! }.show()
    }

    override fun onFavorite() {
        "file_split_click".logEventOrEmptyBundle()
        // Non-entitled users are sent to the premium page. Locked files must pass the TYPE_ENTER
        // dialog before the action runs.
        if (!VipHelper.canUseFeature(SelectAction.SELECT_SPILT)) PremiumActivity.start(this)
        else viewModel.selectedFile!!.let { fileModel ->
            val doAction = MainActivityAction(this, fileModel, 1)
            // An encrypted file must pass the TYPE_ENTER dialog before MainActivityAction runs in
            // mode 1.
            if (fileModel.isEncrypted) LockTypeDialog(this, LockType.TYPE_ENTER, fileModel)
                .apply { onPasswordSet = { doAction() } }
                .show()
            else doAction()
        }
    }

    /**
     * Only logs the event and performs no action.
     */
    override fun onBookmark() {
        "file_preview_skip_click".logEventOrEmptyBundle()
    }

    override fun onDelete() {
        "file_merge_click".logEventOrEmptyBundle()
        // Users without merge entitlement go to the premium page. Otherwise the selection screen
        // opens in merge mode with this file preselected.
        if (!VipHelper.canUseFeature(SelectAction.SELECT_MERGE))
            PremiumActivity.start(this)
        else viewModel.selectedFile!!.let { fileModel ->
            startActivity(
                PdfSelectActivity.createIntent(
                    this,
                    SelectAction.SELECT_MERGE,
                    arrayListOf(fileModel)
                )
            )
        }
    }

    override fun onDetails() {
        "tool_pdfimage_click".logEventOrEmptyBundle()
        // Gated on isVip rather than canUseFeature. Encrypted files first pass the TYPE_ENTER
        // dialog, after which MainActivityAction runs in mode 0.
        if (VipHelper.isVip()) viewModel.selectedFile!!.let { file ->
            val doAction = MainActivityAction(this, file, 0)
            when {
                file.isEncrypted -> LockTypeDialog(this, LockType.TYPE_ENTER, file)
                    .apply { onPasswordSet = { doAction() } }
                    .show()
                else -> doAction()
            }
        } else {
            "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "pdfimage"))
            PremiumActivity.start(this@MainActivity)
        }
    }

    /**
     * Only logs the event and performs no action.
     */
    override fun onRename() {
        "file_print_click".logEventOrEmptyBundle()
    }

    override fun onPrint() {
        "file_rename_click".logEventOrEmptyBundle()
        viewModel.selectedFile!!.let { fileModel ->
            val dialog = RenameDialog(this, File(fileModel.filePath).nameWithoutExtension, true)
            dialog.onRenamed = ViewClickHandler(this, this, fileModel, 5)
            dialog.onCancel = {}
            dialog.show()
        }
    }

    override fun onAddToCloud() {
        "file_share_click".logEventOrEmptyBundle()
        // Shares the single selected file using its stored path and MIME type.
        viewModel.selectedFile!!.let { fileModel ->
            startActivity(
                ShareUtils.createShareIntent(
                    this@MainActivity,
                    fileModel.filePath, fileModel.mimeType
                )
            )
        }
    }

    override fun onSetDefault() {
        "file_upload_click".logEventOrEmptyBundle(bundleOf("source" to "more"))
        // Passes the selected file to the cloud sign-in screen.
        CloudSignInActivity.start(this, viewModel.selectedFile!!)
    }

    override fun onSelectAll() {
        "file_lock_click".logEventOrEmptyBundle()
        viewModel.selectedFile!!.let { fileModel ->
            val dialog = LockTypeDialog(this, LockType.TYPE_LOCK, fileModel)
            // After the lock dialog sets a password, LockTypeActionHandler runs in mode 3 with the
            // file and the dialog.
            dialog.onPasswordSet = LockTypeActionHandler(this, fileModel, dialog, 3)
            dialog.onCancel = {}
            dialog.show()
        }
    }

    override fun onDismiss() {
        // Persists any change made while the dialog was open, such as the bookmark toggle.
        viewModel.updateFile(viewModel.selectedFile!!)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.toolbarIcon -> {
                "scanpdf_camera_click".logEventOrEmptyBundle()
                // The scan flow continues in MainActivityCallback mode 3, which is given to the
                // interstitial call as its callback.
                InterAd.showInterstitial(this, "inter_scan_file", false, MainActivityCallback(this, 3))
            }
            // With no files checked, a toast is shown instead of the delete dialog.
            binding.multiOperate.cancelText -> getCheckedFiles().let {
                if (it.isEmpty()) showToast(R.string.please_select_file)
                else deleteFiles(it)
            }
            binding.multiOperate.confirmText -> getCheckedFiles().let {
                if (it.isEmpty()) showToast(R.string.please_select_file)
                else {
                    // Marks that a share is in progress before the chooser opens.
                    viewModel.isSharing = true
                    val intent = Intent()
                    val uris = ArrayList<Uri>()
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    for (model in it) {
                        val file = File(model.filePath)
                        // From API 24 a content URI is built with packageName as the FileProvider
                        // authority, and the file name is used as the display name. Older versions
                        // use file URIs.
                        val uri = if (Build.VERSION.SDK_INT >= 24) {
                            FileProvider.getUriForFile(this, packageName, file, file.name)
                        } else {
                            Uri.fromFile(file)
                        }
                        uris.add(uri)
                    }
                    // The MIME type comes from the first checked file only, so a PDF followed by a
                    // DOCX is sent as the PDF's type.
                    intent.type = it[0].mimeType
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    // The read-grant flag on the chooser intent lets the chosen app open the
                    // content URIs.
                    startActivity(
                        Intent.createChooser(intent, "Sharing Files...")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }
            }
        }
    }

    fun deleteFiles(list: ArrayList<FileModel>) {
        // Captured by the listener below. .also assigns it before the dialog is shown, so each
        // click wraps the built dialog in a fresh ObjectRef for MainConfirmListener.
        var dialog: TrashDeleteDialog? = null
        TrashDeleteDialog.Companion.Builder(this)
            .apply {
                listener = object : TrashDeleteDialog.Companion.OnClickListener {
                    override fun onDeleteClick() {
                        "file_delete_click".logEventOrEmptyBundle()
                        // Both buttons show the "inter_delete_docs" interstitial first.
                        // MainConfirmListener then gets mode 0 from the delete button and mode 1
                        // from the recycle button.
                        InterAd.showInterstitial(
                            this@MainActivity, "inter_delete_docs", true,
                            MainConfirmListener(this@MainActivity, list, Ref.ObjectRef<TrashDeleteDialog?>().apply { element = dialog }, 0)
                        )
                    }

                    override fun onRecycleClick() {
                        "file_recycle_click".logEventOrEmptyBundle()
                        InterAd.showInterstitial(
                            this@MainActivity, "inter_delete_docs", true,
                            MainConfirmListener(this@MainActivity, list, Ref.ObjectRef<TrashDeleteDialog?>().apply { element = dialog }, 1)
                        )
                    }
                }
            }
            .build()
            .also { dialog = it }
            .showSafely()
    }

    /**
     * Follows the weak reference to the document tab at index 0, then that tab's cached page at
     * its currentPage, and returns the adapter items whose isSelected is true. If any link is
     * missing, the result is an empty list, which callers treat as nothing selected.
     */
    fun getCheckedFiles(): ArrayList<FileModel> {
        val fragment = pagerAdapter.fragmentRefs.get(0)?.get()
        if (fragment !is BaseMainDocumentFragment) return ArrayList()
        val files = (fragment.pagerAdapter?.fragmentCache
            ?.get(fragment.viewModel.currentPage)
            as FileListFragment?)?.adapter?.items ?: ArrayList()
        return files.filterTo(ArrayList()) { it.isSelected }
    }

    // Shows or removes the badge on the tool tab depending on when the tool page was last viewed
    fun updateToolBadge() {
        // Read-only delegate for TOOL_VIEW, with a default of 0L when no value is stored. The
        // badge is shown when TimeUtils reports a day has elapsed and removed otherwise.
        val toolView by Preference("TOOL_VIEW", 0L)
        val expired = TimeUtils.isDayElapsed(toolView)
        val bottomNavigation = binding.bottomNavigation
        if (expired) {
            val badge = bottomNavigation.getOrCreateBadge(R.id.navigation_tool)
            badge.setText(getString(R.string.tool_badge_text))
            badge.backgroundColor = ContextCompat.getColor(this, R.color.tool_badge_color)
        } else {
            bottomNavigation.removeBadge(R.id.navigation_tool)
        }
    }

    companion object {
        /**
         * Lives for the whole process and is shared by every MainActivity instance, so it survives
         * recreation but not a process restart.
         */
        var isSessionChecked = false

        /**
         * Stores both enums by their value under "from" and "action". handleIntentAction reads the
         * action back through getActionType.
         */
        fun createIntent(context: Context, actionType: ActionType = ActionType.HOME, fromType: FromType = FromType.MAIN): Intent {
            return Intent(context, MainActivity::class.java).also {
                it.putExtra("from", fromType.value)
                it.putExtra("action", actionType.value)
            }
        }

        fun createMainIntent(context: Context, actionType: ActionType = ActionType.HOME): Intent {
            // Gives the same result as calling createIntent with its default fromType.
            return createIntent(context, actionType, FromType.MAIN)
        }
    }

}
