/*
 * Represents one match between two teams, identified by UUID, in a given week, with its score;
 * goals of -1 mark it as unplayed. Static helpers filter fixture lists by league, week or team.
 * Instance methods work out the winner, loser, per-team result and scores from the two goal
 * fields. Team objects are looked up in the global game data in FTApp.userManager, so the methods
 * that resolve teams need that data loaded. Scores change through setResult, addGoals and
 * removeGoals, and reset makes the fixture unplayed again.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Interfaces.MatchResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FixtureEntry implements Serializable
{
    public int uuid;
    public int weekNo;
    public FixtureType fixtureType;
    /**
     * -1 until played; isPlayed checks only this field.
     */
    public int homeTeamGoals;
    public int awayTeamGoals;
    public int homeTeamUUID;
    public int awayTeamUUID;

    public boolean supportsSecureCoding() {
        return true;
    }

    /**
     * Keeps fixtures where either side's league uuid equals the given league's; a null list gives
     * an empty result.
     */
    public static ArrayList<FixtureEntry> getFixtures(ArrayList<FixtureEntry> fixtures, SuperLeague league)
    {
        ArrayList<FixtureEntry> fixtureEntries = new ArrayList<>();

        if (fixtures != null)
        {
            for (FixtureEntry entry : fixtures)
            {
                if (entry.getHomeTeam().league.uuid == league.uuid || entry.getAwayTeam().league.uuid == league.uuid)
                {
                    fixtureEntries.add(entry);
                }
            }
        }

        return fixtureEntries;
    }

    /**
     * With excludePlayed true, only that week's unplayed fixtures are kept; with false, all of
     * that week's fixtures.
     */
    public static ArrayList<FixtureEntry> getFixtures(ArrayList<FixtureEntry> fixtures, int weekNo, boolean excludePlayed)
    {
        ArrayList<FixtureEntry> fixtureEntries = new ArrayList<>();

        if (fixtures != null)
        {
            for (FixtureEntry entry : fixtures)
            {
                if (weekNo == entry.getWeekNo())
                {
                    if (!excludePlayed || !entry.isPlayed())
                    {
                        fixtureEntries.add(entry);
                    }
                }
            }
        }

        return fixtureEntries;
    }

    public static ArrayList<FixtureEntry> getFixtures(ArrayList<FixtureEntry> fixtures, Team team)
    {
        ArrayList<FixtureEntry> fixtureEntries = new ArrayList<>();

        // A null team returns an empty list before the fixtures are examined.
        if (team == null)
        {
            return fixtureEntries;
        }

        if (fixtures != null)
        {
            for (FixtureEntry entry : fixtures)
            {
                if (entry.getHomeTeam().uuid == team.uuid || entry.getAwayTeam().uuid == team.uuid)
                {
                    fixtureEntries.add(entry);
                }
            }
        }

        return fixtureEntries;
    }

    /**
     * Returns the first fixture in list order that involves the team, or null; unlike the list
     * version, this has no null checks.
     */
    public static FixtureEntry getFixture(ArrayList<FixtureEntry> fixtures, Team team)
    {
        for (FixtureEntry entry : fixtures)
        {
            if (entry.getHomeTeam().uuid == team.uuid || entry.getAwayTeam().uuid == team.uuid)
            {
                return entry;
            }
        }

        return null;
    }

    /**
     * Compares only week and home team, so fixtures with different away teams or types still count
     * as the same.
     */
    public static boolean isSame(FixtureEntry entry1, FixtureEntry entry2)
    {
        return entry1.getWeekNo() == entry2.getWeekNo() && entry1.getHomeTeamUUID() == entry2.getHomeTeamUUID();
    }

    public boolean isDraw()
    {
        // An unplayed fixture has -1 for both sides, so without the isPlayed check it would look
        // like a draw.
        return isPlayed() && getHomeGoals() == getAwayGoals();
    }

    public Team getHomeTeam()
    {
        return FTApp.userManager.gameData.getTeamWithUUID(getHomeTeamUUID());
    }

    public Team getAwayTeam()
    {
        return FTApp.userManager.gameData.getTeamWithUUID(getAwayTeamUUID());
    }

    public FixtureEntry()
    {

    }

    public FixtureEntry(FixtureType _fixtureType, int _weekNo, int _homeTeamUUID, int _awayTeamUUID)
    {
        // -1 also marks a draw in getWinnerTeamUUID, so a team with that UUID could not be told
        // apart from a draw.
        if (_homeTeamUUID == -1 || _awayTeamUUID == -1)
        {
            throw new IllegalArgumentException("Invalid UUIDs");
        }
        else
        {
            fixtureType = _fixtureType;
            weekNo = _weekNo;

            homeTeamUUID = _homeTeamUUID;
            awayTeamUUID = _awayTeamUUID;

            // New fixtures start unplayed.
            reset();
        }
    }

    /**
     * Unlike the other constructor, this one accepts -1 UUIDs.
     */
    public FixtureEntry(int _uuid, FixtureType _fixtureType, int _weekNo, int _homeTeamUUID, int _awayTeamUUID)
    {
        uuid = _uuid;
        fixtureType = _fixtureType;
        setWeekNo(_weekNo);
        setTeamUUIDs(_homeTeamUUID, _awayTeamUUID);
        reset();
    }

    /**
     * Example: 3-1 returns the home UUID; equal scores, including an unplayed -1 to -1, return -1.
     */
    public int getWinnerTeamUUID()
    {
        if (getHomeGoals() > getAwayGoals())
        {
            return getHomeTeamUUID();
        }
        else if (getAwayGoals() > getHomeGoals())
        {
            return getAwayTeamUUID();
        }
        else // Draw
        {
            return -1;
        }
    }

    public int getLoserTeamUUID()
    {
        if (getHomeGoals() < getAwayGoals())
        {
            return getHomeTeamUUID();
        }
        else if (getAwayGoals() < getHomeGoals())
        {
            return getAwayTeamUUID();
        }
        else // Draw
        {
            return -1;
        }
    }

    /**
     * A draw's -1 matches neither UUID, so it falls through to null.
     */
    public Team getWinnerTeam()
    {
        int winnerUUID = getWinnerTeamUUID();

        if (winnerUUID == getHomeTeamUUID())
        {
            return getHomeTeam();
        }
        else if (winnerUUID == getAwayTeamUUID())
        {
            return getAwayTeam();
        }
        else
        {
            // Draw
            return null;
        }
    }

    public Team getLoserTeam()
    {
        int loserUUID = getLoserTeamUUID();

        if (loserUUID == getHomeTeamUUID())
        {
            return getHomeTeam();
        }
        else if (loserUUID == getAwayTeamUUID())
        {
            return getAwayTeam();
        }
        else
        {
            // Draw
            return null;
        }
    }

    /**
     * Reads the fields directly; a team not in this fixture gets MATCH_RESULT_DRAW, the same as a
     * real draw.
     */
    public MatchResult getResultForTeamUUID(int teamUUID)
    {
        if (homeTeamUUID == teamUUID)
        {
            if (homeTeamGoals > awayTeamGoals)
            {
                return MatchResult.MATCH_RESULT_WIN;
            }
            else if (homeTeamGoals < awayTeamGoals)
            {
                return MatchResult.MATCH_RESULT_LOST;
            }
            else
            {
                return MatchResult.MATCH_RESULT_DRAW;
            }
        }
        else if (awayTeamUUID == teamUUID)
        {
            if (awayTeamGoals > homeTeamGoals)
            {
                return MatchResult.MATCH_RESULT_WIN;
            }
            else if (awayTeamGoals < homeTeamGoals)
            {
                return MatchResult.MATCH_RESULT_LOST;
            }
            else
            {
                return MatchResult.MATCH_RESULT_DRAW;
            }
        }
        else
        {
            return MatchResult.MATCH_RESULT_DRAW;
        }
    }

    /**
     * Example: 3-1 gives 3; a draw or an unplayed fixture gives 0.
     */
    public int getWinnerScore()
    {
        int winnerUUID = getWinnerTeamUUID();

        if (winnerUUID == getHomeTeamUUID())
        {
            return getHomeGoals();
        }
        else if (winnerUUID == getAwayTeamUUID())
        {
            return getAwayGoals();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Picks the side opposite the winner, so a 1-3 away win gives 1.
     */
    public int getLoserScore()
    {
        int winnerUUID = getWinnerTeamUUID();

        if (winnerUUID == getHomeTeamUUID())
        {
            return getAwayGoals();
        }
        else if (winnerUUID == getAwayTeamUUID())
        {
            return getHomeGoals();
        }
        else
        {
            return 0;
        }
    }

    public String getWinnerScoreStr()
    {
        return getWinnerScore() + "";
    }

    public String getLoserScoreStr()
    {
        return getLoserScore() + "";
    }

    public boolean involvesTeam(Team team)
    {
        if (team == null)
        {
            return false;
        }

        return getHomeTeamUUID() == team.uuid || getAwayTeamUUID() == team.uuid;
    }

    public boolean involvesUserTeam()
    {
        return involvesTeam(FTApp.userManager.userPlayer.getTeam());
    }

    public int getGoalsForTeam(Team team)
    {
        return getGoalsForTeamUUID(team.uuid);
    }

    /**
     * Compares against resolved Team objects, so both teams must exist in game data; an uninvolved
     * UUID gives 0.
     */
    public int getGoalsForTeamUUID(int uuid)
    {
        if (getHomeTeam().uuid == uuid)
        {
            return getHomeGoals();
        }
        else if (getAwayTeam().uuid == uuid)
        {
            return getAwayGoals();
        }
        else
        {
            return 0;
        }
    }

    public int getScoreForTeam(Team team)
    {
        if (getHomeTeam().uuid == team.uuid)
        {
            return getHomeGoals();
        }
        else if (getAwayTeam().uuid == team.uuid)
        {
            return getAwayGoals();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Only super-league fixtures get a title, the home team's league name; all other types get an
     * empty string.
     */
    public String getFixtureTitle()
    {
        switch (fixtureType)
        {
            case FIXTURE_TYPE_SUPER_LEAGUE:
            {
                return getHomeTeam().league.name;
            }
            default:
            {
                return "";
            }
        }
    }

    public Team getUserTeam()
    {
        if (involvesUserTeam())
        {
            // Looks up the user's team again for the comparison, and picks whichever side matches
            // it.
            return getHomeTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid ? getHomeTeam() : getAwayTeam();
        }
        else
        {
            return null;
        }
    }

    public Team getUserOpponent()
    {
        if (involvesUserTeam())
        {
            return getHomeTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid ? getAwayTeam() : getHomeTeam();
        }
        else
        {
            return null;
        }
    }

    /**
     * A team on neither side is ignored. On an unplayed fixture the count starts at -1, so adding
     * 1 home goal gives 0, which isPlayed then treats as played.
     */
    public void addGoals(Team team, int goals)
    {
        if (team.uuid == homeTeamUUID)
        {
            homeTeamGoals += goals;
        }
        else if (team.uuid == awayTeamUUID)
        {
            awayTeamGoals += goals;
        }
    }

    /**
     * There is no floor at zero, so removing from home goals of 0 gives a negative value that
     * isPlayed reads as unplayed.
     */
    public void removeGoals(Team team, int goals)
    {
        if (team.uuid == homeTeamUUID)
        {
            homeTeamGoals -= goals;
        }
        else if (team.uuid == awayTeamUUID)
        {
            awayTeamGoals -= goals;
        }
    }

    public int getAwayGoals()
    {
        return awayTeamGoals;
    }

    public int getAwayTeamUUID()
    {
        return awayTeamUUID;
    }

    public int getHomeGoals()
    {
        return homeTeamGoals;
    }

    public int getHomeTeamUUID()
    {
        return homeTeamUUID;
    }

    public int getWeekNo()
    {
        return weekNo;
    }

    /**
     * Only home goals are checked; away goals never affect this.
     */
    public boolean isPlayed()
    {
        return homeTeamGoals >= 0;
    }

    public void reset()
    {
        homeTeamGoals = -1;
        awayTeamGoals = -1;
    }

    /**
     * Sets both UUIDs, without the constructor's -1 check.
     */
    public void setTeamUUIDs(int homeTeamUUID, int awayTeamUUID)
    {
        this.homeTeamUUID = homeTeamUUID;
        this.awayTeamUUID = awayTeamUUID;
    }

    public void setResult(int homeTeamGoals, int awayTeamGoals)
    {
        this.homeTeamGoals = homeTeamGoals;
        this.awayTeamGoals = awayTeamGoals;
    }

    public void setWeekNo(int weekNo)
    {
        this.weekNo = weekNo;
    }
}
