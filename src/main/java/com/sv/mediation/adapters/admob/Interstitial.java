/*
 * Adapts one AdMob full-screen unit to BaseFullScreen. load waits for Init.initialized, and loadAd
 * requests a single InterstitialAd and reports through the stored load callback. show checks the
 * switches, installs the content and paid callbacks, then hands off to a DispatchCallback,
 * optionally after a loading dialog. interstitialAd is the readiness state: it is set on fill and
 * cleared when the ad is dismissed or fails to show, after which load(null) requests the next one.
 * loading keeps at most one request in flight.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.InBackMoitor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchCallback;

/**
 * Wraps one AdMob interstitial unit: loads one InterstitialAd, shows it (after the loading dialog
 * when enabled) and loads the next after it closes.
 */
public class Interstitial implements BaseFullScreen {
    public final String adUnitId;
    public final int layoutId;
    /**
     * An AdType id; getAdFormat and logEvent map it back with AdType.fromId.
     */
    public final int adType;
    /** Passed to isAdUnitDisplayed: a forced unit ignores the no-ads switch. */
    public final boolean flag;

    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallBack;
    public InterstitialAd interstitialAd;
    /**
     * Time of the last fill, for isExpired; starts at construction.
     */
    public long loadTime = System.currentTimeMillis();
    /**
     * Time of the last request, used for loadDuration in the fill and failure logs.
     */
    public long requestedAt = System.currentTimeMillis();
    /**
     * True from the request until the fill or failure callback; loadAd refuses a second request
     * meanwhile.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Dialog loadingDialog;
    /**
     * Reset to 0 on each request, so BaseAdContainer.price falls back to the configured ecpm until
     * it is set again.
     */
    public double revenue;
    public String auid = "";

