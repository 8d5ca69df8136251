/*
 * Implements many listener, factory and callback interfaces in one class, so each instance serves
 * one role chosen when it is built. Every instance holds a delegate object and an integer variant,
 * both set once at construction. Each interface method casts the delegate to the type it needs,
 * then forwards to it or acts on it. Where one interface covers several call sites, as with
 * activity results, apply, execute and reward callbacks, the variant picks the branch. A delegate
 * whose type does not match the method that is called makes the cast throw ClassCastException.
 */
package app.deferred

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.ObservableField
import com.applovin.impl.sdk.d
import com.applovin.impl.tl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.UselessFileType
import com.pelvivik.readpdf.dialog.ImagePreviewDialog
import com.pelvivik.readpdf.dialog.RateDialog
import com.pelvivik.readpdf.ext.getFileModelList
import com.pelvivik.readpdf.utils.GoogleSignHelper
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment
import com.pelvivik.readpdf.viewmodel.PdfMergeViewModel
import com.pelvivik.readpdf.widget.other.RatingView
import com.sv.core.ConfigRequestHelper
import com.sv.entity.AdLogParams
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter
import com.sv.mediation.adapters.max.Open
import com.sv.utils.AdSdkEventUtils
import com.sv.utils.RevenueUtils
import com.sv.utils.SpUtils
import com.sv.utils.UmpUtils
import com.vungle.ads.internal.platform.AndroidPlatform
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject
import java.util.ArrayList
import kotlin.text.Charsets

/**
 * delegate is the object each callback casts and works on. variant only matters in methods that
 * branch on it; methods with a single body ignore it.
 */
