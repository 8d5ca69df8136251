package com.sv.manager;

import android.widget.FrameLayout;

import com.sv.base.BaseNative;
import com.sv.common.AdType;
import com.sv.manager.container.BaseAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads and shows the native ads of one config unit.
 */
public class AdNativeManager extends BaseAdManager {
    public final String pid;

    public AdNativeManager(String placement) {
        this.pid = placement;
    }

    /**
     * Loads every ad unit; the listener (may be null) hears true at the first fill, or false once
     * all have failed or none could be made.
     */
    public void load(BaseNative.NativeLoadListener listener) {
        List<BaseAdContainer> list = buildContainers(pid, AdType.NATIVE, 0, false);
        if (list.isEmpty()) {
            if (listener != null) {
                listener.onLoadFinished(false);
            }
            return;
        }
        final int[] pending = {list.size()};
        final boolean[] reported = {false};
        for (BaseAdContainer container : list) {
            ((BaseNative) container.ad).load(isSuccess -> {
                pending[0]--;
                if (listener == null || reported[0]) {
                    return;
                }
                if (isSuccess || pending[0] <= 0) {
                    reported[0] = true;
                    listener.onLoadFinished(isSuccess);
                }
            });
        }
    }

    @Override
    public void reload() {
        load(null);
    }

    /**
     * Shows the best ready native ad of the unit in the container; with none ready the listener
     * hears false and a load starts.
     */
    public void show(Map<Integer, Integer> layoutMap, String placement, Boolean isPersistent, FrameLayout container, BaseNative.NativeListener listener) {
        List<BaseAdContainer> list = new ArrayList<>(buildContainers(pid, AdType.NATIVE, 0, false));
        BaseAdContainer best = selectContainer(null, list, null);
        if (best == null) {
            if (listener != null) {
                listener.onShowResult(false);
            }
            load(null);
            return;
        }
        best.ad.setAuid(pid);
        ((BaseNative) best.ad).show(layoutMap, placement, isPersistent, container, listener);
    }
}
