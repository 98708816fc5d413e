/*
 * Tracks the user's club, the players the user has put up for transfer and a countdown to a cash
 * bonus, and links them to the app-wide managers reached through FTApp.userManager. load and save
 * persist the three fields through FSDB, with the transfer list stored as compressed Gson JSON.
 * The season and weekly hooks post messages, credit TV money and turn transfer-list countdowns
 * into bids. The buy, sell and release methods move players or managers between teams and record
 * finance entries, stats and achievements. Many methods go through getTeam and context, so a valid
 * teamUUID and a non-null context must be in place first.
 */
package com.galvitor.footballtycoon2.Models;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.SquadStatus;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntry;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Transfer.PlayerTransfer;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.ContainChecker;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class UserPlayer {

    /**
     * Keys that load reads and save writes; renaming one means values saved under the old key are
     * no longer read back.
     */
    public static final String PERSIST_TEAM_UUID_TAG = "UserPlayer.teamUUID";
    public static final String PERSIST_PLAYER_TRANSFERS = "UserPlayer.playerTransfers";
    public static final String PERSIST_CASH_BONUS_TAG = "UserPlayer.cashBonusWeeks";

    /**
     * Game-data UUID of the user's club; -1 means no team, and getTeam then returns null.
     */
    public int teamUUID;
    /**
     * At most one entry per player, keyed by player uuid, because addPlayerToXferList skips
     * players that already have an entry.
     */
    public ArrayList<PlayerTransfer> playerTransfers;
    /**
     * Weeks left until the cash bonus unlocks; weeklyProcessing counts it down and stops at 0,
     * which is the only value isCashBonusAvailable accepts.
     */
    public int cashBonusWeeks;
    /**
     * Source of the string resources for messages; must be non-null before newSeason or
     * weeklyProcessing post anything.
     */
    public Context context;

    /**
     * Leaves playerTransfers null and teamUUID 0, so load must fill the fields before any list
     * method runs.
     */
    public UserPlayer() {

    }

    /**
     * Sets the same starting state that reset restores.
     */
    public UserPlayer(Context context) {
        this.context = context;
        this.teamUUID = -1;
        this.cashBonusWeeks = 5;
        this.playerTransfers = new ArrayList<>();
    }

    public void newGame(Context context) {
        this.context = context;
    }

    public void continueGame() {

    }

    public void load(Context context, FSDB database, Gson gson) {
        this.context = context;
        teamUUID = database.getInt(PERSIST_TEAM_UUID_TAG);
        // The TypeToken lets Gson build PlayerTransfer elements for the generic ArrayList.
        playerTransfers = gson.fromJson(StringCompressUtil.decompressString(database.getString(PERSIST_PLAYER_TRANSFERS)), new TypeToken<ArrayList<PlayerTransfer>>(){}.getType());
        cashBonusWeeks = database.getInt(PERSIST_CASH_BONUS_TAG);
    }

    public void save(FSDB database, Gson gson) {
        database.putInt(PERSIST_TEAM_UUID_TAG, teamUUID);
        database.putString(PERSIST_PLAYER_TRANSFERS, StringCompressUtil.compressString(gson.toJson(playerTransfers)));
        database.putInt(PERSIST_CASH_BONUS_TAG, cashBonusWeeks);
    }

    /**
     * A negative UUID means no club is set, so callers must handle null; otherwise the team is
     * looked up in the shared game data.
     */
    public Team getTeam() {
        if (teamUUID < 0)
            return null;
        return FTApp.userManager.gameData.getTeamWithUUID(teamUUID);
    }

    public void setTeamUUID(int teamUUID) {
        this.teamUUID = teamUUID;
    }

    /**
     * Credits and announces TV money before reputation is recalculated; getTeam must not return
     * null here.
     */
    public void newSeason() {
        addTvRightsMessage();

        Team userTeam = getTeam();

        userTeam.recalcReputation();
    }

    /**
     * The expectation message only fires in week 3, and the bonus countdown is never allowed below
     * zero.
     */
    public void weeklyProcessing() {
        addSeasonExpectationMessage();
        handleTransferBids();

        if (cashBonusWeeks > 0)
            cashBonusWeeks--;
    }

    /**
     * Works on FTApp.userManager.userPlayer rather than this instance, then moves the player to
     * the transfer's team. The fee is credited as positive income, and the biggest-sale record
     * changes only when the fee is strictly higher, so a tie keeps the earlier name.
     */
    public void sellPlayer(PlayerTransfer transfer, int fee) {
        FootyPlayer player = transfer.getPlayer();
        FTApp.userManager.userPlayer.getTeam().removePlayer(player);

        //remove player from their xfer list
        FTApp.userManager.userPlayer.removePlayerTransfer(player);

        transfer.getTeam().addPlayer(transfer.getPlayer());
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PLAYER_SALE, fee);
        FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NUM_PLAYERS_SOLD, 1);
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_MONEY_RECEIVED_PLAYERS, fee);

        //Biggest selling player
        StatEntry stat = FTApp.userManager.userStats.getStringCurrencyEntry(StatType.STATS_FOOTY_BIGGEST_SELL);
        if (fee > stat.value.longValue()) {
            stat.setStr(transfer.getPlayer().getName(), fee);
        }

        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_SELL_PLAYERS).incAndCheckValue();
        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_SELL_PLAYER_FEE).checkValue(fee);
    }

    /**
     * The price is recorded as a negative finance entry, since it is money paid out, before the
     * player moves to the user's team. As in sellPlayer, the biggest-buy record changes only on a
     * strictly higher price.
     */
    public void buyPlayer(FootyPlayer player, int price) {
        //first add the value to the user finance stats
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PLAYER_PURCHASE, -price);

        //now add player to the user
        player.transferPlayer(getTeam());

        FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NUM_PLAYERS_BOUGHT, 1);
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_MONEY_SPENT_PLAYERS, price);

        //Biggest Buying player
        StatEntry stat = FTApp.userManager.userStats.getStringCurrencyEntry(StatType.STATS_FOOTY_BIGGEST_BUY);
        if (price > stat.value.longValue()) {
            stat.setStr(player.getName(), price);
        }

        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_BUY_PLAYERS).incAndCheckValue();
        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_BUY_PLAYER_FEE).checkValue(price);
    }

    /**
     * Same bookkeeping as buyPlayer, but there is no biggest-fee record and only the hire-count
     * achievement advances.
     */
    public void buyManager(FootyManager manager, int price) {
        //first add the value to the user finance stats
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_MANAGER_PURCHASE, -price);

        //now add manager to the user
        manager.transferManager(getTeam());

        FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NUM_MANAGERS_BOUGHT, 1);
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_MONEY_SPENT_MANAGERS, price);

        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_HIRE_MANAGERS).incAndCheckValue();
    }

    /**
     * The release payment is charged to the user as a negative entry, and the player's transfer
     * listing is dropped so no bid can arrive for them later.
     */
    public void releasePlayer(FootyPlayer player, Team toTeam, int amount) {
        FTApp.userManager.userPlayer.getTeam().removePlayer(player);

        //remove player from their xfer list
        FTApp.userManager.userPlayer.removePlayerTransfer(player);

        toTeam.addPlayer(player);
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PLAYER_RELEASE, -amount);
        FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NUM_PLAYERS_RELEASED, 1);
    }

    public void addPlayerToXferList(FootyPlayer player) {
        // The squad status is taken from the team when the player is listed and stored in the new
        // transfer.
        if (getTransferForPlayerUUID(player.uuid) == null) {
            playerTransfers.add(new PlayerTransfer(player.uuid, getTeam().getSquadStatusForPlayer(player)));
        }
    }

    public void removePlayerTransfer(FootyPlayer player) {
        PlayerTransfer transfer = getTransferForPlayerUUID(player.uuid);
        if (transfer != null) {
            ContainChecker.remove(playerTransfers, transfer);
        }
    }

    public boolean isPlayerXferListed(FootyPerson player) {
        return getTransferForPlayerUUID(player.uuid) != null;
    }

    public boolean isPlayerBidReceived(FootyPerson player) {
        PlayerTransfer tx = getTransferForPlayerUUID(player.uuid);
        if (tx == null)
            return false;
        return tx.isBid();
    }

    /**
     * Modifies the list: orphaned transfers are removed first, then only bids whose player is
     * still on the user's club are counted.
     */
    public int getBidCount() {
        // First clean up any orphaned transfers (players who moved teams but transfers weren't cleaned up)
        cleanupOrphanedTransfers();

        int count = 0;

        for (PlayerTransfer transfer : playerTransfers) {
            if (transfer.isBid()) {
                FootyPlayer player = transfer.getPlayer();

                // Player must exist
                if (player == null) {
                    continue;
                }

                // Check if player is still on the user's team
                if (player.getTeam() == null || player.getTeam().uuid != this.teamUUID) {
                    continue;
                }

                count++;
            }
        }

        return count;
    }

    /**
     * Collects the entries first and removes them afterwards, because removing inside the for-each
     * loop would throw ConcurrentModificationException. A transfer is orphaned if its player is
     * missing, has no team or plays for another club.
     */
    private void cleanupOrphanedTransfers() {
        ArrayList<PlayerTransfer> toRemove = new ArrayList<>();

        for (PlayerTransfer transfer : playerTransfers) {
            FootyPlayer player = transfer.getPlayer();
            if (player == null || player.getTeam() == null || player.getTeam().uuid != this.teamUUID) {
                toRemove.add(transfer);
            }
        }

        for (PlayerTransfer transfer : toRemove) {
            ContainChecker.remove(playerTransfers, transfer);
        }
    }

    /**
     * Linear scan that returns the first match, or null if the player is not listed.
     */
    public PlayerTransfer getTransferForPlayerUUID(int playerUUID) {
        for (PlayerTransfer tx : playerTransfers) {
            if (tx.playerUuid == playerUUID)
                return tx;
        }

        return null;
    }

    /**
     * Replaces the whole list with one immediate bid per squad player, each from a suitable team
     * chosen by game data.
     */
    public void debugGetAllBids() {
        //first clear list
        playerTransfers.clear();

        ArrayList<FootyPlayer> players = getTeam().getPlayers();
        for (FootyPlayer player : players) {
            PlayerTransfer tx = new PlayerTransfer(player.uuid, SquadStatus.SQUAD_STATUS_ESSENTIAL);
            tx.bidWeeks = 0.0F;
            tx.teamBid(FTApp.userManager.gameData.getSuitableTeamForPlayer(player, true, 3).uuid);

            playerTransfers.add(tx);
        }
    }

    /**
     * Each call lowers bidWeeks for every listing without a bid by 1 plus the role's upgrade
     * value, and a bid is made once it reaches zero or less. For example, bidWeeks 4 with an
     * upgrade of 0.5 drops by 1.5 a week: 2.5, then 1.0, then -0.5, so the bid comes on the third
     * call. Listings that already hold a bid are skipped, so each listing gets at most one bid.
     */
    private void handleTransferBids() {
        //tick over the weeks
        //and send off bids when the time comes
        Iterator<PlayerTransfer> iter = playerTransfers.iterator();

        while (iter.hasNext()) {
            PlayerTransfer tx = iter.next();
            // Logs every listing, including those with bids, so every transfer must resolve to a
            // player here.
            System.out.println(String.format(Locale.UK, "Listed: %.1f - %s", tx.bidWeeks, tx.getPlayer().getName()));
            if (tx.isBid())
                continue;

            FootyPlayer player = tx.getPlayer();
            GameUpgrade xferListUpgrade = UserUpgrades.getXferListUpgradeForRole(player.role);

            float weeksToBid = 1 + xferListUpgrade.getCurrentValueAsFloat() * 1;

            tx.bidWeeks -= weeksToBid;

            if (tx.bidWeeks <= 0) {
                Team bidder = FTApp.userManager.gameData.getSuitableTeamForPlayer(player, true, 3);
                tx.teamBid(bidder.uuid);

                //send message about the bid
                FTApp.userManager.userMessages.addMessageFrom(context.getResources().getString(R.string.UserPlr_BidFrom),
                        context.getResources().getString(R.string.UserPlr_BidTile),
                        LanguageHelper.get(
                                context.getResources().getString(R.string.UserPlr_BidMsg),
                                Arrays.asList(Helper.moneyToShorthand(context, player.getValuation()), bidder.getName(), player.getName())), "Transfer");
            }
        }
    }

    /**
     * Restarts the countdown at the full value of the cash-bonus-weeks upgrade.
     */
    public void resetCashBonusWeeks() {
        this.cashBonusWeeks = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_WEEKS, "").getCurrentValueAsInt();
    }

    /**
     * Only lowers the countdown to the upgrade's cap: with 5 weeks left and a cap of 3 it becomes
     * 3, while 2 weeks left stays 2.
     */
    public void refreshCashBonusWeeks() {
        this.cashBonusWeeks = Math.min(this.cashBonusWeeks, UserUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_WEEKS, "").getCurrentValueAsInt());
    }

    public boolean isCashBonusAvailable() {
        return this.cashBonusWeeks == 0;
    }

    /**
     * Keeps the same list instance and the current context, clearing only the game state.
     */
    public void reset() {
        this.teamUUID = -1;
        this.cashBonusWeeks = 5;
        this.playerTransfers.clear();
    }

    private void addTvRightsMessage() {
        //lets put money in the users account
        int tvMoney = FTApp.userManager.userPlayer.getTeam().league.getTVMoney();

        GameUpgrade tvRightsBonus = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_TV_RIGHTS, "");

        // The upgrade value is a fraction added on top of the base amount: 1,000,000 with 0.25
        // gives 1,250,000, with the bonus part truncated to an int.
        float tvBonus = tvRightsBonus.getCurrentValueAsFloat();
        if (tvBonus > 0) {
            tvMoney += (int)(((double)tvMoney) * tvBonus);
        }

        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_TV_RIGHTS, tvMoney);

        FTApp.userManager.userMessages.addMessageFrom(context.getResources().getString(R.string.MessageF_002),
                "",
                LanguageHelper.get(context.getResources().getString(R.string.Message_0014),
                        Arrays.asList(Helper.moneyToShorthand(context, tvMoney))),
                "Tv");

        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_TV, tvMoney);
    }

    private void addSeasonExpectationMessage() {
        // Runs only in week 3 of the season's week count.
        if (FTApp.userManager.userSeason.weekOfYearNo != 3)
            return;

        Team userTeam = FTApp.userManager.userPlayer.getTeam();

        List<Team> leagueOrder = SortHelper.sortTeamsByReputation(userTeam.league.getTeams());
        // The user's index in the reputation-sorted league chooses the expectation text, and no
        // message is sent if the team is not found.
        int pos = leagueOrder.indexOf(userTeam);
        if (pos == -1)
            return;

        String targetStr = userTeam.league.getExpectationStringForPos(pos);

        //send message about the season expectations
        FTApp.userManager.userMessages.addMessageFrom(
                context.getResources().getString(R.string.MessageF_001),
                context.getResources().getString(R.string.MessageT_001),
                ResourceUtil.getString(context, targetStr),
                "ColourFan");
    }
}
