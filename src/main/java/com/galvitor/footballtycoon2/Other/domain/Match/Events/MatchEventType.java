/*
 * Lists the kinds of event a simulated match can hold.
 */
package com.galvitor.footballtycoon2.Other.domain.Match.Events;

import java.io.Serializable;

public enum MatchEventType implements Serializable
{
    EVENT_GOAL,
    EVENT_GOAL_PEN,
    EVENT_GOAL_FREE_KICK,
    EVENT_CHANCE_MISS,
    EVENT_CHANCE_MISS_PEN,
    EVENT_CHANCE_MISS_FREE_KICK,
    EVENT_YELLOW_CARD,
    EVENT_RED_CARD,
    EVENT_INJURY,
    EVENT_SUBBIE_ON,
    EVENT_SUBBIE_OFF;

    /**
     * Maps an ordinal back to its constant and throws IllegalArgumentException outside 0..10;
     * reordering the constants changes what each stored number means.
     */
    public static MatchEventType fromInt(int num)
    {
        if (num < 0 || num >= MatchEventType.values().length)
        {
            throw new IllegalArgumentException("Invalid enum ordinal: " + num);
        }

        return MatchEventType.values()[num];
    }
}
