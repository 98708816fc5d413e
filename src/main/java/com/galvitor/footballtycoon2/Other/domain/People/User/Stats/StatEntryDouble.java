/*
 * A statistic with a fractional value.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryDouble extends StatEntry<Double>
{
    public StatEntryDouble(StatType statType, double value)
    {
        super(statType, value);
    }
}
