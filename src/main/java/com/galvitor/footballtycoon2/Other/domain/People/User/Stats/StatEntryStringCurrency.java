/*
 * A money record together with the name it belongs to (biggest buy: player and fee).
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntryStringCurrency extends StatEntry<Long>
{
    public String name;

    public StatEntryStringCurrency(StatType statType, String name, long value)
    {
        super(statType, value);
        this.name = name;
    }

    @Override
    public void setStr(String name, long value)
    {
        this.name = name;
        this.value = value;
    }
}
