package com.sv.manager;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import com.sv.base.BaseBanner;
import com.sv.common.AdType;
import com.sv.manager.container.BaseAdContainer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads and shows the banners of one config unit.
 */
public class AdBannerManager extends BaseAdManager {
    public String placementId;
    public boolean loading;
    /** Banners shown so far, by placement. */
    public ConcurrentHashMap<String, BaseAdContainer> adCache = new ConcurrentHashMap<>();
    /** Waits for the first banner; at its end without one the layout is hidden. */
    public CountDownTimer countDownTimer;

    public AdBannerManager(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Loads every banner of the unit and shows the first one that fills in layout; the listener
     * hears onShown then. With none within 15 s the layout is hidden.
     */
    public void show(FrameLayout layout, String placement, BaseBanner.BannerShowListener listener) {
        List<BaseAdContainer> list = buildContainers(placementId, AdType.BANNER, 0, false);
        if (list.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        loading = true;
        final boolean[] shown = {false};
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(15000L, 15000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                loading = false;
                countDownTimer = null;
                if (!shown[0]) {
                    layout.setVisibility(View.GONE);
                }
            }
        }.start();
        for (BaseAdContainer container : list) {
            BaseBanner banner = (BaseBanner) container.ad;
            banner.setAuid(placementId);
            banner.load(placement, true, () -> {
                if (shown[0] || !banner.isReady()) {
                    return;
                }
                shown[0] = true;
                loading = false;
                adCache.put(placement, container);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                layout.setVisibility(View.VISIBLE);
                banner.show(layout);
                if (listener != null) {
                    listener.onShown();
                }
            });
        }
    }

    @Override
    public void reload() {
    }
}
