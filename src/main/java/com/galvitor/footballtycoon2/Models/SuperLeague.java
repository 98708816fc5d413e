/*
 * Adds money and promotion logic to AbstractLeague for one tier in a chain of leagues linked
 * through gameData. A league is top when gameData gives it no promote league, and bottom when it
 * gives no relegate league. generateFinances fills tvMoney and the merit range from the valuation
 * grid at the league's reputation. getMeritMoneyForPosition then spreads prize money between those
 * bounds by table position. performPromotionsAndRelegations moves team UUIDs between the leagues'
 * teamUUIDs lists, repoints each Team.league, and bumps the user's stats when the user's team is
 * involved.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.util.ArrayList;

public class SuperLeague extends AbstractLeague
{
    /**
     * Stays 0 until generateFinances runs; Team.getTeamRichValue reads it through getTVMoney.
     */
    public int tvMoney;
    /**
     * meritUpper is the amount for position 0 and meritLower the amount at position
     * teamUUIDs.size(); only generateFinances sets them.
     */
    public int meritUpper;
    public int meritLower;

    public SuperLeague() {}

    public SuperLeague(int uuid, String name, ArrayList<Integer> teamUUIDs, int highlightTopRows, int highlightBottomRows, int numTimesPlay, FixtureType type,
                       ArrayList<FixtureEntry> fixtures)
    {
        super(uuid, name, highlightTopRows, highlightBottomRows, teamUUIDs, numTimesPlay, type, fixtures);
    }

    public boolean isTopLeague()
    {
        return this.getPromoteLeague() == null;
    }
    public boolean isBottomLeague()
    {
        return this.getReleagteLeague() == null;
    }

    public void generateFinances()
    {
        this.tvMoney = generateTVMoney();
        this.meritUpper = generateMeritUpperMoney();
        // Order matters: meritLower is derived from meritUpper, so it must be computed second.
        this.meritLower = generateMeritLowerMoney(this.meritUpper);
    }

    public int getMeritMoneyForTeam(Team team)
    {
        int position = this.getLeaguePositionForTeam(team);
        return getMeritMoneyForPosition(position);
    }

    public int getMeritMoneyForPosition(int position)
    {
        // Rescales the zero-based position from 0..team count onto meritUpper..meritLower, so
        // first place gets meritUpper and money falls further down the table.
        float temp = HelperMaths.map(position, 0, this.teamUUIDs.size(), this.meritUpper, this.meritLower);
        // Truncates to int, then rounds down to two significant digits.
        return (int)Helper.roundDownToMostSignificantDigits((int)temp, 2);
    }

    public ArrayList<Team> getPromotionTeams()
    {
        return super.getTopXTeams(highlightTopRows);
    }

    public ArrayList<Team> getRelegationTeams()
    {
        return super.getBottomXTeams(highlightBottomRows);
    }

    /**
     * The lists arrive already chosen and are only iterated here, so moving teams does not change
     * which teams get moved.
     */
    public void performPromotionsAndRelegations(Team leagueWinner, ArrayList<Team> teamsToPromote, ArrayList<Team> teamsToRelegate)
    {
        // A championship is counted only when the given winner's uuid equals the user's team uuid.
        if (leagueWinner.uuid == FTApp.userManager.userPlayer.getTeam().uuid)
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_LEAGUE_CHAMPIONS, 1);

        // move teams to the league above
        for (Team team : teamsToPromote)
            promoteTeam(team, getPromoteLeague());

        // move teams to the league below
        for (Team team : teamsToRelegate)
            relegateTeam(team, getReleagteLeague());
    }

    // helper for taking us to the league above
    public SuperLeague getPromoteLeague()
    {
        return FTApp.userManager.gameData.getPromoteLeagueForLeague(this);
    }

    // helper for taking us to the league below
    public SuperLeague getReleagteLeague()
    {
        return FTApp.userManager.gameData.getRelegateLeagueForLeague(this);
    }

    private void promoteTeam(Team team, AbstractLeague upperLeague)
    {
        // With no league above (a top league), the team simply stays where it is.
        if (upperLeague == null) return;
        // The Integer cast selects ArrayList.remove(Object), which removes the uuid value; without
        // it, remove(int) would remove by index.
        teamUUIDs.remove((Integer)team.uuid);
        upperLeague.teamUUIDs.add(team.uuid);
        team.league = (SuperLeague)upperLeague;

        if (team.uuid == FTApp.userManager.userPlayer.getTeam().uuid)
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NO_TIMES_PROMOTED, 1);
    }

    private void relegateTeam(Team team, AbstractLeague lowerLeague)
    {
        // Mirror of promoteTeam: with no league below (a bottom league), the team stays.
        if (lowerLeague == null) return;
        teamUUIDs.remove((Integer)team.uuid);
        lowerLeague.teamUUIDs.add(team.uuid);
        team.league = (SuperLeague)lowerLeague;

        if (team.uuid == FTApp.userManager.userPlayer.getTeam().uuid)
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NO_TIMES_RELEGATED, 1);
    }

    public String getExpectationStringForPos(int pos)
    {
        int max = this.getTeams().size();
        int highlightTopRows = this.highlightTopRows;
        int highlightBottomRows = this.highlightBottomRows;
        // Positions are zero-based and checks run top-down, so the first match wins. Example: a
        // top league of 20 teams with highlightBottomRows 3 gives 0 Message_0002, 1–3
        // Message_0003, 4–10 Message_0004, 18–19 Message_0006, 15–17 Message_0005, and 11–14
        // Message_0007.
        if (isTopLeague())
        {
            if (pos == 0)
                return "Message_0002";
            if (pos <= 3)
                return "Message_0003";
            if (pos <= max/2)
                return "Message_0004";
            if (pos > max - highlightBottomRows)
                return "Message_0006";
            if (pos > max - (highlightBottomRows*2))
                return "Message_0005";
            return "Message_0007";
        }
        else if (isBottomLeague())
        {
            // A bottom league has no relegation, so its lower band uses a fixed five places
            // instead of highlightBottomRows.
            if (pos == 0)
                return "Message_0008";
            if (pos <= highlightTopRows)
                return "Message_0010";
            if (pos <= highlightTopRows+2)
                return "Message_0009";
            if (pos <= max/2)
                return "Message_0004";
            if (pos > max - 5) // within 5 places of bottom
                return "Message_0011";
            return "Message_0007";
        }
        else
        {
            if (pos == 0)
                return "Message_0008";
            if (pos <= highlightTopRows)
                return "Message_0010";
            if (pos <= highlightTopRows+2)
                return "Message_0009";
            if (pos <= max/2)
                return "Message_0004";
            if (pos > max - highlightBottomRows)
                return "Message_0006";
            if (pos > max - (highlightBottomRows*2))
                return "Message_0005";
            return "Message_0007";
        }
    }



    public int generateTVMoney()
    {
        // TV money is the outfield valuation grid value at league reputation, rounded down to two
        // significant digits.
        int amount = (int)FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, getReputation());
        return (int)Helper.roundDownToMostSignificantDigits(amount, 2);
    }
    public int generateMeritUpperMoney()
    {
        int amount = (int)FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, getReputation());
        // Adds 30%, dividing first with integers: 1,000,000 gives 300,000 extra for 1,300,000,
        // while 19 gives 1×3 = 3 extra for 22.
        int additional = (amount/10) * 3;
        return amount + additional;
    }
    public int generateMeritLowerMoney(int upper_amount) {
        // One tenth of the upper amount, e.g. 1,300,000 gives 130,000.
        return upper_amount / 10;
    }



    // area: accessors
    public int getTVMoney()
    {
        return tvMoney;
    }
}
