/*
 * Sets up process-wide services once when the application starts, in a fixed order. It first
 * publishes the singleton and picks a storage backend, then builds the locale-wrapped appContext
 * that later steps use. The event SDK and the ad SDK are each set up behind an atomic flag, so a
 * second pass in the same process skips them. Inside those blocks, SharedPreferences-style flags
 * make the install event, the ad-config seeding and the delayed first task happen on one launch
 * only. After that come Firebase topic subscription, night mode, broadcast receivers, background
 * work and billing.
 */
package com.pelvivik.readpdf

import app.nav.NavigationAction
import app.tasks.SdkTaskRunner
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.Utils
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.video.a_2
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.receiver.AppReceiver
import com.pelvivik.readpdf.receiver.BatteryReceiver
import com.pelvivik.readpdf.receiver.UnlockReceiver
import com.pelvivik.readpdf.service.PdfService
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.AdsdkInitCallback
import com.pelvivik.readpdf.utils.AppPathUtils
import com.pelvivik.readpdf.utils.DemoUtils
import com.pelvivik.readpdf.utils.FileObserverUtils
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.utils.NightModeUtils
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.utils.StartConnectListener
import com.pelvivik.readpdf.utils.persistence.BasePersistence
import com.pelvivik.readpdf.utils.persistence.MMKVPersistence
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.utils.persistence.SpPersistence
import com.pelvivik.readpdf.view.main.MainEventListener
import com.sv.AdSdk
import com.sv.core.Config
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.entity.AdInitParams
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.InitParams
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.event.utils.ActivityLifecycleTrackerStartTracking1
import com.sv.event.utils.PackageUtils
import com.sv.event.utils.SpUtils
import com.sv.event.utils.sharedPrefs
import com.sv.event.utils.XorUtils
import com.sv.utils.InBackMoitor
import com.sv.utils.UmpUtils
import com.tencent.mmkv.MMKV

