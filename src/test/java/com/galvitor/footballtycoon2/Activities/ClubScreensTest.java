/*
 * Builds a game with TestGame, plays weeks, then opens each club screen the way the game menu's
 * button opens it and compares what its rows and labels show with the game model held in
 * FTApp.userManager. The first test walks the squad popup through listing, selling, releasing and
 * searching, checking the squad size and the balance before and after each move, and then claims
 * an achievement reward twice. The second compares league tables, fixtures, scorers and the rich
 * list with the model; the third plays a whole season and checks the finance, cash reward, stats
 * and season-history screens. The click, next, rowText and text helpers come from
 * GameMenuActivityTest, and all state lives in the shared userManager, so the order of steps
 * inside a test matters.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.next;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.rowText;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserStats;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest
{
    /**
     * Plays each week's matches through TestGame and then runs the manager's weekly processing, in
     * that order, once per week; zero weeks does nothing.
     */
    private static void playWeeks(int weeks)
    {
        for (int i = 0; i < weeks; i++)
        {
            TestGame.playWeek(FTApp.appContext);
            FTApp.userManager.processWeek();
        }
    }

    /** The screen as the game menu's button opens it. */
    private static <T extends Activity> ActivityController<T> open(int menuButton, Class<T> screen)
    {
        // The screen is built from the intent the menu's click started, so it gets whatever extras
        // the menu puts on that intent.
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        click(menu.findViewById(menuButton));
        return Robolectric.buildActivity(screen, next(menu, screen)).setup();
    }

    /**
     * A row outside the laid-out range has no view holder; scrolling to it and idling runs the
     * layout pass before the lookup.
     */
    private static View row(RecyclerView rv, int position)
    {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans rows from the top and returns the first whose label reads value, or -1 when none does;
     * a row without that view is skipped through the null check.
     */
    private static int rowOf(RecyclerView rv, int id, String value)
    {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
        {
            TextView label = row(rv, i).findViewById(id);
            if (label != null && label.getText().toString().equals(value)) return i;
        }
        return -1;
    }

    /** Taps a row and then a button of the popup it opens. */
    private static void popup(RecyclerView rv, int position, int button)
    {
        // The popup is taken as the latest dialog, and the helper fails unless the button closes
        // it.
        click(row(rv, position));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(button));
        assertFalse(d.isShowing());
    }

    private static String label(View button)
    {
        // An FSButton shows its text on a separate label view, so that label is read instead of
        // the button.
        return ((FSButton) button).getLabel().getText().toString();
    }

    private static long balance()
    {
        // Read fresh each time, so callers store it before a move and compare after.
        return FTApp.userManager.userFinance.getBalance();
    }

    @Test
    public void squadMovesChangeTheSquadAndTheBalanceAndAClaimedRewardPaysOnce() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        playWeeks(2);
        ActivityController<TeamActivity> controller = open(R.id.btnSquad, TeamActivity.class);
        TeamActivity t = controller.get();
        RecyclerView rv = t.findViewById(R.id.rvTeam);
        int size = club.players.size();
        // The list has one row more than the squad because row 0 shows the manager.
        assertEquals(size + 1, rv.getAdapter().getItemCount());
        assertEquals(club.getManager().getName(), rowText(rv, 0, R.id.tvPlayerName));

        // on and off the transfer list, then on until a club bids
        click(row(rv, 1));
        // The popup of a row shows that row's player name.
        assertEquals(rowText(rv, 1, R.id.tvPlayerName), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lblName)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnXferList));
        // Listing adds one transfer entry; the next toggle removes it and the third lists the
        // player again, so one listing stays open until a club bids.
        assertEquals(1, FTApp.userManager.userPlayer.playerTransfers.size());
        FootyPlayer sold = FTApp.userManager.userPlayer.playerTransfers.get(0).getPlayer();
        popup(rv, 1, R.id.btnXferList);
        assertTrue(FTApp.userManager.userPlayer.playerTransfers.isEmpty());
        popup(rv, 1, R.id.btnXferList);
        click(row(rv, 1));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btnSell));
        // Selling before any bid leaves the popup open and the squad unchanged.
        assertTrue(d.isShowing());
        assertEquals(size, club.players.size());
        click(d.findViewById(R.id.btnClose));
        assertFalse(d.isShowing());
        while (!FTApp.userManager.userPlayer.isPlayerBidReceived(sold)) FTApp.userManager.processWeek();
        // Once a bid is received, the transfer for the sold player's uuid holds the bidding team.
        Team bidder = FTApp.userManager.userPlayer.getTransferForPlayerUUID(sold.uuid).getTeam();

        // sold to the bidder for the bid
        controller.pause().resume();
        // The sold player's row is found by name because its position in the list is not fixed.
        int soldRow = rowOf(rv, R.id.tvPlayerName, sold.getName());
        click(row(rv, soldRow));
        d = ShadowDialog.getLatestDialog();
        // The fee is the valuation plus the valuation times the role's sell upgrade, rounded; with
        // a valuation of 1,000,000 and an upgrade of 0.1 it comes to 1,100,000.
        long fee = sold.getValuation() + Math.round(sold.getValuation() * UserUpgrades.getSellUpgradeForRole(sold.role).getCurrentValueAsFloat());
        // The sell button puts the shorthand fee into the %1$s placeholder of PlrPop_SellFor.
        assertEquals(t.getString(R.string.PlrPop_SellFor).replace("%1$s", Helper.moneyToShorthand(t, fee)), label(d.findViewById(R.id.btnSell)));
        long before = balance();
        click(d.findViewById(R.id.btnSell));
        // The fee is added to the balance, the player joins the bidder, the header shows the new
        // balance, and the list drops to size rows.
        assertEquals(before + fee, balance());
        assertEquals(size - 1, club.players.size());
        assertEquals(bidder.uuid, sold.getTeam().uuid);
        assertEquals(t.getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(t, balance()), text(t, R.id.lblHeadMoney));
        assertEquals(size, rv.getAdapter().getItemCount());

        // released to another club for the release fee, once the club can pay it
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, 2000000000L);
        // After the sale row 1 holds another player; his name is used to find him in the model.
        String name = rowText(rv, 1, R.id.tvPlayerName);
        FootyPlayer released = club.getPlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
        // The release fee is read before the release, while the player is still at the club.
        long releaseFee = released.getReleaseFee();
        before = balance();
        popup(rv, 1, R.id.btnFree);
        // The release fee leaves the balance and is booked as a negative player-release entry, and
        // the player ends up at a club other than ours.
        assertEquals(before - releaseFee, balance());
        assertEquals(-releaseFee, FTApp.userManager.userFinance.getEntry(FinanceType.FINANCE_TYPE_PLAYER_RELEASE, true).amount);
        assertEquals(size - 2, club.players.size());
        assertNotEquals(club.uuid, released.getTeam().uuid);
        assertEquals(size - 1, rv.getAdapter().getItemCount());

        // a replacement for a player's position, and for the manager
        FootyRole role = club.getPlayers().stream().filter(p -> p.getName().equals(rowText(rv, 1, R.id.tvPlayerName))).findFirst().get().role;
        // Search from a player's popup sets the search position to that player's role ordinal;
        // from the manager's row at 0 it sets the manager role.
        popup(rv, 1, R.id.btnSearch);
        next(t, PlayerSearchActivity.class);
        assertEquals(role.ordinal(), FTApp.userManager.userSettings.playerSearchPosition);
        popup(rv, 0, R.id.btnSearch);
        next(t, PlayerSearchActivity.class);
        assertEquals(FootyRole.MG.ordinal(), FTApp.userManager.userSettings.playerSearchPosition);

        // the manager's selection: keeper first, then the bench labelled S1..S5 (S13)
        for (int i = 0; i < 4; i++) click(t.findViewById(R.id.btnSort));
        // Four taps on the sort button move it on to the manager's selection.
        assertEquals(t.getString(R.string.Team_MgrSelect), label(t.findViewById(R.id.btnSort)));
        // Sorting changes only the order of rows, not their count.
        assertEquals(size - 1, rv.getAdapter().getItemCount());
        // In this sort row 1 is the keeper, row 12 the first substitute and row 16 the fifth.
        assertEquals(t.getString(R.string.Misc_PlrPosSmlGK), rowText(rv, 1, R.id.tvPosition));
        assertEquals(t.getString(R.string.Misc_PlrPosSmlSub) + "1", rowText(rv, 12, R.id.tvPosition));
        assertEquals(t.getString(R.string.Misc_PlrPosSmlSub) + "5", rowText(rv, 16, R.id.tvPosition));

        // the sale reached the first target of its achievement: the reward is paid once
        AchievementActivity a = open(R.id.btnAchievements, AchievementActivity.class).get();
        RecyclerView ra = a.findViewById(R.id.rvAchievements);
        // The row to claim is the achievement's index in the achievements list.
        int sellRow = FTApp.userManager.userAchievements.achievements.indexOf(FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_SELL_PLAYERS));
        before = balance();
        // The first claim pays 5000; the second leaves the balance unchanged and the achievement
        // entry stays at 5000, so the reward is paid once.
        click(row(ra, sellRow).findViewById(R.id.claim));
        assertEquals(before + 5000, balance());
        assertEquals(a.getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(a, balance()), text(a, R.id.lblHeadMoney));
        click(row(ra, sellRow).findViewById(R.id.claim));
        assertEquals(before + 5000, balance());
        assertEquals(5000, FTApp.userManager.userFinance.getEntry(FinanceType.FINANCE_TYPE_ACHIEVEMENT, false).amount);
    }

    @Test
    public void tablesFixturesScorersAndRichListShowTheWorld() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        playWeeks(3);
        SuperLeague top = club.league;
        // The league relegated into from the club's league.
        SuperLeague below = top.getReleagteLeague();

        // the user's league; no league above it, the one below and back; the finances view
        LeagueActivity l = open(R.id.btnLeague, LeagueActivity.class).get();
        RecyclerView table = l.findViewById(R.id.rvLeagues);
        LeagueEntry first = top.getLeagueStandings().get(0);
        assertEquals(top.name, text(l, R.id.lblTitle));
        assertEquals(top.teamUUIDs.size(), table.getAdapter().getItemCount());
        assertEquals(first.getTeam().name, rowText(table, 0, R.id.tvTeamName));
        assertEquals(first.points + "", rowText(table, 0, R.id.tvPts));
        // After three weeks the leading team has played three matches.
        assertEquals(3, first.played);
        // Up on the top league keeps its title, since there is no league above it.
        click(l.findViewById(R.id.btnUp));
        assertEquals(top.name, text(l, R.id.lblTitle));
        click(l.findViewById(R.id.btnDown));
        assertEquals(below.name, text(l, R.id.lblTitle));
        assertEquals(below.getLeagueStandings().get(0).getTeam().name, rowText(table, 0, R.id.tvTeamName));
        // Back to the club's league before switching to the finances view.
        click(l.findViewById(R.id.btnUp));
        click(l.findViewById(R.id.btnFinances));
        // The finance columns appear in each row, with TV money and merit money by position.
        assertEquals(View.VISIBLE, row(table, 0).findViewById(R.id.llFinance).getVisibility());
        assertEquals(Helper.commasToMoney(l, top.getTVMoney()), rowText(table, 0, R.id.tvRights));
        // Row 19 shows the merit money for position index 19, that is, twentieth place.
        assertEquals(Helper.commasToMoney(l, top.getMeritMoneyForPosition(19)), rowText(table, 19, R.id.tvMerit));

        // the club's fixtures and results, then the league's
        FixturesActivity f = open(R.id.btnTeamFixtures, FixturesActivity.class).get();
        RecyclerView fixtures = f.findViewById(R.id.rvFixtures);
        ArrayList<FixtureEntry> ours = FTApp.userManager.gameData.getFixturesForTeam(club);
        // The club's fixtures sorted by week; the first is row 0.
        FixtureEntry firstMatch = SortHelper.sortFixtureEntryByWeekNo(ours).get(0);
        assertEquals(ours.size(), fixtures.getAdapter().getItemCount());
        assertEquals(firstMatch.getHomeTeam().name, rowText(fixtures, 0, R.id.homeLbl));
        assertEquals(firstMatch.getHomeGoals() + " - " + firstMatch.getAwayGoals(), rowText(fixtures, 0, R.id.scoreLbl));
        // With three weeks played, the fourth fixture has no score yet and reads "v".
        assertEquals("v", rowText(fixtures, 3, R.id.scoreLbl));
        click(f.findViewById(R.id.btnSeasonFixtures));
        // Season fixtures switches the list to every fixture of the league.
        assertEquals(top.getAllFixtures().size(), fixtures.getAdapter().getItemCount());

        // the league's scorers, then its assisters
        ArrayList<FootyPlayer> players = FTApp.userManager.gameData.getAllPlayersInLeague(top);
        GoalScorersActivity g = open(R.id.btnGoalScorers, GoalScorersActivity.class).get();
        RecyclerView scorers = g.findViewById(R.id.rvGoalScorers);
        FootyPlayer best = players.stream().max(Comparator.comparingInt(p -> p.statGoalsSuperLeague)).get();
        // Only players with at least one league goal are listed, and the top row shows the highest
        // goal count.
        assertEquals(players.stream().filter(p -> p.statGoalsSuperLeague > 0).count(), scorers.getAdapter().getItemCount());
        assertEquals(best.statGoalsSuperLeague + "", rowText(scorers, 0, R.id.goalsLbl));
        click(g.findViewById(R.id.btnAssists));
        best = players.stream().max(Comparator.comparingInt(p -> p.statAssistsSuperLeague)).get();
        // Assists reorders the list by assists; the value, not the player, is compared, so ties
        // cannot fail it.
        assertEquals(best.statAssistsSuperLeague + "", rowText(scorers, 0, R.id.assistsLbl));

        // the rich list of every club of the leagues
        TopsActivity r = open(R.id.btnRich, TopsActivity.class).get();
        RecyclerView rich = r.findViewById(R.id.rvTeams);
        ArrayList<Team> teams = new ArrayList<>();
        for (SuperLeague league : FTApp.userManager.gameData.getAllLeagues()) teams.addAll(league.getTeams());
        // The top row of the rich list is the club with the highest rich value across all leagues.
        Team richest = teams.stream().max(Comparator.comparingLong(Team::getTeamRichValue)).get();
        assertEquals(teams.size(), rich.getAdapter().getItemCount());
        assertEquals(richest.name, rowText(rich, 0, R.id.nameLbl));
        assertEquals(Helper.commasToMoney(r, richest.getTeamRichValue()), rowText(rich, 0, R.id.valueLbl));
    }

    @Test
    public void financesStatsAndSeasonHistoryShowTheClubsNumbers() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        SuperLeague top = club.league;
        while (FTApp.userManager.gameData.getFixturesForSuperLeague(top).stream().anyMatch(f -> !f.isPlayed())) playWeeks(1);
        // The league position is 0-based, so one is added for display.
        int finalPos = top.getLeaguePositionForTeam(club) + 1;
        int points = top.getLeagueEntryForTeam(club).points;
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        // With every fixture played, Next Match opens the season summary, and its Next button goes
        // on to the next season before two more weeks are played.
        click(menu.findViewById(R.id.btnNextMatch));
        click(Robolectric.buildActivity(SeasonSummaryActivity.class, next(menu, SeasonSummaryActivity.class)).setup().get().findViewById(R.id.btnNext));
        playWeeks(2);

        // this season, then all time; the cash game only when it is due
        ActivityController<FinanceActivity> controller = open(R.id.btnFinance, FinanceActivity.class);
        FinanceActivity f = controller.get();
        RecyclerView rows = f.findViewById(R.id.rvList);
        // The screen opens on this season's entries.
        assertEquals(f.getString(R.string.Finance_TitleSeason), text(f, R.id.lblTitle));
        assertEquals(FTApp.userManager.userFinance.getEntryKeys(true, true).size(), rows.getAdapter().getItemCount());
        assertEquals(Helper.commasToMoney(f, balance()), text(f, R.id.lblValue3));
        click(f.findViewById(R.id.btnDataSeason));
        assertEquals(f.getString(R.string.Finance_TitleAllTime), text(f, R.id.lblTitle));
        // All time holds more entry kinds than this season, since last season's entries count too.
        assertTrue(FTApp.userManager.userFinance.getEntryKeys(true, false).size() > FTApp.userManager.userFinance.getEntryKeys(true, true).size());
        assertEquals(FTApp.userManager.userFinance.getEntryKeys(true, false).size(), rows.getAdapter().getItemCount());
        assertEquals(Helper.commasToMoney(f, FTApp.userManager.userFinance.getIncome()), text(f, R.id.lblValue1));
        assertEquals(Helper.commasToMoney(f, FTApp.userManager.userFinance.getOutgoing()), text(f, R.id.lblValue2));
        // The cash reward is due; taking it opens RewardActivity and sets the bonus weeks to the
        // upgrade's value, and after a resume a second tap starts nothing.
        assertTrue(FTApp.userManager.userPlayer.isCashBonusAvailable());
        click(f.findViewById(R.id.btnGetCash));
        next(f, RewardActivity.class);
        assertEquals(FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_WEEKS).getCurrentValueAsInt(), FTApp.userManager.userPlayer.cashBonusWeeks);
        controller.pause().resume();
        click(f.findViewById(R.id.btnGetCash));
        assertNull(shadowOf(f).getNextStartedActivity());

        // the stats under their names, and the finished season (these weeks skip the match
        // summary, which counts the wins)
        FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_MATCHES_WON, 7);
        StatsActivity s = open(R.id.btnStats, StatsActivity.class).get();
        RecyclerView stats = s.findViewById(R.id.rvStats);
        // Stat rows are found by display name, because their order is not fixed.
        int won = rowOf(stats, R.id.nameLbl, UserStats.getStatEntryDisplayName(s, StatType.STATS_FOOTY_MATCHES_WON));
        assertEquals(FTApp.userManager.userStats.getInt(StatType.STATS_FOOTY_MATCHES_WON) + "", rowText(stats, won, R.id.valueLbl));
        int tv = rowOf(stats, R.id.nameLbl, UserStats.getStatEntryDisplayName(s, StatType.STATS_MONEY_TOTAL_TV));
        assertEquals(Helper.commasToMoney(s, FTApp.userManager.userStats.getCurrency(StatType.STATS_MONEY_TOTAL_TV)), rowText(stats, tv, R.id.valueLbl));
        // The last row is the finished season: season 1, league 1, the final position with its
        // suffix and the points.
        int last = stats.getAdapter().getItemCount() - 1;
        assertEquals("1", rowText(stats, last, R.id.seasonNo));
        assertEquals("1", rowText(stats, last, R.id.league));
        assertEquals(Helper.suffix(finalPos), rowText(stats, last, R.id.pos));
        assertEquals(points + "", rowText(stats, last, R.id.pointsLbl));
    }
}
