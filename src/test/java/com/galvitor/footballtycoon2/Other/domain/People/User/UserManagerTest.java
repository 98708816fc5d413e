/*
 * Robolectric tests of UserManager, run both through the screens and by calling it directly. They
 * cover a new game from the main menu, saving and continuing in a fresh process, the weekly step
 * run from the match summary, messages that arrive in given weeks, the end-of-season moves through
 * the season summary, and the string and absence-text helpers. The helpers click and idle for up
 * to three seconds, read the class of the next started activity, and read the save flag from FSDB.
 * They also flatten the messages and league tables into strings, so that states before and after
 * can be compared with equals.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galvitor.footballtycoon2.Activities.ClubSelectActivity;
import com.galvitor.footballtycoon2.Activities.GameMenuActivity;
import com.galvitor.footballtycoon2.Activities.MainMenuActivity;
import com.galvitor.footballtycoon2.Activities.MatchSummaryActivity;
import com.galvitor.footballtycoon2.Activities.SeasonSummaryActivity;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Messages.TextMessage;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest
{
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void click(Activity a, int id)
    {
        a.findViewById(id).performClick();
        // Runs every main-looper task due within three seconds of the click, so the navigation and
        // the work it triggers finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String startedClass(Activity a)
    {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when no activity was started, so a missing navigation fails as an assertion
        // mismatch.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String saveFlag(Context c)
    {
        // The tests expect this persisted flag to read "" before any save and "1" after one.
        return new FSDB(c).getString(GameGlobals.PERSIST_USER_PLAYER_SAVE);
    }

    private static List<String> bodies()
    {
        List<String> ret = new ArrayList<>();
        for (TextMessage m : FTApp.userManager.userMessages.messages)
            ret.add(m.fromTitle + "|" + m.message + "|" + m.weekNo);
        return ret;
    }

    private static List<String> tables()
    {
        List<String> ret = new ArrayList<>();
        for (SuperLeague league : FTApp.userManager.gameData.getAllLeagues())
            for (LeagueEntry e : league.getLeagueStandings())
                ret.add(league.name + ":" + e.leagueTeamUUID + ":" + e.points + ":" + e.goalsFor + ":" + e.goalsAgainst);
        return ret;
    }

    @Test
    public void newGameFromTheMainMenuBuildsTwoLeaguesOfTwentyWithADoubleRoundRobin()
    {
        // a budget upgrade bought in an earlier game must not carry over into the new game's budget
        for (int i = 0; i < 5; i++)
            FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET).levelUp();
        // The five budget levels bought above sit in the current state, and the checks further
        // down prove that the new game does not keep them.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, R.id.btnNewGame);
        assertEquals(ClubSelectActivity.class.getName(), startedClass(menu));

        UserManager um = FTApp.userManager;
        // 40 teams make two leagues of 20.
        assertEquals(40, um.gameData.allTeams.size());
        ArrayList<SuperLeague> leagues = um.gameData.getAllLeagues();
        assertEquals(2, leagues.size());
        // The top league highlights its bottom three rows and the second league its top three,
        // matching three going down and three coming up.
        assertEquals(3, leagues.get(0).highlightBottomRows);
        assertEquals(3, leagues.get(1).highlightTopRows);
        for (SuperLeague league : leagues)
        {
            assertEquals(20, league.teamUUIDs.size());
            // 20 teams each meeting the other 19 twice give 20 × 19 = 380 fixtures.
            assertEquals(380, league.getAllFixtures().size());
            for (Team team : league.getTeams())
            {
                assertSame(league, team.league);
                HashSet<Integer> weeks = new HashSet<>();
                HashSet<Integer> homeTo = new HashSet<>();
                HashSet<Integer> awayTo = new HashSet<>();
                for (FixtureEntry f : um.gameData.getFixturesForTeam(team))
                {
                    assertFalse(f.isPlayed());
                    weeks.add(f.getWeekNo());
                    if (f.getHomeTeamUUID() == team.uuid) homeTo.add(f.getAwayTeamUUID());
                    else awayTo.add(f.getHomeTeamUUID());
                }
                // 38 distinct weeks means one fixture a week. The 19 home opponents equal the away
                // opponents, so each opponent is met once at home and once away.
                assertEquals(38, weeks.size());
                assertEquals(19, homeTo.size());
                assertEquals(homeTo, awayTo);
                assertTrue(league.containsTeam(um.gameData.getTeamWithUUID(homeTo.iterator().next())));
            }
        }

        // A fresh UserUpgrades gives the starting level, so matching it proves that the earlier
        // level-ups were reset.
        GameUpgrade first = new UserUpgrades(ctx).getUpgrade(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET);
        assertEquals(first.getCurrentLevel(), um.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET).getCurrentLevel());
        // The opening balance is the starting money plus the value of the transfer budget upgrade.
        assertEquals(GameGlobals.GAME_STARTING_MONEY + first.getCurrentValueAsInt(), um.userFinance.getBalance());
        // A new game holds two messages: the first is Message_0001, and the second names the
        // budget in shorthand.
        assertEquals(2, um.userMessages.messages.size());
        assertEquals(ctx.getString(R.string.Message_0001), um.userMessages.messages.get(0).message);
        assertTrue(um.userMessages.messages.get(1).message.contains(Helper.moneyToShorthand(ctx, first.getCurrentValueAsInt())));
        assertEquals(0, um.userSeason.weekOfYearNo);
        assertTrue(um.userSeason.isInitialSeason());

        // No club is set until one is chosen. After setTeamUUID, getTeam returns the same Team
        // object that the leagues hold.
        assertNull(um.userPlayer.getTeam());
        Team club = leagues.get(1).getTeams().get(7);
        um.userPlayer.setTeamUUID(club.uuid);
        assertSame(club, um.userPlayer.getTeam());
    }

    @Test
    public void savedGameContinuesInAFreshProcessWithTheSameStateAndLiveValuations() throws Exception
    {
        Team team = TestGame.newGameWithClub(ctx);
        TestGame.playWeek(ctx);
        FTApp.userManager.processWeek();
        FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).levelUp();
        // Everything is saved after the changes, and the snapshots are taken from the state that
        // was just saved.
        GameFactory.saveAll(ctx);
        long balance = FTApp.userManager.userFinance.getBalance();
        List<String> messages = bodies();
        List<String> tables = tables();
        int capacityLevel = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getCurrentLevel();

        // After the fresh process, Continue must be enabled and must load the save before opening
        // the game menu.
        TestGame.freshProcess(ctx);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        View cont = menu.findViewById(R.id.btnContinue);
        assertTrue(cont.isEnabled());
        click(menu, R.id.btnContinue);
        assertEquals(GameMenuActivity.class.getName(), startedClass(menu));

        UserManager um = FTApp.userManager;
        assertEquals(team.uuid, um.userPlayer.getTeam().uuid);
        assertEquals(team.name, um.userPlayer.getTeam().name);
        assertEquals(balance, um.userFinance.getBalance());
        assertEquals(1, um.userSeason.weekOfYearNo);
        assertTrue(um.userSeason.isInitialSeason());
        assertEquals(messages, bodies());
        assertEquals(capacityLevel, um.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getCurrentLevel());
        assertEquals(tables, tables());
        // The loaded club's league must be the very object of the first league, which proves the
        // links were rebuilt on load.
        assertSame(um.userPlayer.getTeam().league, um.gameData.getAllLeagues().get(0));

        // Wages and valuations must be positive after the load, not zero.
        assertTrue(um.userPlayer.getTeam().getManager().getWage() > 0);
        for (FootyPlayer p : um.userPlayer.getTeam().getPlayers())
        {
            assertTrue(p.getValuation() > 0);
            assertTrue(p.getWage() > 0);
        }
        // valuations are rounded to their leading digits
        for (FootyPlayer p : um.gameData.allTeams.get(30).getPlayers())
            assertTrue(String.valueOf(p.getValuation()), String.valueOf(p.getValuation()).replaceAll("0+$", "").length() <= 3);
    }

    @Test
    public void aWeekFromTheMatchSummaryRunsTheWeeklyWorkAdvancesAndSavesOnlyOnWeekEight() throws Exception
    {
        Team team = TestGame.newGameWithClub(ctx);
        UserManager um = FTApp.userManager;
        // Clears the saved data so that the save flag starts empty, which makes the week-one check
        // meaningful.
        UserDefaultsManager.clearData(ctx);
        // The last player gets 3 injury weeks, and one processed week must leave 2.
        FootyPlayer injured = team.getPlayers().get(team.getPlayers().size() - 1);
        injured.addInjuryWeeks(3);
        // the best player of the game is bought and listed: the bid search must reach down to
        // clubs rated well below him
        FootyPlayer star = um.gameData.allPlayers.get(0);
        // Picks the player with the highest reputation, buys him if he is not already in the club,
        // and lists him with one bid week so that a bid is due this week.
        for (FootyPlayer p : um.gameData.allPlayers)
            if (p.getReputation() > star.getReputation()) star = p;
        if (star.getTeam().uuid != team.uuid)
            um.userPlayer.buyPlayer(star, star.getValuation());
        um.userPlayer.addPlayerToXferList(star);
        um.userPlayer.getTransferForPlayerUUID(star.uuid).bidWeeks = 1;
        // Sums the manager's and players' wages before the week. The two wage entries together
        // must equal the negative of this sum.
        long wages = team.getManager().getWage();
        for (FootyPlayer p : team.getPlayers())
            wages += p.getWage();

        TestGame.playWeek(ctx);
        MatchSummaryActivity summary = Robolectric.buildActivity(MatchSummaryActivity.class).setup().get();
        click(summary, R.id.btnNext);

        assertTrue(summary.isFinishing());
        assertEquals(1, um.userSeason.weekOfYearNo);
        assertEquals(2, injured.injuryWeeks);
        assertTrue(um.userPlayer.isPlayerBidReceived(star));
        assertEquals(ctx.getString(R.string.UserPlr_BidTile), um.userMessages.messages.get(um.userMessages.messages.size() - 1).fromTitle);
        assertEquals(-wages, um.userFinance.getEntry(FinanceType.FINANCE_TYPE_PLAYER_WAGES, true).amount
                + um.userFinance.getEntry(FinanceType.FINANCE_TYPE_MANAGER_WAGES, true).amount);
        // Week 1 does not save, so the flag stays empty.
        assertEquals("", saveFlag(ctx));

        // Setting the week to 7 makes the next advance reach week 8, where the flag must become
        // "1".
        um.userSeason.weekOfYearNo = 7;
        TestGame.playWeek(ctx);
        summary = Robolectric.buildActivity(MatchSummaryActivity.class).setup().get();
        click(summary, R.id.btnNext);
        assertEquals(8, um.userSeason.weekOfYearNo);
        assertEquals("1", saveFlag(ctx));
    }

    @Test
    public void sponsorsExpectationsInterestAndTipsArriveInTheirWeeks() throws Exception
    {
        TestGame.newGameWithClub(ctx);
        UserManager um = FTApp.userManager;
        // One level of interest is bought so that a bank interest entry appears.
        um.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_INTEREST).levelUp();
        // Clearing the messages means only those from these 21 weeks are counted.
        um.userMessages.removeAll();
        // Calls processWeek 21 times without playing any matches.
        for (int week = 0; week < 21; week++)
            um.processWeek();

        List<String> seen = new ArrayList<>();
        for (TextMessage m : um.userMessages.messages)
            seen.add(m.weekNo + ":" + m.icon);
        assertTrue(seen.toString(), seen.contains("2:Pitch"));
        assertTrue(seen.toString(), seen.contains("4:Shirt"));
        assertTrue(seen.toString(), seen.contains("4:ColourFan"));
        assertTrue(seen.toString(), seen.contains("21:LightBuld"));
        // Exactly four messages: one in week 2, two in week 4 and one in week 21.
        assertEquals(4, seen.size());
        assertTrue(um.userFinance.getEntry(FinanceType.FINANCE_TYPE_BANK_INTEREST, true).amount > 0);
    }

    @Test
    public void newSeasonMovesThreeUpAndThreeDownWithNewFixturesAndFinances() throws Exception
    {
        Team team = TestGame.newGameWithClub(ctx);
        UserManager um = FTApp.userManager;
        // 38 weeks play the whole double round robin of 38 fixtures per team.
        for (int week = 0; week < 38; week++)
        {
            TestGame.playWeek(ctx);
            um.processWeek();
        }
        SuperLeague top = um.gameData.getAllLeagues().get(0);
        SuperLeague second = um.gameData.getAllLeagues().get(1);
        // The teams to move are read before the summary changes the leagues.
        ArrayList<Team> down = top.getRelegationTeams();
        ArrayList<Team> up = second.getPromotionTeams();
        // Clearing the data means the final save flag proves that the new season saved.
        UserDefaultsManager.clearData(ctx);

        SeasonSummaryActivity summary = Robolectric.buildActivity(SeasonSummaryActivity.class).setup().get();
        click(summary, R.id.btnNext);

        for (Team t : down)
            assertSame(second, t.league);
        for (Team t : up)
            assertSame(top, t.league);
        // The leagues' uuid lists must change along with each team's league.
        assertTrue(second.teamUUIDs.containsAll(um.gameData.getUUIDsFromTeams(down)));
        assertTrue(top.teamUUIDs.containsAll(um.gameData.getUUIDsFromTeams(up)));
        for (SuperLeague league : um.gameData.getAllLeagues())
        {
            assertEquals(20, league.teamUUIDs.size());
            assertEquals(380, league.getAllFixtures().size());
            assertEquals(0, league.getAllFixtures().stream().filter(FixtureEntry::isPlayed).count());
            assertTrue(league.getTVMoney() > 0);
        }
        assertEquals(1, um.userSeason.seasonsPlayed);
        assertEquals(0, um.userSeason.weekOfYearNo);
        assertFalse(um.userSeason.isInitialSeason());
        // The new season starts with no player wages entry.
        assertNull(um.userFinance.getEntry(FinanceType.FINANCE_TYPE_PLAYER_WAGES, true));
        // The transfer budget entry equals the upgrade's value, and the TV rights entry equals the
        // club's league TV money.
        assertEquals(um.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET).getCurrentValueAsInt(),
                um.userFinance.getEntry(FinanceType.FINANCE_TYPE_TRANSFER_BUDGET, true).amount);
        assertEquals(team.league.getTVMoney(), um.userFinance.getEntry(FinanceType.FINANCE_TYPE_TV_RIGHTS, true).amount);
        assertEquals("1", saveFlag(ctx));
    }

    @Test
    public void getStringResolvesResourceNamesAndPeopleShowTheirAbsenceInWords()
    {
        UserManager um = FTApp.userManager;
        // getString looks up a string resource by its name.
        assertEquals(ctx.getString(R.string.Tip_07), um.getString("Tip_07"));
        FootyPlayer p = new FootyPlayer();
        // A new player with no injury or suspension shows the "none" text; with counts, it shows
        // the number and then the unit word.
        assertEquals(ctx.getString(R.string.Misc_None), p.getInjuryDuration());
        assertEquals(ctx.getString(R.string.Misc_None), p.getSuspensionDuration());
        p.addInjuryWeeks(3);
        assertEquals("3 " + ctx.getString(R.string.Misc_Weeks), p.getInjuryDuration());
        p.suspendMatches = 2;
        assertEquals("2 " + ctx.getString(R.string.Misc_Matches), p.getSuspensionDuration());
    }
}