    public Interstitial(String adUnitId, int layoutId, int adType, boolean flag) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.flag = flag;
    }

    public String getAdFormat() {
        return AdType.fromId(adType).format;
    }

    /**
     * isReload true skips the auto-load switch; a refused request reports onLoadFinished(false).
     */
    public final void loadAd(boolean isReload) {
        // Only auto-driven loads honour the auto-load switch, and this return reports nothing to
        // loadCallback.
        if (!isReload && Config.isAutoLoadDisabled()) {
            return;
        }
        // A refused request (unit hidden, one already in flight, or limit hit) still reports
        // false, because AdFullscreenManager.load counts down one answer per adapter. With three
        // adapters, two refusals and one fill still yield a single true. The callback is then
        // cleared so it hears this once.
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, flag) || loading.get() || isLimit()) {
            if (loadCallback != null) {
                loadCallback.onLoadFinished(false);
                loadCallback = null;
            }
            return;
        }
        requestedAt = System.currentTimeMillis();
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        // Set before the SDK call, so a load started while this one runs is refused.
        loading.set(true);
        InterstitialAd.load(SdkHelper.appContext, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                loading.set(false);
                // Restarts the expiry clock. isReady itself ignores expiry;
                // BaseAdContainer.isReady adds it.
                loadTime = System.currentTimeMillis();
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // Whole seconds by integer division: 3,400 ms logs 3.
                builder.loadDuration = (System.currentTimeMillis() - requestedAt) / 1000;
                builder.adUnitId = adUnitId;
                logEvent("adFill", builder);
                if (loadCallback != null) {
                    loadCallback.onLoadFinished(true);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Cleared before the callback runs, so a load started from that callback is not
                // refused as in flight.
                loading.set(false);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadDuration = (System.currentTimeMillis() - requestedAt) / 1000;
                builder.errorCode = loadAdError.getCode();
                builder.errorMessage = loadAdError.getMessage();
                builder.adUnitId = adUnitId;
                logEvent("adLoadFailed", builder);
                if (loadCallback != null) {
                    loadCallback.onLoadFinished(false);
                }
            }
        });
    }

    /**
     * Fills the platform and the format and type names from adType; callers set only the
     * event-specific fields.
     */
    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.platform = "AdMob";
        AdType type = AdType.fromId(adType);
        builder.adFormat = type.format;
        builder.adType = type.typeName;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    public void dismissLoadingDialog() {
        // Exceptions from the dialog are printed and swallowed, and the field is cleared in every
        // case, so a second call does nothing.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = null;
    }

    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            // A default ColorDrawable is transparent, so only the content set from layoutId is
            // visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // Neither back nor an outside touch closes the dialog; only dismissLoadingDialog does.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdSource() {
        try {
            // Null while no ad is loaded or the response has no adapter info, since the
            // NullPointerException is caught.
            return interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > Config.getExpireTime();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    public boolean isLimit() {
        // Reads the AdmobLimitUtils limit for AdType.INTERSTITIAL; loadAd and show both refuse
        // while it holds.
        return AdmobLimitUtils.isLimit(AdType.INTERSTITIAL);
    }

    @Override
    public boolean isReady() {
        // Only whether an ad is held; the content callbacks clear it once the ad has been shown or
        // has failed to show.
        return interstitialAd != null;
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void load(FullScreenLoadCallBack callBack) {
        // Stored before either path so that loadAd's answers reach it.
        this.loadCallback = callBack;
        // With the SDK ready, the request goes out now and skips the auto-load switch. Otherwise
        // an IndexedObserver is registered on Init.initialized, bound to the current
        // ComponentActivity's lifecycle when there is one, else with observeForever.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
            return;
        }
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            Init.initialized.observe((ComponentActivity) activity, new IndexedObserver(this, 0));
        } else {
            Init.initialized.observeForever(new IndexedObserver(this, 0));
        }
    }

    @Override
    public void show(Activity activity, String placement, Boolean isInterstitial, FullScreenShowCallBack callBack) {
        this.showCallBack = callBack;
        // Show is refused with false for a disabled placement, a hidden unit, an app in the
        // background or a reached limit.
        if (!Config.isPlacementEnabled(placement, isInterstitial) || !LoadConfig.isAdUnitDisplayed(adUnitId, flag)
                || SdkHelper.backMonitor.isInBackground() || isLimit()) {
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
                showCallBack = null;
            }
            return;
        }
        // With no loaded ad, a load without a callback starts so that a later show can succeed,
        // and this show reports false.
        if (!isReady()) {
            load(null);
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
            }
            return;
        }
        // Raised before the hand-off; the dismiss and failure callbacks lower it again.
        FullScreenShowingHelper.isShowing = true;
        // Read once here and reused in every log below.
        String adSourceName = getAdSource();
        interstitialAd.setOnPaidEventListener(new app.callback.EventDispatcher(6, this, placement, adSourceName));
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdmobLimitUtils.recordClick(AdType.INTERSTITIAL);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = adSourceName;
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adClick", builder);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Closes a loading dialog that is still open; otherwise this does nothing.
                dismissLoadingDialog();
                AdmobLimitUtils.recordShow(AdType.INTERSTITIAL);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = adSourceName;
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adShow", builder);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown InterstitialAd is dropped, the show reports true, and the next ad is
                // requested with no callback.
                interstitialAd = null;
                FullScreenShowingHelper.isShowing = false;
                if (showCallBack != null) {
                    showCallBack.onShowResult(true);
                    showCallBack = null;
                }
                load(null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Mirrors dismissal, but reports false and also closes the loading dialog.
                interstitialAd = null;
                FullScreenShowingHelper.isShowing = false;
                dismissLoadingDialog();
                if (showCallBack != null) {
                    showCallBack.onShowResult(false);
                    showCallBack = null;
                }
                load(null);
            }
        });
        DispatchCallback showTask = new DispatchCallback(16, this, activity);
        long delay = Config.getLoadingDialogDelay();
        // The dialog appears only with a positive delay and the switch on; after delay ms it is
        // closed, then the show task runs. With either condition off, the task runs at once.
        if (delay > 0 && Config.isLoadingDialogEnabled()) {
            showLoadingDialog(activity);
            ExecutorUtils.postDelayed(() -> {
                dismissLoadingDialog();
                showTask.onShowDialog();
            }, delay);
        } else {
            showTask.onShowDialog();
        }
    }
}
