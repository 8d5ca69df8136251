/*
 * Decides whether an ad unit may be shown, using the strategy JSON stored under the preference key
 * in SdkHelper.initParams.configKey.
 */
package com.sv.core;

import android.text.TextUtils;

import com.sv.utils.SpUtils;

import org.json.JSONObject;

public class LoadConfig {
    /**
     * 检查广告位是否展示
     *
     * @param auid 广告位ID
     * @param force 为 true 时不受 xss 开关限制
     * @return true:展示, false:不展示
     */
    public static boolean isAdUnitDisplayed(String auid, boolean force) {

        // When the xss flag is set, every unit is hidden unless force is passed.
        if (SpUtils.getBoolean("xss", false)){
            if (!force){
                return false;
            }
        }

        if (auid == null) {
            return false;
        }
        String pref_strategy_content = SpUtils.getString(SdkHelper.initParams.configKey, "");
        JSONObject config = null;
        // An empty preference, malformed JSON or a missing ad_unit object all fall back to an
        // empty object, so the unit is shown.
        if (!TextUtils.isEmpty(pref_strategy_content)) {
            try {
                JSONObject jsonObject = new JSONObject(pref_strategy_content);
                config = jsonObject.optJSONObject("ad_unit");
                if (config == null) {
                    config = new JSONObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
                config = new JSONObject();
            }
        } else {
            config = new JSONObject();
        }
        JSONObject item = config.optJSONObject(auid);
        // Only an explicit "display": false hides a unit. With
        // {"ad_unit":{"a1":{"display":false}}}, a1 gives false and any other auid gives true.
        boolean isDisplay = item == null || item.optBoolean("display", true);
        return isDisplay;
    }

}
