/*
 * The running total of one kind of money in a UserFinance ledger.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User.Finance;

public class MoneyEntry
{
    public long amount;

    public MoneyEntry()
    {
        this.amount = 0;
    }
}
