/*
 * Handles the config reply and carries the caller's RequestCallBack through to completion. A
 * successful reply's data array is scanned for the default, ad_config and ck entries, and these
 * are written to preferences. When the ad config text differs from the stored one, the third-party
 * ad SDKs are initialised with a new listener that wraps the same callback, and onComplete2 is
 * called only from that listener's onInitFinish. Otherwise, and on failure, onComplete2 is called
 * at once.
 */
package com.sv.core;

import android.content.Context;

import com.sv.manager.AllAdManager;
import com.sv.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigRequestListener implements ConfigRequestHelper.Response, ThirdAdSdk.OnThirdSDKListener {
    public final SdkHelper.RequestCallBack callback;

    public ConfigRequestListener(SdkHelper.RequestCallBack requestCallBack) {
        this.callback = requestCallBack;
    }

    /**
     * Called when ThirdAdSdk reports that initialisation has finished; it marks AllAdManager as
     * initialised before notifying the caller.
     */
    public void onInitFinish() {
        Context context = SdkHelper.appContext;
        AllAdManager.initFinished = true;
        AllAdManager.onInitFinished();
        SdkHelper.RequestCallBack requestCallBack = this.callback;
        if (requestCallBack != null) {
            requestCallBack.onComplete2();
        }
    }

    public void onConfigResult(JSONObject response, boolean success) {
        Context context = SdkHelper.appContext;
        SdkHelper.RequestCallBack requestCallBack = this.callback;
        if (success) {
            JSONArray dataArray = response.optJSONArray("data");
            String defaultConfig = "";
            String adConfig = "";
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.optJSONObject(i);
                    // Entries are matched by config_key; entries with other keys are ignored.
                    String configKey = item.optString("config_key");
                    if ("default".equals(configKey)) {
                        defaultConfig = item.optString("config_value");
                    } else if ("ad_config".equals(configKey)) {
                        adConfig = item.optString("config_value");
                    } else {
                        if ("ck".equals(configKey)) {
                            // config_value is itself a JSON string, and its data field is read. A
                            // parse error leaves first_k_2 and k_status unchanged.
                            String ckValue = item.optString("config_value");
                            try {
                                String ckData = new JSONObject(ckValue).optString("data");
                                // A non-empty data value stops future requests from asking for ck.
                                // k_status becomes true only for the exact value "super".
                                if (!ckData.isEmpty()) {
                                    SpUtils.putBoolean("first_k_2", false);
                                    if (ckData.equals("super")) {
                                        SpUtils.putBoolean("k_status", true);
                                    } else {
                                        SpUtils.putBoolean("k_status", false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            if (defaultConfig == null) {
                defaultConfig = "{}";
            }
            // The default entry replaces pref_default on every successful reply; a reply without
            // that entry stores an empty string.
            String valOld = com.sv.base_params.utils.SpUtils.getString("pref_default", "{}");
            com.sv.base_params.utils.SpUtils.putString("pref_default", defaultConfig);
            // comparison result is not used
            defaultConfig.equals(valOld);
            if (adConfig == null) {
                adConfig = "{}";
            }
            String oldAdConfig = com.sv.base_params.utils.SpUtils.getString("pref_ad_config", "{}");

            com.sv.base_params.utils.SpUtils.putString("pref_ad_config", adConfig);

            // SDK initialisation runs only when the ad config text changed. Returning here hands
            // the onComplete2 call to the new listener, so it is not also made below.
            if (!adConfig.equals(oldAdConfig)) {

                ThirdAdSdk.initThirdSdks(SdkHelper.appContext, new ConfigRequestListener(requestCallBack));
                return;
            }
        }
        if (requestCallBack != null) {
            requestCallBack.onComplete2();
        }
    }
}
