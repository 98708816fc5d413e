/* STAND-IN for Google Play Billing (see BillingClient): what a purchase flow is launched for (the stand-in reads none of it). */
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams
{
    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list)
        {
            return this;
        }

        public Builder setIsOfferPersonalized(boolean personalized)
        {
            return this;
        }

        public BillingFlowParams build()
        {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams
    {
        public static Builder newBuilder()
        {
            return new Builder();
        }

        public static final class Builder
        {
            public Builder setProductDetails(ProductDetails productDetails)
            {
                return this;
            }

            public ProductDetailsParams build()
            {
                return new ProductDetailsParams();
            }
        }
    }
}
