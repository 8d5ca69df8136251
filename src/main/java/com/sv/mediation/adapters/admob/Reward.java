/*
 * Adapts one AdMob rewarded unit to the BaseFullScreen contract. load records a listener and calls
 * loadAd(true) if the AdMob Init state is already true; otherwise it registers an IndexedObserver
 * with index 3 that calls loadAd when that state changes. loadAd starts a RewardedAd request only
 * when the unit is displayed by config, no request is in flight and the type is not limited. The
 * result is kept in rewardedAd for isReady and show. show checks placement, display, foreground
 * and limit, wires paid and content callbacks, then runs the show task now or after a loading
 * dialog; dismissal or show failure drops the ad and loads again.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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

public class Reward implements BaseFullScreen, BaseAdmobAd {
    public final String adUnitId;
    public final int layoutId;
    /**
     * Set by load and reported at most once: each path in loadAd and its callbacks that calls
     * onLoadFinished sets it back to null.
     */
    public FullScreenLoadCallBack loadCallback;
    /**
     * Set on every show call; the gate failure and the content callbacks report through it and
     * then null it.
     */
    public FullScreenShowCallBack showCallBack;
    public final boolean configFlag;

    /**
     * When true and no loadCallback waits, the next load result, success or failure, clears it and
     * starts one more load(null) unless the type is limited.
     */
    public boolean loadPending = false;
    /**
     * Blocks overlapping requests: loadAd skips while it is true, and both load callbacks reset
     * it.
     */
    public final AtomicBoolean loadInProgress = new AtomicBoolean(false);
    public final int adTypeId;
    /**
     * Start of the expiry window; it is reset on every successful load and compared in isExpired.
     */
    public long createdTime = System.currentTimeMillis();
    public long loadStartTime = System.currentTimeMillis();

    public Dialog loadingDialog;
    public RewardedAd rewardedAd;
    public String auid = "";
    public double revenue;

    public Reward(String adUnitId, int layoutId, int adTypeId, boolean configFlag) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.configFlag = configFlag;
    }

    public String getAdFormat() {
        return AdType.fromId(adTypeId).format;
    }

    /**
     * Completes the caller's builder with the AdMob source and with the report and placement types
     * derived from adTypeId, then sends its params under the event name.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.sourceType = "AdMob";
        AdType adType = AdType.fromId(adTypeId);
        builder.reportType = adType.reportType;
        builder.placementType = adType.placementType;
        AdSdkEventUtils.logEvent(builder.build().toParams(), event);
    }

    /**
     * mustLoad is true when load finds init done. From IndexedObserver it carries the init state,
     * so a false state returns here when auto-load is disabled, without telling loadCallback;
     * otherwise it falls through to the checks below.
     */
    public final void loadAd(boolean mustLoad) {
        if (!mustLoad && Config.isAutoLoadDisabled()) return;
        // If any check fails, a waiting listener gets false at once and is cleared; nothing is
        // retried.
        if (LoadConfig.isAdUnitDisplayed(adUnitId, configFlag) && !loadInProgress.get() && !isLimit()) {
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.adUnitId = adUnitId;
            logEvent("adLoad", builder);
            // Revenue is zeroed for the new request, so getRevenue reads 0 until setRevenue is
            // called again.
            revenue = 0;
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Cleared before the request, so only a reload asked for while this one runs gets
            // chained.
            loadPending = false;
            RewardedAd.load(SdkHelper.appContext, adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    loadInProgress.set(false);
                    rewardedAd = ad;
                    createdTime = System.currentTimeMillis();
                    // A waiting listener takes precedence: it gets true and no chained reload
                    // runs, even if loadPending is set.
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
                    // Dropping the ad makes isReady false, so show triggers a load instead of
                    // using an old ad.
                    rewardedAd = null;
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
            // Marks the request as in flight until one of the two callbacks above resets it.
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
        // Example: with an expire time of 3600000 ms, an ad loaded 3600001 ms ago is expired,
        // while one loaded exactly 3600000 ms ago is not.
        return (System.currentTimeMillis() - createdTime) > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        // The answer depends only on the REWARD_VIDEO type passed in, not on this unit id.
        return AdmobLimitUtils.isLimit(AdType.REWARD_VIDEO);
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public void load(FullScreenLoadCallBack fullScreenLoadCallBack) {
        this.loadCallback = fullScreenLoadCallBack;
        // getValue is null before the state is first set, and equals treats that as not
        // initialized.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
            return;
        }
        // Not initialized yet: load once the init state changes.
        Activity currentActivity = InBackMoitor.getCurrentActivity();
        // Each call made before init registers another observer. Two calls give two loadAd calls,
        // and the second is skipped while loadInProgress is true. An activity-bound observer is
        // dropped when that activity is destroyed; the forever one goes only when it removes
        // itself on true.
        if (currentActivity instanceof ComponentActivity) {
            Init.initialized.observe((ComponentActivity) currentActivity, new IndexedObserver(this, 3));
        } else {
            Init.initialized.observeForever(new IndexedObserver(this, 3));
        }
    }

    @Override
    public void show(Activity activity, String posId, Boolean isSCALE, @NonNull FullScreenShowCallBack fullScreenShowCallBack) {
        this.showCallBack = fullScreenShowCallBack;
        // A failed gate reports false once and clears showCallBack, without starting a load.
        if (!Config.isPlacementEnabled(posId, isSCALE) || !LoadConfig.isAdUnitDisplayed(adUnitId, configFlag)
                || SdkHelper.backMonitor.isInBackground() || isLimit()) {
            if(showCallBack!=null){
                showCallBack.onShowResult(false);
                showCallBack=null;
            }
            return;
        }
        if (isReady()) {
            // Marked as showing before the callbacks are attached; only dismissal or show failure
            // clears the flag.
            FullScreenShowingHelper.isShowing = true;
            // Read before the show; it may be null, and that null is then passed to the paid
            // listener.
            String adSourceName = getAdSource();
            rewardedAd.setOnPaidEventListener(new app.callback.EventDispatcher(8, this, posId, adSourceName));
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The shown result was already reported in onAdShowedFullScreenContent, so
                    // dismissal only drops the used ad and loads a replacement with no listener.
                    FullScreenShowingHelper.isShowing = false;
                    rewardedAd = null;
                    load(null);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    FullScreenShowingHelper.isShowing = false;
                    dismissLoadingDialog();
                    if (showCallBack != null) {
                        showCallBack.onShowResult(false);
                        showCallBack = null;
                    }
                    rewardedAd = null;
                    load(null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Closes the loading dialog, if any, once the ad is on screen, then gives the
                    // caller true.
                    dismissLoadingDialog();
                    if (showCallBack != null) {
                        showCallBack.onShowResult(true);
                        showCallBack = null;
                    }
                }
            });
            app.dispatch.DispatchCallback showTask = new app.dispatch.DispatchCallback(18, this, activity);
            // Example: a delay of 500 with the dialog enabled shows the dialog and posts the
            // delayed work 500 ms later. A delay of 0, or a disabled dialog, runs
            // showTask.onShowDialog at once.
            long showLoadingPeriod = Config.getLoadingDialogDelay();
            if (showLoadingPeriod > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                ExecutorUtils.postDelayed(new com.google.android.exoplayer2.audio.a_2(14, this, showTask), showLoadingPeriod);
            } else {
                showTask.onShowDialog();
            }
        } else {
            // Not ready: a load starts and the caller gets false directly, while showCallBack
            // stays assigned.
            load(null);
            if (fullScreenShowCallBack != null) {
                fullScreenShowCallBack.onShowResult(false);
            }
        }
    }

    /**
     * Any exception, such as from a null window, is printed and swallowed, so show still posts the
     * delayed work.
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
     * The reference is cleared only after dismissing a showing dialog or after a failed dismiss; a
     * dialog that is not showing stays referenced.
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
            // supplierType 1 uses AdmobAdValueUtils and 5 uses the mediation helper with the unit
            // id. Any other type, a missing or non-positive value, or an exception yields 0.
            // Example: 2500000 micros gives 2.5.
            if (supplierType == 1) {
                adValue = AdmobAdValueUtils.getRewardedAdValue(this.rewardedAd);
            } else if (supplierType == 5) {
                adValue = AdmobAdValueMediationUtils.getRewardedAdValue(this.rewardedAd, adUnitId);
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
        // Null when rewardedAd or any step of the response chain is null, because the
        // NullPointerException is caught and printed.
        String adSourceName = null;
        try {
            adSourceName = this.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSourceName;
    }
}
