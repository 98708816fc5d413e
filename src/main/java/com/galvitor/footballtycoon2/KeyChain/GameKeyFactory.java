/*
 * Stores and reads game flags in one private SharedPreferences file, through int and string
 * get/set helpers that the IAP-unlock and lockout methods build on. Writes use apply(), which
 * queues the disk write in the background while later reads in the same process already see the
 * new value. The unlock and lockout getters set up their key on first read: they write a default,
 * then read it back, so callers always get a parsed value. The device UUID is not stored here but
 * comes from DeviceUuidFactory.
 */
package com.galvitor.footballtycoon2.KeyChain;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvitor.footballtycoon2.Utils.DeviceUuidFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

public class GameKeyFactory
{
    private static String MY_PREFS_NAME = "Pref_Football_Tycoon2";
    /**
     * Returned by getIntValue when no default is passed; isHackLockout compares against it to see
     * that the key has never been written.
     */
    private static final int INT_KEY_NOT_FOUND = -96;

    public static String IAP_GAME_UNLOCKED = "FootballTycoon2_IAP_Unlocked";

    public static String GAME_UUID = "FootballTycoon2_GameUUID";

    public static String GAME_HOURLY_REWARD_DATE = "FootballTycoon2_GameHourlyReward";

    public static String GAME_HACK_LOCKOUT = "FootballTycoon2_GameHackLockout";

    public static void setIntValue(Context context, String keyName, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();

        editor.putInt(keyName, value);
        editor.apply();
    }

    /**
     * The varargs default is optional and only its first element is used; with none given, an
     * absent key yields INT_KEY_NOT_FOUND.
     */
    public static int getIntValue(Context context, String keyName, int... _defaultValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

        int defaultValue = INT_KEY_NOT_FOUND;

        if (_defaultValue.length > 0)
        {
            defaultValue = _defaultValue[0];
        }

        return prefs.getInt(keyName, defaultValue);
    }

    public static void setValue(Context context, String keyName, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();

        editor.putString(keyName, value);
        editor.apply();
    }

    public static String getValue(Context context, String keyName, String... _defaultValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

        // With no caller default, an absent key reads back as "1".
        String defaultValue = "1";

        if (_defaultValue.length > 0)
        {
            defaultValue = _defaultValue[0];
        }

        return prefs.getString(keyName, defaultValue);
    }

    // See if the game is unlocked by either IAP version
    public static boolean isIApUnlocked(Context context)
    {
        return isIApUnlockedBasic(context) || isIApUnlockedBonus(context);
    }

    /**
     * Level 1 is basic and level 2 is bonus; any other stored value, including 0, counts as
     * locked.
     */
    public static boolean isIApUnlockedBasic(Context context)
    {
        return getIApUnlocked(context) == 1;
    }

    public static boolean isIApUnlockedBonus(Context context)
    {
        return getIApUnlocked(context) == 2;
    }

    /**
     * Stored as a string, e.g. 2 becomes "2", which getIApUnlocked parses back to an int.
     */
    public static void setIApUnlocked(Context context, int unlocked)
    {
        setValue(context, IAP_GAME_UNLOCKED, "" + unlocked);
    }

    public static int getIApUnlocked(Context context)
    {
        // The developer switch forces the basic level and leaves the stored preference untouched.
        if (GameGlobals.DEVELOPER_UNLOCK_GAME)
        {
            return 1;
        }

        String iapUnlocked = getValue(context, IAP_GAME_UNLOCKED, "");

        // The key is absent, so the passed default came back: store "0" to make the state
        // explicit, then re-read so parsing works on the stored value.
        if (iapUnlocked.equals(""))
        {
            setValue(context, IAP_GAME_UNLOCKED, "0");
            iapUnlocked = getValue(context, IAP_GAME_UNLOCKED, "");
        }

        // Throws NumberFormatException if the stored string is not an integer.
        return Integer.parseInt( iapUnlocked );
    }

    public static void setHackLockout(Context context, boolean value)
    {
        setIntValue(context, GAME_HACK_LOCKOUT, value ? 1 : 0);
    }

    public static boolean isHackLockout(Context context)
    {
        int value = getIntValue(context, GAME_HACK_LOCKOUT);

        // First read: store 0 (not locked out) and read it back, so later reads skip this branch.
        if (value == INT_KEY_NOT_FOUND)
        {
            setIntValue(context, GAME_HACK_LOCKOUT, 0);
            value = getIntValue(context, GAME_HACK_LOCKOUT);
        }

        // Only an exact 1 counts as locked out; 0 or any other value is not.
        return value == 1;
    }

    public static String getGameUUID(Context context)
    {
        // A new factory is built on every call, and the value comes from DeviceUuidFactory, not
        // from the GAME_UUID preference key.
        DeviceUuidFactory factory = new DeviceUuidFactory(context);

        return factory.getDeviceUuid().toString();
    }
}
