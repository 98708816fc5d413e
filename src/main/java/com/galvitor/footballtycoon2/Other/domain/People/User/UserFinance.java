/*
 * Keeps the user's money as running totals per FinanceType in two maps: one for the whole game and
 * one that is cleared each season. Every transaction goes through addEntry. It adds the amount to
 * both maps, but only the all-time pass updates money statistics and the earn-money achievement,
 * so each transaction is counted once. Balance, income and outgoing are all sums over the all-time
 * map. Lifecycle calls post the transfer budget, sponsorship and interest, and load and save move
 * both maps to and from FSDB as compressed JSON.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.People.User.Finance.MoneyEntry;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserFinance {

    /**
     * load and save both use these keys. Renaming one means the map is no longer found in saves
     * written under the old key.
     */
    public static final String PERSIST_MONEY_ALLTIME = "UserFinance.moneyAllTime";
    public static final String PERSIST_MONEY_SEASON = "UserFinance.moneySeason";

    /**
     * Used to build labels and messages. newGame and load reassign it, and it must be set before
     * any method that reads string resources runs.
     */
    Context context;

    /**
     * Gets the hash map of details for all time
     */
    HashMap<FinanceType, MoneyEntry> moneyAllTime;

    /**
     * Gets the hash map of details for current season
     */
    HashMap<FinanceType, MoneyEntry> moneySeason;

    /**
     * Maps each FinanceType to a localized label, and any type not listed gets an empty string.
     * Only the bank-interest label is built at call time. The current cash-interest upgrade value
     * is multiplied by GameGlobals.MAX_PERCENTAGE, formatted to one decimal in the UK locale (so
     * always a dot separator), and inserted into the FinanceKey_07 template.
     */
    public String getEntryDisplayName(FinanceType type) {
        switch (type) {
            case FINANCE_TYPE_PLAYER_WAGES: return context.getResources().getString(R.string.FinanceKey_27);
            case FINANCE_TYPE_MANAGER_WAGES: return context.getResources().getString(R.string.FinanceKey_28);
            case FINANCE_TYPE_STARTING_MONEY: return context.getResources().getString(R.string.FinanceKey_29);
            case FINANCE_TYPE_TV_RIGHTS: return context.getResources().getString(R.string.FinanceKey_20);
            case FINANCE_TYPE_REVIEW_BONUS: return context.getResources().getString(R.string.FinanceKey_03);
            case FINANCE_TYPE_PLAYER_PURCHASE: return context.getResources().getString(R.string.FinanceKey_05);
            case FINANCE_TYPE_MANAGER_PURCHASE: return context.getResources().getString(R.string.FinanceKey_06);
            case FINANCE_TYPE_IAP: return context.getResources().getString(R.string.FinanceKey_01);
            case FINANCE_TYPE_UPGRADE_STADIUM: return context.getResources().getString(R.string.FinanceKey_12);
            case FINANCE_TYPE_CLUB_SHOP: return context.getResources().getString(R.string.FinanceKey_23);
            case FINANCE_TYPE_CLUB_BAR: return context.getResources().getString(R.string.FinanceKey_24);
            case FINANCE_TYPE_SPONSORSHIP_PITCH: return context.getResources().getString(R.string.FinanceKey_25);
            case FINANCE_TYPE_UPGRADE_ACADEMY: return context.getResources().getString(R.string.FinanceKey_31);
            case FINANCE_TYPE_UPGRADE_TRANSFER_IN: return context.getResources().getString(R.string.FinanceKey_08);
            case FINANCE_TYPE_UPGRADE_TRANSFER_OUT: return context.getResources().getString(R.string.FinanceKey_09);
            case FINANCE_TYPE_TRANSFER_BUDGET: return context.getResources().getString(R.string.FinanceKey_02);
            case FINANCE_TYPE_CASH_GAME_REWARDS: return context.getResources().getString(R.string.FinanceKey_10);
            case FINANCE_TYPE_UPGRADE_PERFORMANCE: return context.getResources().getString(R.string.FinanceKey_18);
            case FINANCE_TYPE_ACHIEVEMENT: return context.getResources().getString(R.string.FinanceKey_04);
            case FINANCE_TYPE_PLAYER_SALE: return context.getResources().getString(R.string.FinanceKey_11);
            case FINANCE_TYPE_OFFLINE_VAULT: return context.getResources().getString(R.string.FinanceKey_15);
            case FINANCE_TYPE_SPONSORSHIP_SHIRT: return context.getResources().getString(R.string.FinanceKey_26);
            case FINANCE_TYPE_PERFORMANCE_BONUS: return context.getResources().getString(R.string.FinanceKey_19);
            case FINANCE_TYPE_BANK_INTEREST: return LanguageHelper.get(context.getResources().getString(R.string.FinanceKey_07),
                    Arrays.asList(String.format(Locale.UK, "%.1f", UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_INTEREST, "").getCurrentValueAsFloat() * GameGlobals.MAX_PERCENTAGE)));
            case FINANCE_TYPE_EXEC_BOXES: return context.getResources().getString(R.string.FinanceKey_22);
            case FINANCE_TYPE_PLAYER_RELEASE: return context.getResources().getString(R.string.FinanceKey_30);
            case FINANCE_TYPE_TICKET_SALES_AWAY: return context.getResources().getString(R.string.FinanceKey_17);
            case FINANCE_TYPE_TICKET_SALES_HOME: return context.getResources().getString(R.string.FinanceKey_16);
            case FINANCE_TYPE_LEAGUE_MERIT: return context.getResources().getString(R.string.FinanceKey_21);
            case FINANCE_TYPE_UPGRADE_FOOTY: return context.getResources().getString(R.string.FinanceKey_14);
            case FINANCE_TYPE_UPGRADE_FINANCE: return context.getResources().getString(R.string.FinanceKey_13);
        }
        return "";
    }

    public UserFinance(Context c) {
        context = c;
        moneyAllTime = new HashMap<>();
        moneySeason = new HashMap<>();
    }

    /**
     * Clears both ledgers and then posts the starting money, which is skipped when the global is
     * zero or less. It then posts the first transfer budget, which also sends a message, so the
     * context is assigned first.
     */
    public void newGame(Context c) {
        context = c;

        moneyAllTime.clear();
        moneySeason.clear();

        if (GameGlobals.GAME_STARTING_MONEY > 0) {
            addEntry(FinanceType.FINANCE_TYPE_STARTING_MONEY, GameGlobals.GAME_STARTING_MONEY);
        }

        addSeasonTransferBudget();
    }

    /**
     * Only the season map is cleared. The all-time map, and with it the balance, carries over, and
     * the new budget goes into both maps.
     */
    public void newSeason() {
        moneySeason.clear();
        addSeasonTransferBudget();
    }

    public void continueGame() {}

    /**
     * Each step checks the week itself: interest is paid only on weeks divisible by 4, pitch
     * sponsorship in week 1 and shirt sponsorship in week 3.
     */
    public void weeklyProcessing() {
        handleMonthlyInterest();
        addSeasonSponsorship();
    }

    /**
     * Returns a new list of the types that have entries. Unsorted lists follow HashMap iteration
     * order, which is undefined.
     */
    public ArrayList<FinanceType> getEntryKeys(boolean alphabetical, boolean currentSeasonOnly) {
        if (currentSeasonOnly) {
            return alphabetical ? SortHelper.sortFinanceTypesEntriesByDisplayName(new ArrayList<>(moneySeason.keySet())) : new ArrayList<>(moneySeason.keySet());
        } else {
            return alphabetical ? SortHelper.sortFinanceTypesEntriesByDisplayName(new ArrayList<>(moneyAllTime.keySet())) : new ArrayList<>(moneyAllTime.keySet());
        }
    }

    /**
     * Zero amounts are dropped, so no empty entries appear. The all-time map is updated first with
     * statistics on, then the season map with them off. Because of that order, the achievement
     * check in the first call already sees the new balance.
     */
    public void addEntry(FinanceType key, long amount) {
        if (amount == 0) return;

        addEntry(key, amount, moneyAllTime, true);
        addEntry(key, amount, moneySeason, false);
    }

    /**
     * Returns null when the type has no entry for the chosen period.
     */
    public MoneyEntry getEntry(FinanceType key, boolean currentSeasonOnly) {
        return currentSeasonOnly ? moneySeason.get(key) : moneyAllTime.get(key);
    }

    /**
     * Returns the current balance adding up the total income/spending (amount for each transaction)
     * Capped by GameGlobals.PLAYER_MAX_MONEY
     * @return returns a long value
     */
    public long getBalance() {

        // Sums all-time entries only, so the season map never affects the balance. The cap limits
        // only the upper end, and a negative total is returned unchanged.
        long balance = 0;
        for (MoneyEntry me : moneyAllTime.values()) {
            balance += me.amount;
        }
        return Math.min(GameGlobals.PLAYER_MAX_MONEY, balance);
    }

    /**
     * Returns the current income = sum of all positive transactions
     * @return returns a long value
     */
    public long getIncome() {

        long income = 0;
        for (MoneyEntry me : moneyAllTime.values()) {
            if (me.amount > 0) {
                income += me.amount;
            }
        }
        return income;
    }

    /**
     * Returns the current outgoing = sum of all negative transactions
     * @return returns a long value
     */
    public long getOutgoing() {

        // Only negative entries are added, so the result is zero or below: entries of +500, -200
        // and -100 give -300.
        long outgoing = 0;
        for (MoneyEntry me : moneyAllTime.values()) {
            if (me.amount < 0) {
                outgoing += me.amount;
            }
        }
        return outgoing;
    }

    /**
     * Adds money entry for a certain FinanceType and modifies the money dictionary at this key by incrementing it with this new value
     * @param key FinanceType
     * @param amount amount of money to modify the money hashmap for the specified key with
     * @param dictionary The dictionary to use: all time or season
     * @param updateStats true to also update the money stats and the earn money achievement
     */
    public void addEntry(FinanceType key, long amount, Map<FinanceType,MoneyEntry> dictionary, boolean updateStats) {
        if (amount == 0) return;

        MoneyEntry me = dictionary.get(key);
        // The first amount for a type creates its MoneyEntry, and later amounts add to it, so each
        // type holds one net total: +300 then -100 leaves 200.
        if (me == null) {
            me = new MoneyEntry();
            dictionary.put(key, me);
        }
        me.amount += amount;

        // A positive amount adds to the money-in statistic and rechecks the earn-money achievement
        // against the balance. A negative amount is passed unchanged, still negative, to the
        // money-out statistic.
        if (updateStats) {
            if (amount > 0) {
                FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_IN, amount);
                FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_EARN_MONEY).checkValue(getBalance());
            } else {
                FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_OUT, amount);
            }
        }
    }

    /**
     * Handles adding interest to the user's account if they have cash interest upgrade and are playing on the 4th week of each month
     */
    public void handleMonthlyInterest() {

        // Returns unless the week number is a multiple of 4, such as 4, 8 or 12. Week 0 also
        // passes.
        if (FTApp.userManager.userSeason.weekOfYearNo % GameGlobals.WEEKS_IN_MONTH > 0) return;

        float rate = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_INTEREST, "").getCurrentValueAsFloat();
        if (rate == 0) return;

        long currentMoney = getBalance();
        if (currentMoney <= 0) return;

        // Applies a twelfth of the yearly rate, computed as a float, then rounds up and casts to
        // int. A balance of 1,000,000 at rate 0.06 gives about 1,000,000 × 0.005 = 5,000.
        int interest = (int) Math.ceil(currentMoney * (rate / GameGlobals.MONTHS_IN_YEAR));

        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_BANK_INTEREST, interest);
        // Interest appears in two statistics: addEntry above counts it as money in, and this line
        // also adds it to the interest total.
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_INTEREST, interest);
    }

    /**
     * Adds the transfer budget for the season from the value of transfer budget upgrade.
     * Also sends a message to the user to inform them of this
     */
    public void addSeasonTransferBudget() {
        // The budget is posted as income once in newGame and once in each newSeason. A zero budget
        // adds no entry, but the message and statistic are still sent.
        int budget = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET, "").getCurrentValueAsInt();
        addEntry(FinanceType.FINANCE_TYPE_TRANSFER_BUDGET, budget);
        FTApp.userManager.userMessages.addMessageFrom(context.getResources().getString(R.string.MessageF_002), "", LanguageHelper.get(context.getResources().getString(R.string.Message_0013), Arrays.asList(Helper.moneyToShorthand(context, budget))), "Transfer");
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_TRANSFER_BUDGET, budget);
    }

    /**
     * Adds the season's sponsorship amounts from the pitch sponsor (week 1) and shirt sponsor (week 3) upgrades
     * Also sends a message to the user to inform them of this
     */
    public void addSeasonSponsorship() {
        int weekNo = FTApp.userManager.userSeason.weekOfYearNo;
        if (weekNo == 1) {
            int money = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PITCH_SPONSOR, "").getCurrentValueAsInt();
            addEntry(FinanceType.FINANCE_TYPE_SPONSORSHIP_PITCH, money);
            FTApp.userManager.userMessages.addMessageFrom(context.getResources().getString(R.string.MessageF_002), "", LanguageHelper.get(context.getResources().getString(R.string.Message_0015), Arrays.asList(Helper.moneyToShorthand(context, money))), "Pitch");
            FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_SPONSORSHIP_PITCH, money);
        }
        if (weekNo == 3) {
            int money = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_SHIRT_SPONSOR, "").getCurrentValueAsInt();
            addEntry(FinanceType.FINANCE_TYPE_SPONSORSHIP_SHIRT, money);
            FTApp.userManager.userMessages.addMessageFrom(context.getResources().getString(R.string.MessageF_002), "", LanguageHelper.get(context.getResources().getString(R.string.Message_0016), Arrays.asList(Helper.moneyToShorthand(context, money))), "Shirt");
            FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_SPONSORSHIP_SHIRT, money);
        }
    }

    /**
     * Deducts the wages from user account
     */
    public void payWages() {
        // Posts one negative entry for the manager and one for each squad player. Each wage is a
        // separate transaction for statistics.
        Team team = FTApp.userManager.userPlayer.getTeam();
        addEntry(FinanceType.FINANCE_TYPE_MANAGER_WAGES, -team.getManager().getWage());
        for (FootyPlayer player : team.getPlayers()) {
            addEntry(FinanceType.FINANCE_TYPE_PLAYER_WAGES, -player.getWage());
        }
    }

    public void load(Context context, FSDB db, Gson gson) {
        this.context = context;

        // The stored strings are decompressed and parsed into fresh maps that replace the current
        // ones, so both keys must already have been written by save.
        moneyAllTime = gson.fromJson(StringCompressUtil.decompressString(db.getString(PERSIST_MONEY_ALLTIME)), new TypeToken<HashMap<FinanceType, MoneyEntry>>(){}.getType());
        moneySeason = gson.fromJson(StringCompressUtil.decompressString(db.getString(PERSIST_MONEY_SEASON)), new TypeToken<HashMap<FinanceType, MoneyEntry>>(){}.getType());
    }

    public void save(FSDB db, Gson gson) {
        // Each map is serialized to JSON and then compressed, the reverse of load.
        db.putString(PERSIST_MONEY_ALLTIME, StringCompressUtil.compressString(gson.toJson(moneyAllTime)));
        db.putString(PERSIST_MONEY_SEASON, StringCompressUtil.compressString(gson.toJson(moneySeason)));
    }
}
