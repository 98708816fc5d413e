/* STAND-IN for Google Play Billing (see BillingClient): the purchase to acknowledge (the stand-in reads none of it). */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams
{
    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        public Builder setPurchaseToken(String purchaseToken)
        {
            return this;
        }

        public AcknowledgePurchaseParams build()
        {
            return new AcknowledgePurchaseParams();
        }
    }
}
