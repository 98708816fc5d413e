/*
 * Fills a string template with values. Templates use positional placeholders (%1$s, %2$s, ...),
 * and a literal percent sign is written %%.
 */
package com.galvitor.footballtycoon2.Utils;

import java.util.List;
import java.util.Locale;

public class LanguageHelper
{
    public static String get(String template, List<String> args)
    {
        return String.format(Locale.UK, template, args.toArray());
    }
}
