/*
 * Builds the JSON body for the remote config request and, as a side effect, records an install
 * time and stores a day counter under sp_params. The counter is computed from the stored install
 * time using one of two day rules chosen by pref_default's ad_time_rule. The body has a header
 * from BaseRequestParams and a data.keys list naming which config entries to fetch.
 */
package com.sv.core;

import com.blankj.utilcode.util.GsonUtils;
import com.sv.base_params.model.BaseRequestParams;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigRequestHelper {

    /**
     * Set to true by SdkHelper.requestConfig before a request is dispatched; while it is true,
     * further requestConfig calls return early.
     */
    public static final AtomicBoolean requesting = new AtomicBoolean();

    /**
     * Receives the parsed server reply; ConfigResultTask decides the success flag.
     */
    public interface Response {
        void onConfigResult(JSONObject config, boolean success);
    }

    public static String buildConfigRequest() {
        Map<String, Object> params = new HashMap<>();

        Map<String, String> newParams = new HashMap<>();
        // The boolean is turned into the text "true" or "false" so it can be compared as a string
        // below; it defaults to true when pref_default has no ad_time_rule.
        String valUser = ConfigHelper.getConfig("pref_default").optBoolean("ad_time_rule", true) + "";
        int day = 0;

        // The first call records the install time, so later calls count days from it.
        if (SpUtils.getLong("sdk_install_time", 0L) == 0L) {
            SpUtils.putLong("sdk_install_time", System.currentTimeMillis());
        }
        long installTime = SpUtils.getLong("sdk_install_time", System.currentTimeMillis());
        if (valUser.equals("true")) {
            long nowTime=System.currentTimeMillis();
            // Elapsed-time rule: whole 24-hour periods since install, minus one and then plus two,
            // which is a net plus one. Installed 30 hours ago gives 1 - 1 + 2 = 2.
            day = (int) ((nowTime -installTime)/1000L/86400L -1);
            day = day + 2;
        } else {
            // Calendar-day rule: both times are cut to local midnight, so days are counted by date
            // change rather than by 24-hour periods.
            Calendar nowTime = Calendar.getInstance();
            Calendar installTimeTemp = Calendar.getInstance();
            nowTime.set(Calendar.HOUR_OF_DAY, 0);
            nowTime.set(Calendar.MINUTE, 0);
            nowTime.set(Calendar.SECOND, 0);
            nowTime.set(Calendar.MILLISECOND, 0);

            installTimeTemp.setTimeInMillis(installTime);
            installTimeTemp.set(Calendar.HOUR_OF_DAY, 0);
            installTimeTemp.set(Calendar.MINUTE, 0);
            installTimeTemp.set(Calendar.SECOND, 0);
            installTimeTemp.set(Calendar.MILLISECOND, 0);

            long time = nowTime.getTimeInMillis() - installTimeTemp.getTimeInMillis();
            // Rounding absorbs 23- or 25-hour days around clock changes. Installed yesterday at
            // 23:00 and now 01:00 gives 1 + 1 = 2; installed today gives 1.
            day = (int) Math.round(time / (1000.0 * 86400.0));
            day = day + 1;
        }
        newParams.put("day", String.valueOf(day));

        try {
            String valOld = com.sv.base_params.utils.SpUtils.getString("sp_params", "{}");
            Map<String,String> tempA = GsonUtils.getGson().fromJson(valOld, Map.class);
            HashMap<String, String> mergedMap = new HashMap<>();

            // Old values go in first so the fresh day value overwrites any stored one; other
            // stored keys are kept. A parse failure is only printed and the request is still
            // built.
            mergedMap.putAll(tempA);
            mergedMap.putAll(newParams);

            String mergedJsonA = GsonUtils.getGson().toJson(mergedMap);
            com.sv.base_params.utils.SpUtils.putString("sp_params", mergedJsonA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("header", BaseRequestParams.buildParams());

        Map<String, Object> data = new HashMap<>();
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ad_config");
        keys.add("default");
        // ck is requested only while first_k_2 is still true and a pref_request_params_ref value
        // exists; ConfigRequestListener clears first_k_2 once a non-empty ck reply arrives.
        if (SpUtils.getBoolean("first_k_2", true)) {
            String ckVal = com.sv.base_params.utils.SpUtils.getString("pref_request_params_ref", "");
            if (!ckVal.isEmpty()) {
                keys.add("ck");
            }
        }
        data.put("keys", keys);
        params.put("data", data);

        // The result has the form {"header":{...},"data":{"keys":["ad_config","default"]}}, with
        // "ck" appended when requested.
        return GsonUtils.getGson().toJson(params);
    }
}
