// Stand-in for Google Play Billing (com.android.billingclient.api): a product as a query returns it; a
// subscription has one offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        // Each subscription gets exactly one offer, its token made from the id; Play returns the
        // product's configured offers.
        this.subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId)) : null;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Null for a one-time product.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + "}";
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
