/*
 * A statistic counted in whole numbers (matches won, players bought).
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryInt extends StatEntry<Integer>
{
    public StatEntryInt(StatType statType, int value)
    {
        super(statType, value);
    }
}
