/*
 * Checks the in-game menu under Robolectric: playing a week from Next Match through the match and
 * summary screens, the cash bonus countdown, and that the menu buttons start their screens. Its
 * package-private static helpers are shared with other tests in the package. next both removes and
 * checks the most recent recorded start, so each screen is built from the exact intent the
 * previous one sent. Each test creates its own game with a user club through TestGame and reads
 * results from the shared FTApp.userManager and UserSeason state.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.People.User.Finance.MoneyEntry;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.UserSeason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameMenuActivityTest
{
    static void click(View v)
    {
        v.performClick();
        // One simulated second after the tap lets posted work and short delays finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String rowText(RecyclerView rv, int position, int id)
    {
        // RecyclerView creates holders only for rows near the visible range, so far rows need the
        // scroll and idle before the lookup, which would otherwise return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> expected)
    {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails unless the recorded start targets the expected class; the returned intent is what
        // the caller builds the next screen from.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What the user's club has earned from matches so far. */
    private static long matchMoney()
    {
        long sum = 0;
        // Only these six finance types count as match money; a type with no entry yet comes back
        // null and adds 0.
        for (FinanceType t : new FinanceType[]{FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, FinanceType.FINANCE_TYPE_TICKET_SALES_HOME,
                FinanceType.FINANCE_TYPE_TICKET_SALES_AWAY, FinanceType.FINANCE_TYPE_EXEC_BOXES, FinanceType.FINANCE_TYPE_CLUB_SHOP, FinanceType.FINANCE_TYPE_CLUB_BAR})
        {
            MoneyEntry e = FTApp.userManager.userFinance.getEntry(t, false);
            sum += e == null ? 0 : e.amount;
        }
        return sum;
    }

    @Test
    public void nextMatchPlaysTheWeekEverywhereAndTheSummaryPaysAndMovesOn() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        ActivityController<GameMenuActivity> menu = Robolectric.buildActivity(GameMenuActivity.class).setup();
        GameMenuActivity a = menu.get();
        String date = text(a, R.id.lblHeadDate);
        // Counted with the flag false before playing; afterwards the flag-true query for week 0
        // must be empty, and there must be one match report per counted fixture.
        int weekFixtures = FTApp.userManager.gameData.getFixturesForWeekNo(0, false).size();
        assertEquals(a.getString(R.string.GameMenu_NextMatch), ((FSButton) a.findViewById(R.id.btnNextMatch)).getLabel().getText().toString());

        // every league plays its week; the user's match is rated and shown
        click(a.findViewById(R.id.btnNextMatch));
        assertEquals(0, FTApp.userManager.gameData.getFixturesForWeekNo(0, true).size());
        assertEquals(weekFixtures, UserSeason.matchReports.size());
        MatchReport report = MatchReport.findReport(UserSeason.matchReports, club);
        // The user's report must have motm set after the week is played.
        assertNotNull(report.motm);
        MatchActivity m = Robolectric.buildActivity(MatchActivity.class, next(a, MatchActivity.class)).setup().get();
        assertEquals(report.fixture.getHomeTeam().getName(), text(m, R.id.lblHomeTeam));
        assertEquals(report.fixture.getAwayTeam().getName(), text(m, R.id.lblAwayTeam));
        // Each half starts with a tap on tapLbl and is given 60 simulated seconds to play out;
        // after two halves the score labels must equal the fixture's goals.
        for (int half = 0; half < 2; half++)
        {
            click(m.findViewById(R.id.tapLbl));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        }
        assertEquals(report.fixture.getHomeGoals() + "", text(m, R.id.lblHomeScore));
        assertEquals(report.fixture.getAwayGoals() + "", text(m, R.id.lblAwayScore));
        // A third tap moves on to the summary screen.
        click(m.findViewById(R.id.tapLbl));
        MatchSummaryActivity s = Robolectric.buildActivity(MatchSummaryActivity.class, next(m, MatchSummaryActivity.class)).setup().get();

        // the results of the user's league and the match money, paid by Next
        SuperLeague league = club.league;
        // Only reports whose home team is in the user's league belong in the summary's score
        // table, out of all of this week's reports.
        long leagueMatches = UserSeason.matchReports.stream().filter(r -> r.fixture.getHomeTeam().league.uuid == league.uuid).count();
        assertEquals(league.name + " " + s.getString(R.string.Misc_Results), text(s, R.id.lblscorersTitle));
        assertEquals(leagueMatches, ((RecyclerView) s.findViewById(R.id.tblScores)).getAdapter().getItemCount());
        RecyclerView money = s.findViewById(R.id.tblMoney);
        // The last row of the money table is the total.
        int last = money.getAdapter().getItemCount() - 1;
        assertEquals(s.getString(R.string.Season_Total), rowText(money, last, R.id.lblLeft));
        String total = rowText(money, last, R.id.lblRight);
        long before = matchMoney();
        // A second run of the week would show in the checks below: the week number would pass 1
        // and the earnings would exceed the shown total.
        s.findViewById(R.id.btnNext).performClick(); // a quick double tap runs the week once
        click(s.findViewById(R.id.btnNext));
        assertTrue(s.isFinishing());
        // Match earnings since before Next, formatted as the screen formats money, must equal the
        // Total row.
        assertEquals(total, Helper.commasToMoney(s, matchMoney() - before));
        assertEquals(1, FTApp.userManager.userSeason.weekOfYearNo);

        // back in the menu: the new week and the new balance
        menu.pause().resume();
        assertNotEquals(date, text(a, R.id.lblHeadDate));
        assertEquals(FTApp.userManager.userSeason.getDateString(a), text(a, R.id.lblHeadDate));
        assertEquals(a.getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(a, FTApp.userManager.userFinance.getBalance()), text(a, R.id.lblHeadMoney));
    }

    @Test
    public void cashGameOpensOnlyWhenDueAndRestartsTheCountdown() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        ActivityController<GameMenuActivity> menu = Robolectric.buildActivity(GameMenuActivity.class).setup();
        GameMenuActivity a = menu.get();
        // A new game starts with weeks still to wait, so the first tap must start nothing.
        assertTrue(FTApp.userManager.userPlayer.cashBonusWeeks > 0);
        click(a.findViewById(R.id.btnGetCash));
        assertNull(shadowOf(a).getNextStartedActivity());

        while (!FTApp.userManager.userPlayer.isCashBonusAvailable()) FTApp.userManager.processWeek();
        // The menu refreshes on resume, so the button now sees that the bonus is due.
        menu.pause().resume();
        click(a.findViewById(R.id.btnGetCash));
        next(a, RewardActivity.class);
        // Claiming resets the countdown to the current value of the cash bonus weeks upgrade, so
        // an immediate second tap starts nothing.
        assertEquals(FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_WEEKS).getCurrentValueAsInt(), FTApp.userManager.userPlayer.cashBonusWeeks);
        click(a.findViewById(R.id.btnGetCash));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void everyButtonOpensItsScreenAndHomeGoesBackToTheMainMenu() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        GameMenuActivity a = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        int[] ids = {R.id.btnMessages, R.id.btnSquad, R.id.btnPlayerSearch, R.id.btnUpgrades, R.id.btnShop, R.id.btnAchievements,
                R.id.btnLeague, R.id.btnTeamFixtures, R.id.btnGoalScorers, R.id.btnRich, R.id.btnFinance, R.id.btnStats};
        // Paired with ids by index; each name is relative to the Activities package, and the
        // shop's includes its subpackage.
        String[] screens = {"MessageActivity", "TeamActivity", "PlayerSearchActivity", "UpgradeActivity", "Store.ShopActivity", "AchievementActivity",
                "LeagueActivity", "FixturesActivity", "GoalScorersActivity", "TopsActivity", "FinanceActivity", "StatsActivity"};
        for (int i = 0; i < ids.length; i++)
        {
            click(a.findViewById(ids[i]));
            assertEquals("com.galvitor.footballtycoon2.Activities." + screens[i], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Home must start the main menu and finish the game menu.
        click(a.findViewById(R.id.btnHome));
        next(a, MainMenuActivity.class);
        assertTrue(a.isFinishing());
    }
}
