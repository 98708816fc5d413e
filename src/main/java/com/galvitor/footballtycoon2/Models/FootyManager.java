/*
 * Extends FootyPerson with a manager's season record of wins, draws and losses. The match count
 * and the win and draw fractions are derived from that record. newSeason runs the shared reset
 * first and then zeroes the record, and transferManager swaps managers between two teams.
 * toClassString and fromClassString write and read the same ten delimiter-separated fields in a
 * fixed order, so they must change together.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

import java.io.Serializable;
import java.util.regex.Pattern;

public class FootyManager extends FootyPerson implements Serializable
{
    /**
     * Season record; all three add up to getMatchesManaged and are zeroed by clearStats at each
     * new season.
     */
    int statMatchWon;
    int statMatchDrawn;
    int statMatchLost;

    public FootyManager()
    {
    }

    public FootyManager(Person person, float reputation, int teamUUID, FootyRole role, int statMatchWon, int statMatchDrawn, int statMatchLost)
    {
        super(person, reputation, teamUUID, role);
        this.statMatchDrawn = statMatchDrawn;
        this.statMatchLost = statMatchLost;
        this.statMatchWon = statMatchWon;
    }

    public void weeklyProcessing()
    {
        super.weeklyProcessing();
    }

    public void newSeason()
    {
        super.newSeason();
        clearStats();
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage: 6 won, 2 drawn and 2 lost gives 6 / 10 =
     * 0.6, and with no matches it returns 0 instead of dividing by zero.
     */
    public float getWinPercent()
    {
        int denominator = getMatchesManaged();
        return denominator == 0 ? 0 : (float)statMatchWon / denominator;
    }

    public float getDrawPercent()
    {
        int denominator = getMatchesManaged();
        return denominator == 0 ? 0 : (float)statMatchDrawn / denominator;
    }

    /**
     * Swaps managers: this manager joins destTeam and destTeam's previous manager goes to this
     * manager's team, which is read before the move so it still refers to the old club.
     */
    public void transferManager(Team destTeam)
    {
        Team thisTeam = this.getTeam();
        FootyManager oldManager = destTeam.getManager();
        destTeam.addManager(this);
        thisTeam.addManager(oldManager);
    }

    //*********************************************************************
    //* Delimited string format
    //*********************************************************************
    public String toClassString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(statMatchWon).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(statMatchDrawn).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(statMatchLost).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(reputation).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(role.ordinal()).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(uuid).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(firstname).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(surname).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(age).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(countryCode);
        return sb.toString();
    }

    public void fromClassString(String string)
    {
        // Pattern.quote makes the delimiter match literally. Card, suspension and injury counts
        // are not in this format and are reset to 0. The role comes back as an enum ordinal, so
        // reordering FootyRole changes decoded roles.
        String parts [] = string.split(Pattern.quote(GameGlobals.PERSIST_DELIMITER));
        statMatchWon = Integer.parseInt(parts[0]);
        statMatchDrawn = Integer.parseInt(parts[1]);
        statMatchLost = Integer.parseInt(parts[2]);
        reputation = Float.parseFloat(parts[3]);
        role = FootyRole.values()[Integer.parseInt(parts[4])];
        yellowCards = 0;
        suspendMatches = 0;
        injuryWeeks = 0;
        uuid = Integer.parseInt(parts[5]);
        firstname = parts[6];
        surname = parts[7];
        age = Integer.parseInt(parts[8]);
        countryCode = parts[9];
    }

    public void clearStats()
    {
        statMatchWon = 0;
        statMatchDrawn = 0;
        statMatchLost = 0;
    }

    public boolean isRetired()
    {
        return false;
    }

    public int getMatchesManaged()
    {
        return statMatchWon + statMatchDrawn + statMatchLost;
    }
}
