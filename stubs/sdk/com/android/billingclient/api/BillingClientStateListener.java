// Stand-in for Google Play Billing (com.android.billingclient.api): hears how the client's setup went.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
