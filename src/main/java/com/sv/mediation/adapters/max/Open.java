/*
 * Manages one Max app-open ad unit. It loads the ad once the SDK reports initialisation, shows it
 * over an activity with an optional loading dialog first, and logs load, fill, failure, display
 * and click events. loadAd blocks overlapping requests with the loading flag, and by default
 * creates a fresh MaxAppOpenAd for every load. A successful display answers the stored show
 * callback and immediately starts the next load. The static FullScreenShowingHelper.isShowing flag
 * is raised by show and lowered when the ad hides or fails to display.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ConfigHelper;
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
import app.dispatch.DispatchCallback;
import app.deferred.CallbackAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class Open implements BaseFullScreen {
    public final String adUnitId;
    public FullScreenLoadCallBack loadCallback;
    public MaxAppOpenAd appOpenAd;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public long createdTime = System.currentTimeMillis();
    public double revenue;
    public final int layoutId;
    /**
     * Dialog shown between show and the delayed display; dismissLoadingDialog dismisses it and
     * drops the reference.
     */
    public Dialog loadingDialog;
    public final int adType;
    public FullScreenShowCallBack showCallback;
    public String adSource = "";
    /**
     * Passed to LoadConfig.isAdUnitDisplayed in both loadAd and show, so the same unit rule gates
     * loading and showing.
     */
    public boolean preloadEnabled = false;
    public long loadStartTime = System.currentTimeMillis();
    public String auid = "";

    public Open(String adUnitId, int layoutId, int adType, boolean preloadEnabled) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * force_retry skips only the auto-load switch. A call stopped by that switch reports nothing
     * to the load callback.
     */
    public final void loadAd(boolean force_retry) {
        if ((!force_retry && Config.isAutoLoadDisabled())) return;
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, preloadEnabled) || Init.appLovinSdk == null) {
            if (loadCallback != null) {
                loadCallback.onLoadFinished(false);
            }
            return;
        }
        // A request is already running. The waiting callback gets false and is cleared, so only
        // one result ever reaches it.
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
        // Configuration switch read on every load, defaulting to true. When true, each load
        // replaces the ad object even if one already exists.
        boolean isNew = ConfigHelper.getConfig("pref_default").optBoolean("max_open_create", true);
        if (appOpenAd == null || isNew) {
            // An ad that is on screen is not destroyed here. Its own onAdHidden destroys it later,
            // once it sees it has been replaced.
            if (appOpenAd != null && !FullScreenShowingHelper.isShowing) {
                appOpenAd.destroy();
            }
            // Captured by the listener so onAdHidden can tell whether it belongs to the current ad
            // object or to a replaced one.
            final MaxAppOpenAd created = new MaxAppOpenAd(adUnitId, Init.appLovinSdk);
            appOpenAd = created;
            appOpenAd.setListener(new MaxAdListener() {
                public void onAdLoadFailed(String s, MaxError error) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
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
                    // Lowers the shared showing flag so a later loadAd may again destroy a
                    // replaced ad object.
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallback != null) {
                        showCallback.onShowResult(false);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = maxAd.getNetworkName();
                    builder.placement = maxAd.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = maxAd.getNetworkPlacement();
                    logEvent("adShow", builder);
                    if (showCallback != null) {
                        showCallback.onShowResult(true);
                        showCallback = null;
                    }
                    // Preloads the next ad as soon as this one is on screen. If auto-load is
                    // disabled, this call returns without loading.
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

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    FullScreenShowingHelper.isShowing = false;
                    // Only a replaced ad destroys itself on hide. The current one is left for
                    // loadAd, which destroys or reuses it on the next load.
                    if (created != appOpenAd) {
                        created.destroy();
                    }
                }
            });
            appOpenAd.setRevenueListener(new CallbackAdapter(this, 22));
        }
        // Set only once the ad object and its listeners are in place, just before the request
        // starts.
        loading.set(true);
        // Cleared so getAdSource reports no network while the new request is pending.
        adSource = "";
        if (Config.isExtraParamEnabled()) {
            // The parameter is built from auid, so setAuid must run before loading for it to take
            // effect.
            appOpenAd.setExtraParameter("jC7Fp", RevenueUtils.buildExtraParams(auid).toString());
        }
        appOpenAd.loadAd();
    }

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        AdType adType1 = AdType.fromId(adType);
        builder.mediation = "Max";
        builder.adFormat = adType1.format;
        builder.adType = adType1.label;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    /**
     * A dialog that exists but is no longer showing is left referenced. If dismiss throws, the
     * reference is still dropped.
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
        // example, an expiry of 14,400,000 with a fill 14,400,001 ms ago gives true.
        return System.currentTimeMillis() - createdTime > Config.getExpireTime();
    }

    @Override
    public boolean isReady() {
        // Relies on the SDK's own readiness check rather than on a local flag.
        return appOpenAd != null && appOpenAd.isReady();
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
            Init.initDone.observeForever(new IndexedObserver(this, 7));
        else
            Init.initDone.observe((ComponentActivity) activity, new IndexedObserver(this, 7));
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void show(Activity activity, String placement, Boolean is_save, FullScreenShowCallBack callback) {
        showCallback = callback;
        // A disabled placement or a hidden ad unit answers false once and starts no load.
        if (!Config.isPlacementEnabled(placement, is_save) || !LoadConfig.isAdUnitDisplayed(adUnitId, preloadEnabled)) {
            if (showCallback != null) {
                showCallback.onShowResult(false);
                showCallback = null;
            }
            return;
        }
        if (isReady()) {
            // Raised before any delay, so the loading-dialog wait already counts as showing.
            FullScreenShowingHelper.isShowing = true;
            DispatchCallback dispatchCallback = new DispatchCallback(this ,placement ,20);
            long showLoadingTime = Config.getLoadingDialogDelay();
            // Optionally show a loading dialog and delay the ad
            if (showLoadingTime > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                // The posted runnable carries this object and the dispatch callback, and the
                // executor runs it after showLoadingTime milliseconds.
                final Runnable r = new com.google.android.exoplayer2.audio.a_2(17 ,this ,dispatchCallback);
                ExecutorUtils.postDelayed(r, showLoadingTime);
            } else {
                dispatchCallback.onShowDialog();
            }
        } else {
            // Not ready: a new load starts only when none is running. The caller still gets false
            // now instead of waiting for the fill.
            if (!loading.get()) {
                load(null);
            }
            if (showCallback != null) {
                showCallback.onShowResult(false);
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
            // A default ColorDrawable has color 0, which makes the window background transparent
            // around the given layout.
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
