/*
 * Takes a native fill for its Native: stores the ad, clears loading, records the ad source and
 * load time, logs "adFill" and reports success to loadListener.
 */
package com.sv.mediation.adapters.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sv.entity.AdLogParams;

class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

	private final Native outer;
	NativeLoadedListener(Native outer) {
		this.outer = outer;
	}

	@Override
	public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
		// Set before anything else so that isExpired measures from the moment of fill.
		outer.loadTime = System.currentTimeMillis();
		outer.nativeAd = nativeAd;
		outer.loading.set(false);
		// Read after nativeAd is assigned, because getAdSource reads from that field.
		outer.adSource = outer.getAdSource();
		AdLogParams.Builder builder = new AdLogParams.Builder();
		builder.adSource = outer.adSource;
		builder.loadDuration = (System.currentTimeMillis() - outer.requestTime)/1000;
		// Holds 0 from the request reset unless setRevenue changed it before the fill.
		builder.fillRevenue = outer.revenue;
		builder.adUnitId = outer.adUnitId;
		outer.logEvent("adFill", builder);
		if(outer.loadListener != null) {
			outer.loadListener.onLoadFinished(true);
		}
	}
}
