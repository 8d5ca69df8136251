/*
 * Launch screen that works out where the launch came from, waits for ad consent and a ready open
 * ad, and then hands off to the open ad once. resumeLoadingTask starts a polling coroutine and the
 * splash view's timed loading. onPause stops the polling and onResume restarts it. The navigated
 * flag lets only the first navigateNext call proceed, and after that onResume starts any
 * pendingIntent instead. loadAd requests the open and native ads.
 */
package com.pelvivik.readpdf.view.other

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.UriUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.ad.Inter
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.ad.Open
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.databinding.ActivitySplashBinding
import com.pelvivik.readpdf.ext.getFromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.service.PdfService
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.main.MainEventListener
import com.pelvivik.readpdf.viewmodel.SplashViewModel
import com.sv.AdSdk
import com.sv.core.SdkHelper
import com.sv.utils.UmpUtils
import app.nav.NavigationAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseVmActivity<ActivitySplashBinding, SplashViewModel>(
    R.layout.activity_splash
) {
    val isSelectedLanguage: Boolean
            by Preference("SET_LANGUAGE", false)

    private var loadingJob: Job? = null
    private var paused = false
    var intentLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    @JvmField
    var pendingIntent: Intent? = null

    /**
     * initStarted keeps the first-run setup in initView to one pass per instance. navigated turns
     * true on the first navigateNext call and switches onPause and onResume to their
     * post-navigation paths.
     */
    private val initStarted = AtomicBoolean(false)
    private val navigated = AtomicBoolean(false)

    companion object {
        // Stores the value fields of both enums under the from and action extras.
        fun createIntent(
            context: Context,
            actionType: ActionType,
            fromType: FromType
        ): Intent =
            Intent(context, SplashActivity::class.java)
                .putExtra("from", fromType.value)
                .putExtra("action", actionType.value)
    }

    /**
     * Back presses are ignored on this screen.
     */
    override fun onBackPressed() {}

    override fun onPause() {
        if (navigated.get()) {
            super.onPause()
            return
        }
        // loadingJob is set to null as well as cancelled, because resumeLoadingTask will not start
        // a new job while it is non-null.
        paused = true
        loadingJob?.cancel()
        loadingJob = null
        binding.splashView.pauseLoading()
        super.onPause()
    }

    override fun onResume() {
        if (navigated.get()) {
            // The stored intent starts only when all permissions are held; otherwise MainActivity
            // opens on HOME. It is cleared afterwards, so it fires at most once.
            pendingIntent?.let {
                if (PermissionUtils.hasAllPermissions()) {
                    startActivity(it)
                } else {
                    startActivity(MainActivity.createIntent(this, ActionType.HOME, intent.getFromType()))
                }
            }
            pendingIntent = null
            super.onResume()
            return
        }

        paused = false
        resumeLoadingTask()
        super.onResume()
    }

    override fun initView() {
        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are created here instead of when first needed.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainEventListener(5)::onActivityResult
        )

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainEventListener(6)::onActivityResult
        )

        // A supported document opened from another app counts as an external launch
        val fromType = try {
            if (intent != null) {
                val uri = intent.data
                val mimeType = intent.type
                // OTHERS is chosen only when permissions are held, the URI has a path, a MIME type
                // is present, the URI resolves to an existing regular file, and the MIME type
                // belongs to PDF, PPT, WORD or EXCEL. A PDF opened without permissions falls back
                // to intent.getFromType(), and so does any exception. Later steps read
                // intent.getFromType() directly.
                if (PermissionUtils.hasAllPermissions() && uri != null && uri.path != null && mimeType != null) {
                    val file = UriUtils.uri2File(uri)
                    if (file?.exists() == true && file.isFile) {
                        val type = DocumentType.entries.firstOrNull { it.mimeTypes.contains(mimeType) }
                        if (type in listOf(DocumentType.PDF, DocumentType.PPT, DocumentType.WORD, DocumentType.EXCEL)) {
                            FromType.OTHERS
                        } else {
                            intent.getFromType()
                        }
                    } else {
                        intent.getFromType()
                    }
                } else {
                    intent.getFromType()
                }
            } else {
                intent.getFromType()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            intent.getFromType()
        }

        "splash_page_view".logEventOrEmptyBundle(bundleOf("source" to fromType.source))

        val isPdfServiceRunning = PdfService.isRunning
        PdfService.startInPage()

        // Until consent is known, only the progress indicator is shown.
        if (!initStarted.getAndSet(true)) {
            binding.progressIndicator.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
            binding.splashView.visibility = View.GONE

            UmpUtils.isCanShowAd.observe(this, OtherViewCallback(this, 0)::invoke)
        }

        if (intent.getFromType() != FromType.MAIN) {
            val configCallback = MainEventListener(7)
            // Launches not coming from MAIN need the ad SDK initialised; otherwise require throws
            // IllegalArgumentException before the config request.
            require(AdSdk.initialized.get()) { "Sdk has not init!" }
            SdkHelper.requestConfig(configCallback)
        }

        NotificationHelper.startNotificationTimer()
    }

    fun navigateNext() {
        if (navigated.getAndSet(true)) return

        binding.splashView.cancelLoading()

        Inter.requestAd(false) { NavigationAction(7)(it) }

        Open.showAd(
            this,
            intent.getFromType().adPlacement,
            true,
            OtherViewCallback(this, 1)::invoke
        )
    }

    fun resumeLoadingTask() {
        // Nothing starts unless consent allows ads (null counts as no), the screen is not paused
        // and no job is running.
        if (UmpUtils.isCanShowAd.value != true || paused || loadingJob != null) return

        loadingJob = lifecycleScope.launch {
            // The job waits 2 s and then checks every 500 ms for a ready open ad, treating a
            // missing manager as not ready. The loop ends only by navigating or by cancellation.
            delay(2000)

            while (true) {
                val readyAd = Open.manager?.isReady() ?: false
                if (readyAd) {
                    navigateNext()
                    return@launch
                }
                delay(500)
            }
        }

        val cm = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isNetworkAvailable = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable
        val intent = intent
        // The timeout is 8000 ms, cut to 2000 ms when there is no network or no intent, or when
        // the source is one of the seven push types. A battery-low push with network gets 2000,
        // and a normal launch with network gets 8000.
        var timeoutMills = 8000L
        if (isNetworkAvailable && intent != null) {
            val source = intent.getFromType()
            if (source in setOf(
                    FromType.PUSH_BATTERY_BEGIN,
                    FromType.PUSH_BATTERY_END,
                    FromType.PUSH_BATTERY_LOW,
                    FromType.PUSH_TIMER_USELESS_FILE,
                    FromType.PUSH_TIMER_RAM,
                    FromType.PUSH_APP_INSTALLED,
                    FromType.PUSH_APP_UNINSTALLED
                )
            ) {
                timeoutMills = 2000
            }
        } else {
            timeoutMills = 2000
        }
        binding.splashView.startLoading(timeoutMills, ActivityActionFunction(this, 0))
    }

    fun loadAd() {
        // The coroutine runs in lifecycleScope, so destroying the activity during the 2 s delay
        // cancels the native prefetch.
        lifecycleScope.launch {
            Open.requestAd(false, OtherViewCallback(this@SplashActivity, 2)::invoke)

            Inter.manager?.isReady()

            delay(2000)

            NativeAd.prefetch(OtherViewCallback(this@SplashActivity, 3)::invoke)
        }
    }
}
