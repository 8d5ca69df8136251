/*
 * Shared load-and-show flow for fullscreen ads, where subclasses supply only the placement name
 * and ad type. requestAd builds one AdFullscreenManager per instance on first use and registers it
 * with AllAdManager. It loads when forced or when the manager is not ready. showAd passes through
 * a series of gates: empty placement, missing manager, a 500 ms repeat guard, placement enablement
 * with a stored flag, and a per-type time cap. It then picks a winning container among those
 * configured for the manager's pid, logs the bid and shows it. Deliberate skips report true, while
 * missing unit config or no winner report false.
 */
package com.pelvivik.readpdf.ad

import android.app.Activity
import app.tasks.MultiTaskRunnable
import app.tasks.ShowResultCallback
import com.blankj.utilcode.util.ActivityUtils
import com.pelvivik.readpdf.R
import com.sv.base.BaseFullScreen
import com.sv.base.plat.BaseBigoAd
import com.sv.base_params.utils.ConfigHelper
import com.sv.base_params.utils.ExecutorUtils
import com.sv.common.AdType
import com.sv.core.AdConfig
import com.sv.core.Config
import com.sv.entity.AdLogParams
import com.sv.manager.AdFullscreenManager
import com.sv.manager.AllAdManager
import com.sv.manager.BaseAdManager
import com.sv.manager.ShowResultListener
import com.sv.manager.container.BaseAdContainer
import com.sv.utils.AdSdkEventUtils
import com.sv.utils.FullScreenShowingHelper
import com.sv.utils.LogUtils
import com.sv.utils.PlatUtils
import com.sv.utils.SpUtils

abstract class BaseFullscreenAd {

    /**
     * Stays null until the first requestAd; showAd treats null as never requested.
     */
    var manager: AdFullscreenManager? = null

    abstract val placementName: String

    abstract val adType: AdType

    /**
     * force is copied into the manager only when it is created, so a later call's force only
     * decides whether load runs.
     */
    fun requestAd(force: Boolean = false, callback: (success: Boolean) -> Unit) {
        if (manager == null) {
            val newManager = AdFullscreenManager(placementName)
            newManager.layoutId = R.layout.loading_ad
            newManager.force = force
            newManager.adType = adType
            AllAdManager.managers.add(newManager)
            manager = newManager
        }
        // A ready manager is not reloaded unless force is set, and the callback then gets true at
        // once.
        if (force || (manager != null && !manager!!.isReady())) {
            manager?.load(AdLoadCallback(callback))
        } else {
            callback(true)
        }
    }

