/*
 * Routes init-state changes to the load method of one adapter, picked by index. Indexes 0 to 4
 * belong to AdMob adapters observing Init.initialized; the rest belong to max adapters observing
 * initDone.
 */
package com.sv.mediation.adapters.admob;

import androidx.lifecycle.Observer;

import com.sv.base.BaseAd;

// Forwards the observed init state to the load method of the adapter chosen by index.
public final class IndexedObserver implements Observer {
    /**
     * 0 is Interstitial, 1 Native, 2 Open, 3 Reward and 4 RewardInter; 5 to 7 are the max
     * Interstitial, Native and Open, and any higher value is the max Reward.
     */
    public final int index;
    public final BaseAd ad;

    public IndexedObserver(BaseAd ad, int index) {
        this.index = index;
        this.ad = ad;
    }

    @Override
    public final void onChanged(Object obj) {
        // The init state turns true once, so the wait ends there and this observer is removed.
        if (Boolean.TRUE.equals(obj)) {
            (index < 5 ? Init.initialized : com.sv.mediation.adapters.max.Init.initDone).removeObserver(this);
        }
        // A null value passes the check above but throws on unboxing. An ad of another class than
        // the index names throws ClassCastException.
        switch (index) {
            case 0:
                ((Interstitial) ad).loadAd((boolean) obj);
                return;
            case 1:
                ((Native) ad).loadAd(((Boolean) obj).booleanValue());
                return;
            case 2:
                ((Open) ad).loadAd((boolean) obj);
                return;
            case 3:
                ((Reward) ad).loadAd(((Boolean) obj).booleanValue());
                return;
            case 4:
                ((RewardInter) ad).loadAd(((Boolean) obj).booleanValue());
                return;
            case 5:
                ((com.sv.mediation.adapters.max.Interstitial) ad).doLoad(((Boolean) obj).booleanValue());
                return;
            case 6:
                ((com.sv.mediation.adapters.max.Native) ad).loadAd(((Boolean) obj).booleanValue());
                return;
            case 7:
                ((com.sv.mediation.adapters.max.Open) ad).loadAd(((Boolean) obj).booleanValue());
                return;
            default:
                ((com.sv.mediation.adapters.max.Reward) ad).loadAd(((Boolean) obj).booleanValue());
                return;
        }
    }
}
