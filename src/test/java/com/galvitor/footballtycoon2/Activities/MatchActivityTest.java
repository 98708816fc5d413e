/*
 * Drives the match screen under Robolectric by advancing the paused main looper and reading the
 * minute label. Each test first creates a game with a club and plays a week through TestGame, so a
 * MatchReport exists for the screen. The first test walks a match with no upgrades: line-ups,
 * waiting for the kick-off tap, the speed cap, the half-time and full-time pauses, and the
 * hand-off to MatchSummaryActivity. The second levels up the four match upgrades and expects the
 * summary to open with no taps at all.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.next;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.Match.RealTime.RTMatchSpeed;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest
{
    /**
     * Strips the minute mark from the time label, so "45'" gives 45; any other extra character
     * makes parseInt throw NumberFormatException.
     */
    private static int minute(MatchActivity m)
    {
        return Integer.parseInt(text(m, R.id.lblTime).replace("'", ""));
    }

    /**
     * Moves the main looper forward in simulated time, so the match ticks scheduled on it run with
     * no real waiting.
     */
    private static void idle(int seconds)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void clockRunsAtTheChosenSpeedAndWaitsForTapsWithoutTheUpgrades() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        MatchReport report = TestGame.playWeek(FTApp.appContext);
        MatchActivity m = Robolectric.buildActivity(MatchActivity.class).setup().get();

        // both line-ups, labelled by position: keeper first, five subs last
        LinearLayout home = m.findViewById(R.id.llTeam1);
        // Sixteen rows: eleven starters plus five substitutes.
        assertEquals(16, home.getChildCount());
        assertEquals(m.getString(R.string.Misc_PlrPosSmlGK), ((TextView) ((LinearLayout) home.getChildAt(0)).getChildAt(0)).getText().toString());
        // The second TextView of the away list's first row must hold the away keeper's initial and
        // surname, which ties llTeam2 to report.awaySquad.
        assertEquals(report.awaySquad.startingPlayers.get(0).getInitialAndSurname(true),
                ((TextView) ((LinearLayout) ((LinearLayout) m.findViewById(R.id.llTeam2)).getChildAt(0)).getChildAt(1)).getText().toString());

        // nothing runs before kick-off is tapped
        assertEquals(m.getString(R.string.Match_RefReady), text(m, R.id.tapLbl));
        idle(10);
        // Ten idle seconds leave the clock at 0 because it waits for the kick-off tap.
        assertEquals(0, minute(m));

        // 2x: ten seconds are twenty minutes; 3x is beyond the starting max speed (x2 on the upgrade screen)
        click(m.findViewById(R.id.btnMatchSpeed2x));
        // Clicking 3x after 2x must leave the setting at 2x, because 3x is above the speed allowed
        // before the upgrade.
        click(m.findViewById(R.id.btnMatchSpeed3x));
        assertEquals(RTMatchSpeed.RT_MATCH_SPEED_2, FTApp.userManager.userSettings.matchSpeed);
        // performClick is used without idling, so all ticking happens in the idle that follows.
        m.findViewById(R.id.tapLbl).performClick();
        idle(10);
        // At 2x, ten seconds come to about twenty minutes; the 19 to 21 window allows a tick of
        // drift either way.
        assertTrue(minute(m) >= 19 && minute(m) <= 21);

        // half time stops the clock until tapped
        idle(20);
        // Another twenty seconds at 2x would pass minute 60, so a reading of exactly 45 shows the
        // clock stopped for half time.
        assertEquals(45, minute(m));
        assertEquals(m.getString(R.string.Match_HalfTime), text(m, R.id.tapLbl));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tapLbl).getVisibility());
        click(m.findViewById(R.id.tapLbl));
        // Thirty seconds at 2x is about sixty match minutes, more than the second half needs, so
        // the clock must stop at the report's normal-time end.
        idle(30);
        assertEquals(report.minNormalTimeEnd, minute(m));
        assertEquals(m.getString(R.string.Match_FullTime), text(m, R.id.tapLbl));
        // Without the auto-end upgrade the screen must not move on until full time is tapped.
        assertNull(shadowOf(m).getNextStartedActivity());
        click(m.findViewById(R.id.tapLbl));
        next(m, MatchSummaryActivity.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void boughtUpgradesStartHalfAndEndTheMatchByThemselvesAndOpen3x() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        TestGame.playWeek(FTApp.appContext);
        for (UpgradeType t : new UpgradeType[]{UpgradeType.UPGRADE_MATCH_AUTO_START, UpgradeType.UPGRADE_MATCH_AUTO_START_HALF,
                UpgradeType.UPGRADE_MATCH_AUTO_END, UpgradeType.UPGRADE_MATCH_MAX_SPEED})
        {
            // Raises each match upgrade by one level before the activity is built, so the screen
            // sees them from the start.
            FTApp.userManager.userUpgrades.getUpgrade(t).levelUp();
        }
        MatchActivity m = Robolectric.buildActivity(MatchActivity.class).setup().get();
        // With the max-speed upgrade, 3x is accepted, unlike in the first test.
        click(m.findViewById(R.id.btnMatchSpeed3x));
        assertEquals(RTMatchSpeed.RT_MATCH_SPEED_3, FTApp.userManager.userSettings.matchSpeed);
        // Forty simulated seconds must be enough for kick-off, half time, the second half and full
        // time to pass with no tap.
        idle(40);
        next(m, MatchSummaryActivity.class);
    }
}
