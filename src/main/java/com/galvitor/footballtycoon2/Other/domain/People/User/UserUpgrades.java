/*
 * Builds, holds and saves the player's catalogue of buyable upgrades, with one GameUpgrade per
 * UpgradeType key. buildUpgrades creates the level values for each upgrade with the integer,
 * float, cash and stadium generators further down. It prices the levels in one of three ways:
 * GameUpgrade's own constructor, a precomputed cost list, or the float addUpgrades overload, which
 * prices each level's increment. The constructor and newGame rebuild the map from scratch, while
 * load swaps in the compressed JSON that save wrote. Static helpers translate between per-role
 * keys and FootyRole and reach the shared instance at FTApp.userManager.userUpgrades.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instance state is just the upgrade map and a Context; the static ...ForRole lookups and the
 * two-argument getUpgrade read FTApp.userManager.userUpgrades instead, so they depend on that
 * field already holding an instance.
 */
public class UserUpgrades {

    /**
     * Context used for the money shorthand in debugCosts; it is overwritten by the constructor,
     * newGame and load.
     */
    private Context context;
    /**
     * Keyed by UpgradeType; newGame and load replace the whole map rather than editing it, so
     * GameUpgrade objects fetched before either call are no longer the ones in the map afterwards.
     */
    private Map<UpgradeType, GameUpgrade> gameUpgrades;
    /**
     * Storage key under which save writes and load reads the compressed JSON; renaming it means
     * load no longer finds data saved under the old name.
     */
    public static final String PERSIST_USER_UPGRADES = "UserUpgrades." + "gameUpgrades";

    /**
     * Starts with a freshly built catalogue, random role start levels included, so getUpgrade
     * returns entries even before any load.
     */
    public UserUpgrades(Context context) {
        this.context = context;
        this.gameUpgrades = buildUpgrades();
    }

