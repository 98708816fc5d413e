/*
 * Holds one timed incident of a simulated match (a goal, missed chance, card, injury or
 * substitution) with the player involved and an optional assisting player, and turns it into
 * display text. getTimeString builds the minute label, drawing any stoppage time once through
 * adjustForExtraTime and caching it, and toString joins that label with the type name and the
 * player's name.
 */
package com.galvitor.footballtycoon2.Other.domain.Match.Events;

import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.io.Serializable;

public class MatchEvent implements Serializable
{
    /**
     * Minute of the event; a negative value makes getTimeString return an empty string.
     */
    public MatchEventType type;
    public int time;
    public FootyPlayer player;
    /**
     * Assisting player, or null when there is none; only the four-argument constructor or
     * setAssist fill it.
     */
    public FootyPlayer assist;
    // drawn on the first display and kept, so the event shows the same time each time
    private String addedTime;

    public MatchEvent(MatchEventType inType, FootyPlayer inPlayer, int inTime)
    {
        type = inType;
        time = inTime;
        player = inPlayer;
        assist = null;
    }

    public MatchEvent(MatchEventType inType, FootyPlayer inPlayer, int inTime, FootyPlayer inAssist)
    {
        type = inType;
        time = inTime;
        player = inPlayer;
        assist = inAssist;
    }

    /**
     * Builds a quote mark, the minute, any cached stoppage suffix and "(p)" for penalty goals,
     * e.g. a penalty at 90 with a drawn 2 gives "'90+2(p)"; because addedTime is a non-transient
     * field of a Serializable class, the drawn suffix is also kept in a serialized event.
     */
    public String getTimeString()
    {
        if (time < 0)
            return "";

        if (addedTime == null)
            addedTime = adjustForExtraTime(time);
        String suffix = "";

        if (type == MatchEventType.EVENT_GOAL_PEN)
        {
            suffix = "(p)";
        }

        return "'" + time + addedTime + suffix;
    }

    public String toString()
    {
        // Dereferences player, so an event with a null player cannot be printed.
        return getTimeString() + " - " + typeToString(type) + " " + player.getName();
    }

    /**
     * Only the half-ending minutes 45, 90, 105 and 120 can get a "+n" suffix; a draw of 0, or any
     * other minute, yields an empty string.
     */
    public String adjustForExtraTime(int inTime)
    {
        String addedTime = "";

        if (inTime == 45)
        {
            int addTime = HelperMaths.randomInt(0, 2);

            if (addTime > 0)
            {
                addedTime = "" + "+" + addTime;
            }
        }
        else if (inTime == 90)
        {
            int addTime = HelperMaths.randomInt(0, 3);

            if (addTime > 0)
            {
                addedTime = "" + "+" + addTime;
            }
        }
        else if (inTime == 105 || inTime == 120)
        {
            int addTime = HelperMaths.randomInt(0, 2);

            if (addTime > 0)
            {
                addedTime = "" + "+" + addTime;
            }
        }

        return addedTime;
    }

    /**
     * Returns the constant's own name as text for each of the eleven types.
     */
    public String typeToString(MatchEventType inNum)
    {
        switch (inNum)
        {
            case EVENT_GOAL:
                return "EVENT_GOAL";
            case EVENT_GOAL_PEN:
                return "EVENT_GOAL_PEN";
            case EVENT_GOAL_FREE_KICK:
                return "EVENT_GOAL_FREE_KICK";
            case EVENT_YELLOW_CARD:
                return "EVENT_YELLOW_CARD";
            case EVENT_RED_CARD:
                return "EVENT_RED_CARD";
            case EVENT_INJURY:
                return "EVENT_INJURY";
            case EVENT_SUBBIE_ON:
                return "EVENT_SUBBIE_ON";
            case EVENT_SUBBIE_OFF:
                return "EVENT_SUBBIE_OFF";
            case EVENT_CHANCE_MISS_PEN:
                return "EVENT_CHANCE_MISS_PEN";
            case EVENT_CHANCE_MISS_FREE_KICK:
                return "EVENT_CHANCE_MISS_FREE_KICK";
            case EVENT_CHANCE_MISS:
                return "EVENT_CHANCE_MISS";
            default:
                return "";
        }
    }

    public void setAssist(FootyPlayer inPlayer)
    {
        assist = inPlayer;
    }

    public void setType(MatchEventType inType)
    {
        type = inType;
    }
}
