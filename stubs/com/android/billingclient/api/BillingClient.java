/*
 * STAND-IN for Google Play Billing's BillingClient (the library is not served by any registry here).
 * A plain local store with no payment service behind it: it connects at once, lists the products it is
 * asked for from its own small catalogue below (the store console's product list), completes every
 * purchase flow with no purchase (the player is never charged, so nothing is granted), and has no
 * purchases to restore. Only the members the game calls exist.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient
{
    public static final class BillingResponseCode
    {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType
    {
        public static final String INAPP = "inapp";
    }

    /** The store console's products: id, title, description and price in micros of the local currency. */
    private static final Map<String, Object[]> CATALOGUE = new LinkedHashMap<>();
    static
    {
        CATALOGUE.put("footballtycoon2.unlock", new Object[]{"Unlock Game", "The full game", 2990000L});
        CATALOGUE.put("footballtycoon2.unlockbonus", new Object[]{"Unlock Game + Bonus", "The full game, plus £50M for the club", 4990000L});
        CATALOGUE.put("footballtycoon2.small", new Object[]{"Small Cash Pack", "£20M for the club", 990000L});
        CATALOGUE.put("footballtycoon2.medium", new Object[]{"Medium Cash Pack", "£50M for the club", 1990000L});
        CATALOGUE.put("footballtycoon2.large", new Object[]{"Large Cash Pack", "£100M for the club", 3490000L});
        CATALOGUE.put("footballtycoon2.xlarge", new Object[]{"Extra Large Cash Pack", "£200M for the club", 5990000L});
        CATALOGUE.put("footballtycoon2.huge", new Object[]{"Huge Cash Pack", "£400M for the club", 9990000L});
        CATALOGUE.put("footballtycoon2.mega", new Object[]{"Mega Cash Pack", "£1B for the club", 19990000L});
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener)
    {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public static final class Builder
    {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases()
        {
            return this;
        }

        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }

    public boolean isReady()
    {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener)
    {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection()
    {
        ready = false;
    }

    private BillingResult result()
    {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service disconnected");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener)
    {
        List<ProductDetails> list = new ArrayList<>();
        if (ready)
        {
            for (QueryProductDetailsParams.Product product : params.products)
            {
                Object[] entry = CATALOGUE.get(product.productId);
                if (entry != null)
                {
                    list.add(new ProductDetails(product.productId, (String)entry[0], (String)entry[1], (long)entry[2]));
                }
            }
        }
        responseListener.onProductDetailsResponse(result(), list);
    }

    /** The flow ends with no purchase: nobody pays through this stand-in. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        BillingResult launched = result();
        if (launched.getResponseCode() == BillingResponseCode.OK)
        {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase made"), null);
        }
        return launched;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener)
    {
        responseListener.onQueryPurchasesResponse(result(), Collections.emptyList());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener)
    {
        responseListener.onAcknowledgePurchaseResponse(result());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener)
    {
        responseListener.onConsumeResponse(result(), params.purchaseToken);
    }
}
