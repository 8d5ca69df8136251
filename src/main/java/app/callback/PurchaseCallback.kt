/*
 * Runs one of twenty-two tasks chosen by an integer code, passing the untyped target and three
 * argument slots on after casting each to the type that task expects. Most codes forward straight
 * to one static method of an advertising, analytics or event-transport library. Code 0 hands an
 * event to a transport backend and reports the outcome to a callback. Code 15 builds an edit guide
 * overlay and adds it to the activity's decor view. Every other code runs a click-text prediction.
 * The caller must match the code to slots of the right types: a mismatch or a null fails its cast
 * only when run executes, not at construction.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5
import com.applovin.impl.fc
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sb
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.blankj.utilcode.util.ConvertUtils
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.u2
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7
import com.inmobi.media.Mc
import com.inmobi.media.N4
import com.inmobi.media.Nc
import com.inmobi.media.f6
import com.inmobi.media.h
import com.inmobi.media.m6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mr
import com.ironsource.nr
import com.ironsource.tr
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.GuideHelper
import com.pelvivik.readpdf.utils.EditGuideComponent
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.widget.guideview.BuildException
import com.pelvivik.readpdf.widget.guideview.Common
import com.pelvivik.readpdf.widget.guideview.Configuration
import com.pelvivik.readpdf.widget.guideview.Guide
import com.pelvivik.readpdf.widget.guideview.GuideBuilder
import com.pelvivik.readpdf.widget.guideview.MaskView
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider

import java.io.File
import java.util.Locale

import org.json.JSONObject

/**
 * Holds a task code and four slots whose meaning changes with the code. For example, with code 15,
 * target is the view to highlight, arg1 a Boolean preference, arg2 a click callback and arg3 the
 * host activity. The default branch reads target as a JSONObject.
 */
