/*
 * Checks the nationality picker. Tapping a grid cell must finish the screen with RESULT_OK and an
 * intent holding the country name under "result" and its code under "countryCode". Every country
 * code from CountryFactory, and every flag name in the picker's static countryList, must resolve
 * to a drawable resource.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Other.domain.Country.CountryFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NationalitySelectActivityTest
{
    @Test
    public void tappingACountryReturnsItsNameAndCode()
    {
        NationalitySelectActivity activity = Robolectric.buildActivity(NationalitySelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvNationality);
        // Linear search for the index of Wales in the static list; it throws
        // IndexOutOfBoundsException if the name is absent.
        int wales = 0;
        while (!NationalitySelectActivity.countryList.get(wales).getmCountry().equals("Wales"))
        {
            wales++;
        }
        grid.scrollToPosition(wales);
        // Scrolling and idling lays out the target row; findViewHolderForAdapterPosition returns
        // null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(wales);
        assertEquals("Wales", ((TextView) row.itemView.findViewById(R.id.lblTeam)).getText().toString());
        row.itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Wales", result.getStringExtra("result"));
        assertEquals("WAL", result.getStringExtra("countryCode"));
    }

    /** The grid throws on a country without a flag, and players are born in any factory country. */
    @Test
    public void everyCountryTheCodeProducesHasAFlag()
    {
        Context context = RuntimeEnvironment.getApplication();
        // A HashSet joins the factory codes with the picker's flag names and drops duplicates, so
        // each code is checked once.
        Set<String> codes = new HashSet<>(new CountryFactory().countries.keySet());
        NationalitySelectActivity.countryList.forEach(c -> codes.add(c.getmFlag()));
        for (String code : codes)
        {
            // getIdentifier returns 0 when there is no such resource. Resource names are lower
            // case, so the code is lowered first, with a fixed Locale.UK, for example "WAL"
            // becomes "wal". The code is the failure message.
            assertNotEquals(code, 0, context.getResources().getIdentifier(code.toLowerCase(Locale.UK), "drawable", context.getPackageName()));
        }
    }
}
