/*
 * Hosts a viewer for non-PDF office documents. It reads the file model from the launch intent and
 * rejects unknown or PDF types with a cancelled result; otherwise it builds the office Application
 * on the panel frame and opens the file. The activity is also the engine's listener, so page
 * figures arrive in onDrawPageCount and go into view-model LiveData, and touch events arrive in
 * onEventMethod. Toolbar taps route through onClick, and the more-options dialog calls back into
 * the DocumentMoreDialog listener methods, most of which only log an event. officeApplication and
 * documentType are lateinit and set only in initView after the type check, so later methods assume
 * initView got that far.
 */
package com.pelvivik.readpdf.view.office

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.applovin.impl.sdk.A_2
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.BannerAd
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.PosType
import com.pelvivik.readpdf.databinding.ActivityDocumentOfficeBinding
import com.pelvivik.readpdf.dialog.CommonTextDialog
import com.pelvivik.readpdf.dialog.DocumentDetailDialog
import com.pelvivik.readpdf.dialog.DocumentMoreDialog
import com.pelvivik.readpdf.dialog.EnterPageNumberDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.ext.hideKeyboard
import com.pelvivik.readpdf.ext.logEvent
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.ShareUtils
import com.pelvivik.readpdf.viewmodel.DocumentOfficeViewModel
import com.wxiwei.office.addone.IOfficeListener
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import com.wxiwei.office.macro.Application
import com.wxiwei.office.macro.TouchEventListener
import app.dialog.ValueFactory
import app.dispatch.DispatchCallback

