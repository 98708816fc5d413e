/*
 * A statistic held as a fraction, shown as a percentage.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryPercent extends StatEntry<Double>
{
    public StatEntryPercent(StatType statType, double value)
    {
        super(statType, value);
    }
}
