/*
 * Runs one parameterless job chosen by taskId, so each job can be handed to an executor as a plain
 * Runnable. Most branches make a single static library call. The longer branches act on Facebook
 * app-event state: saving and resetting the event queue, flushing on a timer and refreshing
 * settings for queued apps. Others restore a saved session from preferences, load and cache model
 * settings, and update integrity and native-protocol flags. Many of these branches first check
 * CrashShieldHandler.b for the owning class and pass any caught Throwable to CrashShieldHandler.a,
 * so the failure goes there rather than out of run(). Any taskId above 28, or below 0, falls to
 * the else branch.
 */
package app.tasks

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.applovin.impl.yp
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.integrity.IntegrityManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SourceApplicationInfo
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.NativeProtocol
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.R4
import com.inmobi.media.ga
import com.inmobi.media.h2
import com.inmobi.media.kc
import com.inmobi.media.m3
import com.inmobi.media.oc
import com.inmobi.media.sd
import com.inmobi.media.w2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.tr
import com.pelvivik.readpdf.view.main.MainEventListener
import com.sv.core.SdkHelper
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import org.json.JSONObject
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class SdkTaskRunner(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            // Branches 0 to 15 each forward to one static method with no arguments and ignore any
            // return value.
            0 -> {
                R4.c()
            }
            1-> ga.c()
            2-> ga.a()
            3-> h2.a()
            4 -> {
                kc.b()
            }

            5 -> {
                m3.K()
            }

            6 -> {
                m3.O()
            }

            7 -> {
                m3.I()
            }

            8 -> {
                m3.M()
            }

            9 -> {
                oc.f()
            }

            10 -> {
                sd.b()
            }

            11 -> {
                w2.a()
            }

            12 -> {
                InMobiSdk.b()
            }

            13 -> {
                InMobiUnifiedIdService.a()
            }

            14 -> {
                yp.c()
            }

            15 -> {
                AnalyticsUserIDStore.a()
            }

            16 -> {
                // Writes the in-memory collection AppEventQueue.a to the store, then replaces it
                // with an empty collection. If the store call throws, the reset is skipped and the
                // old collection stays in place.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventStore.b(AppEventQueue.a)
                        AppEventQueue.a = AppEventCollection()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, th)
                    }
                }
            }

            17 -> {
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        // Clears AppEventQueue.c first, then flushes with reason TIMER unless the
                        // flush behavior is EXPLICIT_ONLY.
                        AppEventQueue.c = null
                        if (AppEventsLoggerImpl.Companion.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.d(FlushReason.TIMER)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, th)
                    }
                }
            }

            18 -> {
                // The set collapses duplicates: queued pairs that share the same b value trigger
                // one settings call. For example, three pairs with two distinct values give two
                // calls.
                val hashSet: MutableSet<String> = HashSet<String>()
                var keySet: Set<AccessTokenAppIdPair>? = null
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        keySet = AppEventQueue.a.e()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, th)
                    }
                }
                // keySet stays null if the shield check returns true or the call throws, and
                // orEmpty then turns the loop into a no-op.
                for (accessTokenAppIdPair in keySet.orEmpty()) {
                    hashSet.add(accessTokenAppIdPair.b)
                }
                val iterator: Iterator<String> = hashSet.iterator()
                while (iterator.hasNext()) {
                    FetchedAppSettingsManager.f(iterator.next(), true)
                }

            }

            19->{
                // Runs only while ActivityLifecycleTracker.f is null, so this branch never
                // replaces a session that is already held.
                if (ActivityLifecycleTracker.f == null) {
                    val preferences: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                    val sessionStartTime: Long =
                        preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val sessionEndTime: Long =
                        preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val string: String? =
                        preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var sessionInfo: SessionInfo? = null
                    // A session is rebuilt only when the start time, end time and id are all
                    // present. A zero time or a missing id leaves sessionInfo null, and that null
                    // is still assigned below.
                    if (!(sessionStartTime == 0L || sessionEndTime == 0L || string == null)) {
                        sessionInfo = SessionInfo(sessionStartTime, sessionEndTime)
                        sessionInfo.d =
                            preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sourcePreferences: SharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                        var sourceApplicationInfo: SourceApplicationInfo? = null
                        // Source application info is attached only when the calling package key
                        // exists. openedByApplink defaults to false.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            sourceApplicationInfo = SourceApplicationInfo(
                                sourcePreferences.getString(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    null
                                ), sourcePreferences.getBoolean(
                                    "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false
                                )
                            )
                        }
                        sessionInfo.f = sourceApplicationInfo
                        // Field e takes the current time and c takes the stored id.
                        // UUID.fromString throws IllegalArgumentException on a malformed id, and
                        // nothing in this branch catches it.
                        sessionInfo.e = System.currentTimeMillis()
                        sessionInfo.c = UUID.fromString(string)
                    }
                    ActivityLifecycleTracker.f = sessionInfo
                }
            }

            20->{
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        val sharedPreferences: SharedPreferences =
                            FacebookSdk.a().getSharedPreferences("com.facebook.internal.MODEL_STORE",
                                0
                            )
                        val modelSettingsData: String? = sharedPreferences.getString("models", null)
                        // Missing or empty stored settings give an empty JSONObject, and that
                        // empty object always forces the fetch below.
                        var jsonObject: JSONObject? = if (modelSettingsData != null && modelSettingsData.length != 0) {
                            JSONObject(modelSettingsData)
                        } else {
                            JSONObject()
                        }
                        // A fetch happens when any one of these holds: FeatureManager.b is false
                        // for ModelRequest, the stored object is empty, the shield check is true
                        // for ModelManager.a, no timestamp was saved, or the timestamp is at least
                        // 259200000 ms old. For example, a cache saved two days ago is reused, but
                        // one saved three days ago is refetched.
                        val lastModelManagerRefreshTime: Long =
                            sharedPreferences.getLong("model_request_timestamp", 0L)
                        // stored models are reused for up to three days
                        if (!FeatureManager.b(FeatureManager.Feature.ModelRequest) || jsonObject!!.length() == 0 || CrashShieldHandler.b(
                                ModelManager.a) || lastModelManagerRefreshTime == 0L || System.currentTimeMillis() - lastModelManagerRefreshTime >= 259200000
                        ) {
                            val fetchedModels = ModelManager.a.c()
                            jsonObject = fetchedModels
                            // A null fetch result returns from run() without touching the cache or
                            // calling the two ModelManager methods below.
                            if (jsonObject == null) {
                                return
                            }
                            // The fetched object and the current time become the new cache and
                            // timestamp. apply() writes them asynchronously.
                            sharedPreferences.edit().putString("models", jsonObject.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // This runs on both the cached path and the freshly fetched path.
                        ModelManager.a.a(jsonObject)
                        ModelManager.a.b()
                    } catch (e: Exception) {
                        // failures while loading models are ignored
                    } catch (th: Throwable) {
                        // Only Throwables that are not Exceptions, such as Errors, reach this
                        // catch, because the previous catch takes every Exception.
                        CrashShieldHandler.a(ModelManager::class.java, th)
                    }
                }
            }

            21-> {
                // This is guarded by the ModelManager class check, not by a check on
                // SuggestedEventsManager.
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        SuggestedEventsManager.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, th)
                    }
                }
            }

            22->{
                // There are two nested checks, an outer one for ModelManager and an inner one for
                // IntegrityManager, and each reports failures against its own class.
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        if (!CrashShieldHandler.b(IntegrityManager::class.java)) {
                            try {
                                // Flag b is set before the gatekeeper lookup, so it stays true
                                // even if the lookup throws. c receives the lookup result, with
                                // false as the default.
                                IntegrityManager.b = true
                                IntegrityManager.c = FetchedAppGateKeepersManager.b(
                                    "FBSDKFeatureIntegritySample", FacebookSdk.b(), false
                                )
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(IntegrityManager::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, th)
                    }
                }
            }

            23->{
                // The flag is read outside the shield check but is reset only when that check
                // passes.
                val atomicBoolean: AtomicBoolean = NativeProtocol.d
                if (!CrashShieldHandler.b(NativeProtocol::class.java)) {
                    try {
                        try {
                            for (next in NativeProtocol.b) {
                                next.a(true)
                            }
                        } finally {
                            // finally clears the flag even if one of the callbacks in
                            // NativeProtocol.b throws; the outer catch then reports that error.
                            atomicBoolean.set(false)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(NativeProtocol::class.java, th)
                    }
                }
            }

            24->{
                // only reads the receiver's static field
                AlarmManagerSchedulerBroadcastReceiver.a
            }

            25->{
                tr.g()
            }

            26->{
                // Passes a new MainEventListener, built with the value 15, as the callback for
                // requestConfig.
                SdkHelper.requestConfig(MainEventListener(15))
            }
            27->{
                com.vungle.ads.AnalyticsClient.d()
            }
            28->{
                VungleThreadPoolExecutor.d()
            }
            else -> {
                VungleThreadPoolExecutor.b()
            }
        }
    }

}
