package com.sv;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state of the ad SDK.
 */
public class AdSdk {
    /**
     * Set once by the application when it has initialised the ad SDK; screens refuse to start
     * without it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
