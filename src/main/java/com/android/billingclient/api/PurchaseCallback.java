package com.android.billingclient.api;

/**
 * Outlined string concat of the binding code.
 */
public final class PurchaseCallback {
    private PurchaseCallback() {
    }

    /**
     * Returns value followed by suffix, e.g. 42 and "%" give "42%".
     */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
