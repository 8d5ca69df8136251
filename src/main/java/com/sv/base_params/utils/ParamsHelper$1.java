/*
 * Listener for the install-referrer connection opened by InitTask mode 0. On success it stores a
 * non-empty referrer string, which BaseRequestParams later sends as "rf", and then closes the
 * connection.
 */
package com.sv.base_params.utils;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ParamsHelper$1 implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    public ParamsHelper$1(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient ic = this.client;
        // Response code 0 means the connection is set up; other codes do nothing.
        if (responseCode == 0) {
            try {
                ReferrerDetails m = ic.getInstallReferrer();
                // Null or empty referrers are not stored, so an earlier stored value stays.
                if (m != null && m.getInstallReferrer() != null && !m.getInstallReferrer().isEmpty()) {
                    Log.d("base-params", "init rf:" + m.getInstallReferrer());
                    SpUtils.putString("pref_request_params_ref", m.getInstallReferrer());
                }
                ic.endConnection();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