    /**
     * Returns a localized label for non-role upgrades. Every per-role player and academy key
     * returns an empty string instead of a resource, and a key missing from the switch falls to
     * default and yields the literal "Unknown Upgrade".
     */
    public static String getDisplayName(Context context, UpgradeType upgradeKey) {
        switch (upgradeKey) {
            case UPGRADE_PLAYER_INTEREST_MG:
            case UPGRADE_PLAYER_INTEREST_GK:
            case UPGRADE_PLAYER_INTEREST_DL:
            case UPGRADE_PLAYER_INTEREST_DC:
            case UPGRADE_PLAYER_INTEREST_DR:
            case UPGRADE_PLAYER_INTEREST_ML:
            case UPGRADE_PLAYER_INTEREST_MC:
            case UPGRADE_PLAYER_INTEREST_MR:
            case UPGRADE_PLAYER_INTEREST_AT:

            case UPGRADE_PLAYER_BUY_MG:
            case UPGRADE_PLAYER_BUY_GK:
            case UPGRADE_PLAYER_BUY_DL:
            case UPGRADE_PLAYER_BUY_DC:
            case UPGRADE_PLAYER_BUY_DR:
            case UPGRADE_PLAYER_BUY_ML:
            case UPGRADE_PLAYER_BUY_MC:
            case UPGRADE_PLAYER_BUY_MR:
            case UPGRADE_PLAYER_BUY_AT:

            case UPGRADE_PLAYER_XFER_LIST_MG:
            case UPGRADE_PLAYER_XFER_LIST_GK:
            case UPGRADE_PLAYER_XFER_LIST_DL:
            case UPGRADE_PLAYER_XFER_LIST_DC:
            case UPGRADE_PLAYER_XFER_LIST_DR:
            case UPGRADE_PLAYER_XFER_LIST_ML:
            case UPGRADE_PLAYER_XFER_LIST_MC:
            case UPGRADE_PLAYER_XFER_LIST_MR:
            case UPGRADE_PLAYER_XFER_LIST_AT:

            case UPGRADE_PLAYER_SELL_MG:
            case UPGRADE_PLAYER_SELL_GK:
            case UPGRADE_PLAYER_SELL_DL:
            case UPGRADE_PLAYER_SELL_DC:
            case UPGRADE_PLAYER_SELL_DR:
            case UPGRADE_PLAYER_SELL_ML:
            case UPGRADE_PLAYER_SELL_MC:
            case UPGRADE_PLAYER_SELL_MR:
            case UPGRADE_PLAYER_SELL_AT:

            case UPGRADE_ACADEMY_MIN_REP_GK:
            case UPGRADE_ACADEMY_MIN_REP_DL:
            case UPGRADE_ACADEMY_MIN_REP_DC:
            case UPGRADE_ACADEMY_MIN_REP_DR:
            case UPGRADE_ACADEMY_MIN_REP_ML:
            case UPGRADE_ACADEMY_MIN_REP_MC:
            case UPGRADE_ACADEMY_MIN_REP_MR:
            case UPGRADE_ACADEMY_MIN_REP_AT:

            case UPGRADE_ACADEMY_MAX_REP_GK:
            case UPGRADE_ACADEMY_MAX_REP_DL:
            case UPGRADE_ACADEMY_MAX_REP_DC:
            case UPGRADE_ACADEMY_MAX_REP_DR:
            case UPGRADE_ACADEMY_MAX_REP_ML:
            case UPGRADE_ACADEMY_MAX_REP_MC:
            case UPGRADE_ACADEMY_MAX_REP_MR:
            case UPGRADE_ACADEMY_MAX_REP_AT:
                return "";


            case UPGRADE_CASH_TRANSFER_BUDGET:
                return context.getResources().getString(R.string.Upgrade_CashXferBudget);
            case UPGRADE_CASH_BONUS_MAX_MONEY:
                return context.getResources().getString(R.string.Upgrade_CashBonusMax);
            case UPGRADE_CASH_BONUS_MIN_MONEY:
                return context.getResources().getString(R.string.Upgrade_CashBonusMin);
            case UPGRADE_CASH_BONUS_TIME:
                return context.getResources().getString(R.string.Upgrade_CashBonusTime);
            case UPGRADE_CASH_BONUS_WEEKS:
                return context.getResources().getString(R.string.Upgrade_CashBonusWeeks);
            case UPGRADE_CASH_INTEREST:
                return context.getResources().getString(R.string.Upgrade_CashInterest);
            case UPGRADE_CASH_VAULT_MAX:
                return context.getResources().getString(R.string.Upgrade_CashVaultMax);
            case UPGRADE_CASH_VAULT_SPEED:
                return context.getResources().getString(R.string.Upgrade_CashVaultSpeed);
            case UPGRADE_CASH_SHIRT_SPONSOR:
                return context.getResources().getString(R.string.Upgrade_CashShirtSponsor);

            case UPGRADE_MATCH_MAX_SPEED:
                return context.getResources().getString(R.string.Upgrade_MatchSpeed);
            case UPGRADE_MATCH_AUTO_START:
                return context.getResources().getString(R.string.Upgrade_MatchAutoStart);
            case UPGRADE_MATCH_AUTO_START_HALF:
                return context.getResources().getString(R.string.Upgrade_MatchAutoStartHalf);
            case UPGRADE_MATCH_AUTO_END:
                return context.getResources().getString(R.string.Upgrade_MatchAutoEnd);
            case UPGRADE_MATCH_TICKET_AWAY_SHARE:
                return context.getResources().getString(R.string.Upgrade_MatchTicketAway);
            case UPGRADE_MATCH_PLAYER_INJURY_REDUCE:
                return context.getResources().getString(R.string.Upgrade_MatchInjuryReduce);

            case UPGRADE_STADIUM_PLAYER_CAPACITY:
                return context.getResources().getString(R.string.Upgrade_SquadCapacity);
            case UPGRADE_STADIUM_CAPACITY:
                return context.getResources().getString(R.string.Upgrade_StadiumCapacity);
            case UPGRADE_STADIUM_ATTENDANCE_MIN:
                return context.getResources().getString(R.string.Upgrade_StadiumAttMin);
            case UPGRADE_STADIUM_ATTENDANCE_MAX:
                return context.getResources().getString(R.string.Upgrade_StadiumAttMax);
            case UPGRADE_STADIUM_TICKET_PRICE:
                return context.getResources().getString(R.string.Upgrade_StadiumTicketPrice);
            case UPGRADE_STADIUM_EXEC_BOX_COUNT:
                return context.getResources().getString(R.string.Upgrade_StadiumExecBoxAv);
            case UPGRADE_STADIUM_EXEC_BOX_COST:
                return context.getResources().getString(R.string.Upgrade_StadiumExecBoxCost);
            case UPGRADE_STADIUM_CLUB_SHOP:
                return context.getResources().getString(R.string.Upgrade_StadiumClubShop);
            case UPGRADE_STADIUM_CLUB_BAR:
                return context.getResources().getString(R.string.Upgrade_StadiumBar);
            case UPGRADE_STADIUM_PITCH_SPONSOR:
                return context.getResources().getString(R.string.Upgrade_StadiumPitchSponsor);

            case UPGRADE_PERFORMANCE_WIN_GAME:
                return context.getResources().getString(R.string.Upgrade_PerformWinGame);
            case UPGRADE_PERFORMANCE_DRAW_GAME:
                return context.getResources().getString(R.string.Upgrade_PerformDrawGame);
            case UPGRADE_PERFORMANCE_LOSE_GAME:
                return context.getResources().getString(R.string.Upgrade_PerformLoseGame);
            case UPGRADE_PERFORMANCE_GOAL_BONUS:
                return context.getResources().getString(R.string.Upgrade_PerformGoalBonus);
            case UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS:
                return context.getResources().getString(R.string.Upgrade_PerformCleanSheetBonus);
            case UPGRADE_PERFORMANCE_MOTM:
                return context.getResources().getString(R.string.Upgrade_PerformMOTM);
            case UPGRADE_PERFORMANCE_RELEGATE_BONUS:
                return context.getResources().getString(R.string.Upgrade_PerformRelegateBonus);
            case UPGRADE_PERFORMANCE_PROMOTE_BONUS:
                return context.getResources().getString(R.string.Upgrade_PerformPromoteBonus);
            case UPGRADE_PERFORMANCE_TOP_HALF:
                return context.getResources().getString(R.string.Upgrade_PerformTopHalfBonus);
            case UPGRADE_PERFORMANCE_BOTTOM_HALF:
                return context.getResources().getString(R.string.Upgrade_PerformBottomHalfBonus);
            case UPGRADE_PERFORMANCE_TV_RIGHTS:
                return context.getResources().getString(R.string.Upgrade_PerformTVRightsBonus);
            case UPGRADE_PERFORMANCE_LEAGUE_MERIT:
                return context.getResources().getString(R.string.Upgrade_PerformMeritLeagueBonus);
            case UPGRADE_PERFORMANCE_CHAMPS_BONUS:
                return context.getResources().getString(R.string.Upgrade_PerformChampionsBonus);

            case UPGRADE_ACADEMY_CHANCE_PERCENT:
                return context.getResources().getString(R.string.Upgrade_AcademyPromoteChance);
            default:
                break;
        }

        return "Unknown Upgrade";
    }

