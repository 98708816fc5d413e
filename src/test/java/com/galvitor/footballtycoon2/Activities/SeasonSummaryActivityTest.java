/*
 * Robolectric tests that drive the match summary and season summary screens over a game that
 * TestGame builds in the shared FTApp state. The first test plays one week, opens the match
 * summary and checks that the up, down and home buttons switch between the user's league and the
 * league below it, and that the score list then shows the lower league's fixtures. The second
 * plays weeks until the top league has no unplayed fixture, moves from the game menu into the
 * season summary, and checks the final table and the money rows. It then taps Next and checks the
 * payment, the promotion and relegation, the reset week and fixtures, and that a reloaded save
 * keeps these.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.next;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.rowText;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SeasonSummaryActivityTest
{
    /** Up from the top league stays, down and up move one league, home comes back. */
    private static void browse(Activity a, String titleOfUserLeague, String titleOfLeagueBelow)
    {
        click(a.findViewById(R.id.btnUp));
        assertEquals(titleOfUserLeague, text(a, R.id.lblscorersTitle));
        click(a.findViewById(R.id.btnDown));
        assertEquals(titleOfLeagueBelow, text(a, R.id.lblscorersTitle));
        click(a.findViewById(R.id.btnUp));
        assertEquals(titleOfUserLeague, text(a, R.id.lblscorersTitle));
        click(a.findViewById(R.id.btnDown));
        click(a.findViewById(R.id.btnHome));
        assertEquals(titleOfUserLeague, text(a, R.id.lblscorersTitle));
    }

    @Test
    public void matchSummaryBrowsesTheResultsOfTheLeaguesAboveAndBelow() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        TestGame.playWeek(FTApp.appContext);
        MatchSummaryActivity s = Robolectric.buildActivity(MatchSummaryActivity.class).setup().get();
        SuperLeague below = club.league.getReleagteLeague();
        // The match summary title is the league name, a space and this resource text, so the
        // expected titles are built the same way.
        String results = " " + s.getString(R.string.Misc_Results);
        browse(s, club.league.name + results, below.name + results);

        click(s.findViewById(R.id.btnDown));
        RecyclerView scores = s.findViewById(R.id.tblScores);
        // A league plays each of its teams once a week, so it has half as many fixtures as teams:
        // 20 teams give 10 rows.
        assertEquals(below.teamUUIDs.size() / 2, scores.getAdapter().getItemCount());
        String home = rowText(scores, 0, R.id.homeLbl);
        // Checking that the first home team belongs to the lower league proves the list itself
        // switched, not only the title.
        assertTrue(below.getTeams().stream().anyMatch(t -> t.name.equals(home)));
    }

    @Test
    public void afterTheLastWeekTheSeasonSummaryPaysAndStartsTheNewSeason() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        ActivityController<GameMenuActivity> controller = Robolectric.buildActivity(GameMenuActivity.class).setup();
        GameMenuActivity menu = controller.get();
        SuperLeague top = club.league;
        SuperLeague second = top.getReleagteLeague();
        // Each pass plays the week's matches and then runs the weekly processing, as the game
        // would. The loop stops once no top-league fixture is unplayed, so it does not hard-code
        // the season length.
        while (FTApp.userManager.gameData.getFixturesForSuperLeague(top).stream().anyMatch(f -> !f.isPlayed()))
        {
            TestGame.playWeek(FTApp.appContext);
            FTApp.userManager.processWeek();
        }

        // the menu now offers the next season, which opens the summary
        controller.pause().resume();
        // The pause and resume make the menu refresh, so its main button now carries the
        // next-season label instead of the next-match one.
        assertEquals(menu.getString(R.string.GameMenu_NextSeason), ((FSButton) menu.findViewById(R.id.btnNextMatch)).getLabel().getText().toString());
        click(menu.findViewById(R.id.btnNextMatch));
        // The summary is built with the Intent that the menu started, so it gets whatever the menu
        // put in it.
        SeasonSummaryActivity s = Robolectric.buildActivity(SeasonSummaryActivity.class, next(menu, SeasonSummaryActivity.class)).setup().get();

        // the final table, the merit money and the bonuses
        RecyclerView table = s.findViewById(R.id.tblScores);
        // The table has one row per team, and its first row must be the leader as
        // getLeagueStandings orders them.
        assertEquals(top.teamUUIDs.size(), table.getAdapter().getItemCount());
        assertEquals(top.getLeagueStandings().get(0).getTeam().name, rowText(table, 0, R.id.tvTeamName));
        RecyclerView money = s.findViewById(R.id.tblMoney);
        int merit = top.getMeritMoneyForTeam(club);
        // The first money row is this club's merit payment, formatted with commas, and the last
        // row is the total.
        assertEquals(Helper.commasToMoney(s, merit), rowText(money, 0, R.id.lblRight));
        assertEquals(s.getString(R.string.Season_Total), rowText(money, money.getAdapter().getItemCount() - 1, R.id.lblLeft));
        browse(s, top.name, second.name);

        // Next: paid, teams moved up and down, a new season with new fixtures, and saved
        ArrayList<Team> down = top.getRelegationTeams();
        ArrayList<Team> up = second.getPromotionTeams();
        // The loops further down would pass on an empty list, so this proves relegation actually
        // happened.
        assertFalse(down.isEmpty());
        // The two taps arrive back to back. The check after the reload that seasonsPlayed is
        // exactly 1 is what proves the second tap did not start another season.
        s.findViewById(R.id.btnNext).performClick(); // a quick double tap starts one season
        click(s.findViewById(R.id.btnNext));
        assertTrue(s.isFinishing());
        // This is a lower bound, so it holds whatever else the merit entry has summed with this
        // club's payment.
        assertTrue(FTApp.userManager.userFinance.getEntry(FinanceType.FINANCE_TYPE_LEAGUE_MERIT, false).amount >= merit);
        for (Team t : down) assertEquals(second.uuid, t.league.uuid);
        for (Team t : up) assertEquals(top.uuid, t.league.uuid);
        assertEquals(0, FTApp.userManager.userSeason.weekOfYearNo);
        assertTrue(FTApp.userManager.gameData.getFixturesForSuperLeague(top).stream().noneMatch(f -> f.isPlayed()));

        // After a fresh process and loadAll, the checks read what was saved to storage, not the
        // live objects from before.
        TestGame.freshProcess(FTApp.appContext);
        GameFactory.loadAll(FTApp.appContext);
        assertEquals(1, FTApp.userManager.userSeason.seasonsPlayed);
        // The team is looked up by uuid in the reloaded data, because the Team objects held from
        // before belong to the old state.
        assertTrue(FTApp.userManager.gameData.getTeamWithUUID(up.get(0).uuid).league.uuid == top.uuid);
    }
}
