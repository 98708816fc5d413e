/*
 * Converts dp and sp sizes to whole pixels with the context's display metrics.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.util.TypedValue;

public class SizeUtil
{
    public static int dpToPixel(Context context, int dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2int(Context context, int sp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
