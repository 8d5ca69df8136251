package com.sv.manager.container;

import com.sv.base.BaseAd;
import com.sv.common.AdType;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.LogUtils;
import com.sv.utils.PathUtils;
import com.sv.utils.PlatUtils;

/**
 * One ad unit of the ad config (one "params" entry) with the adapter that serves it. The adapter
 * class is "&lt;plat package&gt;.&lt;AdType.typeName&gt;".
 */
public class BaseAdContainer {
    public final String adUnitId;
    public final Integer platform;
    public final int order;
    private final double ecpm;
    /** Null when the plat has no adapter of this type. */
    public final BaseAd ad;

    public BaseAdContainer(AdConfigResponse.UnitsDTO.ParamsDTO param, AdType adType, int layoutId, boolean force) {
        this.adUnitId = param.getAdid();
        this.platform = parseInt(param.getPlat());
        this.order = parseInt(param.getOrder());
        double parsedEcpm = 0;
        try {
            parsedEcpm = Double.parseDouble(param.getEcpm());
        } catch (Exception ignored) {
        }
        this.ecpm = parsedEcpm;
        this.ad = createAd(PathUtils.join(PlatUtils.getPlatClassPrefix(platform), adType.typeName), adType, layoutId, force);
    }

    private BaseAd createAd(String className, AdType adType, int layoutId, boolean force) {
        try {
            Class<?> cls = Class.forName(className);
            Object ad;
            if (adType == AdType.NATIVE) {
                ad = cls.getConstructor(String.class, int.class).newInstance(adUnitId, adType.typeId);
            } else if (adType == AdType.BANNER) {
                ad = cls.getConstructor(String.class, boolean.class).newInstance(adUnitId, force);
            } else {
                ad = cls.getConstructor(String.class, int.class, int.class, boolean.class)
                        .newInstance(adUnitId, layoutId, adType.typeId, force);
            }
            return ad instanceof BaseAd ? (BaseAd) ad : null;
        } catch (ClassNotFoundException e) {
            LogUtils.error("lack of " + className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** True when the adapter holds a loaded ad that has not expired. */
    public boolean isReady() {
        return ad != null && ad.isReady() && !ad.isExpired();
    }

    /** Revenue of the loaded ad when known, else the configured ecpm. */
    public double price() {
        double revenue = ad == null ? 0 : ad.getRevenue();
        return revenue > 0 ? revenue : ecpm;
    }
}