    /**
     * Extracts the role suffix of a per-role key, so UPGRADE_ACADEMY_MAX_REP_DC gives DC. Keys
     * without a role, such as UPGRADE_CASH_INTEREST, match no case and keep the MG default, so MG
     * comes back both for the MG keys and for every non-role key.
     */
    public static FootyRole getFootyRole(UpgradeType upgradeKey) {
        FootyRole role = FootyRole.MG;

        switch (upgradeKey) {
            case UPGRADE_PLAYER_INTEREST_MG:
            case UPGRADE_PLAYER_BUY_MG:
            case UPGRADE_PLAYER_XFER_LIST_MG:
            case UPGRADE_PLAYER_SELL_MG:
                role = FootyRole.MG;
                break;

            case UPGRADE_PLAYER_INTEREST_GK:
            case UPGRADE_PLAYER_BUY_GK:
            case UPGRADE_PLAYER_XFER_LIST_GK:
            case UPGRADE_PLAYER_SELL_GK:
            case UPGRADE_ACADEMY_MIN_REP_GK:
            case UPGRADE_ACADEMY_MAX_REP_GK:
                role = FootyRole.GK;
                break;

            case UPGRADE_PLAYER_INTEREST_DL:
            case UPGRADE_PLAYER_BUY_DL:
            case UPGRADE_PLAYER_XFER_LIST_DL:
            case UPGRADE_PLAYER_SELL_DL:
            case UPGRADE_ACADEMY_MIN_REP_DL:
            case UPGRADE_ACADEMY_MAX_REP_DL:
                role = FootyRole.DL;
                break;

            case UPGRADE_PLAYER_INTEREST_DC:
            case UPGRADE_PLAYER_BUY_DC:
            case UPGRADE_PLAYER_XFER_LIST_DC:
            case UPGRADE_PLAYER_SELL_DC:
            case UPGRADE_ACADEMY_MIN_REP_DC:
            case UPGRADE_ACADEMY_MAX_REP_DC:
                role = FootyRole.DC;
                break;

            case UPGRADE_PLAYER_INTEREST_DR:
            case UPGRADE_PLAYER_BUY_DR:
            case UPGRADE_PLAYER_XFER_LIST_DR:
            case UPGRADE_PLAYER_SELL_DR:
            case UPGRADE_ACADEMY_MIN_REP_DR:
            case UPGRADE_ACADEMY_MAX_REP_DR:
                role = FootyRole.DR;
                break;

            case UPGRADE_PLAYER_INTEREST_ML:
            case UPGRADE_PLAYER_BUY_ML:
            case UPGRADE_PLAYER_XFER_LIST_ML:
            case UPGRADE_PLAYER_SELL_ML:
            case UPGRADE_ACADEMY_MIN_REP_ML:
            case UPGRADE_ACADEMY_MAX_REP_ML:
                role = FootyRole.ML;
                break;

            case UPGRADE_PLAYER_INTEREST_MC:
            case UPGRADE_PLAYER_BUY_MC:
            case UPGRADE_PLAYER_XFER_LIST_MC:
            case UPGRADE_PLAYER_SELL_MC:
            case UPGRADE_ACADEMY_MIN_REP_MC:
            case UPGRADE_ACADEMY_MAX_REP_MC:
                role = FootyRole.MC;
                break;

            case UPGRADE_PLAYER_INTEREST_MR:
            case UPGRADE_PLAYER_BUY_MR:
            case UPGRADE_PLAYER_XFER_LIST_MR:
            case UPGRADE_PLAYER_SELL_MR:
            case UPGRADE_ACADEMY_MIN_REP_MR:
            case UPGRADE_ACADEMY_MAX_REP_MR:
                role = FootyRole.MR;
                break;

            case UPGRADE_PLAYER_INTEREST_AT:
            case UPGRADE_PLAYER_BUY_AT:
            case UPGRADE_PLAYER_XFER_LIST_AT:
            case UPGRADE_PLAYER_SELL_AT:
            case UPGRADE_ACADEMY_MIN_REP_AT:
            case UPGRADE_ACADEMY_MAX_REP_AT:
                role = FootyRole.AT;
                break;
        }
        return role;
    }

    /**
     * Plain map lookup that returns null for a key the current map lacks, which can happen after
     * load if the saved JSON did not contain that key.
     */
    public GameUpgrade getUpgrade(UpgradeType upgradeKey) {
        return this.gameUpgrades.get(upgradeKey);
    }

    /**
     * Resolves the key against the shared instance at FTApp.userManager.userUpgrades rather than
     * against any particular UserUpgrades object.
     */
    public static GameUpgrade getUpgrade(UpgradeType upgradeKey, String role) {
        return FTApp.userManager.userUpgrades.getUpgrade(upgradeKey);
    }

    /**
     * Returns a new mutable ArrayList on each call, ordered MG, GK, DL, DC, DR, ML, MC, MR, AT;
     * buildUpgrades creates the role upgrades in this order.
     */
    public static ArrayList<UpgradeType> getPlayerInterestKeys() {
        return new ArrayList<>(Arrays.asList(UpgradeType.UPGRADE_PLAYER_INTEREST_MG, UpgradeType.UPGRADE_PLAYER_INTEREST_GK,
                UpgradeType.UPGRADE_PLAYER_INTEREST_DL, UpgradeType.UPGRADE_PLAYER_INTEREST_DC,
                UpgradeType.UPGRADE_PLAYER_INTEREST_DR,  UpgradeType.UPGRADE_PLAYER_INTEREST_ML,
                UpgradeType.UPGRADE_PLAYER_INTEREST_MC,  UpgradeType.UPGRADE_PLAYER_INTEREST_MR,
                UpgradeType.UPGRADE_PLAYER_INTEREST_AT));
    }

    /**
     * Same nine-role order, but Arrays.asList gives a fixed-size list: set works, while add and
     * remove throw UnsupportedOperationException.
     */
    public static List<UpgradeType> getPlayerBuyKeys() {
        return Arrays.asList(UpgradeType.UPGRADE_PLAYER_BUY_MG, UpgradeType.UPGRADE_PLAYER_BUY_GK,
                UpgradeType.UPGRADE_PLAYER_BUY_DL, UpgradeType.UPGRADE_PLAYER_BUY_DC,
                UpgradeType.UPGRADE_PLAYER_BUY_DR, UpgradeType.UPGRADE_PLAYER_BUY_ML,
                UpgradeType.UPGRADE_PLAYER_BUY_MC, UpgradeType.UPGRADE_PLAYER_BUY_MR,
                UpgradeType.UPGRADE_PLAYER_BUY_AT);
    }

    public static List<UpgradeType> getPlayerXferListKeys() {
        return Arrays.asList(UpgradeType.UPGRADE_PLAYER_XFER_LIST_MG, UpgradeType.UPGRADE_PLAYER_XFER_LIST_GK,
                UpgradeType.UPGRADE_PLAYER_XFER_LIST_DL, UpgradeType.UPGRADE_PLAYER_XFER_LIST_DC,
                UpgradeType.UPGRADE_PLAYER_XFER_LIST_DR, UpgradeType.UPGRADE_PLAYER_XFER_LIST_ML,
                UpgradeType.UPGRADE_PLAYER_XFER_LIST_MC, UpgradeType.UPGRADE_PLAYER_XFER_LIST_MR,
                UpgradeType.UPGRADE_PLAYER_XFER_LIST_AT);
    }

