/*
 * Adapts many single-method callback interfaces from the ad, analytics, share and player libraries
 * onto one class, so a caller can pass one object wherever any of these callbacks is expected.
 * Each override casts target and payload to the types that callback needs and forwards them to
 * library code. Where one method serves several purposes (onShowDialog, execute, invoke), kind
 * picks the branch. The three constructor values are the only state and never change after
 * construction. The caller must pair kind, target and payload correctly for the method that will
 * be called, or a cast inside it throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.os.Trace
import com.applovin.impl.sdk.A_2
import com.chartboost.sdk.impl.g0
import com.chartboost.sdk.impl.wb
import com.chartboost.sdk.impl.y1
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.share.internal.OpenGraphJSONUtility
import com.facebook.share.internal.ShareInternalUtility
import com.facebook.share.model.SharePhoto
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.pelvivik.readpdf.databinding.ActivityDocumentOfficeBinding
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.sv.base.BaseFullScreen
import com.sv.mediation.adapters.admob.Interstitial
import com.sv.mediation.adapters.admob.Open
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter
import com.wxiwei.office.macro.Application
import com.wxiwei.office.macro.OpenFileFinishListener
import listener.DispatchListener
import org.json.JSONException
import org.json.JSONObject
import app.tasks.CodelessInitTask
import java.util.UUID

/**
 * Which types target and payload must have depends on which interface method is later called and,
 * for the multi-purpose ones, on kind; nothing is checked at construction.
 */
class DispatchCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : ComponentFactory<Any?>,
    ViewIndexingTrigger.OnShakeListener,
    OpenGraphJSONUtility.PhotoJSONProcessor,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    ListenerSet.Event<AnalyticsListener>,
    OpenFileFinishListener,
    BaseFullScreen.OnShowDialogCallBack,
    wb.b {
    /**
     * Fixes kind at 10, so invoke sends the event to listener.J with ref as its payload; id is
     * accepted but not stored.
     */
    constructor(time: AnalyticsListener.EventTime, ref: Any?, id: Long) : this(10, time, ref)
    /**
     * Reorders the arguments: value becomes kind, id becomes target and ref becomes payload, e.g.
     * (open, "x", 20) gives kind 20, which onShowDialog's else branch handles by calling
     * showAd("x") on the max Open.
     */
    constructor(ref: Any?, id: String, value: Int) : this(value, id, ref)

    override fun a() {
        val self = target as g0
        val info = payload as y1
        g0.a(self, info)
    }

    /**
     * Schedules codeless setup on the SDK executor only when the cached settings enable it and
     * FacebookSdk.d() is true; a null payload counts as disabled.
     */
    override fun b() {
        val applicationId = target as String
        // Checked before the payload is cast, so when it returns true nothing else in the method
        // runs.
        if (CrashShieldHandler.b(CodelessManager::class.java)) return

        val cachedAppSettings = payload as FetchedAppSettings?
        try {
            // Null settings fall back to false, so nothing is scheduled until settings have been
            // fetched.
            val codelessEnabled = cachedAppSettings?.j ?: false
            val restrictiveDataFilteringEnabled = FacebookSdk.d()
            if (!codelessEnabled || !restrictiveDataFilteringEnabled) return

            // Checked again before CodelessManager.g is touched; a throw inside the inner block
            // goes to its own CrashShieldHandler.a call and the method then returns.
            if (CrashShieldHandler.b(CodelessManager::class.java)) return
            try {
                // Codeless setup is started only once
                if (CodelessManager.g) return
                // Set before the task is submitted, so a later call returns early even if the task
                // has not run yet; if execute throws, the flag stays true and the inner catch
                // reports the error.
                CodelessManager.g = true
                FacebookSdk.e().execute(CodelessInitTask(applicationId, 1))
            } catch (t: Throwable) {
                CrashShieldHandler.a(CodelessManager::class.java, t)
            }
            return
        } catch (t: Throwable) {
            // Anything thrown by the outer block, such as from FacebookSdk.d(), is passed to
            // CrashShieldHandler.a rather than rethrown.
            CrashShieldHandler.a(CodelessManager::class.java, t)
        }
    }

    /**
     * kind picks the ad type: 16 interstitial, 17 app open, 18 rewarded, 19 rewarded interstitial,
     * any other value the max Open path. For 16 to 19 a loaded ad is shown on the payload
     * activity; with none loaded, load(null) is called, showCallBack gets false at once, and
     * payload is never cast.
     */
    override fun onShowDialog() {
        when (kind) {
            16 -> {
                val inter = target as Interstitial
                val mad = inter.interstitialAd
                if (mad != null) {
                    val activity = payload as Activity
                    mad.show(activity)
                } else {
                    inter.load(null)
                    inter.showCallBack?.onShowResult(false)
                }
            }

            17 -> {
                val open = target as Open
                val mad = open.appOpenAd
                if (mad != null) {
                    val activity = payload as Activity
                    mad.show(activity)
                } else {
                    open.load(null)
                    open.showCallBack?.onShowResult(false)
                }
            }

            18 -> {
                val reward = target as Reward
                val ad = reward.rewardedAd
                if (ad != null) {
                    // Built around this Reward with kind 20 and handed to show; the
                    // rewarded-interstitial branch below uses kind 21 instead.
                    val callback = DispatchListener(reward, 20)
                    val activity = payload as Activity
                    ad.show(activity, callback)
                } else {
                    reward.load(null)
                    reward.showCallBack?.onShowResult(false)
                }
            }

            19 -> {
                val rewardInter = target as RewardInter
                val ad = rewardInter.rewardedInterstitialAd
                if (ad != null) {
                    val callback = DispatchListener(rewardInter, 21)
                    val activity = payload as Activity
                    ad.show(activity, callback)
                } else {
                    rewardInter.load(null)
                    rewardInter.showCallBack?.onShowResult(false)
                }
            }

            else -> {
                // Here the roles swap: payload is the max Open and target is the string passed to
                // showAd, the order that the three-argument constructor produces.
                val open = payload as com.sv.mediation.adapters.max.Open
                val id = target as String
                open.appOpenAd.showAd(id)
            }
        }
    }

    /**
     * Builds AnalyticsListener.Events from the flags and collector.g and hands them to listener.l
     * with the player from payload; kind is not consulted.
     */
    override fun d(listener: AnalyticsListener, flags: FlagSet) {
        val player = payload as Player

        val collector = target as DefaultAnalyticsCollector
        val param = AnalyticsListener.Events(flags, collector.g)
        listener.l(player, param)
    }

    /**
     * Runs the component's own factory inside a trace section named by target; the finally block
     * ends the section even when the factory throws, keeping begin and end paired on this thread.
     */
    override fun create(container: ComponentContainer): Any? {
        val name = target as String
        val component = payload as Component<*>
        try {
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * kind 3 passes the whole payload iterable to persistence.c.e in one call; any other kind
     * walks a map and makes one self.i.f call per entry.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val persistence = target as Uploader
                persistence.c.e(payload as Iterable<*>)
                return null
            }

            else -> {
                val self = target as Uploader
                val someValueMap = payload as Map<*, *>

                for (entry in someValueMap.entries) {
                    // Every value must be an Int and is widened to Long, e.g. an entry "a" to 5
                    // leads to f(5L, INVALID_PAYLOD, "a"); an empty map makes no calls.
                    val l = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val backend = entry.key as String
                    self.i.f(l, reason, backend)
                }
                return null
            }
        }
    }

    /**
     * Turns the photo into an attachment, appends it to the payload list and returns JSON holding
     * its url; when ShareInternalUtility.a returns null, the method returns null and the list is
     * unchanged.
     */
    override fun f(photo: SharePhoto): JSONObject? {
        val deviceUuid = target as UUID
        val callable = payload as ArrayList<NativeAppCallAttachmentStore.Attachment>
        val attachment = ShareInternalUtility.a(deviceUuid, photo) ?: return null
        callable.add(attachment)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("url", attachment.d)
            // The key is written only when photo.f is true; otherwise it is absent, not false.
            if (photo.f) {
                jsonObject.put("user_generated", true)
            }
        } catch (e: JSONException) {
            // By the time this is thrown, the attachment has already been appended to the payload
            // list.
            throw FacebookException("Unable to attach images", e)
        }
        return jsonObject
    }

    /**
     * kind picks which listener method receives the event time from target and the payload; kinds
     * 6 to 13 each have a branch, and every other value treats payload as Metadata.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            6 -> {
                val time = target as AnalyticsListener.EventTime
                val mediaLoadData = payload as MediaLoadData
                listener.M(time, mediaLoadData)
            }

            7 -> {
                val time = target as AnalyticsListener.EventTime
                val throwable = payload as Exception
                listener.e(time, throwable)
            }

            8 -> {
                val time = target as AnalyticsListener.EventTime
                val decoderCounters = payload as DecoderCounters
                listener.v(time, decoderCounters)
            }

            9 -> {
                val time = target as AnalyticsListener.EventTime
                val videoSize = payload as VideoSize
                listener.F(time, videoSize)
                videoSize.b
            }

            10 -> {
                val time = target as AnalyticsListener.EventTime
                // This branch has no cast, so payload may be any value, including null; the first
                // secondary constructor always produces this kind.
                val exception = payload
                listener.J(time, exception)
            }

            11 -> {
                val time = target as AnalyticsListener.EventTime
                val playbackParameters = payload as PlaybackParameters
                listener.B(time, playbackParameters)
            }

            12 -> {
                val time = target as AnalyticsListener.EventTime
                val exception = payload as PlaybackException
                listener.z(time, exception)
            }

            13 -> {
                val time = target as AnalyticsListener.EventTime
                val tracks = payload as Tracks
                listener.u(time, tracks)
            }

            else -> {
                val time = target as AnalyticsListener.EventTime
                val tagData = payload as Metadata
                listener.j(time, tagData)
            }
        }
    }

    override fun openFileFinish() {
        val self = target as DocumentOfficeActivity
        // recordViewTime runs before the follow-up is scheduled. The runnable is posted to the container
        // view 150 ms later.
        self.fileModel.recordViewTime()

        // payload is only handed on to A_2 together with 11; the posted runnable holds it until it
        // runs.
        val binding = self.binding as ActivityDocumentOfficeBinding
        val mDocumentView = payload as Application
        val runnable = A_2(mDocumentView, 11)
        binding.panelFrame.postDelayed(runnable, 150)
    }
}
