/*
 * Where the game is in time: the week of the season (0-based), how many seasons have been played
 * (0-based) and whether this is still the season the game was created in, when no promotion or
 * relegation is due. The calendar has 4 weeks a month, and a season starts in August. Saved by the
 * manager with Gson under FSDB key "UserSeason". The static matchReports holds the reports of the
 * week just played for MatchSummaryActivity; being static it is not saved.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;

import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;
import java.util.Locale;

public class UserSeason
{
    /**
     * Month index (0 = January) of the season's first week.
     */
    private static final int SEASON_START_MONTH = 7;

    public static ArrayList<MatchReport> matchReports = new ArrayList<>();

    public int weekOfYearNo;
    public int seasonsPlayed;
    public boolean initialSeason;

    public UserSeason()
    {
        this.weekOfYearNo = 0;
        this.seasonsPlayed = 0;
        this.initialSeason = true;
    }

    public void continueGame()
    {
    }

    /**
     * Counts the season just finished and goes back to its first week.
     */
    public void newSeason()
    {
        seasonsPlayed++;
        weekOfYearNo = 0;
        initialSeason = false;
    }

    public boolean isInitialSeason()
    {
        return initialSeason;
    }

    /**
     * For example "August, Week 1 - Season 1" for the first week of a new game.
     */
    public String getDateString(Context context)
    {
        int month = (SEASON_START_MONTH + weekOfYearNo / GameGlobals.WEEKS_IN_MONTH) % GameGlobals.MONTHS_IN_YEAR;
        int weekOfMonth = weekOfYearNo % GameGlobals.WEEKS_IN_MONTH + 1;

        return String.format(Locale.UK, "%s, %s %d - %s %d",
                Helper.getMonthName(context, month),
                context.getResources().getString(R.string.Misc_Week), weekOfMonth,
                context.getResources().getString(R.string.Misc_Season), seasonsPlayed + 1);
    }
}
