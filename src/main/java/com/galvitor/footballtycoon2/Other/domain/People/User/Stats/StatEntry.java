/*
 * One user statistic: its type and a numeric value. Every entry also stores its own simple class
 * name in "type", which GenericGroupDeserializer reads to rebuild the right subclass from JSON.
 * UserStats matches entries by exact class, so the subclasses are not subclassed further.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Stats;

import com.galvitor.footballtycoon2.Enums.StatType;

public class StatEntry<T extends Number>
{
    public String type;
    public StatType statType;
    public T value;

    public StatEntry(StatType statType, T value)
    {
        this.type = getClass().getSimpleName();
        this.statType = statType;
        this.value = value;
    }

    /**
     * Sets the name and the amount of an entry that holds both; the string entries override it,
     * and an entry without a name ignores it.
     */
    public void setStr(String name, long value)
    {
    }
}
