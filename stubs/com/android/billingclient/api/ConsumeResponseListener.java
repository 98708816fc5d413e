/* STAND-IN for Google Play Billing (see BillingClient). */
package com.android.billingclient.api;

import java.util.List;

public interface ConsumeResponseListener
{
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
