package com.sv.manager;

import com.sv.base.BaseFullScreen;
import com.sv.common.AdType;
import com.sv.manager.container.BaseAdContainer;

import java.util.List;

/**
 * Loads the full-screen ads (interstitial, open, reward) of one config unit.
 */
public class AdFullscreenManager extends BaseAdManager {
    /** The config unit (auid) this manager serves. */
    public String pid;
    /** Loading-dialog layout handed to the adapters. */
    public int layoutId;
    /** Forced managers load even with the no-ads switch on. */
    public boolean force;
    public AdType adType = AdType.INTERSTITIAL;
    /** Last placement shown and when, for the repeat guard. */
    public String lastPlacement;
    public long lastRequestTime;

    public AdFullscreenManager(String placementName) {
        this.pid = placementName;
    }

    /**
     * Loads every ad unit of the unit. The callback (may be null) hears true at the first fill, or
     * false once every adapter has failed or none could be made.
     */
    public void load(FullScreenManagerLoadCallBack callBack) {
        List<BaseAdContainer> list = buildContainers(pid, adType, layoutId, force);
        if (list.isEmpty()) {
            if (callBack != null) {
                callBack.onLoadResult(false);
            }
            return;
        }
        final int[] pending = {list.size()};
        final boolean[] reported = {false};
        for (BaseAdContainer container : list) {
            ((BaseFullScreen) container.ad).load(new BaseFullScreen.FullScreenLoadCallBack() {
                @Override
                public void onLoadFailed(String adFormat, String mediationName, String networkName, Object adUnitId) {
                }

                @Override
                public void onLoadFinished(boolean isSuccess) {
                    pending[0]--;
                    if (callBack == null || reported[0]) {
                        return;
                    }
                    if (isSuccess || pending[0] <= 0) {
                        reported[0] = true;
                        callBack.onLoadResult(isSuccess);
                    }
                }
            });
        }
    }

    @Override
    public void reload() {
        load(null);
    }

    public interface FullScreenManagerLoadCallBack {
        void onLoadResult(boolean isSuccess);
    }

    public interface FullScreenManagerShowCallBack {
        void onResult(boolean isSuccess);
    }
}
