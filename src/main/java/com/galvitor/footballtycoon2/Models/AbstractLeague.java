/*
 * Models a league of teams referenced by UUID, holding its fixture list and working out the table,
 * positions, form and reputation from those fixtures on each call instead of storing them.
 * newSeason regenerates the fixtures and sorts them by week. The standings loop relies on that
 * order to stop early at a week cutoff. Team objects are looked up through the global game data in
 * FTApp.userManager, so only UUIDs are kept and serialised. Subclasses can hook weeklyProcessing,
 * which does nothing here.
 */
package com.galvitor.footballtycoon2.Models;

import android.content.Context;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Utils.FixtureGenerator;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AbstractLeague implements Serializable
{
    public int uuid;
    public String name;
    public int highlightTopRows;
    public int highlightBottomRows;
    public FixtureType fixtureType;
    /**
     * Must stay sorted by ascending week number, as newSeason leaves it, because the standings
     * cutoff and getLeagueStartWeeklNo depend on that order.
     */
    public ArrayList<FixtureEntry> leagueFixtures;
    /**
     * Each UUID gets one zeroed table row; a fixture naming a UUID not in this list finds no row.
     */
    public ArrayList<Integer> teamUUIDs;
    /**
     * Passed to FixtureGenerator when a new season's fixtures are built.
     */
    public int numTimesPlay;

    public AbstractLeague()
    {

    }

    public AbstractLeague(int _uuid, String _name, int _highlightTopRows, int _highlightBottomRows, ArrayList<Integer> _teams, int _numTimesPlay,
                          FixtureType _fixtureType, ArrayList<FixtureEntry> _leagueFixtures)
    {
        uuid = _uuid;
        name = _name;

        highlightBottomRows = _highlightBottomRows;
        highlightTopRows = _highlightTopRows;

        // The caller's list is kept by reference, not copied.
        teamUUIDs = _teams;

        fixtureType = _fixtureType;
        numTimesPlay = _numTimesPlay;

        leagueFixtures = _leagueFixtures;
    }

    public ArrayList<Team> getTeams()
    {
        // Resolved against game data on every call, so the result follows the current team
        // objects.
        return FTApp.userManager.gameData.getTeamsFromUUIDs(teamUUIDs);
    }

    public boolean containsTeam(Team team)
    {
        return teamUUIDs.contains(team.uuid);
    }

    public void weeklyProcessing(Context context)
    {
    }

    public void newSeason()
    {
        leagueFixtures = FixtureGenerator.generateSeasonFixtures(fixtureType, teamUUIDs, numTimesPlay);
        // Sorting after generation gives the week order that getLeagueStandingsForWeekNo's early
        // break needs.
        leagueFixtures = SortHelper.sortFixtureEntryByWeekNo(leagueFixtures);
    }

    public int getLeagueStartWeeklNo()
    {
        // The list is week-sorted, so the first entry holds the earliest week; this throws on an
        // empty fixture list.
        return leagueFixtures.get(0).getWeekNo();
    }

    public ArrayList<LeagueEntry> getLeagueStandings()
    {
        // A cutoff of 5000 counts every played fixture whose week number is at most 5000.
        return getLeagueStandingsForWeekNo(5000);
    }

    public ArrayList<LeagueEntry> getLeagueStandingsForWeekNo(int weekNoMax)
    {
        ArrayList<LeagueEntry> entries = new ArrayList<>();

        // Every team gets a row before any fixture is read, so the table lists all teams even with
        // no games played.
        for (int teamUUID : teamUUIDs)
        {
            LeagueEntry entry = new LeagueEntry(teamUUID);
            entries.add(entry);
        }

        for (FixtureEntry fixtureEntry : leagueFixtures)
        {
            // A break, not a continue: once one fixture passes the cutoff, the week order means no
            // later fixture is checked.
            if (fixtureEntry.getWeekNo() > weekNoMax)
            {
                break;
            }

            // Unplayed fixtures keep goals of -1 (see FixtureEntry.reset) and add nothing to the
            // table.
            if (fixtureEntry.isPlayed())
            {
                LeagueEntry homeEntry = getLeagueEntryForUUID(entries, fixtureEntry.getHomeTeamUUID());
                LeagueEntry awayEntry = getLeagueEntryForUUID(entries, fixtureEntry.getAwayTeamUUID());

                homeEntry.played++;
                homeEntry.goalsFor += fixtureEntry.getHomeGoals();
                homeEntry.goalsAgainst += fixtureEntry.getAwayGoals();

                awayEntry.played++;
                awayEntry.goalsFor += fixtureEntry.getAwayGoals();
                awayEntry.goalsAgainst += fixtureEntry.getHomeGoals();

                // Example: a 2-1 home win adds a win and LEAGUE_POINTS_PER_WIN to home, a loss and
                // LEAGUE_POINTS_PER_LOSS to away, plus goals 2-1 and 1-2 respectively.
                if (fixtureEntry.getHomeGoals() > fixtureEntry.getAwayGoals())
                {
                    homeEntry.won++;
                    awayEntry.lost++;
                    homeEntry.points += GameGlobals.LEAGUE_POINTS_PER_WIN;
                    awayEntry.points += GameGlobals.LEAGUE_POINTS_PER_LOSS;
                }
                else if (fixtureEntry.getHomeGoals() < fixtureEntry.getAwayGoals())
                {
                    homeEntry.lost++;
                    awayEntry.won++;
                    homeEntry.points += GameGlobals.LEAGUE_POINTS_PER_LOSS;
                    awayEntry.points += GameGlobals.LEAGUE_POINTS_PER_WIN;
                }
                else
                {
                    homeEntry.drawn++;
                    awayEntry.drawn++;
                    homeEntry.points += GameGlobals.LEAGUE_POINTS_PER_DRAW;
                    awayEntry.points += GameGlobals.LEAGUE_POINTS_PER_DRAW;
                }
            }
        }

        // The tie-break order is whatever SortHelper.sortLeagueEntries applies.
        entries = SortHelper.sortLeagueEntries(entries);

        return entries;
    }

    /**
     * Zero-based, so the top team gives 0; -1 means the team has no row in the standings up to
     * that week.
     */
    public int getLeaguePositionForTeam(Team team, int weekNoMax)
    {
        int i = 0;
        for (LeagueEntry entry : getLeagueStandingsForWeekNo(weekNoMax))
        {
            if (entry.leagueTeamUUID == team.uuid)
            {
                return i;
            }

            ++i;
        }

        return -1;
    }

    /**
     * Same lookup as above, but over all played fixtures.
     */
    public int getLeaguePositionForTeam(Team team)
    {
        int i = 0;
        for (LeagueEntry entry : getLeagueStandings())
        {
            if (entry.leagueTeamUUID == team.uuid)
            {
                return i;
            }

            ++i;
        }

        return -1;
    }

    public float getReputation()
    {
        float reputation = 0.0F;

        for (Team team : getTeams())
        {
            reputation += team.getReputation();
        }

        // The mean over teamUUIDs; with no teams, 0.0F divided by 0 gives NaN.
        return reputation / teamUUIDs.size();
    }

    public Team getChampionTeam()
    {
        // The first row of the sorted standings; this throws if the league has no teams.
        return getLeagueStandings().get(0).getTeam();
    }

    public ArrayList<Team> getTopXTeams(int topX)
    {
        ArrayList<Team> teams = new ArrayList<>();

        if (topX <= 0)
        {
            return teams;
        }

        ArrayList<LeagueEntry> entries = getLeagueStandings();

        // subList(0, topX) throws IndexOutOfBoundsException when topX exceeds the number of teams.
        for (LeagueEntry entry : new ArrayList<>(entries.subList(0, topX)))
        {
            teams.add(entry.getTeam());
        }

        return teams;
    }

    public ArrayList<Team> getBottomXTeams(int bottomX)
    {
        ArrayList<Team> teams = new ArrayList<>();

        if (bottomX <= 0)
        {
            return teams;
        }

        ArrayList<LeagueEntry> entries = getLeagueStandings();

        // Example: with 20 teams and bottomX 3, this takes rows 17 to 19 in table order.
        for (LeagueEntry entry : new ArrayList<>(entries.subList(entries.size() - bottomX, entries.size())))
        {
            teams.add(entry.getTeam());
        }

        return teams;
    }

    public String getFormForTeam(Team team)
    {
        ArrayList<FixtureEntry> fixtureEntries = new ArrayList<>();

        for (FixtureEntry entry : leagueFixtures)
        {
            if (entry.isPlayed() && (entry.getHomeTeamUUID() == team.uuid || entry.getAwayTeamUUID() == team.uuid))
            {
                fixtureEntries.add(entry);
            }
        }

        // Example: with a limit of 5 and 8 played games, maxFixtures is 5 and offset is 3, so the
        // last five games in list order are kept.
        int maxFixtures = Math.min(GameGlobals.TEAM_MAX_FORM_COUNT, fixtureEntries.size());
        int offset = fixtureEntries.size() - maxFixtures;

        // Skips slicing when the team has played nothing.
        if (!fixtureEntries.isEmpty())
        {
            fixtureEntries = new ArrayList<>(fixtureEntries.subList(offset, Math.min(fixtureEntries.size(), maxFixtures + offset)));
        }

        StringBuilder str = new StringBuilder("");

        for (FixtureEntry entry : fixtureEntries)
        {
            int winnerTeamUUID = entry.getWinnerTeamUUID();

            // getWinnerTeamUUID returns -1 when the scores are equal.
            if (winnerTeamUUID < 0)
            {
                str.append("D");
            }
            else
            {
                if (winnerTeamUUID == team.uuid)
                {
                    str.append("W");
                }
                else
                {
                    str.append("L");
                }
            }
        }

        // Pads with '-' to at least TEAM_MAX_FORM_COUNT characters, e.g. "WD---" after two games
        // with a limit of 5.
        while (str.length() < GameGlobals.TEAM_MAX_FORM_COUNT)
        {
            str.append("-");
        }

        return str.toString();
    }

    /**
     * Linear search over the given rows; returns null when no row has the UUID.
     */
    public LeagueEntry getLeagueEntryForUUID(ArrayList<LeagueEntry> entries, int uuid)
    {
        for (LeagueEntry entry : entries)
        {
            if (entry.leagueTeamUUID == uuid)
            {
                return entry;
            }
        }

        return null;
    }

    /**
     * Rebuilds the full standings on each call just to find one row.
     */
    public LeagueEntry getLeagueEntryForTeam(Team team)
    {
        for (LeagueEntry entry : getLeagueStandings())
        {
            if (entry.leagueTeamUUID == team.uuid)
            {
                return entry;
            }
        }

        return null;
    }

    public ArrayList<FixtureEntry> getAllFixtures()
    {
        // Returns the live list, so changes made through it alter this league's fixtures.
        return leagueFixtures;
    }
}
