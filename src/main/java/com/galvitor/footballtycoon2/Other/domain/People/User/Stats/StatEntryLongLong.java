/*
 * A statistic that can grow past the int range (total attendance).
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryLongLong extends StatEntry<Number>
{
    public StatEntryLongLong(StatType statType, long value)
    {
        super(statType, value);
    }
}
