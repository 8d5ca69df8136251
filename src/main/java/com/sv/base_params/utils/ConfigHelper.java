package com.sv.base_params.utils;

import org.json.JSONObject;

/**
 * Reads a stored JSON config (the server's "default" config is kept under "pref_default").
 */
public class ConfigHelper {
    /**
     * Never null: a missing or unparsable value gives an empty object, so callers read their
     * defaults.
     */
    public static JSONObject getConfig(String key) {
        try {
            return new JSONObject(SpUtils.getString(key, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
