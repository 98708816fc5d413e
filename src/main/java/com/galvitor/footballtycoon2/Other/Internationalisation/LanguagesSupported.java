/*
 * The languages the game offers, in the order the main menu's language button cycles them. The
 * ordinal is what LocaleHelper stores, so the order must not change; Helper.languageToString gives
 * each its locale code.
 */
package com.galvitor.footballtycoon2.Other.Internationalisation;

public enum LanguagesSupported
{
    LANG_ENG,
    LANG_CHN,
    LANG_ESP,
    LANG_FRA,
    LANG_TUR,
    LANG_ITA,
    LANG_JPN,
    LANG_KOR,
    LANG_GER,
    LANG_POR,
    LANG_RUS
}