    public static List<UpgradeType> getPlayerSellKeys() {
        return Arrays.asList(UpgradeType.UPGRADE_PLAYER_SELL_MG, UpgradeType.UPGRADE_PLAYER_SELL_GK,
                UpgradeType.UPGRADE_PLAYER_SELL_DL, UpgradeType.UPGRADE_PLAYER_SELL_DC,
                UpgradeType.UPGRADE_PLAYER_SELL_DR, UpgradeType.UPGRADE_PLAYER_SELL_ML,
                UpgradeType.UPGRADE_PLAYER_SELL_MC, UpgradeType.UPGRADE_PLAYER_SELL_MR,
                UpgradeType.UPGRADE_PLAYER_SELL_AT);
    }

    /**
     * The academy lists hold eight roles with no MG entry, unlike the nine-entry player lists, so
     * the academy groups never get an MG upgrade.
     */
    public static List<UpgradeType> getAcademyMinKeys() {
        return Arrays.asList(UpgradeType.UPGRADE_ACADEMY_MIN_REP_GK, UpgradeType.UPGRADE_ACADEMY_MIN_REP_DL,
                UpgradeType.UPGRADE_ACADEMY_MIN_REP_DC,UpgradeType.UPGRADE_ACADEMY_MIN_REP_DR,
                UpgradeType.UPGRADE_ACADEMY_MIN_REP_ML, UpgradeType.UPGRADE_ACADEMY_MIN_REP_MC,
                UpgradeType.UPGRADE_ACADEMY_MIN_REP_MR, UpgradeType.UPGRADE_ACADEMY_MIN_REP_AT);
    }

    public static List<UpgradeType> getAcademyMaxKeys() {
        return Arrays.asList(UpgradeType.UPGRADE_ACADEMY_MAX_REP_GK, UpgradeType.UPGRADE_ACADEMY_MAX_REP_DL,
                UpgradeType.UPGRADE_ACADEMY_MAX_REP_DC,UpgradeType.UPGRADE_ACADEMY_MAX_REP_DR,
                UpgradeType.UPGRADE_ACADEMY_MAX_REP_ML, UpgradeType.UPGRADE_ACADEMY_MAX_REP_MC,
                UpgradeType.UPGRADE_ACADEMY_MAX_REP_MR, UpgradeType.UPGRADE_ACADEMY_MAX_REP_AT);
    }


