/*
 * A money statistic (money spent, money received).
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryCurrency extends StatEntry<Long>
{
    public StatEntryCurrency(StatType statType, long value)
    {
        super(statType, value);
    }
}
