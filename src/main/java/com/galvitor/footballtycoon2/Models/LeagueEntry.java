/*
 * Holds one team's row in a league table: match, point and goal totals. The team is resolved from
 * its uuid through the app's game data on each getTeam call, and reset zeroes every total.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.FTApp;

public class LeagueEntry
{
    public int leagueTeamUUID;
    public int played;
    public int points;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;

    public LeagueEntry(int uuid)
    {
        leagueTeamUUID = uuid;
        reset();
    }

    public Team getTeam()
    {
        return FTApp.userManager.gameData.getTeamWithUUID(leagueTeamUUID);
    }

    public void reset()
    {
        played = 0;
        won = 0;
        drawn = 0;
        lost = 0;
        goalsFor = 0;
        goalsAgainst = 0;
        points = 0;
    }
}
