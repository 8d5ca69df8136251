/*
 * Wraps one MaxInterstitialAd per instance. load waits for Init.initDone, and doLoad creates the
 * ad and its listeners once, then calls loadAd; isLoading ensures only one load is in flight. The
 * listeners report through the loadCallBack and showCallBack fields, so results go to whichever
 * callbacks were set most recently. show checks placement, unit and foreground state, can show a
 * loading dialog for a configured delay, then shows the ad, with FullScreenShowingHelper.isShowing
 * true while it is up. Events are logged with the ad type looked up from adTypeCode.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Interstitial implements BaseFullScreen {
    public final String adUnitId;

    /**
     * Layout resource set as the loading dialog's content view.
     */
    public final int loadingLayoutId;
    public final int adTypeCode;
    public FullScreenLoadCallBack loadCallBack;
    public FullScreenShowCallBack showCallBack;
    /**
     * Set at construction and again at each fill; isExpired measures the ad's age from it.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * Set just before loadAd and cleared only in onAdLoaded or onAdLoadFailed. While set, further
     * loads wait for the result of the load in flight.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Passed to LoadConfig.isAdUnitDisplayed in both doLoad and show.
     */
    public boolean preloadEnabled = false;
    public MaxInterstitialAd interstitialAd;
    public Dialog loadingDialog;
    public double revenue;
    public String adSource = "";

    @Override
    public String getAdSource() {

        return adSource;
    }


    public MaxInterstitialAd getMaxInter(){
        return interstitialAd;
    }
    public Interstitial(String adUnitId, int loadingLayoutId, int adTypeCode, boolean isPreload) {
        this.adUnitId = adUnitId;
        this.loadingLayoutId = loadingLayoutId;
        this.adTypeCode = adTypeCode;
        preloadEnabled = isPreload;
    }


    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void load(FullScreenLoadCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
        // If the SDK is already up, the load counts as requested. Otherwise it runs once initDone
        // turns true and is treated as automatic, so Config.isAutoLoadDisabled can drop it.
        if (Boolean.TRUE.equals(Init.initDone.getValue())) {
            doLoad(true);
        } else {
            Activity currentActivity = SdkHelper.backMonitor.getCurrentActivity();
            // The observeForever observer removes itself on the first true value; the
            // lifecycle-bound one stays until the activity is destroyed.
            if (!(currentActivity instanceof ComponentActivity)) {
                Init.initDone.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean sdkReady) {
                        if (Boolean.TRUE.equals(sdkReady)) {
                            Init.initDone.removeObserver(this);
                            doLoad(false);
                        }
                    }
                });
            } else {
                Init.initDone.observe((ComponentActivity) currentActivity, sdkReady -> {
                    if (Boolean.TRUE.equals(sdkReady)) {
                        doLoad(false);
                    }
                });
            }
        }
    }

    /**
     * 加载方法
     *
     * @param initDone 是否已初始化OK
     */
    public final void doLoad(boolean initDone) {
        if (!initDone && Config.isAutoLoadDisabled()) {
            return;
        }
        final String tmpAdUnitId = adUnitId;
        // A load already in flight reports its result to the latest callback.
        if (isLoading.get()) {
            return;
        }
        // A disabled unit or a missing SDK fails at once through the callback, without setting
        // isLoading.
        if (!LoadConfig.isAdUnitDisplayed(tmpAdUnitId, preloadEnabled) || Init.appLovinSdk == null) {
            if (loadCallBack != null) {
                loadCallBack.onLoadFinished(false);
            }
            return;
        }
        AdLogParams.Builder builderLoad = new AdLogParams.Builder();
        builderLoad.adUnitId = tmpAdUnitId;
        logEvent("adLoad", builderLoad);
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        // The ad and its listeners are created only on the first load and reused afterwards. The
        // captured tmpAdUnitId always matches adUnitId because that field is final.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(tmpAdUnitId, Init.appLovinSdk, SdkHelper.appContext);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdLogParams.Builder builderLoadSuccess = new AdLogParams.Builder();
                    builderLoadSuccess.networkName = ad.getNetworkName();
                    builderLoadSuccess.placement = ad.getPlacement();
                    builderLoadSuccess.loadSeconds = takeLoadSeconds();
                    builderLoadSuccess.adUnitId = tmpAdUnitId;
                    builderLoadSuccess.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adFill", builderLoadSuccess);
                    // isLoading is cleared before the callback, so the callback can start another
                    // load right away.
                    isLoading.set(false);
                    adSource = ad.getNetworkName();
                    if (loadCallBack != null) {
                        loadCallBack.onLoadFinished(true);
                    }
                    createTime = System.currentTimeMillis();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLogParams.Builder builderShow = new AdLogParams.Builder();
                    builderShow.networkName = ad.getNetworkName();
                    builderShow.placement = ad.getPlacement();
                    builderShow.adUnitId = tmpAdUnitId;
                    builderShow.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adShow", builderShow);
                    // Success is reported when the ad is actually displayed, not when show is
                    // called.
                    if (showCallBack != null) {
                        showCallBack.onShowResult(true);
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Only hide and display failure clear isShowing. show sets it before any
                    // loading delay, so the flag also covers the dialog period.
                    FullScreenShowingHelper.isShowing = false;
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLogParams.Builder builderClick = new AdLogParams.Builder();
                    builderClick.networkName = ad.getNetworkName();
                    builderClick.placement = ad.getPlacement();
                    builderClick.adUnitId = tmpAdUnitId;
                    builderClick.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adClick", builderClick);

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdLogParams.Builder builderLoadFailed = new AdLogParams.Builder();
                    builderLoadFailed.loadSeconds = takeLoadSeconds();
                    builderLoadFailed.errorCode = error.getCode();
                    builderLoadFailed.errorMessage = error.getMessage();
                    builderLoadFailed.adUnitId = tmpAdUnitId;
                    logEvent("adLoadFailed", builderLoadFailed);

                    isLoading.set(false);
                    if (loadCallBack != null) {
                        loadCallBack.onLoadFinished(false);
                    }
                }


                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Also closes a loading dialog that is still open when display fails.
                    FullScreenShowingHelper.isShowing = false;
                    dismissLoadingDialog();
                }

                // Seconds since the load started, at least 1; resets the start time
                private Long takeLoadSeconds() {
                    long tmp = 0;
                    if (loadStartTime != 0) {
                        tmp = (System.currentTimeMillis() - loadStartTime) / 1000;
                        if (tmp == 0) tmp = 1;
                        loadStartTime = 0;
                    }
                    return tmp;
                }
            });
            interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    AdLogParams.Builder builderRevenue = new AdLogParams.Builder();
                    builderRevenue.networkName = ad.getNetworkName();
                    builderRevenue.placement = ad.getPlacement();
                    builderRevenue.adUnitId = tmpAdUnitId;
                    builderRevenue.revenue = ad.getRevenue();
                    builderRevenue.currency = "USD";
                    builderRevenue.value = builderRevenue.revenue;
                    builderRevenue.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adRevenue", builderRevenue);
                    // Set from each paid-revenue event; doLoad resets it to 0 before the next
                    // load.
                    revenue = ad.getRevenue();
                    RevenueUtils.addRevenue(ad.getRevenue());
                    RevenueUtils.reportRevenue(ad.getRevenue(), auid, "Max");
                }
            });
        }
        // Set only after every early return, so a skipped load never blocks later ones; it stays
        // set until onAdLoaded or onAdLoadFailed.
        isLoading.set(true);
        adSource = "";
        if (Config.isExtraParamEnabled())
            interstitialAd.setExtraParameter("jC7Fp", RevenueUtils.buildExtraParams(auid).toString());
        interstitialAd.loadAd();
    }

    /**
     * Shared by doLoad and the listener's takeLoadSeconds; it starts at construction time.
     */
    public long loadStartTime = System.currentTimeMillis();


    /**
     * The type name and code come from AdType.fromId(adTypeCode) on every event.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.platform = "Max";
        AdType adType = AdType.fromId(adTypeCode);
        builder.adTypeName = adType.typeName;
        builder.adTypeCode = adType.code;
        AdSdkEventUtils.logEvent(builder.build().toParams(), event);
    }

    @Override
    public boolean isExpired() {
        long timeNow = System.currentTimeMillis();
        return (timeNow - createTime) > Config.getExpireTime();
    }


    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public void show(Activity activity, String useCase, Boolean isNormalCase, @NonNull FullScreenShowCallBack showCallBack) {
        this.showCallBack = showCallBack;
        // Placement enabled, unit allowed and app in foreground must all hold; otherwise the
        // callback gets false and is cleared.
        if (Config.isPlacementEnabled(useCase, isNormalCase) && LoadConfig.isAdUnitDisplayed(adUnitId, preloadEnabled) && !SdkHelper.backMonitor.isInBackground()) {
            if (interstitialAd != null && interstitialAd.isReady()) {
                FullScreenShowingHelper.isShowing = true;
                Runnable showAdTask = () -> interstitialAd.showAd(useCase, activity);
                final long loadingDelay = Config.getLoadingDialogDelay();
                // With a 1000 ms delay and the dialog enabled, the dialog shows, and after 1000 ms
                // it closes and the ad shows; a zero delay or a disabled dialog shows the ad at
                // once.
                if (loadingDelay > 0 && Config.isLoadingDialogEnabled()) {
                    showLoadingDialog(activity);
                    ExecutorUtils.postDelayed(() -> {
                        dismissLoadingDialog();
                        showAdTask.run();
                    }, loadingDelay);
                } else {
                    showAdTask.run();
                }
            } else {
                // Not ready: load(null) starts a new load whose result goes to no load callback,
                // and the show fails immediately.
                load(null);
                if (showCallBack != null) {
                    showCallBack.onShowResult(false);
                }
            }
            return;
        }
        if (this.showCallBack != null) {
            this.showCallBack.onShowResult(false);
            this.showCallBack = null;
        }
    }

    public void dismissLoadingDialog() {
        // The dialog is set to null only if it was showing or dismiss threw; any exception is
        // printed and swallowed.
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

    public void showLoadingDialog(Activity activity) {
        // The content view is set after show. Any failure is printed, and the delayed ad show in
        // show still runs.
        try {
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with revenue reports and extra parameters, so setAuid must come before doLoad for them
     * to carry it.
     */
    public String auid = "";

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }
}
