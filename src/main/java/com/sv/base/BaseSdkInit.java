package com.sv.base;

import android.content.Context;

/**
 * Starts one third-party ad network. Implementations are loaded by reflection as
 * "&lt;plat package&gt;.Init" and need a public no-arg constructor.
 */
public interface BaseSdkInit {
    void init(Context context, SdkInitListener listener);

    interface SdkInitListener {
        void onSdkInitResult(boolean success);
    }
}
