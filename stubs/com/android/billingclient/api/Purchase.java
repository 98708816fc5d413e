/* STAND-IN for Google Play Billing (see BillingClient): a purchase, read from its JSON as the store sends it. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase
{
    public static final class PurchaseState
    {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException
    {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts()
    {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++)
        {
            products.add(ids.optString(i));
        }
        return products;
    }

    /** The JSON state 0 is purchased, as the store writes it; the game treats any other state alike. */
    public int getPurchaseState()
    {
        return json.optInt("purchaseState", 1) == 0 ? PurchaseState.PURCHASED : PurchaseState.UNSPECIFIED_STATE;
    }

    public String getPurchaseToken()
    {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged()
    {
        return json.optBoolean("acknowledged", false);
    }

    @Override
    public String toString()
    {
        return "Purchase. Json: " + json;
    }
}