class App : Application() {
    companion object {
        /**
         * lateinit, so reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
    override fun onCreate() {
        super.onCreate()

        // Assigned before anything else, so code reached later in onCreate can already read
        // App.instance.
        instance = this

        registerActivityLifecycleCallbacks(LocaleUtils)

        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))

        // Fall back to SharedPreferences when MMKV cannot be loaded
        val persistence: BasePersistence = try {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch;
            // either failure falls back to SpPersistence.
            MMKV.initialize(this, applicationInfo.dataDir + "/mmkv/")
            MMKVPersistence()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
            SpPersistence()
        } catch (e: Exception) {
            e.printStackTrace()
            SpPersistence()
        }
        // The chosen backend is installed before the SDK, locale and UI setup below runs.
        Preference.persistence = persistence

        val application = applicationContext as Application

        // Context with the saved locale applied
        appContext = LocaleUtils.updateLocale(this, null)

        val url = Constants.BASE_URL
        val paramsBuilder = InitParams.Builder()
        paramsBuilder.baseUrl = url
        val params = InitParams(url)
        // getAndSet returns the previous value, so only the first caller sees false and enters the
        // block.
        if (!EventSdk.initialized.getAndSet(true)) {
            EventSdk.context = this
            EventHelper.initParams = params
            val app = Utils.getApp()
            // compareAndSet keeps the lifecycle tracker from being registered twice.
            if (ActivityLifecycleTracker.started.compareAndSet(false, true)) {
                app.registerActivityLifecycleCallbacks(ActivityLifecycleTrackerStartTracking1())
            }
            // Report the install once
            if (!sharedPrefs().getBoolean("AppInstall", false)) {
                // The flag is stored before the event is built, so later launches read true and
                // skip the block; install_time holds the first launch in epoch milliseconds.
                SpUtils.putBoolean(true, "AppInstall")
                SpUtils.putLong(System.currentTimeMillis(), "install_time")
                val bundle = Bundle()
                bundle.putString(
                    "installer_vendor",
                    Utils.getApp().packageManager.getInstallerPackageName(Utils.getApp().packageName)
                )
                val event = AppEvent()
                event.event = "AppInstall"
                event.cat = 1
                // The !! relies on EventSdk.context having been assigned just above inside this
                // block.
                event.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
                event.setData(bundle)
                AppEventQueue.add(event)
            }
        }

        // Decoded with the key "readpdf"; the result becomes the default ad config handed to the
        // ad SDK below.
        val adConfig = XorUtils.decodeXor(
            "readpdf",
            "G0IVDgkUE0JaOxtCFQ4JFBNCWjs9TEIBFQkEQlpCCQ4UBRJCTEITFBIBFAUHGUJaUUxCEAESAQ0TQlo7G0IBBAkEQlpCAwFNARAQTRAVAk1SV1BVV1RRUlVSU1JRWFhTT1VRUFFYUlJVUVZCTEIQDAEUQlpVTEIUGRAFQlpUTEIUCQ0FLxAFEgEUDxJCWkJeXUJMQhQJDQU2AQwVBUJaQlFCHT0dTBtCFQ4JFBNCWjs9TEIBFQkEQlpCCQ4UBRI/DxAFDkJMQhMUEgEUBQcZQlpRTEIQARIBDRNCWjsbQgEECQRCWkIDAU0BEBBNEBUCTVJXUFVXVFFSVVJTUlFYWFNPVlNTVVdYU1ZUVkJMQhAMARRCWlVMQhQZEAVCWlVMQhQJDQUvEAUSARQPEkJaQl5dQkxCFAkNBTYBDBUFQlpCUUIdPR1MG0IVDgkUE0JaOz1MQgEVCQRCWkIOARQJFgVCTEITFBIBFAUHGUJaUUxCEAESAQ0TQlo7G0IBBAkEQlpCAwFNARAQTRAVAk1SV1BVV1RRUlVSU1JRWFhTT1dSU1dYUFFXV1VCTEIQDAEUQlpVTEIUGRAFQlpSTEIUCQ0FLxAFEgEUDxJCWkJeXUJMQhQJDQU2AQwVBUJaQlFCHT0dTBtCFQ4JFBNCWjs9TEIBFQkEQlpCAgEODgUSQkxCExQSARQFBxlCWlFMQhABEgENE0JaOxtCAQQJBEJaQgMBTQEQEE0QFQJNUldQVVdUUVJVUlNSUVhYU09RVFZRWVZQVFBXQkxCEAwBFEJaVUxCFBkQBUJaUUxCFAkNBS8QBRIBFA8SQlpCXl1CTEIUCQ0FNgEMFQVCWkJRQh09HT0d"
        )
        AdInitParams.Builder().url = url
        val adParams = AdInitParams()
        adParams.appCode = "dfz"
        adParams.url = url
        adParams.config = adConfig
        val callback = AdsdkInitCallback()
        if (!AdSdk.initialized.getAndSet(true)) {
            SdkHelper.appContext = this
            SdkHelper.initParams = adParams
            SdkHelper.sdkCallBack = callback
            // A stored 0 means the value was never written, so only the first run records
            // sdk_install_time.
            if (com.sv.utils.SpUtils.getLong("sdk_install_time", 0L) == 0L) {
                com.sv.utils.SpUtils.putLong("sdk_install_time", System.currentTimeMillis())
            }
            val sdkApplication = applicationContext as Application
            val monitor = InBackMoitor()
            monitor.enabled = true
            sdkApplication.registerActivityLifecycleCallbacks(monitor)
            SdkHelper.backMonitor = monitor
            // Seed the stored ad config once with the bundled default
            if (!com.sv.utils.SpUtils.getBoolean("default_config", false)) {
                val config = adParams.config ?: "{}"
                val savedConfig = com.sv.base_params.utils.SpUtils.getString("pref_ad_config", "{}")
                com.sv.base_params.utils.SpUtils.putString("pref_ad_config", config)
                config.equals(savedConfig)
                com.sv.utils.SpUtils.putBoolean("default_config", true)
            }
            // Consent information is fetched only if not already held, then refreshed on every
            // pass through this block.
            if (UmpUtils.consentInformation == null) {
                UmpUtils.consentInformation = UserMessagingPlatform.getConsentInformation(this)
            }
            UmpUtils.requestConsentInfo(this)
            UmpUtils.updateConsentState()
            ThirdAdSdk.initThirdSdks(this, MainEventListener(13))
            // first_init_sdk defaults to true, so on the first launch SdkTaskRunner is posted to
            // the main thread 2000 ms later. On later launches the config is requested at once.
            // The flag is cleared after either branch.
            if (com.sv.utils.SpUtils.getBoolean("first_init_sdk", true)) {
                Handler(Looper.getMainLooper()).postDelayed(SdkTaskRunner(26), 2000L)
            } else {
                SdkHelper.requestConfig(MainEventListener(14))
            }
            com.sv.utils.SpUtils.putBoolean("first_init_sdk", false)
        }
        // Set on every launch, outside the once-only guard; both delays are in milliseconds.
        Config.splashInitDelay = 1500L
        Config.splashAdBackResume = true
        AppEventsLogger.Companion.b()

        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        }
        // The topic name is the package name, so every install of this package joins the same
        // topic.
        messaging.subscribeToTopic(appContext.packageName).addOnCompleteListener(a_2(20))

        // Use the saved night mode, else follow the system setting
        AppCompatDelegate.setDefaultNightMode(
            if (NightModeUtils.nightMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                NightModeUtils.nightMode
            } else if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        this.registerActivityLifecycleCallbacks(ActivityLifeTracker)

        PdfService.startServiceIfNeeded()

        // ACTION_USER_PRESENT arrives after the keyguard is dismissed; a receiver registered on
        // the application context stays active for the process lifetime.
        appContext.registerReceiver(UnlockReceiver.instance, IntentFilter(Intent.ACTION_USER_PRESENT))
        appContext.registerReceiver(AppReceiver.instance, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package added and removed broadcasts carry a package: data URI, so the filter
            // matches them only with this scheme declared.
            addDataScheme("package")
        })

        BatteryReceiver.registerBatteryReceiver(this, null)
        NotificationHelper.createAllNotificationChannels()
        FileObserverUtils.restartWatching()
        DemoUtils.unzipDemo(this)

        // The StartConnectListener lambda passes its argument on to NavigationAction(1).
        PurchaseHelper.initBillingClient(StartConnectListener { NavigationAction(1).invoke(it) })

        // The final step of startup, run after billing setup has been started.
        AppPathUtils.refreshPdf2imageFiles()
    }
}