class DocumentOfficeActivity : BaseVmActivity<ActivityDocumentOfficeBinding, DocumentOfficeViewModel>(R.layout.activity_document_office),
    IOfficeListener, TouchEventListener, DocumentMoreDialog.Companion.OnClickListener {

    private lateinit var officeApplication: Application
    lateinit var fileModel: FileModel
    private lateinit var documentType: DocumentType
    var moreDialog: DocumentMoreDialog? = null

    override fun initView() {
        // This has to run first, because the event log, the type lookup and every later action
        // read fileModel.
        fileModel = intent.getFileModel()
        val mimeType = fileModel.mimeType
        "file_preview_view".logEventOrEmptyBundle(bundleOf("type" to FileUtils.getDocumentType(mimeType).typeName)
        )
        // The first DocumentType whose mimeTypes list contains the MIME type wins; PDF is turned
        // away here, so only other office types reach the engine.
        val docType = DocumentType.entries.find { mimeType in it.mimeTypes }
        if (docType == null || docType == DocumentType.PDF) {
            setResult(
                RESULT_CANCELED,
                Intent().putExtra("result", "not found or not supported this document type")
            )
            // Returning here leaves officeApplication unset, and the runCatching in onDestroy
            // absorbs the resulting access exception.
            finish()
            return
        }
        documentType = docType

        Handler(Looper.getMainLooper())

        // The engine renders into panelFrame and reports back to this activity through the
        // open-finish callback and the touch listener.
        officeApplication = Application(this@DocumentOfficeActivity, binding.panelFrame).apply {
            setViewBackground(
                ContextCompat.getColor(
                    this@DocumentOfficeActivity, R.color.background
                )
            )
            addOpenFileFinishListener(DispatchCallback(15, this@DocumentOfficeActivity, this))
            // Registers this activity so that onEventMethod receives the engine's touch events.
            addTouchEventListener(this@DocumentOfficeActivity)
        }

        binding.activity = this@DocumentOfficeActivity
        binding.viewModel = viewModel
        viewModel.highlightMode.observe(this) { DocumentOfficeCallback(this, 0).invoke(it) }
        // The view model gets the engine, the file and the type before openFile starts loading.
        viewModel.setData(Triple(officeApplication, fileModel, documentType))

        // This activity is passed as the IOfficeListener, so page counts and find failures come
        // back to its overrides.
        officeApplication.openFile(fileModel.filePath, this)
        // Back presses, including those from the back icon, go through this callback.
        onBackPressedDispatcher.addCallback(onBackPressed = DocumentOfficeCallback(this, 1))
        BannerAd.showBanner("banner_preview", binding.toolbarFrame)
    }

    /**
     * Copies the engine's page figures into view-model LiveData: currentPage goes into
     * searchQuery, pageCount into pageData and bookmarksPage into bookmarkFlagData.
     */
    override fun onDrawPageCount(pageCount: Int, currentPage: Int, bookmarksPage: Float) {
        viewModel.run {
            searchQuery.value = currentPage
            pageData.value = pageCount
            bookmarkFlagData.value = bookmarksPage
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Catches failures such as officeApplication never being set when initView returned early.
        runCatching {
            officeApplication.dispose()
            BannerAd.resetIfExpired()
        }.onFailure { it.printStackTrace() }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.pageIcon -> {
                // build() may return null, and then nothing is shown; the result is kept in
                // moreDialog so that a page jump from onBookmark can dismiss it.
                moreDialog = DocumentMoreDialog.Companion.Builder(this@DocumentOfficeActivity, intent.getFileModel()).apply {
                    this.documentType = this@DocumentOfficeActivity.documentType
                    pos = PosType.In
                    showFavorite = this@DocumentOfficeActivity.fileModel.isBookmarked
                    listener = this@DocumentOfficeActivity
                    cancelable = false
                }.build()?.apply { show() }
            }
            binding.toggleIcon -> {
                "file_preview_landscape_click".logEventOrEmptyBundle()
                // Flips the orientation: from portrait it requests landscape, and from any other
                // orientation it requests portrait. The engine's global isLandscape flag is set
                // first to match.
                val toLandscape =
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                OfficeGlobalConfigManager.getInstance().isLandscape.set(toLandscape)
                requestedOrientation =
                    if (toLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            binding.backIcon -> {
                // Routes through the dispatcher so the callback registered in initView handles it.
                onBackPressedDispatcher.onBackPressed()
            }
            binding.zoomInIcon -> {
                // Failures of findBackward and findForward come back through onFindBackwardFail
                // and onFindForwardFail.
                officeApplication.findBackward()
            }
            binding.zoomOutIcon -> {
                officeApplication.findForward()
            }
            binding.shareIcon -> {
                viewModel.updateSearch(v)
            }
            binding.menuIcon -> {
                CommonTextDialog(
                    this,
                    getString(R.string.abandon_editing),
                    getString(R.string.tip_saving_changes),
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                ).apply {
                    // Runs only when the user confirms the dialog.
                    confirmAction = { ValueFactory(this@DocumentOfficeActivity, 3)() }
                }.show()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted on the root view, so it runs on the main thread 150 ms later instead of inside
        // the configuration callback.
        binding.root.postDelayed(A_2(this, 10), 150L)
    }

    override fun onFindBackwardFail() {
        showToast(R.string.first_page)
    }

    override fun onFindForwardFail() {
        showToast(R.string.first_page)
    }

    override fun onOpen() {}

    /**
     * Most DocumentMoreDialog callbacks below only log an event; onShare, onMove, onBookmark and
     * onAddToCloud also act, and onOpen, onSetDefault and onDismiss do nothing.
     */
    override fun onRename() {
        "file_print_click".logEventOrEmptyBundle()
    }

    override fun onShare() {
        "file_detail_click".logEventOrEmptyBundle()
        // Opens the detail dialog for the current fileModel.
        DocumentDetailDialog.Companion.Builder(this@DocumentOfficeActivity).run {
            fileModel = this@DocumentOfficeActivity.fileModel
            show()
        }
    }

    override fun onDelete() {
        "file_merge_click".logEventOrEmptyBundle()
    }

    override fun onMove() {
        "file_bookmark_click".logEventOrEmptyBundle()
        // Passes this file and a result callback to the view model's recordOrRemoveBookmarks.
        viewModel.recordOrRemoveBookmarks(fileModel, DocumentOfficeCallback(this, 2))
    }

    override fun onCopy() {
        "file_unlock_click".logEventOrEmptyBundle()
    }

    override fun onDetails() {
        "tool_pdfimage_click".logEventOrEmptyBundle()
    }

    override fun onFavorite() {
        "file_split_click".logEventOrEmptyBundle()
    }

    override fun onPrint() {
        "file_rename_click".logEventOrEmptyBundle()
    }

    override fun onBookmark() {
        "file_preview_skip_click".logEventOrEmptyBundle()
        // Spreadsheets get no page-jump dialog, though the event is still logged first.
        if (documentType == DocumentType.EXCEL) return
        EnterPageNumberDialog.Companion.Builder(this).run {
            // The dialog is given the engine's total page count.
            pageNumber = officeApplication.pagesCount
            setListener(object : EnterPageNumberDialog.Companion.OnClickListener {
                override fun onPageEntered(pageNumber: Int) {
                    // Closes the more dialog, if one was built, before jumping to the entered
                    // page.
                    moreDialog?.dismissSafely()
                    viewModel.goToPage(pageNumber)
                }
            })
            show()
        }
    }

    override fun onAddToCloud() {
        "file_share_click".logEventOrEmptyBundle()
        // Shares the file's path together with its own MIME type through the intent that
        // ShareUtils builds.
        val (path, mimeType) = fileModel.run { filePath to mimeType }
        startActivity(ShareUtils.createShareIntent(this@DocumentOfficeActivity, path, mimeType))
    }

    override fun onSetDefault() {
    }

    override fun onSelectAll() {
        "file_lock_click".logEventOrEmptyBundle()
    }

    override fun onDismiss() {
    }

    override fun onEventMethod(
        view: View?,
        startEvent: MotionEvent?,
        endEvent: MotionEvent?,
        xValue: Float,
        yValue: Float,
        typeValue: Byte,
    ): Boolean {
        // Only type 3 events are handled here; every other type returns true.
        if (typeValue.toInt() != 3) return true
        // If hiding the page-input keyboard reports true, that tap is used up and search mode
        // stays as it is.
        if (binding.pageInput.hideKeyboard()) return false
        val searchActive = viewModel.searchActive.value
        // Toggles search mode, with null counted as false: null or false becomes true, and true
        // becomes false.
        viewModel.searchActive.value = !(searchActive ?: false)
        return false
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
