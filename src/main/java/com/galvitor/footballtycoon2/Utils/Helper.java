/*
 * Static helpers for an Android football game: they turn numbers, money, percentages and ordinals
 * into plain or styled text, pick colours and images for roles, money and ratings, round money,
 * shuffle, reverse and split lists into groups, search substrings, map language codes, fetch
 * values over HTTP and stop double taps on buttons. The class has no fields, so its methods share
 * no state. Money shorthand goes from moneyToShorthand to toMoneyUnit, or to
 * commasToLongLongNumber for small amounts. getSubString finds its bounds with indexOfString. Both
 * network methods check isInternetConnectionAvailable first, then block the calling thread while
 * they read the response.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Other.Internationalisation.LanguagesSupported;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * No fields are declared, so calls share nothing between them and may be made in any order.
 */
public class Helper {

    /**
     * Both default colours are passed through colourFromRGBA, so the GameGlobals constants are
     * read as packed ARGB values with alpha in the top byte.
     */
    public static SpannableStringBuilder getReputationAttributedString(float itm, Typeface fStdLg) {
        return getReputationAttributedString(itm, fStdLg, Helper.colourFromRGBA(GameGlobals.COLOUR_TEXT_NORMAL), Helper.colourFromRGBA(GameGlobals.COLOUR_TEXT_NORMAL_DULL));
    }

