/*
 * Extends FootyPerson with per-season appearance, goal and assist counts, which newSeason zeroes
 * after the shared reset. Moving a player detaches it from its current team before adding it to
 * the destination. The release fee is derived from the inherited valuation. toClassString and
 * fromClassString share a fixed thirteen-field layout that, unlike the manager's, also carries
 * cards, suspension and injury. Equality and hashing use only uuid, so two objects for the same
 * person match in collections.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public class FootyPlayer extends FootyPerson implements Serializable
{
    //Club
    public int statAppsClub;
    public int statGoalsSuperLeague;

    public int statAssistsSuperLeague;

    public FootyPlayer()
    {
    }

    public FootyPlayer(Person person, float reputation, int clubId, FootyRole role, int statAppsClub, int statGoalsSuperLeague)
    {
        super(person, reputation, clubId, role);
        clearStats();
        this.statAppsClub = statAppsClub;
        this.statGoalsSuperLeague = statGoalsSuperLeague;
        statAssistsSuperLeague = 0;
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

    public void transferPlayer(Team destTeam)
    {
        // Free agents have no team to leave, so removal is skipped and the player is only added to
        // destTeam.
        if (getTeam() != null)
            getTeam().removePlayer(this);
        destTeam.addPlayer(this);
    }

    public int getReleaseFee()
    {
        // Takes a quarter of the valuation with integer division before rounding, e.g. 1,000,003
        // becomes 250,000 before Helper.roundMoney. Like getValuation, it needs the player to be
        // on a team.
        return Helper.roundMoney(getValuation() / 4);
    }

    //*********************************************************************
    //* Delimited string format
    //*********************************************************************
    public String toClassString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(statAppsClub).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(statGoalsSuperLeague).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(statAssistsSuperLeague).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(reputation).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(role.ordinal()).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(yellowCards).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(suspendMatches).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(injuryWeeks).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(uuid).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(firstname).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(surname).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(age).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(countryCode);
        return sb.toString();
    }

    public void fromClassString(String string)
    {
        // Fields are read back by position in the order toClassString writes them. A name
        // containing the delimiter would shift every later field, and role is an ordinal tied to
        // FootyRole's declaration order.
        String parts [] = string.split(Pattern.quote(GameGlobals.PERSIST_DELIMITER));
        statAppsClub = Integer.parseInt(parts[0]);
        statGoalsSuperLeague = Integer.parseInt(parts[1]);
        statAssistsSuperLeague = Integer.parseInt(parts[2]);
        reputation = Float.parseFloat(parts[3]);
        role = FootyRole.values()[Integer.parseInt(parts[4])];
        yellowCards = Integer.parseInt(parts[5]);
        suspendMatches = Integer.parseInt(parts[6]);
        injuryWeeks = Integer.parseInt(parts[7]);
        uuid = Integer.parseInt(parts[8]);
        firstname = parts[9];
        surname = parts[10];
        age = Integer.parseInt(parts[11]);
        countryCode = parts[12];
    }

    public void clearStats()
    {
        statAppsClub = 0;
        statGoalsSuperLeague = 0;
        statAssistsSuperLeague = 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FootyPlayer that = (FootyPlayer) o;
        // Only uuid decides identity, matching hashCode so HashSet and HashMap lookups agree.
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(uuid);
    }
}
