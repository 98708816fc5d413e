/* STAND-IN for Google Play Billing (see BillingClient): the product type a purchases query asks for. */
package com.android.billingclient.api;

public class QueryPurchasesParams
{
    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        public Builder setProductType(String productType)
        {
            return this;
        }

        public QueryPurchasesParams build()
        {
            return new QueryPurchasesParams();
        }
    }
}
