/*
 * App options (device uuid, sound, music) in their own preferences file, apart from the game
 * store. clearData wipes the game store (FSDB), so a reset or new game leaves no save behind while
 * the options just set stay as they are.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;

import java.util.ArrayList;

public class UserDefaultsManager
{
    private static final String PREFS_NAME = "UserDefaults";

    public static final String uuid = "uuid";
    public static final String sound = "sound";
    public static final String music = "music";

    /**
     * Sound and music are on until switched off; any other unset option reads as "".
     */
    public static String getOption(Context context, String key)
    {
        String defaultValue = (key.equals(sound) || key.equals(music)) ? "1" : "";
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setOption(Context context, String key, String value)
    {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void clearData(Context context)
    {
        FSDB db = new FSDB(context);
        for (String key : new ArrayList<>(db.getAll().keySet()))
        {
            db.remove(key);
        }
    }
}
