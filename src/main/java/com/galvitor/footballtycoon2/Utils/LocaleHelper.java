/*
 * Switches the app's language and remembers the choice in private shared preferences. setLocale
 * applies a language to a context, persistLanguage stores it by enum position, and
 * getSavedLanguage reads it back, falling back to LANG_ENG when nothing is stored.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.galvitor.footballtycoon2.Other.Internationalisation.LanguagesSupported;

import java.util.Locale;

public class LocaleHelper
{
    private static final String PREF_NAME = "LocaleHelper_Settings";
    private static final String LANGUAGE_SET  = "My_Lang";
    public static Context setLocale(Context context, LanguagesSupported lang)
    {
        Locale locale   = new Locale(Helper.languageToString(lang));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config,context.getResources().getDisplayMetrics());
        // The passed context's resources were updated in place above, but callers must use the
        // returned context to get resources in the new language.
        return context.createConfigurationContext(config);
    }

    public static void persistLanguage(Context context, LanguagesSupported lang)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // Stored as the enum ordinal, so reordering LanguagesSupported changes which language a
        // saved number means.
        editor.putInt(LANGUAGE_SET, lang.ordinal()).apply();
    }

    public static LanguagesSupported getSavedLanguage(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int langIntValue = prefs.getInt(LANGUAGE_SET, LanguagesSupported.LANG_ENG.ordinal());
        // A stored number beyond the enum's length throws ArrayIndexOutOfBoundsException.
        return LanguagesSupported.values()[langIntValue];
    }
}
