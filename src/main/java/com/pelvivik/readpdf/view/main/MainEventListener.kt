/*
 * Gathers many unrelated callback interfaces in one class, and mode picks the behaviour where a
 * callback has more than one. In onCompleted, mode 18 sets up crash reporting, mode 19 uploads
 * stored error reports when enabled, and other modes start the ANR detector. Row view types come
 * from each FileModel's listType. A UMP consent-info failure still posts true to
 * UmpUtils.consentDone. Activity results are only cast by mode, and several callbacks have empty
 * bodies.
 */
package com.pelvivik.readpdf.view.main

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.pelvivik.readpdf.data.entity.FileModel
import com.sv.base.BaseNative
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.utils.LogUtils
import com.sv.utils.UmpUtils
import com.vungle.ads.internal.util.FileUtility
import callback.InstrumentCallback
import instrument.InstrumentFileFilter
import app.sort.MultiComparator
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainEventListener(
    val mode: Int
) : BaseMultiItemAdapter.OnItemViewTypeListener<FileModel>, BaseNative.NativeListener, ActivityResultCallback<Any?>,
    SdkHelper.RequestCallBack, AcknowledgePurchaseResponseListener, ThirdAdSdk.OnThirdSDKListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener, FileUtility.ObjectInputStreamProvider,
    FeatureManager.Callback {

    /**
     * An out-of-range position throws from the list lookup before listType is read.
     */
    override fun onItemViewType(position: Int, list: List<FileModel>): Int {
        val item = list[position]
        return item.listType.viewType
    }

    override fun onInitFinish() {
    }

    private fun ignoreResult(enabled: Boolean) {
    }

    override fun onShowResult(loadSuccess: Boolean) {

    }

    override fun onComplete2() {
    }

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            18 -> {
                enableCrashReporting(enabled)
            }
            // Mode 19 does nothing on false, and mode 18 passes the flag on but
            // enableCrashReporting also does nothing on false.
            19 -> {
                if (enabled) {
                    enableErrorReporting()
                }
            }
            else -> {
                if (enabled) {
                    // Starts the ANR detector once, reporting its own failures to the crash shield
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                // getAndSet(true) lets only the first caller through, and the flag
                                // stays set even if scheduling below throws, so a failed start is
                                // never retried.
                                if (!ANRHandler.a.getAndSet(true)) {
                                    if (UserSettingsManager.b()) {
                                        ANRHandler.a()
                                    }
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        try {
                                            // The first run is immediate, then it repeats every
                                            // 500 ms, at 0, 500, 1000 ms and so on, until the
                                            // executor stops it.
                                            ANRDetector.b.scheduleAtFixedRate(
                                                ANRDetector.d,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashShieldHandler.a(ANRDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stream creation is delegated to FileUtility.a, and an IOException from it reaches the caller
     * as declared.
     */
    @Throws(IOException::class)
    override fun provideObjectInputStream(input: InputStream?): ObjectInputStream {
        return FileUtility.a(input)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        LogUtils.log("calling Admob ump requestConsentError:" + formError.message)
        // A consent-info failure counts as done. True is posted only when consentDone does not
        // already hold true, so observers are not sent a second true from here.
        val isNewValue = true
        if (isNewValue != UmpUtils.consentDone.value) {
            LogUtils.log("calling Admob ump DONE")
            UmpUtils.consentDone.postValue(isNewValue)
        }
    }

    /**
     * Each mode only casts the result to what its launcher returns, an ActivityResult or a
     * permission map, and nothing is read from it. Mode 7 and all unlisted modes take the
     * ActivityResult branch.
     */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            3 -> {
                result as ActivityResult
            }
            4 -> {
                result as Map<String, Boolean?>
            }
            5 -> {
                result as ActivityResult
            }
            6 -> {
                result as Map<String, Boolean?>
            }
            8 -> {
                result as ActivityResult
            }
            9 -> {
                result as ActivityResult
            }
            10 -> {
                result as Map<String, Boolean?>
            }
            else -> {
                result as ActivityResult
            }
        }
    }

    /**
     * With a false nothing happens. With true, a CrashHandler is installed at most once under the
     * lock. Then, if the CrashShield feature is on, stored reports are uploaded and
     * CrashShieldHandler.b is set.
     */
    private fun enableCrashReporting(a: Boolean) {
        if (a) {
            synchronized(CrashHandler.b) {
                if (UserSettingsManager.b()) {
                    CrashHandler.Companion.a()
                }
                // A non-null CrashHandler.c means a handler was already installed, so a repeat
                // call only logs a warning and leaves the current default handler in place.
                if (CrashHandler.c != null) {
                    Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                } else {
                    // The current default, possibly null, is read before the replacement so the
                    // new CrashHandler receives it.
                    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = CrashHandler(previousHandler)
                    CrashHandler.c = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer.a = true
                if (UserSettingsManager.b() && !Utility.y()) {
                    // Uploads the stored crash-shield reports in one batch
                    val files: Array<File> = InstrumentUtility.b()?.listFiles(
                        InstrumentFileFilter(9)
                    ) ?: arrayOf()
                    // A null directory or a null listFiles result both fall back to an empty
                    // array, which leaves this list empty.
                    val requests = ArrayList<GraphRequest>()
                    for (f in files) {
                        // Only files whose parsed data passes a() are sent, each as its own
                        // GraphRequest to the path built from FacebookSdk.b() plus "/instruments".
                        // A report whose JSON put fails is left out.
                        val data = InstrumentData.Builder.c(f)
                        if (data.a()) {
                            val body = JSONObject()
                            try {
                                body.put("crash_shield", data.toString())
                                requests.add(
                                    GraphRequest.Companion.h(
                                        null,
                                        String.format("%s/instruments", FacebookSdk.b()),
                                        body,
                                        InstrumentCallback(data, 0)
                                    )
                                )
                            } catch (e: JSONException) {
                                // the report is skipped
                            }
                        }
                    }
                    // With no requests no network call is made. Otherwise every request goes out
                    // in one batch on the executor from FacebookSdk.e().
                    if (!requests.isEmpty()) {
                        val batch = GraphRequestBatch(requests)
                        Validate.e(batch)
                        GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e())
                    }
                }
                // This flag is set whenever the feature is on, whether or not the upload branch
                // ran or sent anything.
                CrashShieldHandler.b = true
            }
            FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
        }
    }

    /**
     * Gathers stored error-report files and keeps those with a message and a timestamp. It sorts
     * them with MultiComparator(8) and sends at most the first 1000 under "error_reports".
     */
    private fun enableErrorReporting() {
        if (UserSettingsManager.b() && !Utility.y()) {
            val reportDir = InstrumentUtility.b()
            val files: Array<File> = if (reportDir == null) {
                arrayOf()
            } else {
                reportDir.listFiles(InstrumentFileFilter(10))
            }
            val errorReports = ArrayList<ErrorReportData>()
            for (f in files) {
                val report = ErrorReportData()
                report.a = f.name
                val json: JSONObject? = InstrumentUtility.d(report.a)
                if (json != null) {
                    // A missing timestamp becomes 0 and the report is kept. A missing
                    // error_message yields null through optString's fallback, and that report is
                    // dropped below.
                    report.c = json.optLong("timestamp", 0)
                    report.b = json.optString("error_message", null)
                }
                if (report.b != null && report.c != null) {
                    errorReports.add(report)
                }
            }

            // Sorting comes before the cap, so which 1000 reports are kept depends on this
            // comparator's order.
            errorReports.sortWith(
                MultiComparator(8)
            )
            val jsonArray = JSONArray()
            var i = 0
            // With 1500 valid reports indices 0 to 999 are added, and with 3 reports all 3 are
            // added.
            while (i < errorReports.size && i < 1000) {
                jsonArray.put(errorReports[i])
                i++
            }
            // The callback receives the whole sorted list, including any reports beyond the 1000
            // put in the array.
            InstrumentUtility.e(
                "error_reports",
                jsonArray,
                InstrumentCallback(errorReports, 1)
            )
        }
    }
}