class PurchaseCallback(
    val taskType: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {
    override fun run() {
        // Codes 0 through 20 have their own branches. Any other value, negatives included, falls
        // to the else branch.
        when (taskType) {
            0 -> {
                val transportContext = arg1 as TransportContext
                val tranportCallback = arg2 as TransportScheduleCallback
                val eventInternal = arg3 as EventInternal
                // logger is the scheduler's static f field. It is used only for the two warnings
                // in this branch.
                val cs = target as DefaultScheduler
                val logger = DefaultScheduler.f

                // Errors from the lookup, the decoration or the hand-off are logged and passed to
                // the callback rather than propagated out of run.
                try {
                    // A null from cs.c.get, keyed by transportContext.b(), is the unregistered
                    // case. That case builds one message, logs it and passes it to the callback as
                    // an IllegalArgumentException instead of throwing.
                    val backend = cs.c.get(transportContext.b())
                    if (backend == null) {
                        val s = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(s)
                        tranportCallback.c(IllegalArgumentException(s))
                    } else {
                        // The event goes through backend.a first, and only the returned event is
                        // wrapped in a code-0 CriticalSectionTask.
                        val decorated = backend.a(eventInternal)
                        cs.e.c(CriticalSectionTask(0, cs, transportContext, decorated))
                        // The callback gets null as soon as cs.e.c returns. It does not wait on
                        // any result from the wrapped task.
                        tranportCallback.c(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    tranportCallback.c(e)
                }
            }
            1 -> {
                // Destructuring a list binds arg1, arg2 and arg3 in order. The casts in the call,
                // not the names, decide what each slot must hold.
                val(imai, jsonObject, imacb) = listOf(arg1, arg2, arg3)
                C7.a((target as String),imai as C7,jsonObject as JSONObject,imacb as String)
            }
            2 -> {
                val (imgRequest, imgContainer, imgListener) = listOf(arg1, arg2, arg3)
                Mc.b(
                    target as h,
                    imgRequest as AdConfig,
                    imgContainer as Nc,
                    imgListener as N4
                )
            }
            3 -> {

                    // The Context comes from arg1. The String and the f6 come from arg2 and arg3.
                    val (placementId, mBannerAdView) = listOf(arg2, arg3)
                    mBannerAdView as f6
                    m6.a((target as m6),(arg1 as Context),(placementId as String), mBannerAdView )
            }
            4 -> {
                val(flistener, fcontext, fapp_id) = listOf(arg1, arg2, arg3)
                // Here target must be a Context, and the JSONObject is expected in arg3.
                InMobiSdk.a((target as Context),(flistener as SdkInitializationListener),(fcontext as String),(fapp_id as JSONObject) )
             }
            5 -> {
                val(_data, _listener, _appKey) = listOf(arg1, arg2, arg3)
                IronSourceNativeAdAdapter.a((target as IronSourceNativeAdAdapter),(_data as JSONObject),(_listener as NativeAdSmashListener),(_appKey as String ) )
            }
            6 -> {
                val(data, viewBinder, adInfo) = listOf(arg1, arg2, arg3)
                LevelPlayNativeAd.b((target as LevelPlayNativeAd),(data as AdapterNativeAdData),(viewBinder as AdapterNativeAdViewBinder),(adInfo as AdInfo))
            }
            7 -> {
                val(ad, activity, tag) = listOf(arg1, arg2, arg3)
                c5.b((target as c5), (ad as com.applovin.impl.adview.a_2), activity as Activity, tag as String)
            }
            8 -> { val activity=listOf(arg1, arg2, arg3)
                fc.H( (target as AppLovinAdViewEventListener), (activity[0] as AppLovinAd), (activity[1] as AppLovinAdView),(activity[2] as AppLovinAdViewDisplayErrorCode))
            }
            9 -> { val activity=listOf(arg1, arg2, arg3)
                // The middle slot is passed uncast, so any value, null included, is accepted
                // there. The List cast is unchecked for its element type.
                la.b( (target as la), (activity[0] as ka) , activity[1],  (activity[2] as List<Void?>))
            }
            10 -> { val activity=listOf(arg1, arg2, arg3)
                // The order is rearranged: arg2 goes in as the Context, arg3 as the observer and
                // arg1, the ViewGroup, last.
                sb.a( (target as sb), activity[1] as Context, (activity[2] as AppLovinFullscreenAdViewObserver) , (activity[0] as ViewGroup) )
            }
            11 -> { val activity=listOf(arg1, arg2, arg3)
                c.b( (target as c), activity[0] as File,  (activity[1] as c.c_2), (activity[2] as c.a_2) )
            }
                12 -> {
                    val (dataValue, urlValue, imageViewValue) = listOf(arg1, arg2, arg3)
                    // By the casts, arg1 must be a String, arg2 an ImageView and arg3 a Uri,
                    // whatever the local names say.
                    ImageViewUtils.d((target as j_2),(dataValue as String),(urlValue as ImageView),(imageViewValue as Uri))
            }
            13 -> {
                val (adUnitIdentifier, maxNativeAdListener, extraInfo) = listOf(arg1, arg2, arg3)
                v_2.a((target as v_2),(adUnitIdentifier as v_2.b),(maxNativeAdListener as String),(extraInfo as String))
            }
            14 -> {
                val (adUnitIdentifier1, extraInfo1, fullName) = listOf(arg1, arg2, arg3)
                // Both target and arg3 are cast to Context.
                tr.h((target as Context),(adUnitIdentifier1 as mr),(extraInfo1 as nr),(fullName as Context))
            }
            15 ->{
                "file_edit_guide_view".logEventOrEmptyBundle()
                // Assigning to the delegated local writes through the Preference. The flag is
                // cleared before any of the building below, so it stays false even if a later step
                // throws.
                var showEditGuide by (arg1 as Preference<Boolean>)


                showEditGuide = false

                val builder = GuideBuilder()
                builder.components = ArrayList()
                val configuration = Configuration()
                builder.configuration = configuration
                val targetView = target as View
                val guideComponent = EditGuideComponent(targetView, arg2 as () -> Unit)
                // Each check throws BuildException if the builder is already marked built. This
                // branch marks it built only after the guide is generated.
                val built = builder.built
                if (built) {
                    throw BuildException("Already created. rebuild a new one.")
                }
                configuration.targetView = targetView
                if (built) {
                    throw BuildException("Already created. rebuild a new one.")
                }
                configuration.maskAlpha = 150
                // This converts 90dp to pixels, so a density of 2.0 gives 180. The value is kept
                // in the gravity field and later reaches setHighTargetCorner.
                val corner = ConvertUtils.dp2px(90f)
                if (builder.built) {
                    throw BuildException("Already created. rebuild a new one.")
                }
                if (corner < 0) {
                    builder.configuration!!.gravity = 0
                }
                builder.configuration!!.gravity = corner
                // With touchOutside false, the mask later receives the guide as its touch listener
                // instead of being made non-clickable.
                builder.configuration!!.touchOutside = false
                if (builder.built) {
                    throw BuildException("Already created, rebuild a new one.")
                }
                builder.configuration!!.dismissible = true
                if (builder.built) {
                    throw BuildException("Already created, rebuild a new one.")
                }
                // The single EditGuideComponent wraps the target view and the arg2 callback.
                builder.components!!.add(guideComponent)

                // Generate the guide; the builder can't be used afterwards
                val guide = Guide()
                guide.touchDownY = -1f
                // Components and configuration move into the Guide. The builder's fields are then
                // nulled and built is set, so any further setter call on it hits a BuildException
                // check.
                guide.components = builder.components!!.toTypedArray()
                guide.configuration = builder.configuration
                // Both listeners start null, so the onShown call further down does nothing on this
                // path.
                guide.onVisibilityChangedListener = null
                guide.slideListener = null
                builder.components = null
                builder.configuration = null
                builder.built = true

                // Show the guide over the activity's decor view
                val activity = arg3 as Activity
                val parent = activity.window.decorView as ViewGroup
                val maskView = MaskView(activity)
                val resources = activity.resources
                // The mask colour is black at the configured alpha of 150. The corner value set
                // above becomes the highlight's corner.
                maskView.setFullingColor(resources.getColor(android.R.color.black))
                maskView.setFullingAlpha(guide.configuration!!.maskAlpha)
                maskView.setHighTargetCorner(guide.configuration!!.gravity)
                maskView.setPadding(0)
                maskView.setPaddingLeft(0)
                maskView.setPaddingTop(0)
                maskView.setPaddingRight(0)
                maskView.setPaddingBottom(0)
                maskView.setHighTargetGraphStyle(0)
                maskView.setOverlayTarget(false)
                maskView.setOnKeyListener(guide)
                val location = IntArray(2)
                // The decor view's window position is passed with the view to Common.getViewRect,
                // so the highlight rectangle is computed against the decor view's origin.
                parent.getLocationInWindow(location)
                val parentX = location[0]
                val parentY = location[1]
                // targetView was set above, so this branch takes the first arm. The fallback looks
                // up id -1 and leaves the mask without a target rectangle when no such view
                // exists.
                if (guide.configuration!!.targetView != null) {
                    maskView.setTargetRect(Common.getViewRect(parentX, parentY, guide.configuration!!.targetView))
                } else {
                    // -1: no target view id is set
                    val viewById = activity.findViewById<View>(-1)
                    if (viewById != null) {
                        maskView.setTargetRect(Common.getViewRect(parentX, parentY, viewById))
                    }
                }
                if (guide.configuration!!.touchOutside) {
                    maskView.isClickable = false
                } else {
                    maskView.setOnTouchListener(guide)
                }
                // Each component gets a fresh LayoutParams with its own anchor and fit position
                // and fixed offsets of 1 and 32. A null createView result throws at the non-null
                // assertion.
                for (component in guide.components!!) {
                    val componentView = component.createView(activity.layoutInflater)
                    val params = MaskView.LayoutParams()
                    params.anchor = component.getAnchor()
                    params.fitPosition = component.getFitPosition()
                    params.offsetX = 1
                    params.offsetY = 32
                    componentView!!.layoutParams = params
                    maskView.addView(componentView)
                }
                guide.maskView = maskView
                val decorView = activity.window.decorView as ViewGroup
                // The mask is added only when it has no parent yet and a target view is
                // configured, so a mask that is already attached is not added twice.
                if (guide.maskView!!.parent == null && guide.configuration!!.targetView != null) {
                    decorView.addView(guide.maskView)
                    guide.onVisibilityChangedListener?.onShown()
                }
                // The guide is stored in GuideHelper.guide even when the mask was not added.
                GuideHelper.guide = guide
            }
            16 -> {

                val (mContext, mAppId, lazyVungleClient) = listOf(arg1, arg2, arg3)
                // The String for the library call comes from arg1 and the VungleInitializer from
                // arg2, despite the local names.
                VungleInitializer.c((target as Context),(mContext as String),(mAppId as VungleInitializer),(lazyVungleClient as Lazy<*>))
            }
            17 -> {
                val (mAppId1, downloadRequest, adLoader) = listOf(arg1, arg2, arg3)
                // target must be a File, and arg1 the asset download listener instance.
                `BaseAdLoader$assetDownloadListener$1`.a((target as File),(mAppId1 as `BaseAdLoader$assetDownloadListener$1`),(downloadRequest as DownloadRequest),(adLoader as BaseAdLoader))
            }
            18 -> {
                val (pathProvider, downloader, executor) = listOf(arg1, arg2, arg3)
                // The result listener is taken from target, followed by the path provider, the
                // downloader and the executor.
                MraidJsLoader.a((target as MraidJsLoader.DownloadResultListener),(pathProvider as PathProvider),(downloader as Downloader),(executor as VungleThreadPoolExecutor))
            }
            19 -> {
                val (_location, adItemKlass, eventObject) = listOf(arg1, arg2, arg3)
                // target is the Ad, and arg1 the Chartboost impl c object. The two Strings come
                // from arg2 and arg3.
                com.chartboost.sdk.impl.c.a((target as Ad),(_location as com.chartboost.sdk.impl.c),(adItemKlass as String),(eventObject as String))
            }
            20 -> {
                val (context1, appId, mCallback) = listOf(arg1, arg2, arg3)
                u2.a((target as u2),(context1 as String),(appId as String),(mCallback as StartCallback))
            }

            else -> {
                // All four slots are used here: target holds the features JSON, arg1 the button
                // text, arg2 the click listener and arg3 the page name.
                val (params, buttonText, eventName, pageName) = listOf(target, arg1, arg2, arg3)
                params as JSONObject
                buttonText as String
                eventName as ViewOnClickListener
                pageName as String
                // The prediction is skipped entirely while CrashShieldHandler.b reports the
                // listener class as shielded.
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        // Any Exception, including the NullPointerException thrown just below, is
                        // swallowed silently. Only non-Exception throwables reach the outer
                        // handler.
                        try {
                            val appName = Utility.m(FacebookSdk.a())
                                ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                            // The app name is lowercased with the default locale before it feeds
                            // both the dense and the text features.
                            val normalizedAppName = appName.lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.a(normalizedAppName, params)
                            // The text feature combines the button text, the listener's f field
                            // and the lowercased app name.
                            val textFeature = FeatureExtractor.c(buttonText, eventName.f, normalizedAppName)
                            // A null dense feature set ends the task without any prediction or
                            // history entry.
                            if (denseFeatures != null) {
                                val predictions = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used. It is recorded for the
                                    // page whatever its value, but only a value other than "other"
                                    // is passed on with the button text and features.
                                    val prediction = predictions[0]
                                    PredictionHistoryManager.a(pageName, prediction)
                                    if (prediction != "other") {
                                        ViewOnClickListener.Companion.c(prediction, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        // Errors escaping the inner handler go to CrashShieldHandler.a for the
                        // listener class instead of propagating out of run.
                        CrashShieldHandler.a(ViewOnClickListener::class.java, e)
                    }
                }
            }

        }
    }
}
