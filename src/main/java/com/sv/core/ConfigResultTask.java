/*
 * Runnable that delivers a config response to a ConfigRequestHelper.Response. A resultType of 0
 * means a reply arrived, and it counts as successful only when its code field is 0. Any other
 * resultType is reported as a failure.
 */
package com.sv.core;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigResultTask implements Runnable {
    public final ConfigRequestHelper.Response callback;
    public final JSONObject response;

    public final int resultType;

    public ConfigResultTask(ConfigRequestHelper.Response callback, JSONObject response, int resultType) {
        this.resultType = resultType;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        int type = resultType;
        JSONObject result = response;
        ConfigRequestHelper.Response listener = callback;
        switch (type) {
            default:
                AtomicBoolean requestingFlag = ConfigRequestHelper.requesting;
                listener.onConfigResult(result, false);
                return;
            case 0:
                AtomicBoolean requestingState = ConfigRequestHelper.requesting;

                if (listener != null) {
                    // A missing code defaults to -1, so it counts as a failure. For example,
                    // {"code":0} gives true and {"code":2} gives false.
                    listener.onConfigResult(result, result.optInt("code", -1) == 0);
                }
                return;
        }
    }
}
