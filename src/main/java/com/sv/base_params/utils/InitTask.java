/*
 * A Runnable whose mode picks one of two start-up jobs. Mode 0 opens an install-referrer
 * connection, whose result ParamsHelper$1 stores. Any other mode sets ParamsHelper.deviceId and
 * persists it under the same key that BaseRequestParams reports as "did".
 */
package com.sv.base_params.utils;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sv.base_params.IProvider;

import java.util.UUID;

public final class InitTask implements Runnable {

    public final int mode;

    public InitTask(int mode) {
        this.mode = mode;
    }

    public final void run() {
        String did;
        switch (mode) {
            case 0:
                Context referrerContext = IProvider.appContext;
                InstallReferrerClient ic = InstallReferrerClient.newBuilder(referrerContext == null ? Utils.getApp() : referrerContext).build();
                // The connection is asynchronous; the listener reads and stores the referrer
                // later.
                ic.startConnection(new ParamsHelper$1(ic));
                break;
            default:
                // If a device id is already stored, whether by an earlier run or by
                // BaseRequestParams, it is used and the lookup is skipped.
                String storedDid = SpUtils.getString("pref_request_params_did", "");
                ParamsHelper.deviceId = storedDid;
                if (!storedDid.isEmpty()) {
                    break;
                }
                try {
                    Context adContext = IProvider.appContext;
                    // getAdvertisingIdInfo blocks and throws on the main thread, so this mode must
                    // run on a background thread.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(adContext == null ? Utils.getApp() : adContext);
                    // When the user limits ad tracking, a random UUID is used instead of the
                    // advertising id.
                    if (info.isLimitAdTrackingEnabled()) {
                        String uuid = UUID.randomUUID().toString();
                        ParamsHelper.deviceId = uuid;
                    } else {
                        ParamsHelper.deviceId = info.getId();
                    }

                    Log.d("base-params", "real did:" + ParamsHelper.deviceId);
                    // The key is read again because another writer may have stored an id during
                    // the lookup; in that case the stored value is left untouched.
                    did = SpUtils.getString("pref_request_params_did", "");
                    if (did.isEmpty()) {
                        String t = ParamsHelper.deviceId;
                        // A null id, or either of two zero placeholder values, is replaced with a
                        // random UUID before it is stored.
                        if (t == null || "00000000-0000-0000-0000-000000000000".equals(t) || "0000-0000".equals(ParamsHelper.deviceId)) {
                            ParamsHelper.deviceId = UUID.randomUUID().toString();
                        }
                        Log.d("base-params", "init did:" + ParamsHelper.deviceId);
                        SpUtils.putString("pref_request_params_did", ParamsHelper.deviceId);
                    } else {
                        Log.d("base-params", "init did:" + did);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    String uuid = UUID.randomUUID().toString();
                    ParamsHelper.deviceId = uuid;
                    SpUtils.putString("pref_request_params_did", uuid);
                }
                break;
        }
    }
}
