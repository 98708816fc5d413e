/*
 * Adds football state to Person: reputation, role, the team the person belongs to, and
 * yellow-card, suspension and injury counters. The team is kept only as an id, with -1 meaning
 * free agent, and getTeam resolves it through the app's game data. Wage and valuation therefore
 * work only while the person is on a team. Both blend team and personal reputation and look the
 * result up in named grids from the app's grid lookup manager. weeklyProcessing counts injuries
 * down, and newSeason clears yellow cards.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.io.Serializable;

public class FootyPerson extends Person implements Serializable
{
    public float reputation;
    public FootyRole role;

    public int yellowCards;

    /**
     * Team uuid, or -1 for a free agent; it is stored as an id rather than a Team reference and
     * looked up on demand.
     */
    private int teamID;
    public int suspendMatches;
    public int injuryWeeks;

    public FootyPerson()
    {
        // A new, unassigned person starts as a free agent.
        teamID = -1;
        yellowCards = 0;
        suspendMatches = 0;
        injuryWeeks = 0;
    }

    public FootyPerson(Person person, float reputation, int teamId, FootyRole role)
    {
        // Copies the Person identity fields into this object rather than keeping a reference to
        // the given person.
        super(person.uuid, person.firstname, person.surname, person.age, person.countryCode);
        yellowCards = 0;
        suspendMatches = 0;
        injuryWeeks = 0;

        this.reputation = reputation;
        this.role = role;
        teamID = teamId;

        clearSuspension();
        clearInjury();
        clearYellows();
    }

    public void newSeason()
    {
        clearYellows();
    }

    public void weeklyProcessing()
    {
        // Counts an injury down one week per weekly tick; addInjuryWeeks resets the count to 0
        // once it reaches zero or below.
        if (isInjured())
            addInjuryWeeks(-1);
    }

    public void setTeam(Team team)
    {
        // A null team clears the link, the same as clearTeam.
        teamID = team == null ? -1 : team.uuid;
    }

    public Team getTeam()
    {
        if (teamID < 0)
            return null;
        return FTApp.userManager.gameData.getTeamWithUUID(teamID);
    }

    //region GET / SET /CLEAR
    public float getReputation()
    {
        return reputation;
    }

    public void setReputation(float reputation)
    {
        this.reputation = reputation;
        // Caps reputation at MAX_REPUTATION_LEVEL; no lower bound is applied.
        this.reputation = Math.min(GameGlobals.MAX_REPUTATION_LEVEL, reputation);
    }

    public boolean isFreeAgent()
    {
        return teamID == -1;
    }

    public boolean isWithTeam()
    {
        return !isFreeAgent();
    }

    public boolean isRetired()
    {
        return false;
    }

    public boolean isInterestInUserTeam()
    {
        // Each role is checked against its own interest upgrade. The person is interested when
        // their reputation is at or below that upgrade's current value, so raising the upgrade
        // widens the pool. A role with no case returns false.
        switch (role)
        {
            case GK:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_GK, "").getCurrentValueAsInt();
            case DL:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_DL, "").getCurrentValueAsInt();
            case DC:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_DC, "").getCurrentValueAsInt();
            case DR:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_DR, "").getCurrentValueAsInt();
            case ML:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_ML, "").getCurrentValueAsInt();
            case MC:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_MC, "").getCurrentValueAsInt();
            case MR:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_MR, "").getCurrentValueAsInt();
            case AT:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_AT, "").getCurrentValueAsInt();
            case MG:
                return getReputation() <= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_MG, "").getCurrentValueAsInt();
        }

        return false;
    }

    public int getWage()
    {
        return getWageForRep((int)getReputation());
    }

    /**
     * Weights team reputation at one tenth and the given rep at nine tenths, e.g. team 50 and rep
     * 80 give (50 + 720) / 10 = 77, then reads the player wage grid. Managers get a quarter of the
     * grid value. The person must be on a team, since getTeam returns null for a free agent.
     */
    public int getWageForRep(int rep)
    {
        //weighted blend of team reputation and own reputation
        float adjRep = (getTeam().getReputation() + (float)rep * 9f) / 10f;
        if (role == FootyRole.GK)
        {
            return (int)Helper.roundLongLongMoney((long)FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_PLAYER_WAGE, adjRep));
        }
        else if (role == FootyRole.MG)
        {
            return (int)Helper.roundLongLongMoney((long)(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_PLAYER_WAGE, adjRep) / 4.0));
        }

        return (int)Helper.roundLongLongMoney((long)FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_PLAYER_WAGE, adjRep));
    }

    public int getValuation()
    {
        return getValuationForRep((int)getReputation());
    }

    /**
     * Uses the same 1:9 blend as getWageForRep and also needs a team. Goalkeepers read the
     * goalkeeper grid. Everyone else reads the outfield grid, with managers at one sixth and
     * defenders at 95 percent of it. The rounded result is scaled by USER_PLAYER_VALUE_PERCENT
     * when the person belongs to the user's team.
     */
    public int getValuationForRep(int rep)
    {
        //weighted blend of team reputation and own reputation
        float adjRep = (getTeam().getReputation() + (float)rep * 9f) / 10f;

        boolean userFlag = teamID == FTApp.userManager.userPlayer.teamUUID;
        int val;

        if (isGoalKeeper())
        {
            val = (int)Helper.roundLongLongMoney(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_GK_VALUATION, adjRep));
        }
        else if (role == FootyRole.MG)
        {
            val = (int)Helper.roundLongLongMoney(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, adjRep) / 6.0);
        }
        else if (isDefender())
        {
            val = (int)Helper.roundLongLongMoney(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, adjRep) * 0.95);
        }
        else
        {
            val  = (int)Helper.roundLongLongMoney(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, adjRep));
        }

        return userFlag ? (int)Helper.roundLongLongMoney(val * GameGlobals.USER_PLAYER_VALUE_PERCENT) : val;
    }

    public void setFootyRole(FootyRole role)
    {
        this.role = role;
    }

    public boolean isGoalKeeper()
    {
        return role == FootyRole.GK;
    }

    public boolean isDefender()
    {
        return (role == FootyRole.DL || role == FootyRole.DC || role == FootyRole.DR);
    }

    public boolean isMidfielder()
    {
        return (role == FootyRole.ML || role == FootyRole.MC || role == FootyRole.MR);
    }

    public boolean isAttacker()
    {
        return role == FootyRole.AT;
    }
    //endregion

    //region MISC UTILS
    public void addYellowCard()
    {
        yellowCards++;
    }

    public void clearYellows()
    {
        yellowCards = 0;
    }

    public boolean isSuspended()
    {
        return suspendMatches > 0;
    }

    public boolean isInjured()
    {
        return injuryWeeks > 0;
    }

    public boolean isAvailableForSelection()
    {
        return !isInjured() && !isSuspended();
    }

    /**
     * True at five or more yellow cards this season; newSeason resets the count.
     */
    public boolean isYellowLimitReached()
    {
        return yellowCards >= 5;
    }

    /**
     * Negative amounts shorten a suspension; any result at or below zero is reset to 0, so the
     * count never stays negative.
     */
    public void addSuspendMatches(int amount)
    {
        suspendMatches += amount;
        if (suspendMatches <= 0)
            clearSuspension();
    }

    /**
     * Same change as addSuspendMatches(int), but deferred: nothing happens until the returned
     * Runnable runs, and running it twice applies the amount twice.
     */
    public Runnable addSuspendMatches(int amount, String teamName)
    {
        return () ->
        {
            suspendMatches += amount;
            if (suspendMatches <= 0)
                clearSuspension();
        };
    }

    public String getSuspensionDuration()
    {
        if (!isSuspended())
            return FTApp.userManager.getString("Misc_None");

        return suspendMatches + " " + FTApp.userManager.getString("Misc_Matches");
    }

    public void clearSuspension()
    {
        suspendMatches = 0;
    }

    public void addInjuryWeeks(int amount)
    {
        injuryWeeks += amount;
        if (injuryWeeks <= 0)
            clearInjury();
    }

    /**
     * Unlike addInjuryWeeks, this subtracts and clamps at 0 in one step, e.g. 3 weeks minus 5
     * gives 0.
     */
    public void removeInjuryWeeks(int amount)
    {
        injuryWeeks = Math.max(0, injuryWeeks - amount);
    }

    /**
     * Deferred form of addInjuryWeeks(int): the change applies only when the returned Runnable
     * runs.
     */
    public Runnable addInjuryWeeks(int amount, String teamName)
    {
        return () ->
        {
            injuryWeeks += amount;
            if (injuryWeeks <= 0)
                clearInjury();    //prevent going negative
        };
    }

    /**
     * Returns the localised none string when not injured, otherwise the week count followed by the
     * localised weeks string.
     */
    public String getInjuryDuration()
    {
        if (!isInjured())
            return FTApp.userManager.getString("Misc_None");

        return injuryWeeks + " " + FTApp.userManager.getString("Misc_Weeks");
    }

    public void clearInjury()
    {
        injuryWeeks = 0;
    }

    public void clearTeam()
    {
        teamID = -1;
    }
    //endregion
}
