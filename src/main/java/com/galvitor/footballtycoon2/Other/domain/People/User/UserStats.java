/*
 * Keeps a career's running statistics as typed entries in two groups, footy and money, plus a list
 * of per-season history records. newGame clears everything, and addEmpty seeds one zeroed entry
 * for each known StatType. Callers then read entries with the get methods, overwrite them with the
 * set methods or add to them with the inc methods, all of which find entries by a linear search
 * over a merged copy of both groups. getStatEntryDisplayName maps a StatType to its localized
 * label. save turns each of the three lists into JSON, compresses it and stores it in FSDB under a
 * fixed key, and load reverses this, replacing the in-memory lists wholesale.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.Enums.StatGroup;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntry;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryDouble;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryInt;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryLongLong;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryPercent;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringInt;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatSeasonHistory;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;

public class UserStats {

    /**
     * Keys under which save stores and load reads the compressed JSON of each list; renaming one
     * means load can no longer find data saved under the old key.
     */
    public static final String PERSIST_STATS_FOOTY_TAG = "UserStats.footyStats";
    public static final String PERSIST_STATS_MONEY_TAG= "UserStats.moneyStats";
    public static final String PERSIST_STATS_SEASON_HISTORY = "UserStats.seasonHistory";

    /**
     * The two stat groups; getArrayForType and getGroup return these very lists, so entries added
     * through them land here. Each StatType is meant to appear once, but only the init methods
     * check that, and only within one group and for one exact entry class.
     */
    ArrayList<StatEntry> footyStats = new ArrayList<StatEntry>();
    ArrayList<StatEntry> moneyStats = new ArrayList<StatEntry>();

    /**
     * Appended to by addSeasonHistory, emptied by newGame and replaced by load; it is never
     * searched by the StatEntry lookups.
     */
    public ArrayList<StatSeasonHistory> seasonHistory = new ArrayList<StatSeasonHistory>();

    public void newGame(Context context)
    {
        // Clearing must come before addEmpty: the init methods skip any type that already has an
        // entry, so without the clear, old values would carry into the new game instead of being
        // reset to zero.
        footyStats.clear();
        seasonHistory.clear();
        moneyStats.clear();

        addEmpty(context);
    }

    public void newSeason()
    {

    }

    public void weeklyProcessing()
    {

    }

    public void continueGame()
    {

    }

    /**
     * Maps a stat type to a localized string resource and uses no instance state. Any type not
     * listed falls to the default and yields an empty string, and a null type throws
     * NullPointerException from the switch. A new StatType needs a case here, or it shows a blank
     * label.
     */
    public static String getStatEntryDisplayName(Context mContext, StatType type)
    {
        switch(type)
        {
            case STATS_FOOTY_NUM_PLAYERS_BOUGHT:
                return mContext.getResources().getString(R.string.StatKey_Footy01);
            case STATS_FOOTY_NUM_MANAGERS_BOUGHT:
                return mContext.getResources().getString(R.string.StatKey_Footy02);
            case STATS_FOOTY_MATCHES_WON:
                return mContext.getResources().getString(R.string.StatKey_Footy03);
            case STATS_FOOTY_MATCHES_DRAWN:
                return mContext.getResources().getString(R.string.StatKey_Footy04);

            case STATS_FOOTY_MATCHES_LOST:
                return mContext.getResources().getString(R.string.StatKey_Footy05);
            case STATS_FOOTY_BIGGEST_BUY:
                return mContext.getResources().getString(R.string.StatKey_Footy06);
            case STATS_FOOTY_BIGGEST_SELL:
                return mContext.getResources().getString(R.string.StatKey_Footy07);
            case STATS_FOOTY_BIGGEST_ATTENDANCE:
                return mContext.getResources().getString(R.string.StatKey_Footy08);

            case STATS_FOOTY_NO_TIMES_PROMOTED:
                return mContext.getResources().getString(R.string.StatKey_Footy09);
            case STATS_FOOTY_NO_TIMES_RELEGATED:
                return mContext.getResources().getString(R.string.StatKey_Footy10);
            case STATS_FOOTY_NUM_PLAYERS_SOLD:
                return mContext.getResources().getString(R.string.StatKey_Footy11);
            case STATS_FOOTY_TOTAL_ATTENDANCE:
                return mContext.getResources().getString(R.string.StatKey_Footy12);

            case STATS_FOOTY_LEAGUE_CHAMPIONS:
                return mContext.getResources().getString(R.string.StatKey_Footy13);
            case STATS_FOOTY_MOTM:
                return mContext.getResources().getString(R.string.StatKey_Footy14);
            case STATS_FOOTY_NUM_PLAYERS_RELEASED:
                return mContext.getResources().getString(R.string.StatKey_Footy15);
            case STATS_FOOTY_NUM_PLAYERS_ACADEMY:
                return mContext.getResources().getString(R.string.StatKey_Footy16);

            case STATS_MONEY_MONEY_SPENT_PLAYERS:
                return mContext.getResources().getString(R.string.StatKey_Money01);
            case STATS_MONEY_MONEY_SPENT_MANAGERS:
                return mContext.getResources().getString(R.string.StatKey_Money02);
            case STATS_MONEY_TOTAL_IN:
                return mContext.getResources().getString(R.string.StatKey_Money03);
            case STATS_MONEY_TOTAL_OUT:
                return mContext.getResources().getString(R.string.StatKey_Money04);

            case STATS_MONEY_TOTAL_INTEREST:
                return mContext.getResources().getString(R.string.StatKey_Money05);
            case STATS_MONEY_CASH_GAME_COUNT:
                return mContext.getResources().getString(R.string.StatKey_Money06);
            case STATS_MONEY_TOTAL_CASH_GAME:
                return mContext.getResources().getString(R.string.StatKey_Money07);
            case STATS_MONEY_MONEY_RECEIVED_PLAYERS:
                return mContext.getResources().getString(R.string.StatKey_Money08);

            case STATS_MONEY_UPGRADE_TRANSFER_IN:
                return mContext.getResources().getString(R.string.StatKey_Money09);
            case STATS_MONEY_UPGRADE_TRANSFER_OUT:
                return mContext.getResources().getString(R.string.StatKey_Money10);
            case STATS_MONEY_UPGRADE_STADIUM:
                return mContext.getResources().getString(R.string.StatKey_Money11);
            case STATS_MONEY_UPGRADE_FINANCE:
                return mContext.getResources().getString(R.string.StatKey_Money12);

            case STATS_MONEY_UPGRADE_FOOTY:
                return mContext.getResources().getString(R.string.StatKey_Money13);
            case STATS_MONEY_TOTAL_TV:
                return mContext.getResources().getString(R.string.StatKey_Money14);
            case STATS_MONEY_TOTAL_MERIT:
                return mContext.getResources().getString(R.string.StatKey_Money15);
            case STATS_MONEY_VAULT_MONEY:
                return mContext.getResources().getString(R.string.StatKey_Money16);

            case STATS_MONEY_UPGRADE_PERFORMANCE:
                return mContext.getResources().getString(R.string.StatKey_Money17);
            case STATS_MONEY_TOTAL_TRANSFER_BUDGET:
                return mContext.getResources().getString(R.string.StatKey_Money18);
            case STATS_MONEY_EXEC_BOXES:
                return mContext.getResources().getString(R.string.StatKey_Money19);
            case STATS_MONEY_CLUB_SHOP:
                return mContext.getResources().getString(R.string.StatKey_Money20);

            case STATS_MONEY_CLUB_BAR:
                return mContext.getResources().getString(R.string.StatKey_Money21);
            case STATS_MONEY_TOTAL_SPONSORSHIP_PITCH:
                return mContext.getResources().getString(R.string.StatKey_Money22);
            case STATS_MONEY_TOTAL_SPONSORSHIP_SHIRT:
                return mContext.getResources().getString(R.string.StatKey_Money23);
            case STATS_MONEY_UPGRADE_ACADEMY:
                return mContext.getResources().getString(R.string.StatKey_Money24);

            default:
                return "";
        }
    }

    /**
     * Returns the live group list, not a copy, so changes made by the caller alter the stored
     * stats; it returns null for any group other than money or footy.
     */
    public ArrayList<StatEntry> getGroup(StatGroup group)
    {
        return getArrayForType(group);
    }

    /**
     * The typed getters cast whatever findEntry returns. That is null when the type is absent, and
     * the cast throws ClassCastException if the first entry with that type has a different entry
     * class.
     */
    public StatEntryInt getIntEntry(StatType type)
    {
        return (StatEntryInt) findEntry(type);
    }

    public StatEntryLongLong getLongEntry(StatType type)
    {
        return (StatEntryLongLong) findEntry(type);
    }

    public StatEntryDouble getDoubleEntry(StatType type)
    {
        return (StatEntryDouble)findEntry(type);
    }

    public StatEntryCurrency getCurrencyEntry(StatType type)
    {
        return (StatEntryCurrency)findEntry(type);
    }

    public StatEntryPercent getPercentEntry(StatType type)
    {
        return (StatEntryPercent)findEntry(type);
    }

    public StatEntryStringCurrency getStringCurrencyEntry(StatType type)
    {
        return (StatEntryStringCurrency)findEntry(type);
    }

    public StatEntryStringInt getStringIntEntry(StatType type)
    {
        return (StatEntryStringInt)findEntry(type);
    }

    /**
     * The value getters dereference the entry directly, so asking for a type that was never
     * initialised throws NullPointerException rather than returning zero; addEmpty or an init
     * method must run first.
     */
    public int getInt(StatType type)
    {
        StatEntryInt e = getIntEntry(type);
        return e.value.intValue();
    }

    public long getLongLong(StatType type)
    {
        StatEntryLongLong e = getLongEntry(type);
        return e.value.longValue();
    }

    public double getDouble(StatType type)
    {
        StatEntryDouble e = getDoubleEntry(type);
        return e.value.doubleValue();
    }

    /**
     * Currency values are read as long, the same way as getLongLong; only the entry class that is
     * looked up differs.
     */
    public long getCurrency(StatType type)
    {
        StatEntryCurrency e = getCurrencyEntry(type);
        return e.value.longValue();
    }

    public double getPercent(StatType type)
    {
        StatEntryPercent e = getPercentEntry(type);
        return e.value.doubleValue();
    }

    /**
     * The setters overwrite the value and do nothing when no entry has this type. They look up by
     * type alone through findEntry, so an entry of a different class is found, and the cast then
     * throws ClassCastException before the null check is reached.
     */
    public void setIntEntry(StatType stType, int value)
    {
        StatEntryInt e = (StatEntryInt)findEntry(stType);
        if(e != null)
        {
            e.value = value;
        }

    }

    public void setLongLongEntry(StatType stType, long value)
    {
        StatEntryLongLong e = (StatEntryLongLong)findEntry(stType);
        if(e != null)
        {
            e.value = value;
        }
    }

    public void setDoubleEntry(StatType stType, double value)
    {
        StatEntryDouble e = (StatEntryDouble)findEntry(stType);
        if(e != null)
        {
            e.value = value;
        }
    }

    public void setCurrencyEntry(StatType stType, long value)
    {
        StatEntryCurrency e = (StatEntryCurrency)findEntry(stType);
        if(e != null)
        {
            e.value = value;
        }
    }

    public void setPercentEntry(StatType stType, double value)
    {
        StatEntryPercent e = (StatEntryPercent)findEntry(stType);
        if(e != null)
        {
            e.value = value;
        }
    }

    /**
     * Appends without checking for duplicates; entries are kept and saved in the order of the
     * calls.
     */
    public void addSeasonHistory(StatSeasonHistory inH)
    {
        seasonHistory.add(inH);
    }

    /**
     * The incrementers find the entry by exact class and type across both groups, so, unlike the
     * setters, an entry of a mismatched class is not found and the call does nothing. For example,
     * with MATCHES_WON at 3, incInt(STATS_FOOTY_MATCHES_WON, 2) leaves it at 5.
     */
    public void incInt(StatType stType, int value)
    {
        StatEntryInt e = (StatEntryInt)findEntryOfType(getAllStats(), StatEntryInt.class, stType);
        if(e == null)
        {
            return; // if we cant find by class + identifier
        }

        // The sum is plain int arithmetic and wraps around on overflow; a negative value lowers
        // the count.
        e.value = e.value.intValue() + value;
    }

    public void incLong(StatType stType, long value)
    {
        StatEntryLongLong e = (StatEntryLongLong)findEntryOfType(getAllStats(), StatEntryLongLong.class, stType);
        if(e == null)
        {
            return; // if we cant find by class + identifier
        }

        // Long addition; a negative value lowers the total.
        e.value = e.value.longValue() + value;
    }


    public void incDbl(StatType stType, double value)
    {
        StatEntryDouble e = (StatEntryDouble)findEntryOfType(getAllStats(), StatEntryDouble.class, stType);
        if(e == null)
        {
            return; // if we cant find by class + identifier
        }

        e.value = e.value.doubleValue() + value;
    }

    public void incCurrency(StatType stType, long value)
    {
        StatEntryCurrency e = (StatEntryCurrency)findEntryOfType(getAllStats(), StatEntryCurrency.class, stType);
        if(e == null)
        {
            return; // if we cant find by class + identifier
        }

        e.value = e.value.longValue() + value;

    }

    public void incPercent(StatType stType, double value)
    {
        StatEntryPercent e = (StatEntryPercent)findEntryOfType(getAllStats(), StatEntryPercent.class, stType);
        if(e == null)
        {
            return; // if we cant find by class + identifier
        }

        // Percent values add up like any double, with no clamping to a range.
        e.value = e.value.doubleValue() + value;
    }

    /**
     * The init methods add an entry only when the chosen group has none with the same exact class
     * and type, so repeated calls keep the existing value: initIntEntry(...,
     * STATS_FOOTY_MATCHES_WON, 0) on an entry already at 7 leaves it at 7. The check covers only
     * one group, so the same type initialised in both groups makes two entries, and findEntry then
     * returns the footy one.
     */
    public void initIntEntry(Context ctx, StatGroup sgGroup, StatType stType, int iValue)
    {
        // A group other than money or footy gives null here, and the search below then throws
        // NullPointerException.
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryInt existingEntry = (StatEntryInt)findEntryOfType(gArray, StatEntryInt.class, stType);
        if(existingEntry == null)
        {
            // The entry is built with 0 and then given the requested value, so the starting value
            // comes from iValue.
            StatEntryInt newStatEntry = new StatEntryInt(stType, 0);
            newStatEntry.value = iValue;
            gArray.add(newStatEntry);
        }
    }

    public void initLongLongEntry(Context ctx,StatGroup sgGroup, StatType stType, double iValue)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryLongLong existingEntry = (StatEntryLongLong)findEntryOfType(gArray, StatEntryLongLong.class, stType);
        if(existingEntry == null)
        {
            StatEntryLongLong newStatEntry = new StatEntryLongLong(stType, 0);
            newStatEntry.value = iValue;
            gArray.add(newStatEntry);
        }
    }

    public void initDoubleEntry(Context ctx,StatGroup sgGroup, StatType stType, double iValue)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryDouble existingEntry = (StatEntryDouble)findEntryOfType(gArray, StatEntryDouble.class, stType);
        if(existingEntry == null)
        {
            StatEntryDouble newStatEntry = new StatEntryDouble(stType, 0);
            newStatEntry.value = iValue;
            gArray.add(newStatEntry);
        }
    }

    public void initCurrencyEntry(Context ctx,StatGroup sgGroup, StatType stType, long amount)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryCurrency existingEntry = (StatEntryCurrency)findEntryOfType(gArray, StatEntryCurrency.class, stType);
        if(existingEntry == null)
        {
            StatEntryCurrency newStatEntry = new StatEntryCurrency(stType, 0);
            newStatEntry.value = amount;
            gArray.add(newStatEntry);
        }
    }

    public void initPercentEntry(Context ctx,StatGroup sgGroup, StatType stType, double iPercent)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryPercent existingEntry = (StatEntryPercent)findEntryOfType(gArray, StatEntryPercent.class, stType);
        if(existingEntry == null)
        {
            StatEntryPercent newStatEntry = new StatEntryPercent(stType, 0);
            newStatEntry.value = iPercent;
            gArray.add(newStatEntry);
        }
    }

    /**
     * The name is stored only when the entry is first created; a later call with a different name
     * does not update it.
     */
    public void initStringCurrencyEntry(Context ctx,StatGroup sgGroup, StatType stType, String sName, long amount)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryStringCurrency existingEntry = (StatEntryStringCurrency)findEntryOfType(gArray, StatEntryStringCurrency.class, stType);
        if(existingEntry == null)
        {
            StatEntryStringCurrency newStatEntry = new StatEntryStringCurrency(stType, sName, 0);
            newStatEntry.value  = amount;
            gArray.add(newStatEntry);
        }
    }

    /**
     * Same as the string-currency variant but builds a StatEntryStringInt; the amount is passed as
     * a long.
     */
    public void initStringIntEntry(Context ctx,StatGroup sgGroup, StatType stType, String sName, long amount)
    {
        ArrayList<StatEntry> gArray = getArrayForType(sgGroup);

        StatEntryStringInt existingEntry = (StatEntryStringInt)findEntryOfType(gArray, StatEntryStringInt.class, stType);
        if(existingEntry == null)
        {
            StatEntryStringInt newStatEntry = new StatEntryStringInt(stType, sName, 0);
            newStatEntry.value  = amount;
            gArray.add(newStatEntry);
        }
    }

    /**
     * Returns the live list for the group, which every init method adds to directly; any other
     * group value falls through to null.
     */
    public ArrayList<StatEntry> getArrayForType(StatGroup sgGroup)
    {
        switch(sgGroup)
        {
            case STAT_GROUP_MONEY:
                return moneyStats;
            case STAT_GROUP_FOOTY:
                return footyStats;
        }

        return null;
    }


    //region fin Stat Entry

    public ArrayList<StatEntry> getAllStats()
    {
        // Builds a fresh list on each call, with footy entries before money ones, so lookups
        // prefer the footy entry when a type is in both groups. The list is a new container
        // holding the same entry objects, so changing an entry found through it changes the stored
        // stat, while adding to or removing from it does not. Every lookup therefore pays for a
        // copy of both groups.
        ArrayList<StatEntry> allStats = new ArrayList<StatEntry>();

        allStats.addAll(footyStats);
        allStats.addAll(moneyStats);

        return allStats;
    }

    /**
     * Matches on statType alone, whatever the entry class, and returns the first match or null.
     */
    public StatEntry findEntry(StatType type)
    {
        ArrayList<StatEntry> allEntries = getAllStats();
        for (StatEntry entry : allEntries)
        {
            if(entry.statType == type)
                return entry;
        }

        return null;
    }

    /**
     * Requires the runtime class to equal entryType exactly, so an instance of a subclass does not
     * match. Both the class and the type must agree before an entry is returned; otherwise the
     * result is null.
     */
    public StatEntry findEntryOfType(ArrayList<StatEntry> gArray, Class entryType, StatType stEntryItentifier)
    {
        for (StatEntry entry : gArray)
        {
            if(entry.getClass() == entryType)
            {
                if(entry.statType == stEntryItentifier)
                    return entry;
            }
        }

        return null;
    }

    //endregion

    public void addEmpty(Context ctx)
    {
        // Seeds every known stat with zero in its group and fixes the entry class of each one.
        // Footy counts are ints; biggest buy and sell pair an empty name with a currency amount;
        // biggest attendance pairs a name with a count; total attendance is a long. Money figures
        // are currency, apart from the cash game count, which is an int. Because the init methods
        // skip existing entries, this can also run on loaded stats to add only the missing ones.
        // New entries are appended in call order.
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NUM_PLAYERS_BOUGHT,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NUM_MANAGERS_BOUGHT,0);

        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_MATCHES_WON,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_MATCHES_DRAWN,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_MATCHES_LOST,0);
        this.initStringCurrencyEntry(ctx, StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_BIGGEST_BUY, "",0);
        this.initStringCurrencyEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_BIGGEST_SELL,"",0);
        this.initStringIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_BIGGEST_ATTENDANCE,"",0);

        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NO_TIMES_PROMOTED,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NO_TIMES_RELEGATED,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NUM_PLAYERS_SOLD,0);
        this.initLongLongEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_TOTAL_ATTENDANCE,0);

        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_LEAGUE_CHAMPIONS,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_MOTM,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NUM_PLAYERS_RELEASED,0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_FOOTY,StatType.STATS_FOOTY_NUM_PLAYERS_ACADEMY,0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_MONEY_SPENT_PLAYERS, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_MONEY_SPENT_MANAGERS, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_IN, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_OUT, 0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_INTEREST, 0);
        this.initIntEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_CASH_GAME_COUNT, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_CASH_GAME, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_MONEY_RECEIVED_PLAYERS, 0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_TRANSFER_IN, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_TRANSFER_OUT, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_STADIUM, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_FINANCE, 0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_FOOTY, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_TV, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_MERIT, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_TRANSFER_BUDGET, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_VAULT_MONEY,0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_PERFORMANCE, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_EXEC_BOXES, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_CLUB_SHOP, 0);

        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_CLUB_BAR, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_SPONSORSHIP_PITCH, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_TOTAL_SPONSORSHIP_SHIRT, 0);
        this.initCurrencyEntry(ctx,StatGroup.STAT_GROUP_MONEY,StatType.STATS_MONEY_UPGRADE_ACADEMY, 0);
    }

    public void load(Context ctx, FSDB db, Gson inGson)
    {
        // Builds its own Gson with GenericGroupDeserializer registered for StatEntry and all its
        // subtypes, set up the same way as in save, so both directions handle the StatEntry
        // hierarchy alike.
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(StatEntry.class, new GenericGroupDeserializer())
                .create();

        // Each list reverses save's steps: fetch the stored string, decompress it, then parse the
        // JSON into a list. The lists are replaced, not merged, so entries seeded before loading
        // are dropped unless they were saved.
        String encodedStr = db.getString(PERSIST_STATS_FOOTY_TAG);
        String decodedStr = StringCompressUtil.decompressString(encodedStr);

        footyStats = gson.fromJson(decodedStr, new TypeToken<ArrayList<StatEntry>>() {}.getType());

        encodedStr = db.getString(PERSIST_STATS_MONEY_TAG);
        decodedStr = StringCompressUtil.decompressString(encodedStr);
        moneyStats = gson.fromJson(decodedStr, new TypeToken<ArrayList<StatEntry>>() {}.getType());

        encodedStr = db.getString(PERSIST_STATS_SEASON_HISTORY);
        decodedStr = StringCompressUtil.decompressString(encodedStr);
        // The season history elements are parsed as StatSeasonHistory.
        seasonHistory = gson.fromJson(decodedStr, new TypeToken<ArrayList<StatSeasonHistory>>() {}.getType());

    }

    public void save(FSDB db, Gson inGson)
    {
        // Same Gson setup as load; changing one without the other can leave saved data unreadable.
        final Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(StatEntry.class, new GenericGroupDeserializer())
                .create();

        // Each list is serialized, compressed and written under its own key, the same tag that
        // load reads back.
        String footyStatsJSON = gson.toJson(footyStats);
        footyStatsJSON = StringCompressUtil.compressString(footyStatsJSON);
        db.putString(PERSIST_STATS_FOOTY_TAG, footyStatsJSON);

        String moneyStatsJSON = gson.toJson(moneyStats);
        moneyStatsJSON = StringCompressUtil.compressString(moneyStatsJSON);
        db.putString(PERSIST_STATS_MONEY_TAG, moneyStatsJSON);

        String seasonHistoryJSON = gson.toJson(seasonHistory);
        seasonHistoryJSON = StringCompressUtil.compressString(seasonHistoryJSON);
        db.putString(PERSIST_STATS_SEASON_HISTORY, seasonHistoryJSON);

    }
}
