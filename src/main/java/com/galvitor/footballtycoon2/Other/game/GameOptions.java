/*
 * Small app options kept apart from the save: which help panels were shown, the currency symbol
 * and the last redeem code applied by the shop.
 */
package com.galvitor.footballtycoon2.Other.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvitor.footballtycoon2.Utils.GameGlobals;

public class GameOptions
{
    /**
     * Names the one preferences file that holds both the help flags and the last redeem code.
     */
    private static final String PREFS_NAME = "GameOptions";
    private static final String HELP_PREFIX = "help.";
    private static final String LAST_REDEEM_CODE = "lastRedeemCode";
    private static final String CURRENCY_SYMBOL = "\u00A3";

    private static SharedPreferences getPrefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasShowHelp(Context context, String key)
    {
        // The force-help flag is checked first, so with both developer flags set, every panel
        // counts as not yet shown.
        if (GameGlobals.DEVELOPER_MODE_FORCE_HELP) return false;
        if (GameGlobals.DEVELOPER_MODE_IGNNORE_HELP) return true;
        // Keys are prefixed, so key "squad" is stored as "help.squad". A key never marked reads
        // false.
        return getPrefs(context).getBoolean(HELP_PREFIX + key, false);
    }

    public static void shownHelp(Context context, String key)
    {
        // The apply call updates the in-memory preferences at once, so a later hasShowHelp already
        // returns true.
        getPrefs(context).edit().putBoolean(HELP_PREFIX + key, true).apply();
    }

    public static String getCurrencySymbol(Context context)
    {
        // The context is not read: the symbol is fixed.
        return CURRENCY_SYMBOL;
    }

    public static String getLastRedeemCode(Context context)
    {
        // Returns an empty string until a code has been stored.
        return getPrefs(context).getString(LAST_REDEEM_CODE, "");
    }

    public static void setLastRedeemCode(Context context, String code)
    {
        getPrefs(context).edit().putString(LAST_REDEEM_CODE, code).apply();
    }
}
