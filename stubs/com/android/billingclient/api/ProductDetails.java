/* STAND-IN for Google Play Billing (see BillingClient): one product of the store's catalogue. */
package com.android.billingclient.api;

import java.util.Locale;

public class ProductDetails
{
    private final String productId;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String name, String description, long priceAmountMicros)
    {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.offer = new OneTimePurchaseOfferDetails(priceAmountMicros);
    }

    public String getProductId()
    {
        return productId;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails()
    {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails
    {
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros)
        {
            this.priceAmountMicros = priceAmountMicros;
        }

        public long getPriceAmountMicros()
        {
            return priceAmountMicros;
        }

        public String getFormattedPrice()
        {
            return String.format(Locale.UK, "£%.2f", priceAmountMicros / 1000000.0);
        }
    }
}
