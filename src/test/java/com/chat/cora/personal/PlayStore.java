package com.chat.cora.personal;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Play answers in these tests: a launched purchase is paid (PURCHASED, carrying the account and profile ids
 * the app set) and stays owned until the app consumes it.
 */
class PlayStore implements BillingClient.Store {
    final List<Purchase> owned = new ArrayList<>();
    final List<String> subscriptions = new ArrayList<>();
    final List<String> consumed = new ArrayList<>();
    /** False: consuming fails (a Play error), so a paid purchase stays owned and Play keeps reporting it. */
    boolean consumes = true;
    private static int next;

    /** A paid purchase of sku for the app's account and pay order. */
    Purchase purchase(String sku, String account, String payOrderId) {
        try {
            next++;
            return new Purchase(new JSONObject().put("orderId", "GPA.test-" + next).put("purchaseToken", "token-" + next)
                    .put("productIds", new JSONArray(Collections.singletonList(sku))).put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("obfuscatedAccountId", account).put("obfuscatedProfileId", payOrderId).toString(), "signature");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void launch(BillingFlowParams params, PurchasesUpdatedListener listener) {
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        Purchase p = purchase(product.getProductId(), params.getObfuscatedAccountId(), params.getObfuscatedProfileId());
        owned.add(p);
        if (product.getSubscriptionOfferDetails() != null) subscriptions.add(p.getPurchaseToken());
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(p));
    }

    @Override
    public List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) {
            if (subscriptions.contains(p.getPurchaseToken()) == BillingClient.ProductType.SUBS.equals(productType)) list.add(p);
        }
        return list;
    }

    @Override
    public int consume(String purchaseToken) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(purchaseToken)) {
                if (!consumes) return BillingClient.BillingResponseCode.ERROR;
                owned.remove(p);
                consumed.add(purchaseToken);
                return BillingClient.BillingResponseCode.OK;
            }
        }
        return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
    }
}