    public static SpannableStringBuilder getReputationAttributedString(float itm, Typeface fStdLg, int labelColor, int extraColor) {

        // Locale.UK fixes '.' as the decimal separator on every device, and the indexOf below
        // depends on that; for example 7.46 is formatted as "7.5".
        String lblValTxt = String.format(Locale.UK, "%.1f", itm);
        int dotPos = lblValTxt.indexOf('.');
        // "%.1f" puts a dot in every finite value. Only text such as "NaN" has no dot, and then
        // the whole string is treated as the integer part.
        if (dotPos == -1) dotPos = lblValTxt.length();
        SpannableStringBuilder snsMoney = new SpannableStringBuilder(lblValTxt);
        // The integer part, such as "7" in "7.5", gets full size and labelColor. The dot itself
        // gets no span and keeps the view's default style.
        snsMoney.setSpan(new StyleSpan(Typeface.NORMAL), 0, dotPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        snsMoney.setSpan(new RelativeSizeSpan(1f), 0, dotPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        snsMoney.setSpan(new ForegroundColorSpan(labelColor), 0, dotPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The one decimal digit at dotPos + 1 is drawn at 80% size in extraColor; for "7.5" that
        // span covers index 2 up to 3.
        if ((dotPos + 1) < lblValTxt.length()) {
            snsMoney.setSpan(new StyleSpan(Typeface.NORMAL), dotPos + 1, dotPos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            snsMoney.setSpan(new RelativeSizeSpan(0.8f), dotPos + 1, dotPos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            snsMoney.setSpan(new ForegroundColorSpan(extraColor), dotPos + 1, dotPos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return snsMoney;
    }

    /**
     * Only the first occurrence of highlightText is styled. Text before and after it gets the
     * label colour and size. The float sizes are cast to int and passed to TextAppearanceSpan.
     */
    public static SpannableStringBuilder highlightWithAttributeFont(String itm, int labelColor, float labelSize, String highlightText, int highlightColor, float highlightTextSize) {
        int i = itm.indexOf(highlightText);
        // ei is worked out before i is checked; when the text is not found, i is -1 and ei is
        // never used.
        int ei = i + highlightText.length();
        SpannableStringBuilder snsMoney = new SpannableStringBuilder(itm);

        // No match: the whole string gets the label colour and size.
        if (i == -1) {
            snsMoney.setSpan(new ForegroundColorSpan(labelColor), 0, itm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            snsMoney.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) labelSize, null, null), 0, itm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The prefix span is skipped when the highlight starts at index 0, so no zero-length
            // span is added.
            if (i > 0) {
                snsMoney.setSpan(new ForegroundColorSpan(labelColor), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                snsMoney.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) labelSize, null, null), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            snsMoney.setSpan(new ForegroundColorSpan(highlightColor), i, ei, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            snsMoney.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) highlightTextSize, null, null), i, ei, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A tail span is added only when text follows the highlight. Example: "Win 5 games"
            // with "5" gives i = 4 and ei = 5, so the spans are 0-4, 4-5 and 5-11.
            if (ei < itm.length()) {
                snsMoney.setSpan(new ForegroundColorSpan(labelColor), ei, itm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                snsMoney.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) labelSize, null, null), ei, itm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return snsMoney;
    }

    /**
     * Any alpha bits in the input are dropped and an opaque colour is built; 0x12FF8800 gives
     * Color.rgb(255, 136, 0).
     */
    public static int colourFromRGB(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * The top byte becomes alpha, so a value written as 0x00RRGGBB comes out fully transparent.
     * The & 0xFF masks undo the sign extension of >> on values with the high bit set, such as
     * 0x80FF0000.
     */
    public static int colourFromRGBA(int rgb) {
        int a = (rgb >> 24) & 0xFF;
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 0) & 0xFF;
        return Color.argb(a, r, g, b);
    }

    /**
     * Divides by ten until the value is at most 100, then rounds to that power of ten. For 12345
     * the loop gives 1234, 123, 12, so zeros = 3, divNum = 1000 and the result is (12345 + 500) /
     * 1000 * 1000 = 12000. A value of 100 or less, or a negative one, gets divNum 1 and is
     * returned unchanged.
     */
    public static long roundLongLongMoney(long lVal) {
        int zeros = 0;
        long tempInt = lVal;
        while (tempInt > 100) {
            tempInt /= 10;
            zeros++;
        }
        long divNum = 1;
        for (int i = 0; i < zeros; i++) {
            divNum *= 10;
        }

        // Adding half the divisor before integer division rounds half up: 12500 becomes 13000.
        return ((lVal + (divNum / 2)) / divNum) * divNum;
    }

    /**
     * Shorthand with the currency symbol in front.
     */
    public static String moneyToShorthand(Context context, long itm) {
        return moneyToShorthand(context, itm, true);
    }

    /**
     * The same shorthand as money, with no currency symbol.
     */
    public static String numberToShorthand(Context context, long itm) {
        return moneyToShorthand(context, itm, false);
    }

    /**
     * Units are tried from the largest down, so the first threshold the magnitude reaches wins.
     * The signed itm is passed on because toMoneyUnit adds its own minus sign. Below THOUSAND the
     * result is symbol, then minus, then grouped digits, so -950 becomes the symbol followed by
     * "-950".
     */
    public static String moneyToShorthand(Context context, long itm, boolean included_currency_symbol) {
        String minusStr = (itm < 0) ? "-" : "";
        long tmpMny = Math.abs(itm);

        if (tmpMny >= GameGlobals.QUADRILLION) return toMoneyUnit(context, itm, GameGlobals.QUADRILLION, "qd", included_currency_symbol);
        else if (tmpMny >= GameGlobals.TRILLION) return toMoneyUnit(context, itm, GameGlobals.TRILLION, "tr", included_currency_symbol);
        else if (tmpMny >= GameGlobals.BILLION) return toMoneyUnit(context, itm, GameGlobals.BILLION, "bn", included_currency_symbol);
        else if (tmpMny >= GameGlobals.MILLION) return toMoneyUnit(context, itm, GameGlobals.MILLION, "m", included_currency_symbol);
        else if (tmpMny >= GameGlobals.THOUSAND) return toMoneyUnit(context, itm, GameGlobals.THOUSAND, "k", included_currency_symbol);
        else return (included_currency_symbol ? GameOptions.getCurrencySymbol(context) : "") + minusStr + commasToLongLongNumber(tmpMny);
    }

    public static String suffix(int n) {
        return suffix(n, false);
    }

    /**
     * 1, 21 and 101 end in "st", while the % 100 checks send 11, 12 and 13 (and 111, 112, 113) to
     * "th". With big_num the digits are grouped, so 1001 gives "1,001st".
     */
    public static String suffix(int n, boolean big_num) {

        if (n % 10 == 1 && n % 100 != 11)
        {
            return big_num ? commasToLongLongNumber(n) + "st" : "" + n + "st";
        }
        else if (n % 10 == 2 && n % 100 != 12)
        {
            return big_num ? commasToLongLongNumber(n) + "nd" : "" + n + "nd";
        }
        else if (n % 10 == 3 && n % 100 != 13)
        {
            return big_num ? commasToLongLongNumber(n) + "rd" : "" + n + "rd";
        }
        return big_num ? commasToLongLongNumber(n) + "th" : "" + n + "th";
    }


    public static <T> ArrayList<T> shuffleNSArray(ArrayList<T> ar) {
        // The copy is shuffled, so the caller's list keeps its order.
        ArrayList<T> shuff_ar = new ArrayList<>(ar);
        Collections.shuffle(shuff_ar);
        return shuff_ar;
    }

    /**
     * Example: itm = 2,560,000 and divide_by = 1,000,000 give div = 2.56. That is not whole, so
     * one decimal is allowed, and rounding DOWN makes it "2.5" plus the suffix, such as "2.5m".
     */
    public static String toMoneyUnit(Context context, long itm, long divide_by, String suffix, boolean included_currency_symbol) {

        String currencySymbol = !included_currency_symbol ? "" : GameOptions.getCurrencySymbol(context);
        String minusStr = (itm < 0) ? "-" : "";
        long tmpMny = Math.abs(itm);
        double div = tmpMny / (double) divide_by;
        String money_str = "";

        // Uses the device's format locale, so the separators follow it (for example "2,5" in some
        // locales), unlike the Locale.UK formatting used elsewhere in this class.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault(Locale.Category.FORMAT));
        // div % 1 == 0 tests for a whole number; whole values show no decimals, so 3.0 prints as
        // "3".
        nf.setMaximumFractionDigits(div % 1 == 0 ? 0 : 1);
        // DOWN cuts toward zero, so 1.99 units show as "1.9" and never round up to a figure that
        // was not reached.
        nf.setRoundingMode(RoundingMode.DOWN);
        money_str = nf.format(div);

        return currencySymbol + minusStr + money_str + suffix;

    } // money to unit

    /**
     * Puts a comma every three digits counting from the right, and keeps a leading minus.
     */
    public static String commasToLongLongNumber(long itm) {
        int numLen = 0;
        String testStr = "";
        String comma = ",";
        int offset = 3;
        boolean isNegative = false;
        String preString = "";

        if (itm < 0) {
            isNegative = true;
        }
        itm = Math.abs(itm);
        testStr += itm;

        numLen = testStr.length();

        if (testStr.startsWith("-")) numLen--;

        // i starts at the digit count and moves back three at a time. Each insert happens to the
        // left of the ones already made, so earlier positions stay valid. For "1234567": i = 7 is
        // skipped, i = 4 gives "1234,567", i = 1 gives "1,234,567", then i = -2 ends the loop.
        for (int i = numLen; i > 0; i -= offset) {
            // Skipping i == numLen stops a comma being added after the last digit.
            if (i < numLen) {
                testStr = new StringBuffer(testStr).insert(i, comma).toString();
            }
        }

        // The sign is added back after grouping, so it is never counted as a digit.
        if (isNegative) {
            preString = "-";
            testStr = new StringBuffer(testStr).insert(0, preString).toString();
        }

        return testStr;
    }

    /**
     * Null entries add nothing but still count in the divisor: [60, null, 90] gives 150 / 3 = 50.
     * A null or empty list returns 0.
     */
    public static float getAveragePlayerRep(ArrayList<FootyPlayer> plrs) {
        float val = 0;
        if (plrs == null || plrs.isEmpty()) return val;

        for (FootyPlayer plr : plrs) {
            if (plr != null)
                val += plr.getReputation();
        }

        val /= plrs.size();
        return val;
    }


    /**
     * Same rule as getAveragePlayerRep: a null or empty list gives 0, and null entries still count
     * in the divisor.
     */
    public static float getAveragePersonRep(ArrayList<FootyPerson> people) {
        float val = 0;
        if (people == null || people.isEmpty()) return val;

        for (FootyPerson person : people) {
            if (person != null)
                val += person.getReputation();
        }

        val /= people.size();
        return val;
    }

    /**
     * Keeps the first `digits` characters and replaces the rest with zeros, so it truncates
     * instead of rounding: (98765, 2) gives "98" + "000" = 98000.
     */
    public static long roundDownToMostSignificantDigits(long number, int digits) {
        String numberStr = java.lang.Long.toString(number);

        // A number with no more characters than `digits` is returned as it is.
        if (numberStr.length() <= digits) {
            return number;
        }

        StringBuilder mostSignificantPart = new StringBuilder(numberStr.substring(0, digits));
        for (int i = 0; i < numberStr.length() - digits; i++) {
            mostSignificantPart.append('0');
        }

        return Long.parseLong(mostSignificantPart.toString());
    }

    /**
     * Joins the items with ", ". With add_and, the localised "and" word, padded with spaces, goes
     * before the final item: [A, B, C] gives "A, B and C". A single item comes back alone.
     */
    public static String arrayToStringList(Context context, ArrayList<String> arr, boolean add_and, boolean sorted) {
        StringBuilder builder = new StringBuilder();
        ArrayList<String> array = sorted ? SortHelper.sortStringsAlphabetically(arr) : arr;
        boolean isFirst = true;

        for (String currentItem : array) {
            // This branch replaces the ", " separator, so no comma appears before the "and".
            if (array.size() > 1 && currentItem.equals(array.get(array.size() - 1)) && add_and) {
                builder.append(" ").append(context.getResources().getString(R.string.Misc_And)).append(" ");
            } else if (!isFirst) {
                builder.append(", ");
            }
            builder.append(currentItem);
            isFirst = false;
        }
        return builder.toString();
    }

    public static String commasToMoney(Context context, long itm) {
        // The currency symbol comes right before the grouped digits, so a negative amount reads
        // symbol, then minus, then digits.
        return GameOptions.getCurrencySymbol(context) + commasToLongLongNumber(itm);
    }

    public static float roundFloatTo1DecimalPlaces(float f) {
        // Math.round rounds half up after scaling by ten: 3.14159 becomes 31.4159, then 31, then
        // 3.1.
        return ((float) Math.round(f * 10.0f)) / 10.0f;
    }

    public float roundFloatTo2DecimalPlaces(float f) {
        return ((float) Math.round(f * 100.0f)) / 100.0f;
    }

    /**
     * The three midfield roles share one colour, the three defender roles share another, and any
     * role not listed falls back to the MG colour. A null role throws a NullPointerException from
     * the enum switch.
     */
    public static int getColourForRole(Context context, FootyRole role) {
        switch (role) {
            case GK:
                return context.getColor(R.color.COLOUR_ROLE_GK);
            case MG:
                return context.getColor(R.color.COLOUR_ROLE_MG);
            case AT:
                return context.getColor(R.color.COLOUR_ROLE_AT);
            case ML:
            case MC:
            case MR:
                return context.getColor(R.color.COLOUR_ROLE_MD);
            case DL:
            case DC:
            case DR:
                return context.getColor(R.color.COLOUR_ROLE_DF);
            default:
                return context.getColor(R.color.COLOUR_ROLE_MG);
        }
    }

    public static String intToString(int i) {
        return "" + i;
    }

    /**
     * The step grows with the amount: above 10,000,000 it is 1,000,000; above 1,000,000 it is
     * 100,000; from 150,000 to 1,000,000 it is 25,000; above 100,000 and below 150,000 it is
     * 10,000; from 50,000 to 100,000 it is 5,000; from 10,000 to under 50,000 it is 1,000; from
     * 1,000 to under 10,000 it is 100; from 100 to under 1,000 it is 10; from 50 to 99 it is 5;
     * otherwise it is 1.
     */
    public static int roundMoney(int money) {
        //Round nearest 1,000,000
        int rndNum = 1000000;
        if (money <= 10000000) {
            rndNum = 100000;
            if (money <= 1000000) {
                if (money >= 150000) {
                    rndNum = 25000;
                } else {

                    rndNum = 10000;
                    if (money <= 100000) {
                        if (money >= 50000) {
                            rndNum = 5000;
                        } else {
                            rndNum = 1000;
                            if (money < 10000) {
                                rndNum = 100;
                                if (money < 1000) {
                                    if (money >= 100) {
                                        rndNum = 10;
                                    } else {
                                        if (money >= 50) {
                                            rndNum = 5;
                                        } else {
                                            rndNum = 1;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // Half a step is added before the integer division, so the result rounds half up: 163,000
        // with step 25,000 gives (163000 + 12500) / 25000 = 7, which is 175,000.
        return (money + (rndNum / 2)) / rndNum * rndNum;
    }

    public static String getUUIDWithExtraData(Context context) {
        // "B" is added when the purchase is unlocked and "A" otherwise. Upper-casing with
        // Locale.UK gives the same letters on any device locale.
        return (GameKeyFactory.getGameUUID(context) + (GameKeyFactory.isIApUnlocked(context) ? "B" : "A")).toUpperCase(Locale.UK);
    }

    /**
     * Only one letter changes: the vowels are tried in the order a, e, i, o, u, and the first
     * occurrence of the first one found is swapped, then the loop stops. "house" has no 'a', so
     * its 'e' becomes 'a', giving "housa". Matching is case-sensitive, and a string with none of
     * these five letters comes back unchanged.
     */
    public static String mixUpString(String itm) {
        String itmReturn = itm;
        ArrayList<String> arr_code = new ArrayList<>();
        ArrayList<String> arr_code_staggered = new ArrayList<>();
        arr_code.add("a");
        arr_code_staggered.add("e");
        arr_code.add("e");
        arr_code_staggered.add("a");
        arr_code.add("i");
        arr_code_staggered.add("o");
        arr_code.add("o");
        arr_code_staggered.add("i");
        arr_code.add("u");
        arr_code_staggered.add("v");

        for (int i = 0; i < arr_code.size(); i++) {
            String srch = arr_code.get(i);
            String stag = arr_code_staggered.get(i);
            int find_start = itmReturn.indexOf(srch);
            int find_end = find_start + srch.length();

            if (find_start != -1) {
                String part_after = itmReturn.substring(find_end);
                // The middle substring is just the matched letter, so only that one character is
                // swapped.
                itmReturn = itmReturn.substring(0, find_start) + itmReturn.substring(find_start, find_end).replace(srch, stag) + part_after;
                break;
            }

        }

        return itmReturn;
    }

    /**
     * Works out the row changes between two snapshots with DiffUtil and sends them to the table's
     * adapter. Rows are matched with equals(), which serves as both the identity test and the
     * content test. By the DiffUtil contract, the adapter should already show newArr when this is
     * called.
     */
    public static <T> void animateRowMoves(RecyclerView table, List<T> oldArr, List<T> newArr, Runnable completion) {
        RecyclerView.Adapter adapter = table.getAdapter();
        // With no adapter there is nothing to animate, so completion runs right away on the
        // calling thread.
        if (adapter == null) {
            if (completion != null) {
                completion.run();
            }
            return;
        }

        DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldArr.size();
            }

            @Override
            public int getNewListSize() {
                return newArr.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldArr.get(oldItemPosition).equals(newArr.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldArr.get(oldItemPosition).equals(newArr.get(newItemPosition));
            }
        };

        // The diff runs on the calling thread with move detection on, so the cost grows with the
        // size of both lists.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        result.dispatchUpdatesTo(adapter);

        // Use the ItemAnimator's onAnimationsFinished callback to detect when all animations are done
        // (isRunning with a listener calls it at once when nothing runs, so it is registered only
        // while animations run; otherwise the posted check below runs the completion)
        RecyclerView.ItemAnimator itemAnimator = table.getItemAnimator();
        if (itemAnimator != null && itemAnimator.isRunning()) {
            itemAnimator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                @Override
                public void onAnimationsFinished() {
                    if (completion != null) {
                        completion.run();
                    }
                }
            });
        }

        // If no animations are running once the view has handled the post, run the completion
        table.post(() -> {
            // The animator is read again when the post runs, because it may have changed or
            // finished since the diff was sent.
            RecyclerView.ItemAnimator localItemAnimator = table.getItemAnimator();
            if (localItemAnimator == null || !localItemAnimator.isRunning()) {
                if (completion != null) {
                    completion.run();
                }
            }
        });
    }

    public static String reverseString(String itm) {
        // Reverses char by char: "abc" becomes "cba".
        int len = itm.length();
        StringBuilder strBuild = new StringBuilder(len);

        for (int i = len - 1; i >= 0; i--)
            strBuild.append(itm.charAt(i));

        return strBuild.toString();
    }

    /**
     * Positive amounts get green, negative ones red, and zero the normal text colour.
     */
    public static int getColourForMoneyVal(Context context, long itm) {
        if (itm > 0) return context.getColor(R.color.COLOUR_TEXT_MONEY_GREEN);
        if (itm < 0) return context.getColor(R.color.COLOUR_TEXT_MONEY_RED);
        return context.getColor(R.color.COLOUR_TEXT_NORMAL);
    }


    /**
     * The value is formatted with Locale.UK and split at the dot. The whole part and the dot get
     * itm1Color; the decimal digit plus "%" get itm2Color at 90% size. For example 45.67 gives
     * "45." and "7%". setText replaces any earlier text before the append.
     */
    public static void setPercentAttributedString(TextView fld, float n, int itm1Color, int itm2Color) {

        String[] parts = String.format(Locale.UK, "%.1f", n).split("\\.");

        SpannableString spannableString = new SpannableString(parts[0] + ".");
        spannableString.setSpan(new ForegroundColorSpan(itm1Color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fld.setText(spannableString);
        spannableString = new SpannableString(parts[1] + "%");
        spannableString.setSpan(new ForegroundColorSpan(itm2Color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(), 0);
        fld.append(spannableString);

    }

    /**
     * Gives the long localised name for each listed role. Any role not in the switch returns an
     * empty string.
     */
    public static String positionToString(Context context, FootyRole itm) {
        switch (itm) {
            case GK:
                return context.getResources().getString(R.string.Misc_PlrPosLrgGK);
            case DC:
                return context.getResources().getString(R.string.Misc_PlrPosLrgDC);
            case DL:
                return context.getResources().getString(R.string.Misc_PlrPosLrgDL);
            case DR:
                return context.getResources().getString(R.string.Misc_PlrPosLrgDR);
            case MC:
                return context.getResources().getString(R.string.Misc_PlrPosLrgMC);
            case ML:
                return context.getResources().getString(R.string.Misc_PlrPosLrgML);
            case MR:
                return context.getResources().getString(R.string.Misc_PlrPosLrgMR);
            case AT:
                return context.getResources().getString(R.string.Misc_PlrPosLrgAT);
            case MG:
                return context.getResources().getString(R.string.Misc_PlrPosLrgMG);
        }
        return "";
    }

    /**
     * Short localised labels for the same roles; any role not listed returns an empty string.
     */
    public static String positionToStringShort(Context context, FootyRole itm) {
        switch (itm) {
            case GK:
                return context.getResources().getString(R.string.Misc_PlrPosSmlGK);
            case DC:
                return context.getResources().getString(R.string.Misc_PlrPosSmlDC);
            case DL:
                return context.getResources().getString(R.string.Misc_PlrPosSmlDL);
            case DR:
                return context.getResources().getString(R.string.Misc_PlrPosSmlDR);
            case MC:
                return context.getResources().getString(R.string.Misc_PlrPosSmlMC);
            case ML:
                return context.getResources().getString(R.string.Misc_PlrPosSmlML);
            case MR:
                return context.getResources().getString(R.string.Misc_PlrPosSmlMR);
            case AT:
                return context.getResources().getString(R.string.Misc_PlrPosSmlAT);
            case MG:
                return context.getResources().getString(R.string.Misc_PlrPosSmlMG);
        }
        return "";
    }

    /**
     * Keeps input order. Comparing with == is enough because roles are enum constants.
     */
    public static ArrayList<FootyPlayer> getPlayers(ArrayList<FootyPlayer> arr, FootyRole itm) {
        ArrayList<FootyPlayer> arrRet = new ArrayList<>();

        for (FootyPlayer footyPlayer : arr) {
            if (footyPlayer.role == itm)
                arrRet.add(footyPlayer);
        }

        return arrRet;
    }

    public static boolean isChampsLeagueFixture(FixtureType itm) {
        return false;
    }

    public static boolean isEuropaLeagueFixture(FixtureType itm) {
        return false;
    }

    public static <T> ArrayList<T> reverseArray(ArrayList<T> arr) {
        // A null input gives an empty list. Otherwise the copy is reversed, so the caller's list
        // is unchanged.
        ArrayList<T> revArr = arr == null ? new ArrayList<>() : new ArrayList<>(arr);
        Collections.reverse(revArr);
        return revArr;
    }

    // Splits the list into noOfPots equal pots, shuffles each pot, then deals them round-robin into groups
    public static ArrayList<ArrayList<Integer>> buildGroups(ArrayList<Integer> arr, int noOfPots) {
        // potSize is rounded down and sets both the size of each pot and the number of groups, so
        // each group gets one item from each pot. With 8 items and 2 pots: potSize is 4, the pots
        // hold items 0-3 and 4-7, and 4 groups of two are built. Items past noOfPots * potSize go
        // into no pot, and noOfPots = 0 throws ArithmeticException.
        int potSize = arr.size() / noOfPots;
        ArrayList<ArrayList<Integer>> pots = new ArrayList<>();
        for (int i = 0; i < noOfPots; i++) {
            int start = i * potSize;
            pots.add(new ArrayList<>(arr.subList(start, start + potSize)));
        }

        for (ArrayList<Integer> pot : pots) {
            Collections.shuffle(pot);
        }

        ArrayList<ArrayList<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < potSize; i++) {
            groups.add(new ArrayList<>());
        }

        int counter = 0;
        for (ArrayList<Integer> pot : pots) {
            for (Integer item : pot) {
                // Each pot holds exactly potSize items, so counter % potSize starts again at group
                // 0 at the start of every pot.
                groups.get(counter % potSize).add(item);
                counter++;
            }
        }

        return groups;
    }

    public static <T> ArrayList<T> getFirstXItemsFromArray(ArrayList<T> array, int count) {
        if (array == null || array.size() == 0) return new ArrayList<>();

        // Returns a new list of at most count items; a count at or above the size gives a copy of
        // the whole list.
        return new ArrayList<>(array.subList(0, Math.min(array.size(), count)));
    }

    /**
     * Builds the text in pieces: setText with the prefix, then the first occurrence of
     * highlightText, then the rest. When highlightText is not found, the plain text is shown in
     * regColor through setTextColor instead of spans.
     */
    public static void highlightWithAttribute(TextView fld, String itm, String highlightText, int regColor, int highlightColor) {

        if (highlightText.isEmpty()) {
            SpannableString spannableString = new SpannableString(itm);
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.setText(spannableString);
            return;
        }

        if (itm.contains(highlightText)) {
            int i = itm.indexOf(highlightText);

            // contains() has already passed, so this test always holds; a match at index 0 sets an
            // empty prefix.
            if (i != -1) {
                SpannableString spannableString = new SpannableString(itm.substring(0, i));
                spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fld.setText(spannableString);
            }
            SpannableString spannableString = new SpannableString(highlightText);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);
            spannableString = new SpannableString(itm.substring(i + highlightText.length(), itm.length()));
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);

        } else {
            fld.setTextColor(regColor);
            fld.setText(itm);
        }

    }

    /**
     * The same split as setPercentAttributedString, but both parts are white and no "%" is added;
     * the decimal digit is shrunk to 90%.
     */
    public static void percentAttributedString(TextView fld, float val) {

        String lblValTxt = String.format(Locale.UK, "%.1f", val);

        String[] parts = lblValTxt.split("\\.");

        SpannableString spannableString = new SpannableString(parts[0] + ".");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fld.setText(spannableString);
        spannableString = new SpannableString(parts[1]);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(), 0);
        fld.append(spannableString);

    }

    /**
     * The fonts are loaded from resources, but only their style flags (bold, italic) are applied
     * through StyleSpan; the font family itself is not set on the text.
     */
    public static void highlightWithFontAttribute(TextView fld, String itm, String highlightText, int regColor, int highlightColor, int first_typeface_id, int second_typeface_id) {

        if (highlightText.isEmpty()) {
            SpannableString spannableString = new SpannableString(itm);
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.setText(spannableString);
            return;
        }

        if (itm.contains(highlightText)) {
            int i = itm.indexOf(highlightText);
            Typeface first_typeface = ResourcesCompat.getFont(fld.getContext(), first_typeface_id);
            Typeface second_typeface = ResourcesCompat.getFont(fld.getContext(), second_typeface_id);


            if (i != -1) {
                SpannableString spannableString = new SpannableString(itm.substring(0, i));
                spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fld.setText(spannableString);
            }
            SpannableString spannableString = new SpannableString(highlightText);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(second_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);
            spannableString = new SpannableString(itm.substring(i + highlightText.length(), itm.length()));
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);


        } else {
            fld.setTextColor(regColor);
            fld.setText(itm);
        }

    }

    /**
     * Adds to highlightWithFontAttribute an AbsoluteSizeSpan on each piece. The one-argument
     * constructor reads the size in pixels.
     */
    public static void highlightWithFontSizeAttribute(TextView fld, String itm, String highlightText, int regColor, int highlightColor,
                                                      int first_typeface_id, int second_typeface_id, int first_fontSize, int second_fontSize) {

        if (highlightText.isEmpty()) {
            SpannableString spannableString = new SpannableString(itm);
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.setText(spannableString);
            return;
        }

        if (itm.contains(highlightText)) {
            int i = itm.indexOf(highlightText);
            Typeface first_typeface = ResourcesCompat.getFont(fld.getContext(), first_typeface_id);
            Typeface second_typeface = ResourcesCompat.getFont(fld.getContext(), second_typeface_id);


            if (i != -1) {
                SpannableString spannableString = new SpannableString(itm.substring(0, i));
                spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(first_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                fld.setText(spannableString);
            }
            SpannableString spannableString = new SpannableString(highlightText);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(second_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(second_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);
            spannableString = new SpannableString(itm.substring(i + highlightText.length(), itm.length()));
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(first_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);


        } else {
            fld.setTextColor(regColor);
            fld.setText(itm);
        }

    }

    /**
     * The same steps as highlightWithFontSizeAttribute, applied to an FSButton instead of a
     * TextView.
     */
    public static void highlightButtonWithFontSizeAttribute(FSButton fld, String itm, String highlightText, int regColor, int highlightColor,
                                                            int first_typeface_id, int second_typeface_id, int first_fontSize, int second_fontSize) {

        if (highlightText.isEmpty()) {
            SpannableString spannableString = new SpannableString(itm);
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.setText(spannableString);
            return;
        }

        if (itm.contains(highlightText)) {
            int i = itm.indexOf(highlightText);
            Typeface first_typeface = ResourcesCompat.getFont(fld.getContext(), first_typeface_id);
            Typeface second_typeface = ResourcesCompat.getFont(fld.getContext(), second_typeface_id);


            if (i != -1) {
                SpannableString spannableString = new SpannableString(itm.substring(0, i));
                spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(first_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                fld.setText(spannableString);
            }
            SpannableString spannableString = new SpannableString(highlightText);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(second_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(second_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);
            spannableString = new SpannableString(itm.substring(i + highlightText.length(), itm.length()));
            spannableString.setSpan(new ForegroundColorSpan(regColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(first_typeface.getStyle()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(first_fontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fld.append(spannableString);


        } else {
            fld.setTextColor(regColor);
            fld.setText(itm);
        }

    }

    private static String getStringResourceByName(Context context, String aString) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getResources().getString(resId);
    }

    public static String getMonthName(Context context, int month) {
        // month is zero-based: 0 looks up "Month01" and 11 looks up "Month12".
        String month_str = String.format(Locale.UK, "Month%02d", month + 1);
        return getStringResourceByName(context, month_str);
    }

    /**
     * Both bounds are first occurrences in the whole input, and null is returned if either is
     * missing. For "x[abc]y" with "[" and "]": startIndex is 1 and endIndex is 5. Exclusive gives
     * substring(2, 5) = "abc"; inclusive gives substring(1, 6) = "[abc]".
     */
    public static String getSubString(String inputStr, String startPhrase, String endPhrase, boolean isInclusive) {
        String returnString = null;
        int startIndex = Helper.indexOfString(inputStr, startPhrase, 1);
        int endIndex = Helper.indexOfString(inputStr, endPhrase, 1);

        if (startIndex != -1 && endIndex != -1) {
            int tempStart = !isInclusive ? startPhrase.length() : 0;
            int tempEnd = !isInclusive ? startPhrase.length() : -endPhrase.length();
            // The end argument works out to endIndex when exclusive and to endIndex +
            // endPhrase.length() when inclusive.
            returnString = inputStr.substring(tempStart + startIndex, (endIndex - startIndex + tempStart + startIndex) - tempEnd);
        }
        return returnString;
    }

    /**
     * Finds where the n-th occurrence starts. After each match the search moves on by one
     * character, so overlapping matches count. An occurrence of 0 or less still returns the first
     * match, because the do-while runs once.
     */
    public static int indexOfString(String s, String phrase, int occurrence) {
        int foundCount = 0;
        String tempCpy = s;

        do {
            int curOffset = tempCpy.indexOf(phrase);

            if (curOffset != -1) {
                foundCount++;
            } else {
                return -1;
            }

            tempCpy = tempCpy.substring(curOffset + 1);

        } while (foundCount < occurrence);

        // tempCpy holds the text after the first character of the last match, so the length
        // difference minus one is that match's index: "abab" with "b" and occurrence 2 gives 4 -
        // (0 + 1) = 3.
        int totalDeductLen = s.length() - (tempCpy.length() + 1);

        return totalDeductLen;
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager, or no active network below, is reported as offline.
        if (connMgr == null) {
            return false;
        }
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Returns null when offline or when any step fails.
     */
    public static Date getCurrentDateTimeFromLazyBoyServer(Context context) {
        if (!isInternetConnectionAvailable(context)) return null;

        StringBuilder response = new StringBuilder();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            URL url = new URL(GameGlobals.SERVER_DATE_TIME_URL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.addRequestProperty("User-Agent", GameGlobals.HTTP_USER_AGENT);
            // getInputStream throws for HTTP error statuses; that lands in the catch below, and
            // the method returns null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so the numeric body must fit on one logical
                // line.
                response.append(line);
            }
            reader.close();
            Calendar cal = Calendar.getInstance();
            // The body is read as whole seconds since the epoch and multiplied by 1000 to get the
            // milliseconds that Calendar expects.
            cal.setTimeInMillis(Long.parseLong(response.toString()) * 1000);
            return cal.getTime();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * With MINS_IN_HOUR at 60, 135 gives "2 hours, 15 mins", 120 gives "2 hours", 45 gives "45
     * mins", and 0 gives an empty string.
     */
    public static String minsToHoursAndMinsString(int mins) {
        int hours = mins / GameGlobals.MINS_IN_HOUR;
        int remMins = (mins % GameGlobals.MINS_IN_HOUR);
        String returnStr = "";

        if (hours > 0 && remMins > 0) {
            returnStr = String.format(Locale.UK, "%d hours, %d mins", hours, remMins);
        } else if (hours > 0 && remMins == 0) {
            returnStr = String.format(Locale.UK, "%d hours", hours);
        } else if (hours == 0 && remMins > 0) {
            returnStr = String.format(Locale.UK, "%d mins", remMins);
        }

        return returnStr;
    }

    public static int minsBetweenDates(Date date1, Date date2) {
        // The absolute difference makes the order of the two dates irrelevant. The int cast drops
        // any part minute, so 119 seconds counts as 1.
        long mills = Math.abs(date1.getTime() - date2.getTime());
        int mins = (int) (mills / (1000.0 * GameGlobals.SECS_IN_MIN));
        return mins;
    }

    public static void toHighlightedText(TextView fld, String itm) {
        toHighlightedTextWithAtt(fld, itm, Color.WHITE, Color.BLACK, -4);
    }

    public static void toHighlightedTextWithAtt(TextView fld, String itm, int colorItm, int colorBackground, int startSize) {

        SpannableString spannableString = new SpannableString(itm);
        spannableString.setSpan(new ForegroundColorSpan(colorItm), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fld.setText(spannableString);

    }

    /**
     * Returns noOfElements counters that together receive noOfTimes * noOfElements random
     * increments, none going past maxPerNo. A maxPerNo of at least noOfTimes keeps the draw pool
     * from running dry before the last round.
     */
    public static ArrayList<Integer> arrayOfNumbers(int noOfElements, int noOfTimes, int maxPerNo) { //Min = 0; However many elements/noOfTimes
        ArrayList<Integer> arrReturn = new ArrayList<>();

        for (int i = 0; i < noOfElements; i++) {
            arrReturn.add(0);
        }

        ArrayList<Integer> arrNoToGet = new ArrayList<>();
        for (int i = 0; i < noOfElements; i++) {
            arrNoToGet.add(i);
        }

        for (int i = 0; i < (noOfTimes * noOfElements); i++) {
            int rdm = HelperMaths.randomInt(0, arrNoToGet.size());
            int getNum = arrNoToGet.get(rdm);
            int oldVal = arrReturn.get(getNum);
            arrReturn.set(getNum, oldVal + 1);
            // A counter leaves the pool exactly when it reaches the cap. rdm is an int, so
            // remove(int) drops the pool entry at that index, not an element equal to the value.
            if ((oldVal + 1) == maxPerNo) {
                arrNoToGet.remove(rdm);
            }
        }

        return arrReturn;
    }

    //Converts to ANSI a non ANSI character
    public static String nonASCIIConvert(String strName) {
        // Each replacement is literal, and every output is plain ASCII that no later line replaces
        // again, so the order of these lines does not change the result. Characters not listed
        // pass through unchanged, and "ß" becomes two letters, so the string can grow longer.
        strName = strName.replace("Ö", "O");
        strName = strName.replace("Í", "I");
        strName = strName.replace("Ü", "U");
        strName = strName.replace("Ç", "C");
        strName = strName.replace("È", "E");
        strName = strName.replace("á", "a");
        strName = strName.replace("æ", "a");
        strName = strName.replace("å", "a");
        strName = strName.replace("ò", "o");
        strName = strName.replace("õ", "o");
        strName = strName.replace("ő", "o");
        strName = strName.replace("à", "a");
        strName = strName.replace("â", "a");
        strName = strName.replace("é", "e");
        strName = strName.replace("ê", "e");
        strName = strName.replace("í", "i");
        strName = strName.replace("î", "i");
        strName = strName.replace("ú", "u");
        strName = strName.replace("ý", "y");
        strName = strName.replace("ð", "d"); //Icelandic
        strName = strName.replace("ó", "o");
        strName = strName.replace("ö", "o");
        strName = strName.replace("ô", "o");
        strName = strName.replace("š", "s");
        strName = strName.replace("ë", "e");
        strName = strName.replace("É", "E");
        strName = strName.replace("Á", "A");
        strName = strName.replace("ç", "c");
        strName = strName.replace("ñ", "n");
        strName = strName.replace("ã", "a");
        strName = strName.replace("Ñ", "N");
        strName = strName.replace("Ó", "O");
        strName = strName.replace("Ú", "U");
        strName = strName.replace("ä", "a");
        strName = strName.replace("ü", "u");
        strName = strName.replace("è", "e");
        strName = strName.replace("ï", "i");
        strName = strName.replace("ø", "o");
        strName = strName.replace("Ø", "O");
        strName = strName.replace("\u2019", "'"); //Fancy apostrophe
        strName = strName.replace("ß", "ss"); //German Eszett
        strName = strName.replace("Å", "A");
        strName = strName.replace("\u00A0", " ");
        return strName;
    }

    /**
     * The response is read as tokens separated by ';', taken in pairs. The pair whose first token
     * matches uuid, ignoring case, gives back its second token. For example "ID1;50;ID2;100" with
     * "id2" gives "100". A matching token at the very end returns null.
     */
    public static String getRedeemValueForUUIDFromServer(Context context, String uuid) {
        if (!isInternetConnectionAvailable(context)) return null;

        StringBuilder response = new StringBuilder();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            URL url = new URL(GameGlobals.REMOTE_DEV_CODES_URL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.addRequestProperty("User-Agent", GameGlobals.HTTP_USER_AGENT);
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //If null, no connection options. Alternatively a string
        if (response.length() == 0) return null;

        String[] arrGives = response.toString().split(";");
        for (int i = 0; i < arrGives.length; i++) {
            String currentRedeem = arrGives[i];
            if (currentRedeem.toUpperCase(Locale.UK).equals(uuid.toUpperCase(Locale.UK))) {
                // The pre-increment moves to the token after the match, which is the value paired
                // with it.
                return ++i < arrGives.length ? arrGives[i] : null;
            }
        }

        return null;
    }

    /**
     * Maps each supported language to its two-letter code; anything not listed falls back to "en".
     */
    public static String languageToString(LanguagesSupported itm) {
        switch (itm) {
            case LANG_ENG:
                return "en";
            case LANG_CHN:
                return "zh";
            case LANG_ESP:
                return "es";
            case LANG_FRA:
                return "fr";
            case LANG_TUR:
                return "tr";
            case LANG_ITA:
                return "it";
            case LANG_JPN:
                return "ja";
            case LANG_KOR:
                return "ko";
            case LANG_GER:
                return "de";
            case LANG_POR:
                return "pt";
            case LANG_RUS:
                return "ru";
        }
        return "en";
    }

    /**
     * Matching is exact and case-sensitive, so "EN" falls back to LANG_ENG like any other unknown
     * code. A null string throws from the string switch.
     */
    public static LanguagesSupported stringToLanguage(String itm) {
        switch (itm) {
            case "en":
                return LanguagesSupported.LANG_ENG;
            case "zh":
                return LanguagesSupported.LANG_CHN;
            case "es":
                return LanguagesSupported.LANG_ESP;
            case "fr":
                return LanguagesSupported.LANG_FRA;
            case "tr":
                return LanguagesSupported.LANG_TUR;
            case "it":
                return LanguagesSupported.LANG_ITA;
            case "ja":
                return LanguagesSupported.LANG_JPN;
            case "ko":
                return LanguagesSupported.LANG_KOR;
            case "de":
                return LanguagesSupported.LANG_GER;
            case "pt":
                return LanguagesSupported.LANG_POR;
            case "ru":
                return LanguagesSupported.LANG_RUS;
        }
        return LanguagesSupported.LANG_ENG;
    }


    public static void stopButtonDblPress(FSButton btn, Runnable r) {
        // Uses a default delay of 100 ms.
        stopButtonDblPress(btn, r, 100);
    }

    public static void stopButtonDblPress(FSButton btn, Runnable r, int msDelay) {
        // The button stays disabled from now until msDelay after r returns, so at least twice
        // msDelay. The no-argument Handler binds to the calling thread's Looper, so this must be
        // called on a thread that has one, such as the main thread.
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                r.run();

                new Handler().postDelayed(() -> btn.setEnabled(true), msDelay);

            }
        }, msDelay);


    }


    /**
     * Each threshold is an inclusive upper bound, and some neighbouring bands share an image: 10
     * gives starnew0, 35 gives starnew2, and anything above 90 gives starnew6.
     */
    public static int getStarImage(float itm) {
        if (itm <= 10) return R.drawable.starnew0;
        if (itm <= 20) return R.drawable.starnew1;
        if (itm <= 30) return R.drawable.starnew1;
        if (itm <= 40) return R.drawable.starnew2;
        if (itm <= 50) return R.drawable.starnew2;
        if (itm <= 60) return R.drawable.starnew3;
        if (itm <= 70) return R.drawable.starnew3;
        if (itm <= 80) return R.drawable.starnew4;
        if (itm <= 90) return R.drawable.starnew5;
        return R.drawable.starnew6;
    }

    /**
     * The same digit-count loop as the long version; Math.floor after adding half of divNum makes
     * it round half up. 12345.6 gives divNum 1000 and floor(12.8456) * 1000 = 12000. Values of 100
     * or less keep divNum 1, so 42.7 becomes 43.
     */
    public static double roundLongLongMoney(double lVal) {
        int zeros = 0;
        double tempInt = lVal;
        while (tempInt > 100) {
            tempInt /= 10;
            zeros++;
        }
        long divNum = 1;
        for (int i = 0; i < zeros; i++) {
            divNum *= 10;
        }

        return Math.floor((lVal + (divNum / 2.0)) / (double) divNum) * (double) divNum;
    }
}
