package com.galvitor.footballtycoon2.Other.domain.Containers;

import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;

import java.util.ArrayList;

/**
 * The end-of-season outcome of one league, collected for every league before any team is moved.
 */
public class LeagueSummaryContainer
{
    public SuperLeague league;
    public Team champions;
    public ArrayList<Team> promotions;
    public ArrayList<Team> relegations;

    public LeagueSummaryContainer(SuperLeague league, Team champions, ArrayList<Team> promotions, ArrayList<Team> relegations)
    {
        this.league = league;
        this.champions = champions;
        this.promotions = promotions;
        this.relegations = relegations;
    }
}
