/*
 * Handles a paid event on a shown native ad. It converts micros to currency, logs "adRevenue" with
 * the placement captured at show, and passes the amount to three revenue utilities.
 */
package com.sv.mediation.adapters.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.RevenueUtils;

class NativePaidEventListener implements OnPaidEventListener {

	private final Native outer;
	/**
	 * Placement of the show that attached this listener, so a later show with another placement
	 * does not relabel earlier revenue.
	 */
	private final String placement;
	NativePaidEventListener(Native outer, String placement) {
		this.outer = outer;
		this.placement = placement;
	}

	@Override
	public void onPaidEvent(@NonNull AdValue adValue) {
		// 250,000 micros becomes 0.25, which is logged both as value and as revenue.
		double valueMicros = (double) adValue.getValueMicros() / 1000000;
		AdLogParams.Builder builder = new AdLogParams.Builder();
		builder.adSource = outer.adSource;
		builder.placement = placement;
		builder.value = valueMicros;
		builder.revenue = valueMicros;
		builder.adUnitId = outer.adUnitId;
		outer.logEvent("adRevenue", builder);
		RevenueUtils.addRevenue(valueMicros);
		RevenueUtils.reportRevenue(valueMicros, outer.auid, "AdMob");
		AdmobRevenueUtils.recordRevenue(valueMicros, outer.adUnitId);
	}
}
