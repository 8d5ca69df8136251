/*
 * Decides whether AdMob ads of one AdType should be held back, using per-type timestamps that
 * recordClick and recordShow store in SpUtils under keys ending in the type code. isLimit applies
 * a same-day click rule and a minimum-gap show rule, and returns true if either one applies.
 */
package com.sv.mediation.adapters.admob.utils;

import com.sv.AdSdk;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.utils.SpUtils;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobLimitUtils {
    /**
     * A timestamp that was never recorded reads as 0. That turns off the click rule, and it turns
     * off the show rule unless the gap exceeds the current epoch time.
     */
    public static boolean isLimit(AdType type) {
        long clickTime = SpUtils.getLong("admob_click_check" + type.code,0L);
        long showTime = SpUtils.getLong("admob_show_check"+type.code,0L);
        boolean isClickLimit = false;
        if (clickTime != 0L) {
            Calendar nowCalendar = Calendar.getInstance();
            Calendar clickCalendar = Calendar.getInstance();
            clickCalendar.setTimeInMillis(clickTime);
            int year = clickCalendar.get(Calendar.YEAR);
            int day = clickCalendar.get(Calendar.DAY_OF_YEAR);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            int nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
            // Same day means equal year and day-of-year in the default time zone, so a click at
            // 23:59 stops limiting at midnight; the config flag defaults to true.
            if (nowYear == year && nowDay - day == 0) {
                isClickLimit = ConfigHelper.getConfig("pref_default").optBoolean("is_limit_admob_click", true);
            }
        }
        boolean isShowLimit = false;
        // The gap is admob_show_cap_b seconds only when that value is nonzero and k_status is
        // stored true; otherwise it is Config.getShowInterval() seconds, and a zero gap means no
        // show limit. Example: a gap of 30 with the last show 10 s ago gives showTime > now -
        // 30000, so the ad is limited.
        if(ConfigHelper.getConfig("pref_default").optLong("admob_show_cap_b",0L) != 0L){
            AtomicBoolean sdkInitialized = AdSdk.initialized;
            boolean isOpenAdsOpen = SpUtils.getBoolean("k_status",false);
            if(isOpenAdsOpen){
                if(ConfigHelper.getConfig("pref_default").optLong("admob_show_cap_b",0L) != 0L){
                    isShowLimit = showTime > System.currentTimeMillis() - ConfigHelper.getConfig("pref_default").optLong("admob_show_cap_b",0L)*1000L;
                }
            }else if(Config.getShowInterval() != 0L){
                isShowLimit = showTime > System.currentTimeMillis() - Config.getShowInterval()*1000L;
            }
        }else if(Config.getShowInterval() != 0L){
            isShowLimit = showTime > System.currentTimeMillis() - Config.getShowInterval()*1000L;
        }
        return isClickLimit || isShowLimit;
    }

    public static void recordClick(AdType type) {
        SpUtils.putLong("admob_click_check"+type.code, System.currentTimeMillis());
    }

    public static void recordShow(AdType type) {
        SpUtils.putLong("admob_show_check"+type.code, System.currentTimeMillis());
    }
}
