/*
 * Handles the store side of the shop's in-app products. New purchases arrive through
 * onPurchasesUpdated and owned ones through queryPurchases, and both hand each purchase to settle,
 * which acknowledges or consumes it by product id. The listener learns of cash packs through
 * purchaseFinished and of owned unlocks through restorePurchase with a level. queryPurchases does
 * nothing until the shop has connected the client, and onDestroy ends that connection.
 */
package com.galvitor.footballtycoon2.Billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

import java.util.List;

/**
 * Owns the billing client of the shop: purchases the store reports are handed to the listener, the
 * unlocks are acknowledged and the cash packs consumed, and owned unlocks are restored on request.
 */
public class BillingManager implements PurchasesUpdatedListener
{
    public interface RefreshPurchase
    {
        /**
         * unlocked is 2 when the bonus unlock is owned and 1 otherwise; it is never called with 0.
         */
        void restorePurchase(int unlocked);
        /**
         * From onPurchasesUpdated this receives every reported purchase, pending ones included, so
         * the receiver must check the purchase state before granting anything.
         */
        void purchaseFinished(Purchase purchase);
    }

    private static final String TAG = "BillingManager";
    private final BillingClient billingClient;
    private final RefreshPurchase listener;

    public BillingManager(Context context, RefreshPurchase listener)
    {
        this.listener = listener;
        // Built here and connected by the shop itself.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public BillingClient getBillingClient()
    {
        return billingClient;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        // A cancelled or failed flow, or an OK with a null list, ends here with no listener call
        // and nothing settled.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
        {
            Log.d(TAG, "no purchase: " + billingResult.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases)
        {
            // The listener hears first, then settle starts the asynchronous acknowledge or
            // consume.
            listener.purchaseFinished(purchase);
            settle(purchase);
        }
    }

    /** Restores the unlock the player owns; a cash pack left unconsumed is granted and consumed now. */
    public void queryPurchases()
    {
        // If the client is not connected yet, this returns without querying or calling back, so
        // the caller must try again once the connection is up.
        if (!billingClient.isReady())
        {
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) ->
        {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
            {
                return;
            }
            Log.d(TAG, "owned purchases: " + purchases.size());
            // Holds the highest unlock level found. With both unlocks owned it ends at 2 in either
            // order: bonus first gives 2, then max(2, 1) = 2; plain first gives 1, then 2.
            int unlocked = 0;
            for (Purchase purchase : purchases)
            {
                // Pending purchases are neither granted nor settled here.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
                {
                    continue;
                }
                if (purchase.getProducts().contains(GameGlobals.ProductIdUnlockGameBonus))
                {
                    unlocked = 2;
                }
                else if (purchase.getProducts().contains(GameGlobals.ProductIdUnlockGame))
                {
                    unlocked = Math.max(unlocked, 1);
                }
                else
                {
                    // Any other owned product is a cash pack that was never consumed; it is
                    // granted again here and consumed by settle below.
                    listener.purchaseFinished(purchase);
                }
                settle(purchase);
            }
            if (unlocked > 0)
            {
                listener.restorePurchase(unlocked);
            }
        });
    }

    private boolean isUnlock(Purchase purchase)
    {
        return purchase.getProducts().contains(GameGlobals.ProductIdUnlockGame) || purchase.getProducts().contains(GameGlobals.ProductIdUnlockGameBonus);
    }

    /** Acknowledges an unlock (or the store refunds it) and consumes a cash pack so it can be bought again. */
    private void settle(Purchase purchase)
    {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
        {
            return;
        }
        if (isUnlock(purchase))
        {
            if (!purchase.isAcknowledged())
            {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Log.d(TAG, "acknowledged: " + result.getResponseCode()));
            }
        }
        else
        {
            // The consume result is only logged, so a pack whose consume fails stays owned and
            // reaches the listener again on the next queryPurchases.
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    (result, token) -> Log.d(TAG, "consumed: " + result.getResponseCode()));
        }
    }

    /**
     * After endConnection the client cannot be reconnected, so later purchases need a new manager.
     */
    public void onDestroy()
    {
        billingClient.endConnection();
    }
}
