// Stand-in for Play Billing's BillingClient: no store here, so it holds no purchase and every check answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Client that connects at once, answers product details for the ids asked and owns nothing. */
public class BillingClient {
    /** Purchases the client reports; empty unless a test adds one through {@link #addPurchaseForTest}. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Lets a test's own call give the client a purchase; nothing else adds one. */
    public static void addPurchaseForTest(Purchase purchase) {
        OWNED.add(purchase);
    }

    /** A test's own call completing a purchase: the client owns it and its purchases listener hears OK with it. */
    public void completePurchaseForTest(Purchase purchase) {
        OWNED.add(purchase);
        if (listener != null) listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), java.util.Collections.singletonList(purchase));
    }

    /** Drops the purchases a test added. */
    public static void clearPurchasesForTest() {
        OWNED.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Reports a finished setup with response OK. */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    /** Answers the owned purchases of the asked product type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : OWNED) {
            if (params.productType.equals(p.productType)) list.add(p);
        }
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), list);
    }

    /** Answers one ProductDetails for each product id asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            list.add(new ProductDetails(p.productId, p.productType));
        }
        responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), list);
    }

    /** No store can take the payment: the flow answers BILLING_UNAVAILABLE, also to the purchases listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available");
        if (listener != null) listener.onPurchasesUpdated(result, null);
        return result;
    }

    /** Marks the purchase with that token acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase p : OWNED) {
            if (p.getPurchaseToken().equals(params.purchaseToken)) p.acknowledged = true;
        }
        responseListener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
