/*
 * Holds one store product's id, localized title and description, price and the billing library's
 * ProductDetails, all set once by the constructor. The price is kept as an exact decimal, while
 * formattedPrice keeps the store's own display string.
 */
package com.galvitor.footballtycoon2.Other.domain.iAP;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import java.math.BigDecimal;

/** A shop product as the store lists it: id, title, description and price. */
public class SBProduct
{
    public String productIdentifier;
    public String localizedTitle;
    public String localizedDescription;
    public BigDecimal price;
    public String formattedPrice;
    public ProductDetails productDetails;

    public SBProduct(Context c, String productId, String title, String description, long priceAmountMicros, String formattedPrice, ProductDetails details)
    {
        this.productIdentifier = productId;
        this.localizedTitle = title;
        this.localizedDescription = description;
        // Micros carry six implied decimals, so 1990000 micros becomes 1.990000 with scale 6.
        this.price = BigDecimal.valueOf(priceAmountMicros, 6);
        this.formattedPrice = formattedPrice;
        this.productDetails = details;
    }
}
