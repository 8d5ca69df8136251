package com.sv.manager;

import com.sv.common.AdType;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A manager serves one unit of the ad config (its pid, the unit's auid) with one container per
 * ad unit id of that unit.
 */
public abstract class BaseAdManager {
    /** Every container of every manager, by ad unit id. */
    public static final Map<String, BaseAdContainer> allContainers = new ConcurrentHashMap<>();

    /** The containers of this manager, by ad unit id. */
    public final Map<String, BaseAdContainer> containers = new ConcurrentHashMap<>();

    /** Starts loading every ad unit again, without a callback. */
    public abstract void reload();

    /**
     * The containers of the unit pid in the current config; containers already made for an ad
     * unit id are reused.
     */
    protected List<BaseAdContainer> buildContainers(String pid, AdType adType, int layoutId, boolean force) {
        List<BaseAdContainer> result = new ArrayList<>();
        AdConfigResponse.UnitsDTO unit = AdConfig.getUnitConfig(pid);
        if (unit == null || unit.getParams() == null) {
            return result;
        }
        for (AdConfigResponse.UnitsDTO.ParamsDTO param : unit.getParams()) {
            if (param == null || param.getAdid() == null) {
                continue;
            }
            BaseAdContainer container = allContainers.get(param.getAdid());
            if (container == null) {
                container = new BaseAdContainer(param, adType, layoutId, force);
                allContainers.put(param.getAdid(), container);
            }
            containers.put(param.getAdid(), container);
            if (container.ad != null) {
                result.add(container);
            }
        }
        return result;
    }

    /** True when one of this manager's containers holds a usable ad. */
    public boolean isReady() {
        for (BaseAdContainer container : containers.values()) {
            if (container.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ready container with the highest price, or the lowest order when the strategy is
     * "order"; exclude is skipped, so passing the winner gives the runner-up.
     */
    public BaseAdContainer selectContainer(String strategy, List<BaseAdContainer> candidates, BaseAdContainer exclude) {
        BaseAdContainer best = null;
        for (BaseAdContainer container : candidates) {
            if (container == exclude || !container.isReady()) {
                continue;
            }
            if (best == null) {
                best = container;
            } else if ("order".equals(strategy) ? container.order < best.order : container.price() > best.price()) {
                best = container;
            }
        }
        return best;
    }
}
