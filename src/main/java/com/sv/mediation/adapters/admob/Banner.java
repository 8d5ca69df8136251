/*
 * Adapts one AdMob banner unit to BaseBanner. load stores the listener and placement, then defers
 * the real request to onStateChanged, which runs when Init.initialized reports the SDK ready.
 * onStateChanged builds the AdView, whose listeners log load, fill, failure, impression, click and
 * paid events through logEvent; show then places the AdView into a host layout. loaded, loadTime
 * and revenue are the state that isReady, isExpired and getRevenue read, and BaseAdContainer
 * combines them for readiness and price.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sv.base.BaseBanner;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.InBackMoitor;
import com.sv.utils.RevenueUtils;

/**
 * Wraps one AdMob banner unit (an AdView). The load waits for the SDK init; the listener hears
 * onLoaded after a fill, a failure or a refused load, and isReady tells them apart.
 */
public class Banner implements BaseBanner, LifecycleEventObserver {
    public final String adUnitId;
    public BannerLoadListener loadListener;
    public AdView adView;
    public boolean loaded = false;
    public String placement = "";
    /**
     * Starts at construction time, so isExpired measures from creation until the first fill resets
     * it.
     */
    public long loadTime = System.currentTimeMillis();
    public long loadStartTime = System.currentTimeMillis();
    /**
     * Last paid-event value in currency units; BaseAdContainer.price prefers it over the
     * configured ecpm while it is above 0.
     */
    public double revenue;
    public String auid = "";

    public Banner(String adUnitId, boolean isPreload) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void load(String placement, Boolean isNormalPlacement, BannerLoadListener loadListener) {
        this.loadListener = loadListener;
        this.placement = placement;
        // With a ComponentActivity, that activity's lifecycle destroys this banner at ON_DESTROY,
        // and LiveData removes the init observer when the lifecycle ends. Any other activity, or
        // none, falls back to observeForever, which stays registered.
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
            Init.initialized.observe((ComponentActivity) activity, new BannerStateObserver(this, isNormalPlacement, 0));
        } else {
            Init.initialized.observeForever(new BannerStateObserver(this, isNormalPlacement, 1));
        }
    }

    /**
     * Called with the SDK init state: once it is true the banner is requested.
     */
    public final void onStateChanged(Boolean isNormalPlacement, Boolean sdkReady) {
        // Null or false means the SDK is not initialised yet; LiveData calls again when the value
        // changes.
        if (!Boolean.TRUE.equals(sdkReady)) {
            return;
        }
        // A fill that is still fresh is reported again without a new request; an unfilled or
        // expired AdView is destroyed so a new one replaces it.
        if (adView != null) {
            if (loaded && !isExpired()) {
                if (loadListener != null) loadListener.onLoaded();
                return;
            }
            destroy();
        }
        // A refused load still calls onLoaded, with loaded false, so the caller learns of it
        // through isReady; AdBannerManager's load callback checks exactly that.
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, false) || !Config.isPlacementEnabled(placement, isNormalPlacement) || AdmobLimitUtils.isLimit(AdType.BANNER)) {
            if (loadListener != null) loadListener.onLoaded();
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.placement = placement;
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);
        loadStartTime = System.currentTimeMillis();
        adView = new AdView(SdkHelper.appContext);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                loadTime = System.currentTimeMillis();
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                // Whole seconds by integer division: a 2,700 ms load logs 2.
                builder.loadDuration = (System.currentTimeMillis() - loadStartTime) / 1000;
                logEvent("adFill", builder);
                if (loadListener != null) loadListener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                builder.errorCode = error.getCode();
                builder.errorMessage = error.getMessage();
                logEvent("adLoadFailed", builder);
                // A failure also reports through onLoaded; loaded stays false, so isReady returns
                // false.
                if (loadListener != null) loadListener.onLoaded();
            }

            @Override
            public void onAdImpression() {
                // Impressions and clicks feed AdmobLimitUtils, whose isLimit can refuse later
                // banner loads.
                AdmobLimitUtils.recordShow(AdType.BANNER);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adShow", builder);
            }

            @Override
            public void onAdClicked() {
                AdmobLimitUtils.recordClick(AdType.BANNER);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adClick", builder);
            }
        });
        adView.setOnPaidEventListener(adValue -> {
            // Micros to currency units: 25,000 micros become 0.025. The value is kept for
            // getRevenue, logged as USD and passed to the app-wide and AdMob revenue records.
            double value = adValue.getValueMicros() / 1e6;
            revenue = value;
            AdLogParams.Builder paid = new AdLogParams.Builder();
            paid.placement = placement;
            paid.adUnitId = adUnitId;
            paid.revenue = value;
            paid.value = value;
            paid.currency = "USD";
            logEvent("adRevenue", paid);
            RevenueUtils.addRevenue(value);
            RevenueUtils.reportRevenue(value, auid, "AdMob");
            AdmobRevenueUtils.recordRevenue(value, adUnitId);
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void logEvent(String event, AdLogParams.Builder builder) {
        builder.platform = "AdMob";
        builder.adTypeName = AdType.BANNER.typeName;
        builder.adTypeCode = AdType.BANNER.code;
        AdSdkEventUtils.logEvent(builder.build().toParams(), event);
    }

    @Override
    public void show(FrameLayout bannerContainerLayout) {
        // Nothing happens until a banner has been built, and a null layout is ignored.
        if (bannerContainerLayout == null || adView == null) {
            return;
        }
        bannerContainerLayout.setVisibility(View.VISIBLE);
        // Clears whatever the layout held before. The AdView is then detached from any earlier
        // parent, since Android lets a View have only one parent and addView would throw
        // otherwise.
        bannerContainerLayout.removeAllViews();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        bannerContainerLayout.addView(adView);
    }

    @Override
    public void destroy() {
        // Resetting loaded makes isReady false, so the next onStateChanged builds and requests a
        // fresh AdView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loaded = false;
    }

    @Override
    public String getAdSource() {
        // Any missing link in the chain, such as no AdView or no response yet, yields null instead
        // of an exception.
        try {
            return adView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isExpired() {
        // Readiness and expiry are separate here; BaseAdContainer.isReady needs loaded and not
        // expired together.
        return System.currentTimeMillis() - loadTime > Config.getExpireTime();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Registered in load on the hosting ComponentActivity; only ON_DESTROY acts.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }
}
