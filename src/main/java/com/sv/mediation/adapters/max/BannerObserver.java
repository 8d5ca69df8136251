/*
 * Relays each change of an observed Boolean to a Banner by calling its doLoad with the flag fixed
 * at construction and the new value unboxed.
 */
package com.sv.mediation.adapters.max;

import androidx.lifecycle.Observer;

public final class BannerObserver implements Observer {
    public final int selector;

    public final Boolean flag;

    public final Banner banner;

    public BannerObserver(Banner banner, Boolean bool, int selector) {
        this.selector = selector;
    	this.banner = banner;
        this.flag = bool;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a Boolean. Any other type fails this cast, and null fails the
        // unboxing below.
        Boolean value = (Boolean) obj;
        switch (this.selector) {
            case 0: {
                Banner banner2 = this.banner;
                banner2.doLoad(flag, value.booleanValue());
                break;
            }
            default: {
                Banner banner2 = this.banner;
                banner2.doLoad(flag, value.booleanValue());
                break;
            }
        }
    }
}
