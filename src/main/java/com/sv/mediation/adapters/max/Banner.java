/*
 * Wraps a MAX banner view. load waits for Init.initDone; doLoad then checks unit and placement
 * config, builds a full-width MaxAdView and starts a load with auto-refresh off. Listener
 * callbacks log events, set loaded, revenue and adSource, and report to the BannerLoadListener.
 * show puts the view into a container, and updateRefresh enables auto-refresh only while the
 * banner is shown and its activity is not stopped. The banner observes the current activity's
 * lifecycle, so stop, resume and destroy drive refresh and cleanup.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.sv.base.BaseBanner;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.PackageUtils;
import com.sv.utils.RevenueUtils;

public class Banner implements BaseBanner, LifecycleEventObserver {
    public BannerLoadListener loadListener;
    public final String adUnitId;
    public MaxAdView adView;

    /**
     * True only between onAdLoaded and the next doLoad or destroy; isReady returns it.
     */
    public boolean loaded = false;
    public String placement = "";
    /**
     * loadTime starts at construction and is reset on each fill, so isExpired also times out a
     * banner that never loaded.
     */
    public long loadTime = System.currentTimeMillis();
    /**
     * takeLoadSeconds zeroes loadStartTime, so only the first load result after a doLoad gets a
     * nonzero duration.
     */
    public long loadStartTime = System.currentTimeMillis();
    public double revenue;
    public String adSource = "";
    /**
     * stopped follows the activity's ON_STOP and ON_RESUME, and showing is set by show;
     * updateRefresh decides auto-refresh from both.
     */
    public boolean stopped = false;
    public boolean showing = false;
    @Override
    public String getAdSource() {
        return adSource;
    }

    public Banner(@NonNull String adUnitId, boolean isPreload) {
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean isExpired() {
        return (System.currentTimeMillis() - loadTime) > Config.getExpireTime();
    }

    @Override
    public void destroy() {
        // Listeners are detached before the view is destroyed and adView is set to null. After
        // that, updateRefresh returns early and a new doLoad is needed before the banner can show
        // again.
        showing = false;
        loaded = false;
        if (adView != null) {
            adView.setListener(null);
            adView.setRevenueListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public double getRevenue() {
        return revenue;
    }


    @Override
    public void load(String placement, Boolean isNormalPlacement, BannerLoadListener loadListener) {
        this.loadListener = loadListener;
        this.placement = placement;
        // Registering on the current activity's lifecycle ties refresh and destruction to that
        // activity; an activity that is not a ComponentActivity gets no lifecycle hooks.
        Activity currentActivity = SdkHelper.backMonitor.getCurrentActivity();
        if (currentActivity instanceof ComponentActivity)
            ((ComponentActivity) currentActivity).getLifecycle().addObserver(this);
        currentActivity = SdkHelper.backMonitor.getCurrentActivity();
        // Captured before any observer runs. If the SDK was not ready yet, doLoad treats the call
        // as an automatic load and drops it when auto load is disabled.
        final boolean sdkReadyBefore = Boolean.TRUE.equals(Init.initDone.getValue());
        // Must run on the main thread, as LiveData observe calls require. The observeForever
        // observer removes itself on the first true value, while the lifecycle-bound one stays
        // registered until the activity is destroyed.
        if (!(currentActivity instanceof ComponentActivity)) {
            Init.initDone.observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean sdkReady) {
                    if (Boolean.TRUE.equals(sdkReady)) {
                        // Passes whether the SDK was ready before load was called.
                        Init.initDone.removeObserver(this);
                        doLoad(isNormalPlacement, sdkReadyBefore);
                    }
                }
            });
        } else {
            Init.initDone.observe((ComponentActivity) currentActivity, sdkReady -> {
                if (Boolean.TRUE.equals(sdkReady)) {
                    doLoad(isNormalPlacement, sdkReadyBefore);
                }
            });
        }

    }


    /**
     * Loads a new banner ad view for the current placement.
     *
     * @param isNormalPlacement passed to the placement check
     * @param initDone if the sdk was already initialised
     */
    public final void doLoad(Boolean isNormalPlacement, boolean initDone) {
        // Returns without calling the listener, so a caller waiting on onLoaded gets no result in
        // this case.
        if (!initDone && Config.isAutoLoadDisabled()) {
            return;
        }
        // Copies kept for the failure callback, because a later load call can change placement
        // before this load finishes; onAdLoaded reads placement from the ad instead.
        final String tmpPlacement = placement;
        final String tmpAdUnitId = adUnitId;

        // The listener still receives onLoaded, the same callback used for fill and for failure,
        // so it must check isReady to tell the cases apart.
        if (!LoadConfig.isAdUnitDisplayed(tmpAdUnitId, false) || !Config.isPlacementEnabled(placement, isNormalPlacement) || Init.appLovinSdk == null) {
            if (loadListener != null) loadListener.onLoaded();
            return;
        }

        AdLogParams.Builder builderLoad = new AdLogParams.Builder();
        builderLoad.placement = placement;
        builderLoad.adUnitId = tmpAdUnitId;
        logEvent("adLoad", builderLoad);

        this.revenue = 0;
        loadStartTime = System.currentTimeMillis();
        adView = new MaxAdView(tmpAdUnitId, Init.appLovinSdk, SdkHelper.appContext);
        adView.setPlacement(placement);

        // Height is width / 6.4, the 320x50 banner ratio: a screen 1080 px wide gives a 1080 x 168
        // view.
        int width = SdkHelper.appContext.getResources().getDisplayMetrics().widthPixels;
        adView.setLayoutParams(
                new FrameLayout.LayoutParams(width, (int) (width / 6.4f)));


        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Here adUnitId is the field. In onAdLoadFailed the parameter of the same name
                // shadows it, which is why that callback uses tmpAdUnitId.
                AdLogParams.Builder builderFill = new AdLogParams.Builder();
                builderFill.networkName = ad.getNetworkName();
                builderFill.placement = ad.getPlacement();
                builderFill.loadSeconds = takeLoadSeconds(Banner.this);
                builderFill.adUnitId = adUnitId;
                builderFill.networkPlacement = ad.getNetworkPlacement();
                logEvent("adFill", builderFill);
                loadTime = System.currentTimeMillis();
                loaded = true;
                // Revenue comes from the filled ad and keeps that value until the next doLoad
                // resets it.
                revenue = ad.getRevenue();
                adSource = ad.getNetworkName();
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }


            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogParams.Builder builderLoadFailed = new AdLogParams.Builder();
                builderLoadFailed.loadSeconds = takeLoadSeconds(Banner.this);
                builderLoadFailed.placement = tmpPlacement;
                builderLoadFailed.errorCode = error.getCode();
                builderLoadFailed.errorMessage = error.getMessage();
                builderLoadFailed.adUnitId = tmpAdUnitId;
                logEvent("adLoadFailed", builderLoadFailed);
                // Failure reports through the same onLoaded as success; loaded stays false.
                if (loadListener != null) {
                    loadListener.onLoaded();
                }

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogParams.Builder builderShow = new AdLogParams.Builder();
                builderShow.networkName = ad.getNetworkName();
                builderShow.placement = ad.getPlacement();
                builderShow.adUnitId = adUnitId;
                builderShow.networkPlacement = ad.getNetworkPlacement();
                logEvent("adShow", builderShow);
                // Re-applies the refresh rule after every display, so a banner displayed while
                // stopped or not yet shown keeps auto-refresh off.
                updateRefresh();

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogParams.Builder builderClick = new AdLogParams.Builder();
                builderClick.networkName = ad.getNetworkName();
                builderClick.placement = ad.getPlacement();
                builderClick.adUnitId = adUnitId;
                builderClick.networkPlacement = ad.getNetworkPlacement();
                logEvent("adClick", builderClick);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Paid revenue is logged and passed to RevenueUtils tagged with auid and "Max";
                // the revenue field keeps the value it got at fill.
                AdLogParams.Builder builderRevenue = new AdLogParams.Builder();
                builderRevenue.networkName = ad.getNetworkName();
                builderRevenue.placement = ad.getPlacement();
                builderRevenue.adUnitId = adUnitId;
                builderRevenue.revenue = ad.getRevenue();
                builderRevenue.currency = "USD";
                builderRevenue.value = builderRevenue.revenue;
                builderRevenue.networkPlacement = ad.getNetworkPlacement();
                logEvent("adRevenue", builderRevenue);
                RevenueUtils.addRevenue(ad.getRevenue());
                RevenueUtils.reportRevenue(ad.getRevenue(), auid, "Max");
            }
        });
        // Reset right before loadAd so isReady is false until this load fills. Calling
        // stopAutoRefresh after loadAd keeps the view from refreshing until show and updateRefresh
        // allow it.
        loaded = false;
        adSource = "";
        // The extra parameter is built from auid, so setAuid has to be called before doLoad for it
        // to carry the intended value.
        if (Config.isExtraParamEnabled()) adView.setExtraParameter("jC7Fp", RevenueUtils.buildExtraParams(auid).toString());
        showing = false;
        adView.loadAd();
        adView.stopAutoRefresh();
    }



    /**
     * Whole seconds since loadStartTime, rounded down with a floor of 1; the start is then zeroed,
     * so a second call returns 0. A load taking 2.7 s gives 2, and one taking 0.4 s gives 1.
     */
    public static Long takeLoadSeconds(Banner banner) {
        long tmp = 0;
        if (banner.loadStartTime != 0) {
            tmp = (System.currentTimeMillis() - banner.loadStartTime) / 1000;
            if (tmp == 0) tmp = 1;
            banner.loadStartTime = 0;
        }
        return tmp;
    }

    /**
     * Fills in the fixed platform and banner type fields (code 1) before building the params and
     * sending the event.
     */
    public static void logEvent(String event, AdLogParams.Builder builder) {
        builder.platform = "Max";
        builder.adTypeName = "Banner";
        builder.adTypeCode = 1;
        AdSdkEventUtils.logEvent(builder.build().toParams(), event);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void show(FrameLayout bannerContainer) {
        // A null container does nothing, and showing stays unchanged. Otherwise the container is
        // made visible and emptied, so it holds only this banner's view.
        if (bannerContainer != null) {
            showing = true;
            if (bannerContainer.getVisibility() == View.GONE || bannerContainer.getVisibility() == View.INVISIBLE) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            updateRefresh();
        }
    }

    public final void updateRefresh() {
        if (adView == null) return;
        String tmpMsg = "Banner refresh isStop:" + stopped + " isShow: " + showing;
        if (PackageUtils.isDebuggable(SdkHelper.appContext))
            Log.d("sv-adsdk-adapter", tmpMsg);
        // Refresh runs only while shown and not stopped. For example, ON_STOP halts it, and
        // ON_RESUME restarts it only if show has already been called.
        if (stopped || !showing) {
            adView.stopAutoRefresh();
        } else {
            adView.startAutoRefresh();
        }
    }

    @Override
    public void setAuid(String auid){
        this.auid = auid;
    }
    /**
     * Sent with revenue reports and extra parameters; stays empty until setAuid is called.
     */
    public String auid = "";


    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // After ON_DESTROY the view is gone and updateRefresh returns early; lifecycle events
        // other than stop and resume just re-apply the current flags.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopped = true;
        } else if (event == Lifecycle.Event.ON_RESUME) {
            stopped = false;
        }
        updateRefresh();
    }
}
