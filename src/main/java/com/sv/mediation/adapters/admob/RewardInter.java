/*
 * Connects one AdMob rewarded interstitial unit to the BaseFullScreen contract, following the same
 * flow as the rewarded adapter but with its own ad class, limit type and dispatch codes. load
 * saves a listener and either calls loadAd(true) directly or, while Init.initialized is not true,
 * registers an IndexedObserver with index 4. loadAd checks display config, the in-flight flag and
 * the limit before requesting, then fills rewardedInterstitialAd or clears it and reports once.
 * show gates on placement, display, foreground and limit, attaches paid and content callbacks, and
 * runs the show task now or behind a loading dialog. After dismissal or a failed show, the ad is
 * dropped and a new load begins.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.sv.base.BaseFullScreen;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.entity.AdValue;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.AdmobAdValueMediationUtils;
import com.sv.utils.AdmobAdValueUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.InBackMoitor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapter for one AdMob rewarded interstitial unit. It keeps at most one loaded ad in rewardedInterstitialAd,
 * and isReady is true only while that is non-null.
 */
public class RewardInter implements BaseFullScreen, BaseAdmobAd {

    public final String adUnitId;
    public final int layoutId;
    /**
     * Holds the one listener for the current load. Every path that calls onLoadFinished nulls it
     * afterwards, and a later load call overwrites it.
     */
    public FullScreenLoadCallBack loadCallback;
    /**
     * Assigned on each show call; the gate failure and the full-screen callbacks report through it
     * and then clear it.
     */
    public FullScreenShowCallBack showCallBack;
    public Dialog loadingDialog;
    /**
     * Passed with the unit id to LoadConfig.isAdUnitDisplayed in both loadAd and show.
     */
    public boolean configFlag;

    /**
     * When set and no listener is waiting, the next load result, success or failure, clears it and
     * chains one load(null) unless the type is limited.
     */
    public boolean loadPending = false;
    /**
     * Prevents a second request while one is in flight: loadAd skips while it is true, and both
     * load callbacks clear it.
     */
    public final AtomicBoolean loadInProgress = new AtomicBoolean(false);
    public final int adTypeId;
    /**
     * Marks when the current ad arrived; reset on each successful load and used by isExpired.
     */
    public long createdTime = System.currentTimeMillis();
    public long loadStartTime = System.currentTimeMillis();

    public RewardedInterstitialAd rewardedInterstitialAd;
    public String auid = "";
    public double revenue;

