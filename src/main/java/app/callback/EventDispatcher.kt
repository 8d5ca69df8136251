/*
 * Adapts many unrelated callback interfaces to one class that carries a kind code and three
 * untyped slots, first, second and third, which each callback casts back to the types it expects.
 * Most callbacks ignore kind and depend only on what the slots were given; onShowDialog and
 * onPaidEvent switch on kind to pick the ad adapter type. Mutable holders passed in the slots,
 * such as arrays and a Ref.BooleanRef, let several dispatchers or the caller share results. A slot
 * holding the wrong type fails with ClassCastException at the cast when the callback fires, not at
 * construction.
 */
package app.callback

import android.app.Activity
import android.widget.FrameLayout
import androidx.core.os.CancellationSignal
import androidx.transition.Transition
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.viewmodel.CloudAccountViewModel
import com.sv.base.BaseFullScreen
import com.sv.base.BaseNative
import com.sv.base.BaseSdkInit
import com.sv.core.ThirdAdSdk
import com.sv.entity.AdLogParams
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils
import com.sv.utils.LogUtils
import com.sv.utils.RevenueUtils
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class EventDispatcher : SynchronizationGuard.CriticalSection<Any?>, CancellationSignal.OnCancelListener,
    ListenerSet.Event<AnalyticsListener>,
    BaseNative.NativeListener, MediaHttpUploaderProgressListener, BaseSdkInit.SdkInitListener,
    OnPaidEventListener, BaseFullScreen.OnShowDialogCallBack {
    /**
     * Selects behaviour only in onShowDialog (10, otherwise the reward path) and onPaidEvent (6,
     * 7, 8, otherwise); the two secondary constructors fix it to 1 and 2.
     */
    val kind: Int
    /**
     * Slots are read-only after construction, and their meaning is fixed by the callback the
     * instance is registered for, so each call site must put matching types in matching positions.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null, which sends onCancel down the branch that cancels the transition in
     * second and then runs the end action in third.
     */
    constructor(transition: Transition, endAction: Runnable) : this(1, null, transition, endAction)

    /**
     * Keeps only eventTime, loadData and error, in the slot order that invoke reads back; info and
     * wasCanceled are not stored.
     */
    constructor(eventTime: AnalyticsListener.EventTime, info: LoadEventInfo, loadData: MediaLoadData, error: IOException, wasCanceled: Boolean) : this(
        2,
        eventTime,
        loadData,
        error
    )

    /**
     * One instance per SDK, all sharing the same status and counter arrays, so whichever SDK
     * reports last triggers the finish. With three entries in ThirdAdSdk.initedSdks, the counter
     * goes 1, 2, 3 and onInitFinish fires on the third call, in whatever order they arrive.
     */
    override fun onSdkInitResult(success: Boolean) {
        val status = second as BooleanArray
        // A single failure clears the shared flag and nothing sets it back to true, so the logged
        // final status is true only if every SDK succeeded.
        if (!success) {
            LogUtils.error("init fail plat:" + (first as Map.Entry<*, *>).key)
            status[0] = false
        }
        val counter = third as IntArray
        counter[0] += 1
        // Equality rather than a greater-or-equal test, so the finish fires once, on the call that
        // reaches the size.
        if (counter[0] == ThirdAdSdk.initedSdks.size) {
            LogUtils.info("init plat finish status:" + status[0])
            ThirdAdSdk.listener?.onInitFinish()
        }
    }

    /**
     * Shows through a MAX Interstitial's ad for kind 10 and through a MAX Reward's rewarded ad for
     * any other kind, passing the nullable string in second and the Activity in third.
     */
    override fun onShowDialog() {
        when (kind) {
            10 -> {
                return (first as com.sv.mediation.adapters.max.Interstitial).interstitialAd.showAd(
                (second as String?), third as Activity
            )
            }
            else -> {
                return (first as com.sv.mediation.adapters.max.Reward).rewardedAd!!.showAd(
                (second as String?), (third as Activity)
            )
            }
        }
    }

    /**
     * Runs as a critical section: the event is persisted to the scheduler's store before work is
     * scheduled for its context, so the scheduled work can find it; the second argument to
     * schedule is the constant 1.
     */
    override fun execute(): Any? {
        val scheduler = first as DefaultScheduler
        val eventStore = scheduler.eventStore
        val event = third as EventInternal
        val context = second as TransportContext
        eventStore.persist(context, event)
        scheduler.workScheduler.schedule(context, 1)
        return null
    }

    /**
     * Acts only on success; a failed show changes nothing and is not passed on to the wrapped
     * listener in third.
     */
    override fun onShowResult(isSuccess: Boolean) {
        if (isSuccess) {
            val shown = first as Ref.BooleanRef
            shown.element = true
            // Held weakly, so this stored reference alone does not keep the container view alive.
            NativeAd.containerRef = WeakReference(second as FrameLayout)
            (third as BaseNative.NativeListener).onShowResult(true)
        }
    }

    /**
     * Called by ListenerSet for each registered AnalyticsListener; unpacks the slots filled by the
     * kind-2 constructor and hands them to h.
     */
    override fun invoke(listener: AnalyticsListener) {
        val loadData = second as MediaLoadData
        val error = third as IOException
        val eventTime = first as AnalyticsListener.EventTime
        return listener.h(eventTime, loadData, error)
    }

    /**
     * A non-null runnable in first takes priority and is the only thing run; with first null,
     * second must be a Transition and third a Runnable.
     */
    override fun onCancel() {
        val runnable = first as Runnable?
        if (runnable == null) {
            // cancel() is protected, so it is called through reflection.
            Transition::class.java.getDeclaredMethod("cancel").apply { isAccessible = true }.invoke(second)
            (third as Runnable).run()
        } else {
            runnable.run()
        }
    }

    /**
     * Each branch does the same work for a different AdMob adapter type: 6 Interstitial, 7 Open, 8
     * Reward, any other kind RewardInter. second and third supply the ad source name and response
     * id.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            6 -> {
                val adapter = first as com.sv.mediation.adapters.admob.Interstitial
                // valueMicros counts millionths of the currency unit, so 1,250,000 micros becomes
                // 1.25.
                val revenue = value.valueMicros / 1e6
                val builder = AdLogParams.Builder();
                builder.adSourceName = second as String?
                builder.responseId = third as String?
                builder.revenue = revenue
                builder.value = revenue
                builder.currency = "USD"
                val adUnitId = adapter.adUnitId
                builder.adUnitId = adUnitId
                // The same revenue value goes, in order, to the adapter's event log, the running
                // total, the per-format report and the per-ad-unit record.
                adapter.logEvent("adRevenue", builder)
                RevenueUtils.addRevenue(revenue)
                val adFormat = adapter.adFormat
                RevenueUtils.reportRevenue(revenue, adFormat, "AdMob")
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId)
            }
            7 -> {
                val adapter = first as com.sv.mediation.adapters.admob.Open
                // Same conversion and reporting as kind 6, for an Open adapter.
                val revenue = value.valueMicros / 1e6
                val builder = AdLogParams.Builder();
                builder.adSourceName = second as String?
                builder.responseId = third as String?
                builder.revenue = revenue
                builder.value = revenue
                builder.currency = "USD"
                val adUnitId = adapter.adUnitId
                builder.adUnitId = adUnitId
                adapter.logEvent("adRevenue", builder)
                RevenueUtils.addRevenue(revenue)
                val adFormat = adapter.adFormat
                RevenueUtils.reportRevenue(revenue, adFormat, "AdMob")
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId)
            }
            8 -> {
                val adapter = first as com.sv.mediation.adapters.admob.Reward
                // Same conversion and reporting as kind 6, for a Reward adapter.
                val revenue = value.valueMicros / 1e6
                val builder = AdLogParams.Builder();
                builder.adSourceName = second as String?
                builder.responseId = third as String?
                builder.revenue = revenue
                builder.value = revenue
                builder.currency = "USD"
                val adUnitId = adapter.adUnitId
                builder.adUnitId = adUnitId
                adapter.logEvent("adRevenue", builder)
                RevenueUtils.addRevenue(revenue)
                val adFormat = adapter.adFormat
                RevenueUtils.reportRevenue(revenue, adFormat, "AdMob")
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId)
            }
            else -> {
                val adapter = first as com.sv.mediation.adapters.admob.RewardInter
                // Same conversion and reporting as kind 6, for a RewardInter adapter.
                val revenue = value.valueMicros / 1e6
                val builder = AdLogParams.Builder();
                builder.adSourceName = second as String?
                builder.responseId = third as String?
                builder.revenue = revenue
                builder.value = revenue
                builder.currency = "USD"
                val adUnitId = adapter.adUnitId
                builder.adUnitId = adUnitId
                adapter.logEvent("adRevenue", builder)
                RevenueUtils.addRevenue(revenue)
                val adFormat = adapter.adFormat
                RevenueUtils.reportRevenue(revenue, adFormat, "AdMob")
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId)
            }
        }
    }

    /**
     * Uploader callback for one file: first is that file's model, second the view model to notify
     * and third the whole upload list that gets reposted.
     */
    override fun progressChanged(uploader: MediaHttpUploader) {
        val uploadState = uploader.uploadState
        val progress = uploader.progress.toInt()
        com.pelvivik.readpdf.utils.LogUtils.log("Uploading $uploadState $progress")

        val fileModel = first as FileModel
        val cloudAccountViewModel = second as CloudAccountViewModel
        @Suppress("UNCHECKED_CAST")
        val it = third as List<FileModel>

        // States other than in-progress and complete produce only the log line above.
        when (uploader.uploadState) {
            MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS -> {
                // The model's progress carries this file's upload progress. The whole list is reposted as
                // Loading on every progress change.
                fileModel.progress = uploader.progress.toInt()
                cloudAccountViewModel.updateUploadStatus(
                    Status.Loading<List<FileModel>>(it, null)
                )
            }

            MediaHttpUploader.UploadState.MEDIA_COMPLETE -> {
                // On completion, progress is forced to 100 and the file is marked transferred, and
                // the list is posted again as Loading.
                fileModel.progress = 100
                fileModel.isTransferred = true
                cloudAccountViewModel.updateUploadStatus(
                    Status.Loading<List<FileModel>>(it, null)
                )
            }

            else -> {}
        }
    }
}
