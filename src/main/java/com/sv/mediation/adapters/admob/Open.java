/*
 * Loads and shows an AdMob app open ad. loadAd runs one request at a time under the loading flag,
 * and its anonymous callback stores appOpenAd and notifies loadCallback. show checks placement,
 * unit, background state and limit, attaches paid and full-screen callbacks, then runs a
 * DispatchCallback at once or after a delayed loading dialog. Dismissal and show failure both
 * clear appOpenAd and reset FullScreenShowingHelper.isShowing, so each loaded ad is shown at most
 * once.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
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

public class Open implements BaseFullScreen, BaseAdmobAd {

    public final String adUnitId;
    /**
     * Content layout of the loading dialog shown before the ad.
     */
    public final int layoutId;
    public final int adType;
    /**
     * Passed to LoadConfig.isAdUnitDisplayed by both loadAd and show.
     */
    public boolean flag = false;

    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallBack;
    public AppOpenAd appOpenAd;
    public long loadTime = System.currentTimeMillis();
    public long requestedAt = System.currentTimeMillis();
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Dialog loadingDialog;
    public double revenue;

    public String auid = "";

    public Open(String adUnitId, int layoutId, int adType, boolean flag) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.flag = flag;

    }

    /**
     * An automatic load (isReload false) stops silently when auto load is disabled. The other
     * refusals report false to loadCallback once and clear it.
     */
    public final void loadAd(boolean isReload) {
        if (!isReload && Config.isAutoLoadDisabled()) {
            return;
        }

        if (!LoadConfig.isAdUnitDisplayed(adUnitId, flag) || loading.get() || isLimit()) {
            if(loadCallback != null) {
                loadCallback.onLoadFinished(false);
                loadCallback = null;
            }
            return;
        }
        this.requestedAt = System.currentTimeMillis();
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);

        // Reset per request; whatever it holds when the fill arrives is logged as fillRevenue.
        revenue = 0;

        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(SdkHelper.appContext, adUnitId, adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        loading.set(false);
                        Open.this.loadTime = System.currentTimeMillis();
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.adSource = getAdSource();
                        builder.loadDuration = (System.currentTimeMillis() - requestedAt)/1000;
                        builder.fillRevenue = revenue;
                        builder.adUnitId = adUnitId;
                        logEvent("adFill", builder);
                        if(loadCallback != null) {
                            loadCallback.onLoadFinished(true);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.loadDuration = (System.currentTimeMillis() - requestedAt)/1000;
                        builder.errorCode = loadAdError.getCode();
                        builder.errorMessage = loadAdError.getMessage();
                        builder.adUnitId = adUnitId;
                        logEvent("adLoadFailed", builder);
                        loading.set(false);
                        if(loadCallback != null) {
                            loadCallback.onLoadFinished(false);
                        }
                    }
                });

        // Set after the request is issued; both callbacks clear it again.
        loading.set(true);

    }

    public String getAdFormat() {
        return AdType.fromId(adType).format;
    }

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.platform = "AdMob";
        AdType adType1 = AdType.fromId(adType);
        builder.adFormat = adType1.format;
        builder.adType = adType1.typeName;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    /**
     * The field is cleared only after a dismiss or when dismissing throws, so a dialog that is no
     * longer showing stays referenced.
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
    public String getAdSource() {
        try {
            return appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public double getCrackRevenue(int setDebug) {
        double cpm = 0;
        try {
            AdValue adValue = null;
            if (setDebug == 1) {
                AppOpenAd appOpenAd = this.appOpenAd;
                adValue = AdmobAdValueUtils.getAdValue(appOpenAd);
            } else if (setDebug == 5) {
                AppOpenAd appOpenAd = this.appOpenAd;
                adValue = AdmobAdValueMediationUtils.getAdValue(appOpenAd, adUnitId);
            }
            if (adValue != null) {
                if (adValue.valueMicros > 0) {
                    cpm = (double)adValue.valueMicros / 1000000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpm;
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // True once the time since the last fill exceeds the configured expire time in
        // milliseconds.
        return System.currentTimeMillis() - loadTime > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.OPEN);
    }

    @Override
    public boolean isReady() {
        return appOpenAd != null;
    }

    @Override
    public void load(FullScreenLoadCallBack loadCallback) {
        this.loadCallback = loadCallback;
        // Request right away once the SDK is initialized, otherwise wait for it
        if(Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
        } else {
            Activity activity = InBackMoitor.getCurrentActivity();
            if(activity instanceof ComponentActivity) {
                Init.initialized.observe((ComponentActivity) activity, new IndexedObserver(this, 2));
            } else {
                Init.initialized.observeForever(new IndexedObserver(this, 2));
            }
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
    public void show(Activity activity, String placement, Boolean isMediation, @NonNull FullScreenShowCallBack showCallBack1) {
        this.showCallBack = showCallBack1;
        // Any refusal, including the app being in the background, reports false once and clears
        // the callback.
        if (!Config.isPlacementEnabled(placement, isMediation) || !LoadConfig.isAdUnitDisplayed(adUnitId, flag) || SdkHelper.backMonitor.isInBackground() || isLimit()) {
            if (this.showCallBack != null) {
                this.showCallBack.onShowResult(false);
                this.showCallBack = null;
            }
            return;
        }
        if (isReady()) {
            // Set before the ad appears and cleared by the dismiss and failure callbacks below.
            FullScreenShowingHelper.isShowing = true;
            String adnName = getAdSource();
            // The source name is read once here and shared by the paid, click and show events.
            appOpenAd.setOnPaidEventListener(new app.callback.EventDispatcher(7, this, placement, adnName));
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdClicked() {
                    AdmobLimitUtils.recordClick(AdType.OPEN);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adnName;
                    builder.placement = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    appOpenAd = null;
                    // Dismissal reports true and show failure false, so the caller hears
                    // one finish either way.
                    FullScreenShowingHelper.isShowing = false;

                    if (showCallBack != null) {
                        showCallBack.onShowResult(true);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Set the ad reference to null so you don't show the ad a second time.
                    appOpenAd = null;
                    FullScreenShowingHelper.isShowing = false;
                    // Only the failure path closes the loading dialog.
                    dismissLoadingDialog();

                    if (showCallBack != null) {
                        showCallBack.onShowResult(false);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    AdmobLimitUtils.recordShow(AdType.OPEN);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adnName;
                    builder.placement = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adShow", builder);

                }
            });
            // Built before the delay check so the same action runs either at once or after the
            // delay.
            app.dispatch.DispatchCallback action = new app.dispatch.DispatchCallback(17, this, activity);

            // Optionally show a loading dialog for a while before the ad
            long delayTime = Config.getLoadingDialogDelay();
            // Both a positive delay and the enabled switch are needed, so a delay of 0 shows the
            // ad at once.
            if (delayTime > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);

                ExecutorUtils.postDelayed(new com.google.android.exoplayer2.audio.a_2(13, this, action), delayTime);
            } else {
                action.onShowDialog();
            }
        } else {
            // With no ad ready, a load starts without a callback and the caller hears false at
            // once; this call never shows an ad.
            load(null);
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
            }
        }

    }

    /**
     * The background is a ColorDrawable with color 0, which is transparent. The content layout is
     * set after show, and any exception is printed and swallowed, which can leave loadingDialog
     * assigned.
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
}
