/*
 * Manages one Max rewarded ad unit. It loads the ad once the SDK reports initialisation, shows it
 * over an activity with an optional loading dialog, and logs load, fill, reward, display, click
 * and revenue events. The rewarded ad object and its listeners are set up on the first load and
 * reused afterwards. A load on an ad that is already ready reports success without a new request.
 * The loading flag blocks overlapping requests, and the static FullScreenShowingHelper.isShowing
 * flag is raised by show and lowered when the ad hides or fails to display. The next ad is loaded
 * only after the current one is hidden.
 */
package com.sv.mediation.adapters.max;

import app.callback.EventDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.IndexedObserver;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Reward implements BaseFullScreen {
    public final String adUnitId;
    public MaxRewardedAd rewardedAd;
    /**
     * Set on fill, and cleared when a request starts or an ad displays. isReady asks the SDK
     * instead of reading this flag.
     */
    public boolean adReady = false;
    /**
     * True from the start of a network request until fill or failure. It stays false when loadAd
     * finds the ad already ready.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public long createdTime = System.currentTimeMillis();
    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallback;
    public double revenue;
    public final int layoutId;
    public Dialog loadingDialog;
    public final int adType;
    public String adSource = "";
    /**
     * Passed to LoadConfig.isAdUnitDisplayed in both loadAd and show.
     */
    public boolean preloadEnabled = false;
    public String auid = "";
    public long loadStartTime = System.currentTimeMillis();

    public Reward(String adUnitId, int layoutId, int adType, boolean preloadEnabled) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * force_retry skips only the auto-load switch, and the display and SDK checks still run. A
     * call stopped by the switch tells no callback.
     */
    public final void loadAd(boolean force_retry) {
        if ((!force_retry && Config.isAutoLoadDisabled())) return;
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, preloadEnabled) || Init.appLovinSdk == null) {
            if (loadCallback != null) {
                loadCallback.onLoadFinished(false);
            }
            return;
        }
        // Another request is running. The waiting callback gets false and is cleared, so it is not
        // answered twice.
        if (loading.get()) {
            if (loadCallback != null) {
                loadCallback.onLoadFinished(false);
                loadCallback = null;
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        // The ad object and both listeners are set up only on the first load; later loads reuse
        // them.
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, Init.appLovinSdk, SdkHelper.appContext);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                public void onRewardedVideoCompleted(MaxAd ad) {
                }

                // Logs the reward event with the ad's own placement; the reward amount itself is
                // not recorded.
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnitId = adUnitId;
                    logEvent("adReward", builder);
                }

                public void onAdLoadFailed(String s, MaxError error) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    // Whole seconds by integer division, so a failure 1,500 ms after the start
                    // logs 1.
                    builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnitId = adUnitId;
                    logEvent("adLoadFailed", builder);
                    loading.set(false);
                    if (loadCallback != null) {
                        loadCallback.onLoadFinished(false);
                    }
                }

                public void onAdLoaded(MaxAd loaded_ad) {
                    createdTime = System.currentTimeMillis();
                    revenue = loaded_ad.getRevenue();
                    adSource = loaded_ad.getNetworkName();
                    adReady = true;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = loaded_ad.getNetworkName();
                    builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = loaded_ad.getNetworkPlacement();
                    logEvent("adFill", builder);
                    loading.set(false);
                    if (loadCallback != null) {
                        loadCallback.onLoadFinished(true);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    dismissLoadingDialog();
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = maxAd.getNetworkName();
                    builder.placement = maxAd.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.errorCode = maxError.getCode();
                    logEvent("adShowFaild", builder);
                    FullScreenShowingHelper.isShowing = false;

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = maxAd.getNetworkName();
                    builder.placement = maxAd.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = maxAd.getNetworkPlacement();
                    logEvent("adShow", builder);
                    // A displayed ad cannot be shown again, so the local flag drops here.
                    adReady = false;
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    FullScreenShowingHelper.isShowing = false;
                    // The reload starts only after the user closes the ad, and only when auto-load
                    // is on.
                    loadAd(false);
                }

                @Override
                public void onAdClicked(MaxAd clicked_ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = clicked_ad.getNetworkName();
                    builder.placement = clicked_ad.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = clicked_ad.getNetworkPlacement();
                    logEvent("adClick", builder);
                }
            });
            // Revenue is logged without a placement, added to the running total and reported with
            // auid under the Max mediation name.
            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.adUnitId = adUnitId;
                    builder.revenue = ad.getRevenue();
                    builder.value = builder.revenue;
                    builder.currency = "USD";
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adRevenue", builder);
                    RevenueUtils.addRevenue(ad.getRevenue());
                    RevenueUtils.reportRevenue(ad.getRevenue(), auid, "Max");
                }
            });
        }
        // An ad that is still ready is reported as loaded at once, without a request and without
        // touching loading or adSource.
        if (rewardedAd.isReady()) {
            if (loadCallback != null) {
                loadCallback.onLoadFinished(true);
            }
        } else {
            // A real request starts here. Readiness is cleared, loading is marked and the source
            // is blanked until the fill callback sets them again.
            adReady = false;
            loading.set(true);
            adSource = "";
            if (Config.isExtraParamEnabled()) {
                // The parameter is built from auid, so setAuid must come before load for it to
                // count.
                rewardedAd.setExtraParameter("jC7Fp", RevenueUtils.buildExtraParams(auid).toString());
            }
            rewardedAd.loadAd();
        }
    }

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        AdType adType1 = AdType.fromId(adType);
        builder.mediation = "Max";
        builder.adFormat = adType1.format;
        builder.adType = adType1.label;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    /**
     * A dialog that exists but is not showing stays referenced. If dismiss throws, the reference
     * is still dropped.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog == null || !loadingDialog.isShowing()) return;
            loadingDialog.dismiss();
            loadingDialog = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            loadingDialog = null;
        }
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // Compares the milliseconds elapsed since the last fill with the configured expiry. For
        // example, an expiry of 1,800,000 with a fill 1,800,001 ms ago returns true.
        return System.currentTimeMillis() - createdTime > Config.getExpireTime();
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * Keeps the callback, replacing any earlier one, and loads at once if initDone is already
     * true. Otherwise an indexed observer waits on initDone: tied to the current
     * ComponentActivity's lifecycle when there is one, and registered forever otherwise.
     */
    @Override
    public void load(@Nullable FullScreenLoadCallBack callback) {
        loadCallback = callback;
        if (Boolean.TRUE.equals(Init.initDone.getValue())) {
            loadAd(true);
            return;
        }

        Activity activity = SdkHelper.backMonitor.getCurrentActivity();
        if (!(activity instanceof ComponentActivity))
            Init.initDone.observeForever(new IndexedObserver(this, 8));
        else
            Init.initDone.observe((ComponentActivity) activity, new IndexedObserver(this, 8));
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void show(Activity activity, String placement, Boolean is_save, @NonNull FullScreenShowCallBack callback) {
        showCallback = callback;
        // Unlike the checks in loadAd, this also refuses while the app is in the background. Any
        // refusal answers false once and loads nothing.
        if (!Config.isPlacementEnabled(placement, is_save) || !LoadConfig.isAdUnitDisplayed(adUnitId, preloadEnabled)||
                SdkHelper.backMonitor.isInBackground()) {
            if (showCallback != null){
                showCallback.onShowResult(false);
                showCallback = null;
            }
            return;
        }
        // Checks the SDK directly. A null rewardedAd means no load has run yet.
        if (null != rewardedAd && rewardedAd.isReady()) {
            // Raised before the optional dialog delay, so the wait already counts as showing.
            FullScreenShowingHelper.isShowing = true;
            EventDispatcher eventDispatcher = new EventDispatcher(11, this, placement, activity);
            long showLoadingTime = Config.getLoadingDialogDelay();
            // Optionally show a loading dialog and delay the ad
            if (showLoadingTime > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                // The posted runnable carries this object and the event dispatcher, and the
                // executor runs it after showLoadingTime milliseconds.
                final Runnable r = new com.google.android.exoplayer2.audio.a_2(18 ,this ,eventDispatcher);
                ExecutorUtils.postDelayed(r, showLoadingTime);
            } else {
                eventDispatcher.onShowDialog();
            }
        } else {
            // load(null) replaces any stored load callback, then loads or waits for
            // initialisation; a running request makes it a no-op. The caller gets false at once.
            load(null);
            if (callback != null) {
                callback.onShowResult(false);
            }
        }
    }

    /**
     * Any failure while building or showing the dialog is printed and ignored, so show continues
     * without it.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            // A default ColorDrawable has color 0, which leaves the window background transparent
            // around the layout.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
