// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

/** One purchase: only tests create them (see BillingClient.addPurchaseForTest). */
public final class Purchase {
    final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    /**
     * Built from fields here. Play Billing's Purchase is built from the purchase JSON and its
     * signature.
     */
    public Purchase(String productType, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
