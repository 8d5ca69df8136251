/*
 * Forwards each Boolean LiveData value to banner.onStateChanged, together with the visible flag
 * fixed at construction. A type other than 0 also unregisters from Init.initialized once true
 * arrives.
 */
package com.sv.mediation.adapters.admob;

import androidx.lifecycle.Observer;

public final class BannerStateObserver implements Observer {
    public final int type;
    public final Banner banner;
    public final Boolean visible;

    public BannerStateObserver(Banner banner, Boolean visible, int type) {
        this.type = type;
        this.banner = banner;
        this.visible = visible;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            // Type 0 never unregisters itself, so every change reaches the banner for as long as
            // this observer stays registered.
            case 0:
                Boolean visible = (Boolean) obj;
                banner.onStateChanged(this.visible, visible);
                break;
            default:
                Boolean visible2 = (Boolean) obj;
                // Observed forever: once init is done the wait ends and this observer is removed.
                if (Boolean.TRUE.equals(visible2)) Init.initialized.removeObserver(this);
                banner.onStateChanged(this.visible, visible2);
                break;
        }
    }
}