    fun showAd(
        activity: Activity,
        placementName: String?,
        fromColdStart: Boolean,
        callback: (showResult: Boolean) -> Unit
    ) {
        // A missing or empty placement counts as success without touching the manager.
        if (placementName.isNullOrEmpty()) {
            callback(true)
            return
        }
        // The first show with no manager starts a forced load with an empty callback and reports
        // false, so only later calls can show the loaded ad.
        if (manager == null) {
            requestAd(true) {}
            callback(false)
            return
        }

        // 将外部回调包装为统一的结果监听
        val listener = ShowResultCallback(1, callback)

        val data = ConfigHelper.getConfig("pref_default")
        var canFetch = true
        // The guard is on when the config lacks the key. Placement and time are stamped on every
        // call while it is on, blocked ones included, so same-placement calls every 400 ms stay
        // blocked indefinitely.
        if (data.optBoolean("is_limit_repeat_request", true)) {
            if (placementName == manager?.lastPlacement && System.currentTimeMillis() - manager!!.lastRequestTime < 500) {
                canFetch = false
                LogUtils.log("FullScreen Ad :" + placementName + " request canceled,cuz repeatedly request in 500ms")
            }
            manager?.lastPlacement = placementName
            manager?.lastRequestTime = System.currentTimeMillis()
        }
        // A blocked repeat returns without calling the callback or the listener.
        if (canFetch.not()) return

        // This is skipped as success when the placement is disabled for this start type, or when
        // the stored flag is set and the manager was not created with force.
        if (Config.isPlacementEnabled(
                placementName,
                fromColdStart
            ).not() || (SpUtils.getBoolean("xss", false) && !manager!!.force)
        ) {
            listener.onResult(true)
            LogUtils.log("FullScreen Ad :" + placementName + "close by Tag or isSub")
            return
        }

        val managerAdType = manager!!.adType
        val requestParams = AdLogParams.Builder()
        requestParams.placement = placementName
        requestParams.adTypeName = managerAdType.typeName
        requestParams.adTypeId = managerAdType.typeId
        AdSdkEventUtils.logEvent(requestParams.build().toParams(), "adRequest")
        // This is the time of the last bid win for this ad type, or 0 if there has never been one.
        val adInterval = SpUtils.getLong("sp_name_full_cap" + managerAdType.typeName, 0L)
        var seconds: Long? = null
        // The cap comes from the a or b config key, chosen by the stored k_status flag; other ad
        // types keep 0, which means no cap.
        if (managerAdType == AdType.OPEN) {
            if (SpUtils.getBoolean("k_status", false)) seconds = ConfigHelper.getConfig("pref_default")
                .optLong("open_show_cap_b", 0L) else seconds =
                ConfigHelper.getConfig("pref_default")
                    .optLong("open_show_cap_a", 0L)
        } else if (managerAdType == AdType.INTERSTITIAL) {
            if (SpUtils.getBoolean("k_status", false)) seconds = ConfigHelper.getConfig("pref_default")
                .optLong("inter_show_cap_b", 0L) else seconds =
                ConfigHelper.getConfig("pref_default")
                    .optLong("inter_show_cap_a", 0L)
        }
        seconds = seconds ?: 0L
        // With a 30 s cap and the last win at 100_000 ms, a call at 125_000 is skipped as success
        // (25_000 < 30_000) and a call at 130_000 proceeds.
        if (seconds == 0L || System.currentTimeMillis() - adInterval >= seconds * 1000) {
            val appConfig = AdConfig.getUnitConfig(manager!!.pid)
            if (appConfig == null) {
                listener.onResult(false)
                return
            }
            // 收集已加载的全屏广告实例
            val instanceList = ArrayList<BaseAdContainer>()
            // Only containers for the unit's configured ad ids that currently hold a
            // BaseFullScreen ad become candidates.
            for (module in appConfig.params) {
                val attachedAdContainer =
                    BaseAdManager.allContainers.get(module.adid) as BaseAdContainer?
                if (attachedAdContainer != null && attachedAdContainer.ad is BaseFullScreen) {
                    instanceList.add(attachedAdContainer)
                }
            }
            val strategy = appConfig.strategy
            // 选出胜出实例及其次的实例
            val gInstance = manager!!.selectContainer(strategy, instanceList, null)
            // The second selection excludes the first, giving the runner-up used for the win and
            // loss notices.
            val bInstance = manager!!.selectContainer(strategy, instanceList, gInstance)
            // A load with no callback starts here, before the chosen ad is shown.
            manager!!.load(null)
            if (gInstance?.ad != null) {
                // Notices go out only when the winner's revenue is below 100.0 and a runner-up
                // with an ad exists. Each notice is sent only if that side's ad is a BaseBigoAd,
                // after the other side's price and ad source are read.
                if ((gInstance.ad as BaseFullScreen).getRevenue() < 100.0 && bInstance != null && bInstance.ad != null) {
                    val winnerAd = gInstance.ad
                    if (winnerAd is BaseBigoAd) {
                        bInstance.price()
                        (bInstance.ad as BaseFullScreen).adSource
                        winnerAd.notifyWin()
                    }
                    val loserAd = bInstance.ad
                    if (loserAd is BaseBigoAd) {
                        gInstance.price()
                        (gInstance.ad as BaseFullScreen).adSource
                        loserAd.notifyLoss()
                    }
                }
            }

            if (gInstance != null && gInstance.ad != null) {
                // The cap timestamp is written as soon as a winner exists, before the show, so it
                // counts even if the show later fails.
                SpUtils.putLong("sp_name_full_cap" + managerAdType.typeName, System.currentTimeMillis())
                val bidParams = AdLogParams.Builder()
                bidParams.adUnitId = gInstance.adUnitId
                bidParams.adTypeId = managerAdType.typeId
                bidParams.adTypeName = managerAdType.typeName
                bidParams.platformName = PlatUtils.getPlatformName(gInstance.platform)
                bidParams.placement = placementName
                bidParams.price = gInstance.price()
                AdSdkEventUtils.logEvent(bidParams.build().toParams(), "bidWin")

                // While another fullscreen ad is marked as showing, the first listed activity
                // outside the main package is finished and the show is retried 300 ms later. For
                // com.pelvivik.readpdf.ui.MainActivity the main package becomes
                // com.pelvivik.readpdf. If no such activity is found, the ad is shown directly
                // below.
                if (FullScreenShowingHelper.isShowing) {
                    val activities = ActivityUtils.getActivityList()
                    val packageName =
                        activity.javaClass.name.substring(0, activity.javaClass.name.lastIndexOf("."))
                    val mainPackageName = packageName.substring(0, packageName.lastIndexOf("."))
                    val topActivity =
                        activities.firstOrNull { !it.javaClass.name.startsWith(mainPackageName) }
                    if (topActivity != null) {
                        topActivity.finish()
                        LogUtils.log("finish ${topActivity.javaClass.name}")
                        ExecutorUtils.postDelayed(
                            MultiTaskRunnable(
                                4,
                                gInstance,
                                activity,
                                placementName,
                                fromColdStart,
                                listener
                            ), 300L
                        )
                        return
                    }
                }

                // 设置 auid
                (gInstance.ad as BaseFullScreen).setAuid(manager!!.pid)
                // 显示广告
                (gInstance.ad as BaseFullScreen).show(
                    activity,
                    placementName,
                    fromColdStart,
                    ShowResultListener(listener, 0)
                )
            } else {
                // A unit with no winning container reports false.
                listener.onResult(false)
            }
        } else {
            // A show inside the cap window is skipped and reported as success.
            listener.onResult(true)
            LogUtils.log("FullScreen Ad :" + placementName + "block by full cap")
        }
    }
}