    public RewardInter(String adUnitId, int layoutId, int adTypeId, boolean configFlag) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.configFlag = configFlag;
    }

    public String getAdFormat() {
        return AdType.fromId(adTypeId).format;
    }

    /**
     * Fills the caller's builder with the AdMob source and the report and placement types taken
     * from adTypeId, then logs its params under the given event.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.sourceType = "AdMob";
        AdType adType = AdType.fromId(adTypeId);
        builder.reportType = adType.reportType;
        builder.placementType = adType.placementType;
        AdSdkEventUtils.logEvent(builder.build().toParams(), event);
    }

    /**
     * permission is true when load sees init done. Through IndexedObserver it is the init state
     * itself, so false returns here if auto-load is disabled, leaving loadCallback untouched;
     * otherwise the checks below decide.
     */
    public final void loadAd(boolean permission) {
        if (!permission && Config.isAutoLoadDisabled()) return;
        // Any failed check gives a waiting listener false immediately and clears it, with no
        // retry.
        if (LoadConfig.isAdUnitDisplayed(adUnitId, configFlag) && !loadInProgress.get() && !isLimit()) {
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.adUnitId = adUnitId;
            logEvent("adLoad", builder);
            // Revenue starts at 0 for each request and stays there until setRevenue is called.
            revenue = 0;
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Reset before requesting, so only a reload asked for during this request is chained.
            loadPending = false;
            RewardedInterstitialAd.load(SdkHelper.appContext, adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                    loadInProgress.set(false);
                    rewardedInterstitialAd = ad;
                    createdTime = System.currentTimeMillis();
                    // The listener is served first: it gets true, and no chained reload runs even
                    // if loadPending is set.
                    if (loadCallback != null) {
                        loadCallback.onLoadFinished(true);
                        loadCallback = null;
                    } else if (loadPending) {
                        loadPending = false;
                        if (isLimit()) return;
                        load(null);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    loadInProgress.set(false);
                    // Clearing the ad makes isReady false, so the next show call loads rather than
                    // shows.
                    rewardedInterstitialAd = null;
                    if (loadCallback != null) {
                        loadCallback.onLoadFinished(false);
                        loadCallback = null;
                    } else if (loadPending) {
                        loadPending = false;
                        if (isLimit()) return;
                        load(null);
                    }
                }
            });
            // Stays true until onAdLoaded or onAdFailedToLoad resets it.
            loadInProgress.set(true);
        } else if (loadCallback != null) {
            loadCallback.onLoadFinished(false);
            loadCallback = null;
        }
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // Example: with an expire time of 1800000 ms, an ad created 1800001 ms ago is expired; at
        // exactly 1800000 ms it is not.
        return (System.currentTimeMillis() - createdTime) > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        // Depends only on the REWARDED_INTERSTITIAL type argument, not on this unit id.
        return AdmobLimitUtils.isLimit(AdType.REWARDED_INTERSTITIAL);
    }

    @Override
    public boolean isReady() {
        return rewardedInterstitialAd != null;
    }

    @Override
    public void load(FullScreenLoadCallBack fullScreenLoadCallBack) {
        this.loadCallback = fullScreenLoadCallBack;
        // A never-set state gives null from getValue, which equals treats as not initialized.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
            return;
        }
        // Not initialized yet: load once the init state changes.
        Activity currentActivity = InBackMoitor.getCurrentActivity();
        // Every call before init adds one more observer; three calls give three loadAd calls, and
        // all but the first are skipped while loadInProgress is true. The activity-bound observer
        // ends with that activity; the forever one ends only when it removes itself on true.
        if (currentActivity instanceof ComponentActivity) {
            Init.initialized.observe((ComponentActivity) currentActivity, new IndexedObserver(this, 4));
        } else {
            Init.initialized.observeForever(new IndexedObserver(this, 4));
        }
    }

    @Override
    public void show(Activity activity, String posId, Boolean isSCALE, @NonNull FullScreenShowCallBack fullScreenShowCallBack) {
        this.showCallBack = fullScreenShowCallBack;
        // If any gate fails, the caller gets false once, showCallBack is cleared, and no load
        // starts.
        if (!Config.isPlacementEnabled(posId, isSCALE) || !LoadConfig.isAdUnitDisplayed(adUnitId, configFlag)
                || SdkHelper.backMonitor.isInBackground() || isLimit()) {
            if(showCallBack!=null){
                showCallBack.onShowResult(false);
                showCallBack=null;
            }
            return;
        }
        if (isReady()) {
            // Set before the callbacks are wired; cleared only on dismissal or show failure, not
            // when the ad is shown.
            FullScreenShowingHelper.isShowing = true;
            // Captured before showing and possibly null; the paid listener receives it as is.
            String adSourceName = getAdSource();
            rewardedInterstitialAd.setOnPaidEventListener(new app.callback.EventDispatcher(9, this, posId, adSourceName));
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The success result went out in onAdShowedFullScreenContent, so dismissal
                    // just drops the used ad and loads another without a listener.
                    FullScreenShowingHelper.isShowing = false;
                    rewardedInterstitialAd = null;
                    load(null);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The dialog is closed and the caller told false before the ad is dropped and
                    // a reload started.
                    FullScreenShowingHelper.isShowing = false;
                    dismissLoadingDialog();
                    if (showCallBack != null) {
                        showCallBack.onShowResult(false);
                        showCallBack = null;
                    }
                    rewardedInterstitialAd = null;
                    load(null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Closes any loading dialog once the ad appears, then reports true.
                    dismissLoadingDialog();
                    if (showCallBack != null) {
                        showCallBack.onShowResult(true);
                        showCallBack = null;
                    }
                }
            });
            app.dispatch.DispatchCallback showTask = new app.dispatch.DispatchCallback(19, this, activity);
            // Example: a delay of 800 with the dialog enabled shows the dialog and posts the
            // delayed work after 800 ms. A delay of 0 or below, or a disabled dialog, calls
            // showTask.onShowDialog immediately.
            long showLoadingPeriod = Config.getLoadingDialogDelay();
            if (showLoadingPeriod > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                ExecutorUtils.postDelayed(new com.google.android.exoplayer2.audio.a_2(15, this, showTask), showLoadingPeriod);
            } else {
                showTask.onShowDialog();
            }
        } else {
            // With no ad, a load is triggered and false goes straight to the caller; showCallBack
            // is not cleared here.
            load(null);
            if (fullScreenShowCallBack != null) {
                fullScreenShowCallBack.onShowResult(false);
            }
        }
    }

    /**
     * Exceptions, for example from a null window or a finished activity, are printed and
     * swallowed, so show still posts the delayed work.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is nulled only after dismissing a showing dialog or when dismiss throws; a dialog
     * that is not showing keeps its reference.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog = null;
        }
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getCrackRevenue(int supplierType) {
        double realRevenue = 0d;
        try {
            AdValue adValue = null;
            // supplierType 1 reads through AdmobAdValueUtils and 5 through the mediation helper
            // with the unit id. Other types, a missing or non-positive value, or any exception
            // leave 0. Example: 750000 micros gives 0.75.
            if (supplierType == 1) {
                adValue = AdmobAdValueUtils.getRewardedInterstitialAdValue(this.rewardedInterstitialAd);
            } else if (supplierType == 5) {
                adValue = AdmobAdValueMediationUtils.getRewardedInterstitialAdValue(this.rewardedInterstitialAd, adUnitId);
            }
            // Values are reported in micros.
            if (adValue != null && adValue.valueMicros > 0) {
                realRevenue = adValue.valueMicros / 1000000d;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realRevenue;
    }

    @Override
    public String getAdSource() {
        // Returns null when rewardedInterstitialAd or any step of the response chain is null.
        String adSourceName = null;
        try {
            adSourceName = rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSourceName;
    }
}
