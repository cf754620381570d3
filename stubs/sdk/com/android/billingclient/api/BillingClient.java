// Stand-in for Google Play Billing (com.android.billingclient.api): a client that answers unpaid. Setup reports
// OK; a product query returns each product asked for (a subscription with one offer); a launched purchase ends
// with USER_CANCELED and no purchase; purchase queries find none. Answers come on the main thread.
// The one seam is setStore: code among the tests alone may put in a Store that answers otherwise (a paid
// purchase, owned purchases); the stand-in itself never pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /**
     * What Play would answer for the user's purchases. Called on the main thread.
     */
    public interface Store {
        /**
         * Ends a launched purchase by calling listener (the client's purchases listener).
         */
        void launch(BillingFlowParams params, PurchasesUpdatedListener listener);

        /**
         * The purchases owned of a ProductType.
         */
        List<Purchase> purchases(String productType);

        /**
         * Consumes the purchase with this token; returns a BillingResponseCode.
         */
        int consume(String purchaseToken);
    }

    public static final Store UNPAID = new Store() {
        @Override
        public void launch(BillingFlowParams params, PurchasesUpdatedListener listener) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "no payment here"), null);
        }

        @Override
        public List<Purchase> purchases(String productType) {
            return new ArrayList<>();
        }

        @Override
        public int consume(String purchaseToken) {
            return BillingResponseCode.ITEM_NOT_OWNED;
        }
    };

    private static Store store = UNPAID;

    public static void setStore(Store store) {
        BillingClient.store = store;
    }

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * The purchase sheet opens (OK); how it ends reaches the purchases listener afterwards.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> store.launch(params, listener));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                store.purchases(params.getProductType())));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(new BillingResult(store.consume(params.getPurchaseToken()), ""),
                params.getPurchaseToken()));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
