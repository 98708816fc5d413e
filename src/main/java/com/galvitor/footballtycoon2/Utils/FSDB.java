/*
 * The game's key/value store: every save goes through it, and UserDefaultsImportExport exports
 * all of it. A private SharedPreferences file; a missing string reads as "" and a missing int as
 * 0.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class FSDB
{
    private static final String PREFS_NAME = "FSDB";

    private SharedPreferences prefs;

    public FSDB(Context context)
    {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key)
    {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value)
    {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key)
    {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value)
    {
        prefs.edit().putInt(key, value).apply();
    }

    public Map<String, ?> getAll()
    {
        return prefs.getAll();
    }

    public void remove(String key)
    {
        prefs.edit().remove(key).apply();
    }
}