class CallbackAdapter(
    @JvmField val delegate: Any?,
    @JvmField val variant: Int
) : ActivityResultCallback<Any?>,
    RatingView.OnRatingBarChangeListener,
    Function<Any?, Any?>,
    com.applovin.impl.sdk.c.b,
    LoginClient.OnCompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    Transformer<Any?, Any?>,
    ConfigRequestHelper.Response,
    OnUserEarnedRewardListener,
    MaxAdRevenueListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    OnSuccessListener<Any?>,
    EventListener.Factory
{
    // With no arguments the delegate is EventListener.NONE, so create(Call) hands back that
    // listener for every call. Variant 25 matches no numbered branch in any method.
    constructor() : this(EventListener.NONE, 25)

    // The event time is dropped; the list becomes the delegate with variant 10.
    constructor(time: AnalyticsListener.EventTime?, list: List<*>?) : this(list, 10)

    override fun a(event: com.applovin.impl.sdk.c.a_2) {
        d.d(delegate as d, event)
    }

    // Variant 3 passes the delegate and the input to a library helper. Every other variant treats
    // the input as a session event, encodes it to a JSON string, logs that string and returns its
    // UTF-8 bytes.
    override fun apply(input: Any?): Any? = when (variant) {
        3 -> {
            com.applovin.impl.sdk.ad.b.V(delegate as Function<Any?, Any?>, input as tl)
        }
        else -> {
            val event = input as SessionEvent
            (delegate as EventGDTLogger).run {
                val json = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $json")
                json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    // Converts a seek target in microseconds to a FLAC sample index. It multiplies before dividing
    // so fractions of a second are kept: at 44100 Hz, 500000 us gives 500000 * 44100 / 1000000 =
    // 22050. The index goes to Util.l together with 0 and totalSamples - 1.
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val flac = delegate as FlacStreamMetadata
        val sampleIndex = timeUs * flac.sampleRate / 1000000L
        return Util.l(sampleIndex, 0, flac.totalSamples - 1)
    }

    // Accessibility action for the bottom sheet drag handle. It returns false and changes nothing
    // when the handle is not interactable; otherwise it picks the next sheet state from the
    // current one and reports the action as handled.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val dragHandleView = delegate as BottomSheetDragHandleView
        // The handle keeps these private, so they are read by their field names.
        fun field(name: String) = BottomSheetDragHandleView::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(dragHandleView)
        // field returns Any?, so a null value also counts as not interactable.
        if(field("interactable") != true) {
            return false
        }
        val bottomSheetBehavior = field("bottomSheetBehavior") as BottomSheetBehavior<*>
        // The behavior is not fit-to-contents when it has a half-expanded stop, and then both
        // collapsed and expanded move to 6. With fit-to-contents, 4 moves to 3 and 3 moves to 4.
        // Any other state, such as dragging or half expanded, goes to 3 if clickToExpand is true,
        // else to 4.
        val isNowExpanded = !bottomSheetBehavior.isFitToContents
        // Bottom sheet states: 3 = expanded, 4 = collapsed, 6 = half expanded
        val state = if(bottomSheetBehavior.state == 4) {
            if(isNowExpanded) 6 else 3
        } else if(bottomSheetBehavior.state == 3) {
            if(isNowExpanded) 6 else 4
        } else {
            if(field("clickToExpand") == true) 3 else 4
        }
        bottomSheetBehavior.state = state
        return true
    }

    override fun onActivityResult(value: Any?) {
        when(variant) {
            // Variant 0 handles an image result: it shows a preview dialog only for RESULT_OK with
            // a non-null intent.
            0 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // A missing path extra becomes an empty string, and the dialog is still
                        // shown.
                        val path = data.getStringExtra("image_path") ?: ""
                        ImagePreviewDialog((delegate as BasePreviewActivity<*, *>)).apply {
                            ObservableField(0)
                            onCloseClick = {
                            }
                            // A tap on the preview opens the saved image in a viewer.
                            onConfirmClick = ActionInvoker(0, path, this)
                        }.show()
                    }
                }
            }
            // Variant 2 merges files returned by a picker into the merge list.
            2 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileModels = ArrayList<FileModel>()
                    val models = result.data.getFileModelList()
                    val activity = delegate as PdfMergeActivity
                    // Keeps the existing items whose path appears in the returned list, in their
                    // current order, so files dropped in the picker leave the list.
                    activity.adapter.items.forEach {
                        if (models.find { model -> model.filePath == it.filePath }!=null) {
                            fileModels.add(it)
                        }
                    }
                    // add
                    val addItems = ArrayList<FileModel>().apply {
                        // Appends each returned model not already kept. This check uses FileModel
                        // equality, while the step above matches by path.
                        models.forEach {
                            if (fileModels.find { model -> model == it }==null) {
                                add(it)
                            }
                        }
                    }
                    fileModels.addAll(addItems)
                    activity.adapter.items = fileModels
                    val vm = activity.viewModel as PdfMergeViewModel
                    // Merging needs at least two files: one file leaves the button disabled, two
                    // enable it.
                    vm.enabledFlag.value = fileModels.size >= 2
                }
            }
            // Variant 17 turns a Google sign-in result into a call to the helper's success or
            // failure callback.
            17 -> {
                val helper = delegate as GoogleSignHelper
                val result = value as ActivityResult

                try {
                    val resultCode = result.resultCode
                    // A cancelled result is reported as a failure with the text "user cancel".
                    if (resultCode == Activity.RESULT_CANCELED) {
                        helper.failureCallback.invoke("user cancel")
                    } else {
                        var task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                        if (task.isSuccessful) {
                            val account = task.getResult()
                            // A signed-in account without an email is treated as a failure.
                            if (account?.email == null) {
                                helper.failureCallback.invoke("account email is null")
                            } else {
                                helper.successCallback.invoke(account)
                            }
                        } else {
                            task.exception?.printStackTrace()
                            helper.failureCallback.invoke(task.exception?.message?: task.toString())
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    helper.failureCallback.invoke(e.message?: e.toString())
                }
            }
            else -> {
                // Any other variant handles a cleanup result. After RESULT_OK it adds the sizes of
                // the selected APP_CACHE entries to cleanedSize, then calls clean. Example:
                // entries of 100 and 250 with cleanedSize 1000 give 1350. A null selection counts
                // as empty and a null total as 0.
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = delegate as UselessFileFragment
                    val vm = fragment.viewModel
                    val selectFiles = vm.selectedFiles.value?: emptySet()
                    val children = selectFiles.filter { model-> model.type == UselessFileType.APP_CACHE }
                    val size = children.sumOf { model -> model.size }
                    vm.cleanedSize.value = (vm.cleanedSize.value?:0L)+size
                    fragment.viewModel.clean()
                }
            }
        }
    }

    // Component factory that ignores the container and returns the delegate, which was built in
    // advance.
    override fun create(container: ComponentContainer?): Any? {
        return delegate
    }

    // Critical-section bodies run under a synchronization guard. Variant 6 returns the metrics
    // store's result and 7 returns the result of cleanUp. Variant 8 and the fallback return null
    // because their work yields no value.
    override fun execute(): Any? = when (variant) {
        6 -> {
            (delegate as ClientHealthMetricsStore).d()
        }
        7 -> {
            (delegate as EventStore).cleanUp()
        }
        8 -> {
            (delegate as Uploader).i.a()
            null
        }
        else -> {
            // Every variant other than 6, 7 or 8 ends up here and needs a WorkInitializer
            // delegate.
            val workInitializer = (delegate as WorkInitializer)
            workInitializer.b.I().forEach { context ->
                workInitializer.c.schedule(context, 1)
            }
            null
        }
    }

    // A rating of 5 sends the user to the store listing; any lower rating opens a feedback email.
    // Either way the dialog is marked as rated and is dismissed if it is still showing.
    override fun onRatingChanged(rating: Int) {
        val dialog = delegate as RateDialog
        if(rating==5) {// 好评 go商店
            dialog.run {
                runCatching {
                    val context = dialog.context
                    // Tries the market: URI first. If no activity resolves it, the web listing URL
                    // is tried; if that does not resolve either, nothing opens. runCatching
                    // absorbs failures such as startActivity throwing, so the steps after it still
                    // run.
                    var intent: Intent? = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + context.packageName))
                    if (intent!!.resolveActivity(context.packageManager) == null) {
                        intent = null
                    }
                    if (intent != null) {
                        context.startActivity(intent)
                    } else {
                        intent = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                        if (intent!!.resolveActivity(context.packageManager) == null) {
                            intent = null
                        }
                        if (intent != null) {
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }else { // 差评 mail
            dialog.run {
                runCatching {
                    // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The
                    // recipient and subject go in as extras.
                    val intent = Intent(Intent.ACTION_SENDTO)
                        .setData(Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_EMAIL, arrayOf(Constants.email))
                        .putExtra(Intent.EXTRA_SUBJECT, "Feedback for ${dialog.context.getString(R.string.app_name)}")
                    dialog.context.startActivity(intent)
                }
            }
        }
        // 标记已经评过
        RateDialog.isRated = true
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onConfigResult(json: JSONObject?, success: Boolean) {
        // The in-flight flag is cleared first, so a new config request can start even if the steps
        // below throw.
        ConfigRequestHelper.requesting.set(false)
        if(success) {
            SpUtils.putLong("config_time", System.currentTimeMillis())
            AdSdkEventUtils.logEvent(Bundle(), "configRequestSuccess")
        }else {
            AdSdkEventUtils.logEvent(Bundle().apply {
                // The failure path needs a non-null json, from which it reads the reason field.
                putString("reason", json!!.optString("reason"))
            }, "configRequestFail")
        }
        (delegate as ConfigRequestHelper.Response?)?.onConfigResult(json, success)
    }

    override fun handle(provider: Provider<Any?>?) {
        val proxy = delegate as CrashlyticsNativeComponentDeferredProxy
        // Runs once the deferred native component arrives. provider must be non-null, and the
        // value it yields is stored through proxy.b.
        Logger.b.b("Crashlytics native component now available.", null)
        proxy.b.set(provider!!.get() as CrashlyticsNativeComponent?)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val frameReleaseHelper = delegate as VideoFrameReleaseHelper
        // Unset time value
        var sampledVsyncTimeNs = Long.MIN_VALUE + 1
        if (display != null) {
            val defaultDisplayRefreshRate = display.refreshRate.toDouble()
            // One refresh period in nanoseconds: at 60 Hz this is 1e9 / 60, about 16666666, and l
            // becomes 80% of it, 13333333.
            sampledVsyncTimeNs = (1000000000 / defaultDisplayRefreshRate).toLong()
            frameReleaseHelper.k = sampledVsyncTimeNs
            frameReleaseHelper.l = sampledVsyncTimeNs * 80 / 100
        } else {
            com.google.android.exoplayer2.util.Log.g("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            frameReleaseHelper.l = sampledVsyncTimeNs
        }
        frameReleaseHelper.k = sampledVsyncTimeNs
    }

    override fun invoke(listener: Any?) {
        (listener as AnalyticsListener).javaClass
    }

    // Handles the end of a Facebook login. It clears d, maps CANCEL to RESULT_CANCELED and every
    // other code to -1, the value of RESULT_OK. It stores the outcome in the result intent under
    // the fragment's key and finishes the host activity, but only while the fragment is still
    // attached.
    override fun onCompleted(outcome: LoginClient.Result) {
        val loginFragment = delegate as LoginFragment
        var resultCode = Activity.RESULT_CANCELED
        loginFragment.d = null
        if (outcome.code == LoginClient.Result.Code.CANCEL) {
            resultCode = Activity.RESULT_CANCELED
        } else {
            resultCode = -1
        }
        val bundle = Bundle()
        bundle.putParcelable("com.facebook.LoginFragment:Result", outcome)
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        val activity = loginFragment.activity
        if (loginFragment.isAdded && activity != null) {
            activity.setResult(resultCode, resultIntent)
            activity.finish()
        }
    }

    // Logs a revenue event for the MAX open ad from the ad's fields and the open ad's earlier
    // revenue. It then adds the amount to the running total and reports it with the open ad's unit
    // id and the label "Max". ad must be non-null.
    override fun onAdRevenuePaid(ad: MaxAd?) {
        val open = (delegate as Open)
        AdLogParams.Builder().apply {
            countryCode = ad!!.networkName
            adUnitId = ad.placement
            ecpm_pre = open.revenue
            revenue = ad.revenue
            value = revenue
            currency = "USD"
            revenueSuccess = ad.networkPlacement
            open.logEvent("adRevenue", this)
        }

        RevenueUtils.addRevenue(ad!!.revenue)
        RevenueUtils.reportRevenue(ad.revenue, open.adUnitId, "Max")
    }

    override fun onConsentInfoUpdateSuccess() {
        // After consent info updates, the consent form is loaded and shown if required. The
        // requesting flag is cleared only in the completion callback, so it stays set while a form
        // is on screen.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(delegate as Activity) {
            UmpUtils.isRequesting.set(false)
        }
    }

    override fun onSuccess(value: Any?) {
        // Passes the delegate and the App Set ID result to a platform helper.
        AndroidPlatform.b(delegate as AndroidPlatform, value as AppSetIdInfo)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // Variant 20 marks the rewarded ad and any other variant marks the rewarded interstitial.
        // Setting loadPending is the only effect of earning the reward.
        when(variant) {
            20 -> {
                (delegate as Reward).loadPending = true
            }
            else -> {
                (delegate as RewardInter).loadPending = true
            }
        }
    }

    // OkHttp listener factory that returns the same wrapped listener for every call.
    override fun create(call: Call): EventListener {
        return delegate as EventListener
    }
}
