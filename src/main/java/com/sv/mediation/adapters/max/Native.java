/*
 * Wraps a Max native ad loader so that one native ad at a time is loaded and rendered into a
 * caller's FrameLayout. It logs load, fill, failure, click, show and revenue events, each tagged
 * with Max and the ad format. load waits for SDK initialisation through the initDone live value,
 * then runs loadAd, whose loader listener stores the filled ad and answers the stored
 * loadListener. show binds that ad into a MaxNativeAdView and tracks the container weakly. Because
 * a rendered ad is used only once, show then drops the ad and the loader and starts a new load.
 * When the hosting activity is destroyed, the container is emptied.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.sv.base.BaseNative;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.IndexedObserver;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.RevenueUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Native implements BaseNative, LifecycleEventObserver {


    /**
     * Held weakly so a shown container does not keep its views alive. show compares it by identity
     * to spot a repeat show into the same container.
     */
    public WeakReference<View> adContainer;
    public NativeListener listener;
    public NativeLoadListener loadListener;
    public final String adUnitId;
    public MaxAd ad;
    public MaxNativeAdLoader adLoader;
    public int layoutId;
    public final int adType;
    /**
     * Revenue of the last filled ad, reset to 0 when each load starts.
     */
    public double revenue;
    public String adSource = "";

    /**
     * True from just before the loader's loadAd call until the fill or failure callback. While it
     * is true, loadAd refuses to start another request.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Fill time used by isExpired. It starts at construction, so before the first fill the age is
     * measured from creation.
     */
    public long createdTime = System.currentTimeMillis();
    public String placement;
    /**
     * Start of the current request. Fill and failure log their load time from it in whole seconds.
     */
    public long loadStartTime = System.currentTimeMillis();
    public String auid = "";

    public Native(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    /**
     * force_retry skips only the auto-load switch, and the display and SDK checks below still
     * apply. When the switch stops a call, no listener is told anything.
     */
    public final void loadAd(boolean force_retry) {
        if ((!force_retry && Config.isAutoLoadDisabled())) return;
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, false) || Init.appLovinSdk == null) {
            if (loadListener != null) {
                loadListener.onLoadFinished(false);
            }
            return;
        }
        // A request is already in flight. The waiting listener gets false and is dropped, so the
        // in-flight fill or failure cannot answer it a second time.
        if (loading.get()) {
            if (loadListener != null) {
                loadListener.onLoadFinished(false);
                loadListener = null;
            }
            return;
        }

        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        // The loader and its listener are built only when no loader exists. After a render, show
        // sets adLoader to null, so the next load creates a fresh one.
        if (adLoader == null) {
            adLoader = new MaxNativeAdLoader(adUnitId, Init.appLovinSdk, SdkHelper.appContext);
            adLoader.setNativeAdListener(new MaxNativeAdListener() {
                public void onNativeAdLoadFailed(String s, MaxError error) {
                    super.onNativeAdLoadFailed(s, error);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    // Integer division truncates to whole seconds, so a failure after 2,999 ms
                    // logs 2.
                    builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnitId = adUnitId;
                    logEvent("adLoadFailed", builder);
                    loading.set(false);
                    if (loadListener != null) {
                        loadListener.onLoadFinished(false);
                    }
                }

                @Override
                public void onNativeAdClicked(MaxAd clicked_ad) {
                    super.onNativeAdClicked(clicked_ad);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = clicked_ad.getNetworkName();
                    builder.placement = clicked_ad.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = clicked_ad.getNetworkPlacement();
                    logEvent("adClick", builder);
                }

                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd loaded_ad) {
                    super.onNativeAdLoaded(nativeAdView, loaded_ad);
                    createdTime = System.currentTimeMillis();
                    revenue = loaded_ad.getRevenue();
                    adSource = loaded_ad.getNetworkName();
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = loaded_ad.getNetworkName();
                    builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = loaded_ad.getNetworkPlacement();
                    logEvent("adFill", builder);
                    // Releases the previous ad through the loader before the field is overwritten.
                    // Run after the assignment, this would destroy the new ad instead.
                    destroyAd();
                    ad = loaded_ad;
                    loading.set(false);
                    if (loadListener != null) {
                        loadListener.onLoadFinished(true);
                    }
                }
            });
        }
        // Set before loadAd so any call that arrives while the request runs is refused by the
        // check above.
        loading.set(true);
        if (Config.isExtraParamEnabled()) {
            // The parameter is built from auid, so setAuid must run before load for the id to be
            // included.
            adLoader.setExtraParameter("jC7Fp", RevenueUtils.buildExtraParams(auid).toString());
        }
        adLoader.loadAd();
    }

    /**
     * Destroys whatever ad is stored, through the current loader. It does nothing when no loader
     * exists, which is the case right after a show.
     */
    public void destroyAd() {
        if (adLoader != null) {
            adLoader.destroy(ad);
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

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.mediation = "Max";
        AdType adType1 = AdType.fromId(adType);
        builder.adFormat = adType1.format;
        builder.adType = adType1.label;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    @Override
    public boolean isExpired() {
        // Compares the milliseconds elapsed since the last fill with the configured expiry. For
        // example, an expiry of 3,600,000 with a fill 3,600,001 ms ago returns true.
        return System.currentTimeMillis() - createdTime > Config.getExpireTime();
    }

    @Override
    public boolean isReady() {
        // Only the stored ad counts. show clears it after one render, so readiness stays false
        // until the next fill.
        return ad != null;
    }

    /**
     * Stores the listener, replacing any earlier one. If initDone already holds true it loads at
     * once. Otherwise it registers an indexed observer on initDone: tied to the current activity's
     * lifecycle when that is a ComponentActivity, so LiveData removes it on destroy, and
     * registered forever otherwise.
     */
    @Override
    public void load(@Nullable NativeLoadListener listener) {
        loadListener = listener;
        if (Boolean.TRUE.equals(Init.initDone.getValue())) {
            loadAd(true);
            return;
        }
        Activity activity = SdkHelper.backMonitor.getCurrentActivity();
        if (!(activity instanceof ComponentActivity))
            Init.initDone.observeForever(new IndexedObserver(this, 6));
        else
            Init.initDone.observe((ComponentActivity) activity, new IndexedObserver(this, 6));
    }

    /**
     * show registers this on the current ComponentActivity. On ON_DESTROY it empties the container
     * and forgets it, so a later show into another container is not treated as a repeat.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (adContainer != null && adContainer.get() != null) {
                ((FrameLayout) adContainer.get()).removeAllViews();
            }
            adContainer = null;
        }
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void show(Map<Integer, Integer> map, String in_placement, Boolean is_save, FrameLayout view_container, NativeListener listener) {
        // Observing the activity lifecycle lets onStateChanged clear the container when the
        // activity is destroyed.
        Activity activity = SdkHelper.backMonitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }

        // Key 2 of the map selects the layout resource, and without it the medium default layout
        // is used. Whichever layout is chosen must contain the view ids bound below.
        if (map.get(2) == null) {
            layoutId = R.layout.adsdk_max_admob_native_medium_layout;
        } else layoutId = map.get(2);

        this.listener = listener;

        placement = in_placement;
        // A hidden ad unit or a disabled placement collapses the container to GONE and answers
        // false once, clearing the listener.
        if (!LoadConfig.isAdUnitDisplayed(adUnitId, false) || !Config.isPlacementEnabled(placement, is_save)) {
            view_container.setVisibility(View.GONE);
            if (this.listener != null) {
                this.listener.onShowResult(false);
                this.listener = null;
            }
            return;
        }

        // Copied into a local so the revenue listener keeps this show's placement even if the
        // field changes later.
        String current_placement = placement;
        // Attached to the current loader before it is dropped below. Revenue paid for this
        // rendered ad is then logged with this show's placement, added to the running total and
        // reported with auid.
        if (adLoader != null) adLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.networkName = ad.getNetworkName();
                builder.placement = current_placement;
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

        // The ad is already shown in this container
        if (adContainer != null && adContainer.get() == view_container) {
            if (this.listener != null) {
                this.listener.onShowResult(false);
                this.listener = null;
            }
            return;
        }

        // Needs both a filled ad and the loader that filled it, because render goes through that
        // loader.
        if (ad != null && adLoader != null) {
            MaxNativeAdViewBinder build = new MaxNativeAdViewBinder.Builder(layoutId)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setAdvertiserTextViewId(R.id.ad_advertiser)
                    .setIconImageViewId(R.id.ad_app_icon).setMediaContentViewGroupId(R.id.ad_media)
                    .setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.ad_call_to_action).build();
            MaxNativeAdView adView = new MaxNativeAdView(build, SdkHelper.appContext);

            adLoader.render(adView, ad);
            // A container collapsed by an earlier refusal is made visible again before its old
            // views are removed.
            if (view_container.getVisibility() == View.GONE) {
                view_container.setVisibility(View.VISIBLE);
            }
            view_container.removeAllViews();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

            view_container.addView(adView, layoutParams);

            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.networkName = ad.getNetworkName();
            builder.placement = current_placement;
            builder.adUnitId = adUnitId;
            logEvent("adShow", builder);
            // Stored only after a successful render, so the same-container check compares against
            // the last container that actually received an ad.
            adContainer = new WeakReference<>(view_container);
        } else {
            if (this.listener != null) {
                this.listener.onShowResult(false);
                this.listener = null;
            }
            return;
        }
        if (this.listener != null) {
            this.listener.onShowResult(true);
            this.listener = null;
        }
        // A native ad is shown once; start loading the next one
        ad = null;
        // With adLoader null, the load below builds a new loader and listener instead of reusing
        // the one that rendered this ad.
        adLoader = null;
        adSource = "";
        load(null);
    }
}