    /**
     * Maps a role to its buy upgrade on the shared instance. A role outside the nine cases returns
     * null, and a null role makes the enum switch throw NullPointerException before any lookup.
     */
    public static GameUpgrade getBuyUpgradeForRole(FootyRole role) {
        UserUpgrades upgrades = FTApp.userManager.userUpgrades;
        switch (role) {
            case GK: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_GK);
            case DL: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_DL);
            case DC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_DC);
            case DR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_DR);
            case ML: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_ML);
            case MC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_MC);
            case MR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_MR);
            case AT: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_AT);
            case MG: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_BUY_MG);
        }
        return null;
    }


    /**
     * Same pattern as getBuyUpgradeForRole; for MG it returns the transfer-list upgrade that
     * buildUpgrades disables right after creating it.
     */
    public static GameUpgrade getXferListUpgradeForRole(FootyRole role) {
        UserUpgrades upgrades = FTApp.userManager.userUpgrades;
        switch (role) {
            case GK: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_GK);
            case DL: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_DL);
            case DC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_DC);
            case DR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_DR);
            case ML: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_ML);
            case MC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_MC);
            case MR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_MR);
            case AT: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_AT);
            case MG: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_XFER_LIST_MG);
        }
        return null;
    }

    /**
     * Same pattern for sell upgrades; the MG entry is also one of the two upgrades buildUpgrades
     * disables.
     */
    public static GameUpgrade getSellUpgradeForRole(FootyRole role) {
        UserUpgrades upgrades = FTApp.userManager.userUpgrades;
        switch (role) {
            case GK: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_GK);
            case DL: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_DL);
            case DC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_DC);
            case DR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_DR);
            case ML: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_ML);
            case MC: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_MC);
            case MR: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_MR);
            case AT: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_AT);
            case MG: return upgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_SELL_MG);
        }
        return null;
    }

    /**
     * Prints the number of cost entries across all upgrades and their sum to standard output. The
     * sum is kept in a long so that many large costs added together do not overflow an int; for
     * example, cost lists [100, 200] and [50] print count 3 and total 350 in shorthand.
     */
    public void debugCosts() {
        long sum = 0;
        int upCount = 0;
        for (GameUpgrade upgrade : gameUpgrades.values()) {
            for (Number num : upgrade.getCosts()) {
                sum += num.longValue();
            }
            upCount += upgrade.getCosts().size();
        }
        System.out.println("===================================");
        System.out.println("Total Upgrade Count: " + upCount + "  Total Cost: " + Helper.moneyToShorthand(context, sum));
        System.out.println("===================================");
    }

    /**
     * Throws away the current catalogue, including any loaded progress, and rebuilds it with newly
     * drawn random start levels; the context is stored first so that later calls use the new one.
     */
    public void newGame(Context context) {
        this.context = context;
        this.gameUpgrades = buildUpgrades();

        // Testing
        if (GameGlobals.DEVELOPER_MATCH_AUTO_START) {
            // With the developer flag on, each of the three match automation upgrades is raised
            // one level above its built start level.
            getUpgrade(UpgradeType.UPGRADE_MATCH_AUTO_START).levelUp();
            getUpgrade(UpgradeType.UPGRADE_MATCH_AUTO_START_HALF).levelUp();
            getUpgrade(UpgradeType.UPGRADE_MATCH_AUTO_END).levelUp();
        }
    }

    public void continueGame() {}

    public void newSeason() {}

    public void weeklyProcessing() {}

    /**
     * Overall progress is summed current levels over summed max levels, so upgrades with many
     * levels weigh more: 5 of 10 and 0 of 30 give 5 / 40 = 0.125. An empty map returns 0 instead
     * of dividing by zero.
     */
    public float getAsPercentComplete() {
        int total = 0;
        int current = 0;

        for (GameUpgrade up : this.gameUpgrades.values()) {
            total += up.getMaxLevel();
            current += up.getCurrentLevel();
        }
        return total > 0 ? (float) current / (float) total : 0f;
    }

    /**
     * Each group's level list is generated once and the same list object is passed for every key
     * in the group. intsFrom and floatsFrom both include their end point, so a count of n yields n
     * + 1 levels.
     */
    public Map<UpgradeType, GameUpgrade> buildUpgrades() {
        Map<UpgradeType, GameUpgrade> upgrades = new HashMap<>();

        // Player Scout
        List<Number> interestLevels = intsFrom(0, 99, 1);
        // 0 to 99 in steps of 1 (100 levels) for each of the nine roles; each role draws its own
        // start level from the bounds 8 and 14, because addUpgrades calls randomInt once per key.
        addUpgrades(upgrades, getPlayerInterestKeys(), interestLevels, 15000, 30000000, 8, 14);

        // Player Buy
        List<Number> bpLevels = floatsFrom(0f, 25, 0.005f, 3);
        // 26 levels from 0.000 to 0.125; start levels are drawn per role from 0 to 2.
        addUpgrades(upgrades, getPlayerBuyKeys(), bpLevels, 5000, 10000000, 0, 2);

        // Player xfer list
        List<Number> lpLevels = floatsFrom(0f, 100, 0.02f, 2);
        // 101 levels from 0.00 to 2.00 in steps of 0.02.
        addUpgrades(upgrades, getPlayerXferListKeys(), lpLevels, 10000, 20000000, 0, 2);

        // Player sell
        List<Number> spLevels = floatsFrom(0f, 25, 0.005f, 3);
        addUpgrades(upgrades, getPlayerSellKeys(), spLevels, 5000, 10000000, 0, 2);


        // Cash Xfer Budget
        List<Number> cfLevels = buildCashValues(0, 50000, 100000000, 2);
        // Cash-stepped levels from buildCashValues, priced by the float overload on the size of
        // each step; the upgrade starts at level 1.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET), cfLevels, 4f, 16f, 1);

        // Shirt Sponsor Cash Income
        List<Number> shLevels = buildCashValues(0, 10000, 40000000, 2);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_SHIRT_SPONSOR), shLevels, 3f, 12f, 1);


        // Cash Bonus - Max Money
        List<Number> c1Levels = intsFrom(100, 59, 100);
        // 100 to 6000 in steps of 100 (60 levels); the start bounds of 0 and 0 fix the start
        // level.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_BONUS_MAX_MONEY), c1Levels, 100, 10000000, 0, 0);

        // Cash Bonus - Min Money
        List<Number> c2Levels = intsFrom(50, 79, 50);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_BONUS_MIN_MONEY), c2Levels, 100, 8000000, 0, 0);

        // Cash Bonus - Bonus Time
        List<Number> c3Levels = floatsFrom(5f, 250, 0.1f, 1);
        // 5.0 to 30.0 in steps of 0.1 (251 levels), each rounded to one decimal.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_BONUS_TIME), c3Levels, 1000, 10000000, 0, 0);

        // Cash Bonus - Weeks
        List<Number> c4Levels = intsFrom(100, 50, -1);
        // A negative step gives 100 down to 50 (51 levels), so higher levels hold smaller numbers.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_BONUS_WEEKS), c4Levels, 25000, 15000000, 0, 0);


        // Cash Vault - Max Size
        List<Number> csLevels = intsFrom(5000, 398, 2500);
        // 5000 to 1,000,000 in steps of 2500 (399 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_VAULT_MAX), csLevels, 5000, 10000000, 0, 0);

        // Cash Vault - Speed
        List<Number> ctLevels = intsFrom(1000, 198, 500);
        // 1000 to 100,000 in steps of 500 (199 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_VAULT_SPEED), ctLevels, 2500, 5000000, 0, 0);

        // Cash Interest
        List<Number> ciLevels = floatsFrom(0f, 50, 0.001f, 3);
        // One cost per level: 50,000 first, then 1.12 times the previous entry, capped at
        // 15,000,000.
        List<Number> ciCosts = buildMultiplyCosts(50000, 1.12f, 15000000, ciLevels.size());
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_CASH_INTEREST), ciLevels, ciCosts, 1);

        // Match - Max Speed
        List<Number> mLevels = Arrays.asList(1, 2, 3);
        // Fixed three-level list 1, 2, 3 with equal start and end cost; start bounds of 1 and 1
        // begin it at level 1.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_MAX_SPEED), mLevels, 1000000, 1000000, 1, 1);

        // Match - Auto Start
        List<Number> maLevels = intsFrom(0, 1, 1);
        // Only two levels, 0 and 1.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_AUTO_START), maLevels, 250000, 250000, 0, 0);

        // Match - Auto Start Half
        List<Number> mbLevels = intsFrom(0, 1, 1);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_AUTO_START_HALF), mbLevels, 250000, 250000, 0, 0);

        // Match - Auto End Match
        List<Number> mcLevels = intsFrom(0, 1, 1);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_AUTO_END), mcLevels, 250000, 250000, 0, 0);

        // Match - Away Ticket Share
        List<Number> miLevels = floatsFrom(0f, 200, 0.001f, 3);
        // 0.000 to 0.200 in steps of 0.001 (201 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_TICKET_AWAY_SHARE), miLevels, 2000, 8000000, 0, 0);

        // Match - Injury Reduction
        List<Number> mjLevels = floatsFrom(0f, 50, 0.005f, 3);
        // 0.000 to 0.250 in steps of 0.005 (51 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_MATCH_PLAYER_INJURY_REDUCE), mjLevels, 500, 5000000, 0, 0);


        // Squad Size
        List<Number> spcLevels = intsFrom(16, 16, 1);
        // 16 to 32 (17 levels); costs start at 50,000 and grow 1.5 times per level until they
        // reach the 15,000,000 cap.
        List<Number> spcCosts = buildMultiplyCosts(50000, 1.5f, 15000000, spcLevels.size());
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY), spcLevels, spcCosts, 0);


        // Stadium Capacity
        List<Number> scLevels = buildStadiumCapacityValues();
        // Each level is priced on the capacity it adds over the previous level, at a rate between
        // 0 and 11000 that depends on the level's value.
        List<Number> scCosts = buildStadiumCapacityCosts(scLevels, 0, 11000);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_CAPACITY), scLevels, scCosts, 0);

        // Stadium Attendance (min)
        List<Number> smLevels = intsFrom(400, 498, 200);
        // 400 to 100,000 in steps of 200 (499 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MIN), smLevels, 4000, 7000000, 0, 0);

        // Stadium Attendance (max)
        List<Number> saLevels = intsFrom(1000, 595, 200);
        // 1000 to 120,000 in steps of 200 (596 levels); 120,000 is also the top of the stadium
        // capacity list.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MAX), saLevels, 5000, 8000000, 0, 0);

        // Stadium Ticket Price
        List<Number> suLevels = floatsFrom(5f, 90, 0.5f, 1);
        // 5.0 to 50.0 in steps of 0.5 (91 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_TICKET_PRICE), suLevels, 500, 10000000, 0, 0);

        // Stadium - Executive Box Available
        List<Number> seLevels = intsFrom(0, 100, 1);
        // 0 to 100 in steps of 1 (101 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COUNT), seLevels, 250000, 30000000, 0, 0);

        // Stadium - Executive Box Cost
        List<Number> sfLevels = intsFrom(40, 373, 20);
        // 40 to 7500 in steps of 20 (374 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COST), sfLevels, 1500, 15000000, 0, 0);

        // Stadium Club Shop
        List<Number> ssLevels = intsFrom(0, 200, 100);
        // 0 to 20,000 in steps of 100 (201 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_CLUB_SHOP), ssLevels, 500, 8000000, 0, 0);

        // Stadium Club Bar
        List<Number> sbLevels = intsFrom(0, 200, 100);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_CLUB_BAR), sbLevels, 500, 8000000, 0, 0);

        // Stadium Sponsor
        List<Number> scsLevels = buildCashValues(0, 10000, 15000000, 2);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_STADIUM_PITCH_SPONSOR), scsLevels, 3f, 12f, 1);


        // Performance - Win Bonus
        List<Number> pwLevels = intsFrom(0, 100, 250);
        // 0 to 25,000 in steps of 250 (101 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_WIN_GAME), pwLevels, 1000, 10000000, 0, 0);

        // Performance - Draw Bonus
        List<Number> pdLevels = intsFrom(0, 100, 250);
        // Same levels as the win bonus, but the bounds of 1 and 1 start it at level 1.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_DRAW_GAME), pdLevels, 500, 5000000, 1, 1);

        // Performance - Lose Bonus
        List<Number> plLevels = intsFrom(0, 100, 250);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_LOSE_GAME), plLevels, 1000, 10000000, 0, 0);

        // Performance - Win Bonus (Per Goal)
        List<Number> pgLevels = intsFrom(0, 50, 100);
        // 0 to 5000 in steps of 100 (51 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_GOAL_BONUS), pgLevels, 1000, 10000000, 0, 0);

        // Performance - Win Bonus (Clean Sheet)
        List<Number> pscLevels = intsFrom(0, 300, 200);
        // 0 to 60,000 in steps of 200 (301 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS), pscLevels, 500, 8000000, 0, 0);


        // Performance - Man Of The Match
        List<Number> pmLevels = intsFrom(0, 300, 200);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_MOTM), pmLevels, 500, 8000000, 0, 0);

        // Performance - TV Rights
        List<Number> ptvLevels = floatsFrom(0f, 500, 0.001f, 3);
        // 0.000 to 0.500 in steps of 0.001 (501 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_TV_RIGHTS), ptvLevels, 100, 5000000, 0, 0);

        // Performance - League Merit
        List<Number> plmLevels = floatsFrom(0f, 500, 0.001f, 3);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_LEAGUE_MERIT), plmLevels, 100, 5000000, 0, 0);


        // Performance - Promotion Bonus
        List<Number> ppbLevels = buildCashValues(0, 10000, 10000000, 3);
        // buildCashValues with incMethod 3, priced by the float overload and starting at level 0.
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_PROMOTE_BONUS), ppbLevels, 2f, 10f, 0);

        // Performance - Relegation Bonus
        List<Number> prbLevels = buildCashValues(0, 10000, 10000000, 3);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_RELEGATE_BONUS), prbLevels, 2f, 6f, 0);

        // Performance - Top Half Bonus
        List<Number> sbfLevels = buildCashValues(0, 10000, 10000000, 3);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_TOP_HALF), sbfLevels, 4f, 12f, 0);

        // Performance - Bottom Half Bonus
        List<Number> pchLevels = buildCashValues(0, 10000, 10000000, 3);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_BOTTOM_HALF), pchLevels, 4f, 12f, 0);

        // Performance - Champions League Bonus
        List<Number> pclLevels = buildCashValues(0, 10000, 10000000, 3);
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_PERFORMANCE_CHAMPS_BONUS), pclLevels, 3f, 10f, 0);

        // Academy Chance Percent
        List<Number> acLevels = floatsFrom(0f, 50, 0.005f, 3);
        // 0.000 to 0.250 in steps of 0.005 (51 levels).
        addUpgrades(upgrades, Collections.singletonList(UpgradeType.UPGRADE_ACADEMY_CHANCE_PERCENT), acLevels, 1000, 20000000, 0, 0);


        // Academy - Min Rep
        List<Number> smLevels0 = intsFrom(0, 85, 1);
        // 0 to 85 (86 levels) for the eight non-MG roles, with start levels drawn per role from 3
        // to 6.
        addUpgrades(upgrades, getAcademyMinKeys(), smLevels0, 10000, 20000000, 3, 6);

        // Academy - Max Rep
        List<Number> smLevels2 = intsFrom(0, 99, 1);
        // 0 to 99 (100 levels), with start levels drawn per role from 7 to 10.
        addUpgrades(upgrades, getAcademyMaxKeys(), smLevels2, 10000, 20000000, 7, 10);


        // MG
        upgrades.get(UpgradeType.UPGRADE_PLAYER_XFER_LIST_MG).disable();
        upgrades.get(UpgradeType.UPGRADE_PLAYER_SELL_MG).disable();

        return upgrades;
    }


    /**
     * Each key gets its own GameUpgrade over the shared levels list, and costStart and costEnd go
     * to the GameUpgrade constructor unchanged; because randomInt runs inside the loop, roles in
     * one group can start at different levels.
     */
    private void addUpgrades(Map<UpgradeType, GameUpgrade> d, List<UpgradeType> keys, List<Number> levels, int costStart, int costEnd, int levelStart, int levelEnd) {
        for (UpgradeType key : keys) {
            d.put(key, new GameUpgrade(key,levels, costStart, costEnd, HelperMaths.randomInt(levelStart, levelEnd)));
        }
    }

    /**
     * Takes a ready cost list plus one fixed start level used for every key; callers here build
     * the cost list with the same size as levels.
     */
    private void addUpgrades(Map<UpgradeType, GameUpgrade> d, List<UpgradeType> keys, List<Number> levels, List<Number> costs, int startLevel) {
        for (UpgradeType key : keys) {
            d.put(key, new GameUpgrade(key,levels, costs, startLevel));
        }
    }

    /**
     * Prices each level as the size of its step times a rate, where the rate is HelperMaths.map of
     * index i from 0..levelCount onto costStart..costEnd. The cost list is computed once and
     * shared by every key; with buildCashValues lists, whose first value is 0, the first level
     * costs roundMoney(0).
     */
    private void addUpgrades(Map<UpgradeType, GameUpgrade> d, List<UpgradeType> keys, List<Number> levels, float costStart, float costEnd, int startLevel) {
        List<Number> c = new ArrayList<>();
        int levelCount = levels.size();

        int i = 0;
        for (Number level : levels) {
            float per = HelperMaths.map(i, 0f, levelCount, costStart, costEnd);
            // Index 0 uses the value itself; later levels use the difference from the previous
            // level, so a jump from 500000 to 525000 is priced on 25000, not on 525000.
            double levelDiff = i == 0 ? level.doubleValue() : level.doubleValue() - levels.get(i - 1).doubleValue();
            // The product is truncated to int before Helper.roundMoney sees it.
            c.add(Helper.roundMoney((int) (levelDiff * per)));
            i++;
        }

        for (UpgradeType key : keys) {
            d.put(key, new GameUpgrade(key,levels, c, startLevel));
        }
    }


    // ----------------------------------------------------------------------------------------------------
    //
    //     Value Generators
    //
    // ----------------------------------------------------------------------------------------------------

    private List<Number> intsFrom(int from, int count, int inc) {
       List<Number> ret = new ArrayList<>();

        // Runs i from 0 through count inclusive, giving from, from + inc, ..., from + count * inc:
        // intsFrom(0, 1, 1) gives [0, 1]. A negative inc counts downward, and a negative count
        // gives an empty list.
        for (int i = 0; i <= count; i ++) {
            ret.add((from + ((i) * inc)));
        }

        return ret;
    }

    /**
     * Treats count as an upper bound, not a count: it returns startValue + inc, startValue + 2 inc
     * and so on up to the last value not past count, leaving startValue itself out. For (100, 500,
     * 100), to = 4 gives 200, 300, 400, 500.
     */
    private List<Number> intsFromStartingValue(int startValue, int count, int inc) {
        List<Number> ret = new ArrayList<>();

        // Integer division truncates, so (0, 250, 100) stops at 200; a count below startValue
        // makes to <= 0 and returns an empty list, and inc 0 throws ArithmeticException.
        int to = (count - startValue) / inc;

        for (int i = 1; i <= to; i ++) {
            ret.add((startValue + ((i) * inc)));
        }

        return ret;
    }

    /**
     * Chains segments: each pair's leftL is the segment's upper bound and rightL its step, and
     * each segment continues from the last value produced so far. Starting from 0, pairs (500,
     * 100) then (1000, 250) give 100 through 500, then 750 and 1000.
     */
    private List<Number> intsFromStartingValue(int startFrom, List<SBPair> values) {
        List<Number> ret = new ArrayList<>();
        int lastValue = startFrom;

        for (int i = 0; i < values.size(); i ++) {
            SBPair pair = values.get(i);
            ret.addAll(intsFromStartingValue(lastValue, (int)pair.leftL, (int)pair.rightL));
            // If the first segment produced nothing, ret is still empty and get(-1) throws
            // IndexOutOfBoundsException; an empty later segment leaves lastValue at the previous
            // end.
            lastValue = ret.get(ret.size() - 1).intValue();
        }

        return ret;
    }

    /**
     * Each pair's segment starts just above its leftL, steps by rightL and is bounded by the next
     * pair's leftL, or by endValue for the last pair. The shared boundary is therefore emitted
     * once: pairs (0, 100) and (1000, 500) with end 2000 give 100 through 1000, then 1500 and
     * 2000. An empty pair list returns an empty list.
     */
    private List<Number> intsFromPairs(List<SBPair> values, int endValue) {
        List<Number> ret = new ArrayList<>();

        for (int i = 0; i < values.size(); i ++) {
            SBPair pair = values.get(i);
            int currentMax = pair.equals(values.get(values.size() - 1)) ? endValue : (int) values.get(i + 1).leftL;
            ret.addAll(intsFromStartingValue((int)pair.leftL, currentMax, (int)pair.rightL));
        }

        return ret;
    }

    /**
     * Returns count + 1 Float values, each computed as from + i * inc rather than by repeated
     * addition, so error does not accumulate from one value to the next. With decimals > 0, each
     * value is formatted to that many places and parsed back, trimming binary float error from the
     * product.
     */
    public List<Number> floatsFrom(float from, int count, float inc, int decimals) {
        int i = 0;
        // For decimals 3 the doubled percent sign makes the template "%.3f". Locale.UK fixes '.'
        // as the decimal separator, so Float.parseFloat can read the text whatever the device
        // locale. Decimals 0 skips rounding entirely.
        String modf = decimals == 0 ? null : String.format(Locale.UK, "%%.%df", decimals);

        List<Number> ret = new ArrayList<>();

        while (i <= count) {
            float value = (from + (i * inc));
            if (modf != null) value = Float.parseFloat(String.format(Locale.UK, modf, value));
            ret.add(value);
            i++;
        }

        return ret;
    }

    /**
     * Produces 140 strictly rising levels: 21, 35, 30, 25, 25 and 4 values in bands stepping by
     * 100, 200, 500, 1000, 2000 and 5000. Each band starts one of its own steps above the previous
     * band's end, so no value repeats.
     */
    private List<Number> buildStadiumCapacityValues() {
        List<Number> ret = new ArrayList<>();

        // 1000 - 3000
        ret.addAll(intsFrom(1000, 20, 100));
        // 3200 - 10000
        ret.addAll(intsFrom(3200, 34, 200));
        // 10500 - 25000
        ret.addAll(intsFrom(10500, 29, 500));
        // 26000 - 50000
        ret.addAll(intsFrom(26000, 24, 1000));
        // 52000 - 100000
        ret.addAll(intsFrom(52000, 24, 2000));
        // 105000 - 120000
        ret.addAll(intsFrom(105000, 3, 5000));

        return ret;
    }

    /**
     * Prices each level as a rate times the capacity it adds over the previous level. The rate is
     * HelperMaths.map of the level's value from 0..maxValue (the last level) onto
     * minCost..maxCost. The first level counts its whole value because its predecessor is taken as
     * 0, so 1000 seats are priced while 3000 to 3200 prices 200. An empty list throws at the
     * maxValue lookup.
     */
    private List<Number> buildStadiumCapacityCosts(List<Number> values, int minCost, int maxCost) {
        List<Number> ret = new ArrayList<>();
        int maxValue = values.get(values.size() - 1).intValue();

        for (int i = 0; i < values.size(); i ++) {
            int lastValue = (i == 0) ? 0 : values.get(i - 1).intValue();
            int value = values.get(i).intValue();
            float per = HelperMaths.map(value, 0, maxValue, minCost, maxCost);
            ret.add(Helper.roundMoney((int)(per * (value - lastValue))));
        }

        return ret;
    }

    /**
     * Returns count entries: first startCost, then the previous stored entry times multiplier,
     * capped at maxCost and passed through Helper.roundMoney. The previous entry is read back
     * after rounding, so rounding feeds into the next step, and once the cap is reached each later
     * entry is roundMoney(maxCost).
     */
    private List<Number> buildMultiplyCosts(int startCost, float multiplier, int maxCost, int count) {
        List<Number> ret = new ArrayList<>();

        for (int i = 0; i < count; i ++) {
            ret.add(Helper.roundMoney((int)Math.min(maxCost, (i == 0) ? startCost : ret.get(i - 1).doubleValue() * multiplier)));
        }

        return ret;
    }

    /**
     * Starts at 0 and steps by the larger of inc and the band step for the current value, taken
     * from getInc2, getInc3 or otherwise getInc1. With inc 10000 and incMethod 3 the step stays
     * 10000 up to 500000, where getInc3 is smaller, and then becomes 25000: 490000, 500000,
     * 525000.
     */
    private List<Number> buildCashValues(int startValue, int inc, int maxValue, int incMethod) {
        List<Number> ret = new ArrayList<>();
        int n = 0;

        while (true) {
            ret.add(n);

            if (incMethod == 2) n += Math.max(inc, getInc2(n));
            else if (incMethod == 3) n += Math.max(inc, getInc3(n));
            else n += Math.max(inc, getInc1(n));

            // The check runs after stepping, and the value is added on the next pass, so a value
            // exactly equal to maxValue is kept and nothing above it is.
            if (n > maxValue) break;
        }

        return ret;
    }

    /**
     * Band step table: the first threshold the amount falls below picks the step, so 15000 gives
     * 2000 and 300000 gives 50000.
     */
    private int getInc1(int inc) {
        if (inc < 10000) return 1000;
        if (inc < 20000) return 2000;
        if (inc < 50000) return 5000;
        if (inc < 100000) return 10000;
        if (inc < 250000) return 25000;
        if (inc < 500000) return 50000;
        if (inc < 1000000) return 100000;
        if (inc < 2000000) return 200000;
        if (inc < 5000000) return 500000;
        if (inc < 10000000) return 1000000;
        if (inc < 20000000) return 2000000;
        if (inc < 50000000) return 5000000;
        if (inc < 100000000) return 10000000;
        if (inc < 200000000) return 20000000;
        if (inc < 500000000) return 50000000;
        if (inc < 1000000000) return 100000000;
        if (inc < 2000000000) return 200000000;
        return 500000000;
    }

    /**
     * Keeps a 50,000 step across the whole 250,000 to 1,000,000 band; for example, 3,000,000 gives
     * 100,000 and 60,000,000 gives 2,000,000.
     */
    private int getInc2(int inc) {
        if (inc < 10000) return 1000;
        if (inc < 20000) return 2000;
        if (inc < 50000) return 5000;
        if (inc < 100000) return 10000;
        if (inc < 250000) return 25000;
        if (inc < 1000000) return 50000;
        if (inc < 5000000) return 100000;
        if (inc < 10000000) return 250000;
        if (inc < 20000000) return 500000;
        if (inc < 50000000) return 1000000;
        if (inc < 70000000) return 2000000;
        if (inc < 100000000) return 5000000;
        if (inc < 200000000) return 10000000;
        if (inc < 500000000) return 20000000;
        if (inc < 1000000000) return 500000000;
        if (inc < 2000000000) return 1000000000;
        return 500000000;
    }

    /**
     * Keeps a 10,000 step across the wide 50,000 to 500,000 band and returns 5,000,000 for
     * anything from 40,000,000 up; 12,000,000 gives 500,000.
     */
    private int getInc3(int inc) {
        if (inc < 10000) return 1000;
        if (inc < 20000) return 2000;
        if (inc < 50000) return 5000;
        if (inc < 500000) return 10000;
        if (inc < 1000000) return 25000;
        if (inc < 2000000) return 50000;
        if (inc < 5000000) return 100000;
        if (inc < 10000000) return 200000;
        if (inc < 14000000) return 500000;
        if (inc < 20000000) return 1000000;
        if (inc < 40000000) return 2000000;
        return 5000000;
    }

    // ----------------------------------------------------------------------------------------------------
    //
    //     Persistence Functions
    //
    // ----------------------------------------------------------------------------------------------------

    public void load(Context context, FSDB fsdb, Gson gson) {
        this.context = context;
        // Replaces the whole map with what save wrote, decompressing first and then parsing; the
        // TypeToken keeps the generic Map<UpgradeType, GameUpgrade> type, so keys come back as
        // UpgradeType constants. Nothing from buildUpgrades is merged in, so a key missing from
        // the saved JSON stays missing and getUpgrade returns null for it.
        this.gameUpgrades = gson.fromJson(StringCompressUtil.decompressString(fsdb.getString(PERSIST_USER_UPGRADES)), new TypeToken<Map<UpgradeType, GameUpgrade>>(){}.getType());
    }

    public void save(FSDB fsdb, Gson gson) {
        // Serializes and then compresses, the exact reverse of load's decompress-then-parse order,
        // under the same PERSIST_USER_UPGRADES key.
        fsdb.putString(PERSIST_USER_UPGRADES, StringCompressUtil.compressString(gson.toJson(this.gameUpgrades)));
    }
}
