/*
 * Turns the AdLoader's ad events for one Native into log events and limit counters, reading that
 * Native's public fields for the unit id, ad source and placement. Only clicks, impressions and
 * load failures do any work; the other overrides only call the superclass.
 */
package com.sv.mediation.adapters.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sv.common.AdType;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;

class NativeEventListener extends AdListener {

	private final Native outer;

	NativeEventListener(Native outer) {
		this.outer = outer;
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		// The click is recorded against the native limit that Native.isLimit checks before load
		// and show.
		AdmobLimitUtils.recordClick(AdType.NATIVE);
		AdLogParams.Builder builder = new AdLogParams.Builder();
		builder.adSource = outer.adSource;
		builder.placement = outer.placement;
		builder.adUnitId = outer.adUnitId;
		outer.logEvent("adClick", builder);

	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		AdLogParams.Builder builder = new AdLogParams.Builder();
		// Whole seconds since the request, found by integer division.
		builder.loadDuration = (System.currentTimeMillis() - outer.requestTime)/1000;
		builder.errorCode = loadAdError.getCode();
		builder.errorMessage = loadAdError.getMessage();
		builder.adUnitId = outer.adUnitId;
		outer.logEvent("adLoadFailed", builder);
		// Clearing loading lets the next loadAd go ahead; loadListener is notified but left set.
		outer.loading.set(false);
		if(outer.loadListener != null) {
			outer.loadListener.onLoadFinished(false);
		}
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		// The impression is counted toward the native limit before the "adShow" event is logged.
		AdmobLimitUtils.recordShow(AdType.NATIVE);
		AdLogParams.Builder builder = new AdLogParams.Builder();
		builder.adSource = outer.adSource;
		builder.placement = outer.placement;
		builder.adUnitId = outer.adUnitId;
		outer.logEvent("adShow", builder);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdSwipeGestureClicked() {
		super.onAdSwipeGestureClicked();
	}
}
