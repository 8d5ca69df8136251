/*
 * Loads AdMob native ads through one reused AdLoader, keeps the latest fill in nativeAd, and
 * renders it into a caller's FrameLayout on show. loadAd sets the loading flag, and
 * NativeLoadedListener or NativeEventListener clears it and reports to loadListener, so only one
 * request runs at a time. show uses up the held ad: it binds the ad's assets into an inflated
 * NativeAdView, moves the ad into shownAds, clears nativeAd and starts a new load with no
 * listener. Held and shown ads are destroyed when an observed activity reaches ON_DESTROY, and
 * paid events on a shown ad go to NativePaidEventListener with that show's placement.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvivik.readpdf.R;
import com.sv.base.BaseNative;
import com.sv.base.plat.BaseAdmobAd;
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
import com.sv.utils.InBackMoitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Native implements BaseNative, LifecycleEventObserver, BaseAdmobAd {
	public final String adUnitId;
	/**
	 * Numeric type id, turned into format and type names by AdType.fromId in logEvent.
	 */
	public final int adType;

	public NativeAd nativeAd;
	public NativeListener listener;
	public NativeLoadListener loadListener;
	public String placement;

	/**
	 * Reset to 0 at each request and logged as fillRevenue on fill; setRevenue can change it in
	 * between.
	 */
	public double revenue;
	/**
	 * Set again on each fill and read by isExpired; until the first fill it holds the construction
	 * time.
	 */
	public long loadTime = System.currentTimeMillis();
	/**
	 * Set true just before a request and cleared by both the fill and the failure callbacks, so a
	 * loadAd call made while a request is pending returns early.
	 */
	public final AtomicBoolean loading = new AtomicBoolean(false);
	public AdLoader adLoader;
	public int layoutId;
	public long requestTime = System.currentTimeMillis();

	public String auid = "";
	public String adSource;

	/**
	 * Ads already bound to a view, kept here so onStateChanged can destroy them after nativeAd has
	 * moved on to a newer fill.
	 */
	private final List<NativeAd> shownAds = new ArrayList<>();

	public Native(String adUnitId, int adType) {
		this.adUnitId = adUnitId;
		this.adType = adType;
	}

	/**
	 * isReload false marks an automatic load, which stops silently when auto load is disabled. The
	 * other refusals (unit not displayed, request pending, limit reached) report false to
	 * loadListener once and clear it.
	 */
	public final void loadAd(boolean isReload) {
		if (!isReload && Config.isAutoLoadDisabled()) {
			return;
		}

		if (!LoadConfig.isAdUnitDisplayed(adUnitId, false) || loading.get() || isLimit()) {
			if(loadListener != null) {
				loadListener.onLoadFinished(false);
				loadListener = null;
			}
			return;
		}
		AdLogParams.Builder builder = new AdLogParams.Builder();
		builder.adUnitId = adUnitId;
		logEvent("adLoad", builder);

		// Callbacks subtract this to get the load time in whole seconds by integer division, so
		// 2500 ms logs as 2.
		requestTime = System.currentTimeMillis();
		revenue = 0;
		// Built only on the first request and reused afterwards, with its fill and event listeners
		// bound to this object.
		if (adLoader == null) {
			adLoader = new AdLoader.Builder(SdkHelper.appContext, adUnitId)
					.forNativeAd(new NativeLoadedListener(this))
					.withAdListener(new NativeEventListener(this))
					.withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
		}
		loading.set(true);
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	public void destroyAd() {
		// Releases only the held, not yet shown ad; shown ads stay in shownAds until ON_DESTROY.
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	@Override
	public String getAdSource() {
		try {
			// A null anywhere in this chain, such as before any fill, throws and is caught, so the
			// result is null.
			return nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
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
				NativeAd nativeAd = this.nativeAd;
				adValue = AdmobAdValueUtils.getAdValue(nativeAd);
			} else if (setDebug == 5) {
				NativeAd nativeAd = this.nativeAd;
				adValue = AdmobAdValueMediationUtils.getAdValue(nativeAd, adUnitId);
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

	public final void logEvent(String eventName, AdLogParams.Builder builder) {
		builder.platform = "AdMob";
		AdType adType1 = AdType.fromId(adType);
		builder.adFormat = adType1.format;
		builder.adType = adType1.typeName;
		AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
	}

	@Override
	public boolean isExpired() {
		// With an expire time of 3,600,000 ms, an ad loaded 3,600,001 ms ago counts as expired.
		return System.currentTimeMillis() - loadTime > Config.getExpireTime();
	}

	@Override
	public boolean isLimit() {
		return AdmobLimitUtils.isLimit(AdType.NATIVE);
	}

	@Override
    public boolean isReady() {
		return nativeAd != null;
    }

	@Override
	public void load(NativeLoadListener listener) {
		this.loadListener = listener;
		// Request right away once the SDK is initialized, otherwise wait for it
		if(Boolean.TRUE.equals(Init.initialized.getValue())) {
			loadAd(true);
		} else {
			Activity activity = InBackMoitor.getCurrentActivity();
			if(activity instanceof ComponentActivity) {
				Init.initialized.observe((ComponentActivity) activity, new IndexedObserver(this, 1));
			} else {
				Init.initialized.observeForever(new IndexedObserver(this, 1));
			}
		}
	}

	@Override
	public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
		// Destroys both the held ad and every shown ad, then empties the list so none is destroyed
		// twice.
		if(event == Lifecycle.Event.ON_DESTROY) {
			destroyAd();
			for (NativeAd shown : shownAds) {
				shown.destroy();
			}
			shownAds.clear();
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
	public void show(Map<Integer, Integer> layoutIdObjects, String placement, Boolean flag, FrameLayout adContainerView, NativeListener listener) {
		// Registers this object with the current activity's lifecycle so its ads are destroyed
		// with that activity.
		Activity activity = InBackMoitor.getCurrentActivity();
		if(activity instanceof ComponentActivity) {
			((ComponentActivity) activity).getLifecycle().addObserver(this);
		}
		// Key 1 selects the ad layout; when it is missing, the default native layout is used.
		Integer layoutId = layoutIdObjects.get(1);
		this.layoutId = layoutId == null ? R.layout.layout_admob_native_default : layoutId;
		this.listener = listener;
		this.placement = placement;
		// On any refusal, including having no fill, the container is hidden and the listener hears
		// false once before being cleared.
		if (!LoadConfig.isAdUnitDisplayed(adUnitId, false) || !Config.isPlacementEnabled(placement, flag) || nativeAd == null || isLimit()) {
			adContainerView.setVisibility(View.GONE);
			if (listener != null) {
				listener.onShowResult(false);
				this.listener = null;
			}
			return;
		}

		String adSourced = placement;
		// The paid listener is attached before binding and carries the placement of this show.
		nativeAd.setOnPaidEventListener(new NativePaidEventListener(this, adSourced));
		if (adLoader != null && nativeAd != null) {
			// The layout is expected to have a NativeAdView root holding views with the ids used
			// below, since each one is cast and used without a null check.
			NativeAdView adView = (NativeAdView) View.inflate(SdkHelper.appContext, this.layoutId, null);
			adView.setVisibility(View.VISIBLE);

			NativeAd nativeAd = this.nativeAd;
			adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
			adView.setHeadlineView(adView.findViewById(R.id.ad_title));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.cta));
			adView.setIconView(adView.findViewById(R.id.icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

			((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
			adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

			// Missing optional assets are set INVISIBLE, which keeps their space in the layout;
			// only a missing icon is set GONE and collapses.
			if (nativeAd.getBody() == null) {
				adView.getBodyView().setVisibility(View.INVISIBLE);
			} else {
				adView.getBodyView().setVisibility(View.VISIBLE);
				((TextView) adView.getBodyView()).setText(nativeAd.getBody());
			}

			if (nativeAd.getCallToAction() == null) {
				adView.getCallToActionView().setVisibility(View.INVISIBLE);
			} else {
				adView.getCallToActionView().setVisibility(View.VISIBLE);
				((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
			}

			if (nativeAd.getIcon() == null) {
				adView.getIconView().setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
				adView.getIconView().setVisibility(View.VISIBLE);
			}

			if (nativeAd.getPrice() == null) {
				adView.getPriceView().setVisibility(View.INVISIBLE);
			} else {
				adView.getPriceView().setVisibility(View.VISIBLE);
				((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
			}

			if (nativeAd.getStore() == null) {
				adView.getStoreView().setVisibility(View.INVISIBLE);
			} else {
				adView.getStoreView().setVisibility(View.VISIBLE);
				((TextView) adView.getStoreView()).setText(nativeAd.getStore());
			}

			if (nativeAd.getStarRating() == null) {
				adView.getStarRatingView().setVisibility(View.INVISIBLE);
			} else {
				((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
				adView.getStarRatingView().setVisibility(View.VISIBLE);
			}

			if (nativeAd.getAdvertiser() == null) {
				adView.getAdvertiserView().setVisibility(View.INVISIBLE);
			} else {
				((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
				adView.getAdvertiserView().setVisibility(View.VISIBLE);
			}
			// This method tells the Google Mobile Ads SDK that you have finished populating your own custom native
			// ad view with the native ad assets.
			adView.setNativeAd(nativeAd);

			//Remove any previous content
			adContainerView.removeAllViews();

			//Add the created view to our FrameLayout
			adContainerView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		}
		// Success is reported once and the listener cleared, so a later callback cannot report
		// this show again.
		if (this.listener != null) {
			this.listener.onShowResult(true);
			this.listener = null;
		}
		// The shown ad is kept aside to be destroyed with the activity and a fresh load starts with
		// no listener, so the next show can find a new fill.
		if (this.nativeAd != null) {
			shownAds.add(this.nativeAd);
		}
		// isReady stays false from here until the next fill arrives, and the load(null) that
		// follows requests that fill with no listener to notify.
		this.nativeAd = null;
		load(null);
	}
}
