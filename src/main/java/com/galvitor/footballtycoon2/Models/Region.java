/*
 * A region groups SuperLeagues and drives them through the season. newSeason settles promotions
 * and relegations and then has each league generate fixtures. weeklyProcessing forwards to every
 * league with the Android Context. Regions compare equal by name and country code.
 */
package com.galvitor.footballtycoon2.Models;

import android.content.Context;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Containers.LeagueSummaryContainer;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Region implements Serializable
{
    public ArrayList<SuperLeague> leagues; //leagues in the region
    public String name;
    public String countryCode;
    /**
     * Transient, so it is not serialized and must be set again on a restored region before
     * weeklyProcessing passes it on.
     */
    public transient Context c;

    public Region()
    {
    }

    public Region(String name, ArrayList<SuperLeague> leagues)
    {
        this.leagues = leagues;
        this.name = name;
    }

    public void newSeason()
    {
        // Runs before generateLeagueFixtures, so leagues start their new season only after teams
        // have moved between them.
        if (!FTApp.userManager.userSeason.isInitialSeason())        //when new game first created, no need to perform promotion and relegation
            doLeaguePromotionAndRelegations();

        //do fixtures etc
        generateLeagueFixtures();
    }

    public void weeklyProcessing()
    {
        for (SuperLeague league : leagues)
            league.weeklyProcessing(c);
    }

    /**
     * Collects every league's champion, promotion and relegation teams in a first pass and applies
     * them in a second, so all results are read before any team moves.
     */
    private void doLeaguePromotionAndRelegations()
    {
        ArrayList<LeagueSummaryContainer> lscs = new ArrayList<>();

        //get promotion and relegations from each league
        for (SuperLeague league : leagues)
        {
            LeagueSummaryContainer lsc = new LeagueSummaryContainer(league, league.getChampionTeam(), league.getPromotionTeams(), league.getRelegationTeams());
            lscs.add(lsc);
        }

        //perform the promotions and relegations
        for (LeagueSummaryContainer lsc : lscs)
            lsc.league.performPromotionsAndRelegations(lsc.champions, lsc.promotions, lsc.relegations);
    }

    public String getIcon()
    {
        return "r" + countryCode;
    }

    public void generateLeagueFixtures()
    {
        //call all the leagues to generate fixtures for them
        for (SuperLeague league: leagues)
            league.newSeason();
    }

    public void generateCupFixtures()
    {
        ArrayList<Team> allTeams = new ArrayList<>();
        for (SuperLeague league: leagues)
        {
            ArrayList<Team> leagueTeams = league.getTeams();
            allTeams.addAll(leagueTeams);
        }
    }

    /**
     * Concatenates each league's teams in league order, or returns them sorted by name through
     * SortHelper when doSort is true.
     */
    public ArrayList<Team> getAllTeams(boolean doSort)
    {
        ArrayList<Team> result = new ArrayList<>();
        for (SuperLeague league: leagues)
        {
            ArrayList<Team> leagueTeams = league.getTeams();
            result.addAll(leagueTeams);
        }

        return doSort ? SortHelper.sortTeamsByName(result) : result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Region region = (Region) o;
        // Identity is name plus country code, the same pair hashCode uses; the leagues list plays
        // no part.
        return name.equals(region.name) && countryCode.equals(region.countryCode);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, countryCode);
    }
}
