/*
 * The hub that owns all game state: the user's club, season, money, stats, upgrades,
 * achievements, messages and settings, and the world (game data, lookup grids, countries, names).
 * It starts a new game, saves and loads everything through FSDB, continues a loaded game, and runs
 * the weekly and the season step of every component in the order they depend on.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.UserPlayer;
import com.galvitor.footballtycoon2.Other.domain.Country.CountryFactory;
import com.galvitor.footballtycoon2.Other.domain.People.NameBuilder;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameData;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.GridLookupManager;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;
import com.galvitor.footballtycoon2.Utils.UserSeason;

public class UserManager
{
    public static final String PERSIST_USER_SEASON = "UserSeason";

    public UserPlayer userPlayer;
    public UserSeason userSeason;
    public UserFinance userFinance;
    public UserStats userStats;
    public UserUpgrades userUpgrades;
    public UserAchievements userAchievements;
    public UserMessages userMessages;
    public UserSettings userSettings;
    public GameData gameData;
    public GridLookupManager gridLookupManager;
    public CountryFactory countryFactory;
    public NameBuilder nameBuilder;
    public Context context;

    public UserManager(Context context)
    {
        this.context = context;
        userPlayer = new UserPlayer(context);
        userSeason = new UserSeason();
        userFinance = new UserFinance(context);
        userStats = new UserStats();
        userUpgrades = new UserUpgrades(context);
        userAchievements = new UserAchievements(context);
        userMessages = new UserMessages(context);
        userSettings = new UserSettings();
        gameData = new GameData(context);
        gridLookupManager = new GridLookupManager();
        countryFactory = new CountryFactory();
        nameBuilder = new NameBuilder(context);
    }

    /**
     * Builds a fresh game. The season, settings, upgrades, stats, achievements and inbox come
     * first, because the starting money and transfer budget read the upgrades, count stats, check
     * an achievement and post a message stamped with the season. The world is then loaded, split
     * into the super leagues and given its first fixtures; the club is chosen afterwards.
     */
    public void newGame(Context ctx)
    {
        context = ctx;
        userSeason = new UserSeason();
        userSettings.newGame();
        userUpgrades.newGame(ctx);
        userStats.newGame(ctx);
        userAchievements.newGame(ctx);
        userMessages.newGame(ctx);
        userFinance.newGame(ctx);
        userPlayer.newGame(ctx);

        gameData.context = ctx;
        gameData.newGame();
        gameData.buildSuperLeagues();
        gameData.refreshCachedData();
        gameData.newSeason();
    }

    /**
     * Called after load: the lookup grids are built again (valuations, wages and TV money read
     * them) before reputations are recomputed.
     */
    public void continueGame()
    {
        gridLookupManager.buildGrids();
        gameData.continueGame();
        userPlayer.continueGame();
        userSeason.continueGame();
        userFinance.continueGame();
        userStats.continueGame();
        userUpgrades.continueGame();
        userAchievements.continueGame();
        userMessages.continueGame();
        userSettings.continueGame();
    }

    public void load(Context ctx)
    {
        context = ctx;
        FSDB db = new FSDB(ctx);
        Gson gson = new Gson();

        gameData.load(ctx, db, gson);
        userPlayer.load(ctx, db, gson);
        userFinance.load(ctx, db, gson);
        userSettings.load(ctx, db, gson);
        userUpgrades.load(ctx, db, gson);
        userStats.load(ctx, db, gson);
        userAchievements.load(ctx, db, gson);
        userMessages.load(ctx, db, gson);
        userSeason = gson.fromJson(StringCompressUtil.decompressString(db.getString(PERSIST_USER_SEASON)), UserSeason.class);

        // Player, manager and league links are not saved; they are rebuilt from the uuids.
        gameData.refreshCachedData();
    }

    public void save(Context ctx)
    {
        FSDB db = new FSDB(ctx);
        Gson gson = new Gson();

        gameData.save(db, gson);
        userPlayer.save(db, gson);
        userFinance.save(db, gson);
        userSettings.save(db, gson);
        userUpgrades.save(db, gson);
        userStats.save(db, gson);
        userAchievements.save(db, gson);
        userMessages.save(db, gson);
        db.putString(PERSIST_USER_SEASON, StringCompressUtil.compressString(gson.toJson(userSeason)));

        // Read by the main menu to enable Continue.
        db.putString(GameGlobals.PERSIST_USER_PLAYER_SAVE, "1");
    }

    /**
     * The week's work of every component (injuries, transfer bids, interest and sponsors, wages,
     * tips), then the week moves on; the autosave check that follows reads the new week.
     */
    public void processWeek()
    {
        gameData.weeklyProcessing();
        userPlayer.weeklyProcessing();
        userFinance.weeklyProcessing();
        userFinance.payWages();
        userMessages.weeklyProcessing();
        userStats.weeklyProcessing();
        userUpgrades.weeklyProcessing();
        userAchievements.weeklyProcessing();
        userSettings.weeklyProcessing();

        userSeason.weekOfYearNo++;
    }

    /**
     * The season is counted first, so promotion and relegation run (they are skipped only in the
     * initial season) and new messages carry the new season. League finances are then worked out
     * again for the moved clubs before the transfer budget and the TV money are paid.
     */
    public void newSeason()
    {
        userSeason.newSeason();

        gameData.newSeason();
        for (SuperLeague league : gameData.getAllLeagues())
        {
            league.generateFinances();
        }

        userFinance.newSeason();
        userPlayer.newSeason();
        userMessages.newSeason();
        userStats.newSeason();
        userUpgrades.newSeason();
        userAchievements.newSeason();
        userSettings.newSeason();
    }

    /**
     * Drops the world before a new one is built; every field stays non-null.
     */
    public void tidyUp()
    {
        gameData = new GameData(context);
    }

    /**
     * The localized string of a string resource, by its name.
     */
    public String getString(String name)
    {
        return ResourceUtil.getString(context, name);
    }
}
