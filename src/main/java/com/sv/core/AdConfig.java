package com.sv.core;

import com.google.gson.Gson;
import com.sv.base_params.utils.SpUtils;
import com.sv.entity.AdConfigResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ad config stored under "pref_ad_config" (seeded from the bundled default, replaced by
 * the server's "ad_config").
 */
public class AdConfig {

    /**
     * The parsed config; an empty config when nothing usable is stored.
     */
    public static AdConfigResponse getConfig() {
        try {
            AdConfigResponse response = new Gson().fromJson(SpUtils.getString("pref_ad_config", "{}"), AdConfigResponse.class);
            if (response != null) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AdConfigResponse();
    }

    /**
     * All units of the stored config, never null.
     */
    public static List<AdConfigResponse.UnitsDTO> getUnits() {
        List<AdConfigResponse.UnitsDTO> units = getConfig().getUnits();
        return units == null ? new ArrayList<>() : units;
    }

    /**
     * The unit whose auid is this placement id, or null.
     */
    public static AdConfigResponse.UnitsDTO getUnitConfig(String auid) {
        for (AdConfigResponse.UnitsDTO unit : getUnits()) {
            if (unit != null && auid != null && auid.equals(unit.getAuid())) {
                return unit;
            }
        }
        return null;
    }
}
