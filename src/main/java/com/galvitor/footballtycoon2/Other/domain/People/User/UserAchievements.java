/*
 * Holds the game's achievement list and the static text and icon lookups for each achievement
 * type. buildAll creates one Achievement per type, each with its own ascending list of SBPair
 * tiers. newGame and the constructor install that list, and load replaces it with a saved copy.
 * The query methods all scan the same achievements list: lookup by type, the completion fraction,
 * the count of claimable rewards and a leaderboard score. That score also reads the user's team,
 * league and upgrades through FTApp.userManager. save and load round-trip the list as compressed
 * JSON under one key.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Other.domain.Achievements.Achievement;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;
import java.util.Collections;

public class UserAchievements {
	//******************
	// Static
	//******************
    public static final String PERSIST_ACHIEVEMENTS = "UserAchievements.achievements";

	/**
	 * Builds the display text by filling a localized template with the achievement's current
	 * value. Money types use the shorthand money format and count types use comma grouping. Types
	 * without a case return an empty string.
	 */
	public static String getDesc(Context c, Achievement achievement) {
        switch (achievement.achieveType) {
            case ACHIEVE_EARN_MONEY:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_HaveCash), Collections.singletonList(Helper.moneyToShorthand(c, achievement.getCurrentValue())));

            case ACHIEVE_SELL_PLAYERS:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_SellPlayers), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_BUY_PLAYERS:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_BuyPlayers), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_HIRE_MANAGERS:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_HireManagers), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_ATTENDANCE:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_Attendance), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_SELL_PLAYER_FEE:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_SellFee), Collections.singletonList(Helper.moneyToShorthand(c, achievement.getCurrentValue())));

            case ACHIEVE_BUY_PLAYER_FEE:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_BuyFee), Collections.singletonList(Helper.moneyToShorthand(c, achievement.getCurrentValue())));

            case ACHIEVE_SCORE_X_GOALS:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_ScoreGoals), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_WIN_X_GAMES:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_WinGames), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_UPGRADE_X_TIMES:
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_UpgradeXTimes), Collections.singletonList(Helper.commasToLongLongNumber(achievement.getCurrentValue())));

            case ACHIEVE_REACH_LEAGUE:
                // A reach-league value is turned into a level number by subtracting it from the
                // total league count. With 60 leagues and a value of 12, the text shows 48.
                int leagues = (int) achievement.getCurrentValue();
                int leagueLevel = FTApp.userManager.gameData.getAllLeagues().size() - leagues;
                return LanguageHelper.get(c.getResources().getString(R.string.Achieve_ReachLeague), Collections.singletonList("" + leagueLevel));
        }
        return "";
    }

    /**
     * Maps each achievement type to a fixed icon name string. Unmatched types return an empty
     * string.
     */
    public static String getIcon(AchievementType type) {
        switch (type) {
            case ACHIEVE_EARN_MONEY:
                return "MoneyBorder";

            case ACHIEVE_SELL_PLAYERS:
                return "PlayerOut";

            case ACHIEVE_BUY_PLAYERS:
                return "PlayerIn";

            case ACHIEVE_HIRE_MANAGERS:
                return "Manager";

            case ACHIEVE_ATTENDANCE:
                return "Fans";

            case ACHIEVE_SELL_PLAYER_FEE:
                return "TransferOut";

            case ACHIEVE_BUY_PLAYER_FEE:
                return "TransferIn";

            case ACHIEVE_SCORE_X_GOALS:
                return "GoalBorder";

            case ACHIEVE_WIN_X_GAMES:
                return "Win";

            case ACHIEVE_UPGRADE_X_TIMES:
                return "ColourUpgrades";

            case ACHIEVE_REACH_LEAGUE:
                return "Leagues";
        }
        return "";
    }

	//******************
	//** Members
	//******************
	private Context c;
	/**
	 * Filled by buildAll in the order the types are added there. load replaces it with whatever
	 * list was saved.
	 */
	public ArrayList<Achievement> achievements;

	//******************
	//** Constructor
	//******************
	public UserAchievements(Context c){
		// buildAll reads the field c, so the field is assigned before newGame runs.
		this.c = c;
		this.newGame(this.c);
	}

	//******************
	//** Public methods
	//******************
	public void newGame(Context c){
		// The context is stored before buildAll, because buildAll passes this field into every
		// Achievement it creates.
		this.c = c;

		achievements = buildAll();
	}
    public void continueGame() {
    }

	/**
	 * Linear scan that returns the first entry with the given type. It returns null when no entry
	 * matches, for example if a loaded list lacks that type, so callers must check for null.
	 */
	public Achievement get(AchievementType type) {
		for (Achievement a : achievements) {
			if (a.achieveType == type) {
				return a;
			}
		}
		return null;
	}
	/**
	 * Returns a fraction from 0 to 1, not a percentage. With the 11 entries from buildAll and 3
	 * complete, it returns 3/11, about 0.273.
	 */
	public float getAsPercentComplete() {
		int total = 0;
		int complete = 0;

		for (Achievement a : achievements) {
			total++;
			if (a.isComplete())
				complete++;
		}
		// An empty list returns 0 instead of dividing 0 by 0, which would give NaN.
		if (total == 0)
			return 0;
		else
			return (float)complete / (float)total;
	}
	/**
	 * Adds four parts, each produced by HelperMaths.map with its source range and a target range
	 * from 0 to a cap. The caps are 40,000 for team reputation and 20,000 each for league
	 * reputation, upgrades and achievements, and they add up to 100,000. Each part is cast to int,
	 * so any fraction is cut off.
	 */
	public int getLeaderboardScore() {
		int teamRepScore = (int) HelperMaths.map(FTApp.userManager.userPlayer.getTeam().getReputation(), 0f, GameGlobals.MAX_REPUTATION_LEVEL, 0f, 40000f);
		int leagueRepScore = (int) HelperMaths.map(FTApp.userManager.userPlayer.getTeam().league.getReputation(), 0f, GameGlobals.MAX_REPUTATION_LEVEL, 0f, 20000f);
		int upgScore = (int) HelperMaths.map(FTApp.userManager.userUpgrades.getAsPercentComplete(), 0f, 1f, 0f, 20000f);
		int achieveScore = (int) HelperMaths.map(getAsPercentComplete(), 0f, 1f, 0f, 20000f);

		System.out.println("teamRepScore:   " + Helper.commasToLongLongNumber((long) teamRepScore));
		System.out.println("leagueRepScore: " + Helper.commasToLongLongNumber((long) leagueRepScore));
		System.out.println("upgScore:       " + Helper.commasToLongLongNumber((long) upgScore));
		System.out.println("achieveScore:   " + Helper.commasToLongLongNumber((long) achieveScore));
		// Casting teamRepScore to long makes the whole sum long. The printed total equals the int
		// value that is returned.
		System.out.println("TOTAL:          " + Helper.commasToLongLongNumber((long) teamRepScore + leagueRepScore + upgScore + achieveScore));

		return teamRepScore + leagueRepScore + upgScore + achieveScore;
	}
	/**
	 * Counts the achievements whose isRewardAvailable is true at the moment of the call. Each
	 * achievement adds at most 1.
	 */
	public int getClaimAcount() {
		int i = 0;
		for (Achievement a : achievements) {
			if (a.isRewardAvailable())
				i++;
		}
		return i;
	}
	/**
	 * Creates a fresh list with one Achievement per type, 11 in all, each given the field c. It
	 * does not assign the achievements field itself. The existing inline comments read each SBPair
	 * as a target and a cash reward, and every tier list is in ascending target order.
	 */
	public ArrayList<Achievement> buildAll() {
		ArrayList<Achievement> achievementsTemp = new ArrayList<>();

		//-------------
		//ACHIEVE_EARN_MONEY

		ArrayList<SBPair> rewardsEarnMoney = new ArrayList<>();
		rewardsEarnMoney.add(new SBPair(100000, 5000));			//100k		+5k
		rewardsEarnMoney.add(new SBPair(500000, 25000));		//500k		+25k
		rewardsEarnMoney.add(new SBPair(1000000, 50000));		//1m			+50k
		rewardsEarnMoney.add(new SBPair(10000000, 500000));		//10m		+500k
		rewardsEarnMoney.add(new SBPair(50000000, 1000000)); 	//50m		+1m
		rewardsEarnMoney.add(new SBPair(100000000, 2500000));	//100m		+2.5m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_EARN_MONEY, rewardsEarnMoney));

		//-------------
		//ACHIEVE_SELL_PLAYERS

		ArrayList<SBPair> rewardsSellPlayers = new ArrayList<>();
		rewardsSellPlayers.add(new SBPair(1, 5000));		//1			+5k
		rewardsSellPlayers.add(new SBPair(5, 25000));		//5			+25k
		rewardsSellPlayers.add(new SBPair(10, 50000));		//10		+50k
		rewardsSellPlayers.add(new SBPair(25, 100000));		//25		+100k
		rewardsSellPlayers.add(new SBPair(50, 250000));		//50		+250k
		rewardsSellPlayers.add(new SBPair(100, 500000));	//100	+500k
		rewardsSellPlayers.add(new SBPair(250, 1000000));	//250	+1m
		rewardsSellPlayers.add(new SBPair(500, 2000000));	//500	+2m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_SELL_PLAYERS, rewardsSellPlayers));

		//-------------
		//ACHIEVE_BUY_PLAYERS

		ArrayList<SBPair> rewardsBuyPlayers = new ArrayList<>();
		rewardsBuyPlayers.add(new SBPair(1, 5000));		//1				+5k
		rewardsBuyPlayers.add(new SBPair(5, 25000));	//5				+25k
		rewardsBuyPlayers.add(new SBPair(10, 50000));	//10			+50k
		rewardsBuyPlayers.add(new SBPair(25, 100000));	//25			+100k
		rewardsBuyPlayers.add(new SBPair(50, 250000));	//50			+250k
		rewardsBuyPlayers.add(new SBPair(100, 500000));	//100		+500k
		rewardsBuyPlayers.add(new SBPair(250, 1000000));//250		+1m
		rewardsBuyPlayers.add(new SBPair(500, 2000000));//500		+2m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_BUY_PLAYERS, rewardsBuyPlayers));

		//-------------
		//ACHIEVE_HIRE_MANAGERS

		ArrayList<SBPair> rewardsHireManagers = new ArrayList<>();
		rewardsHireManagers.add(new SBPair(1, 5000));		//1				+5k
		rewardsHireManagers.add(new SBPair(3, 25000));		//3				+25k
		rewardsHireManagers.add(new SBPair(5, 50000));		//5				+50k
		rewardsHireManagers.add(new SBPair(10, 100000));	//10			+100k
		rewardsHireManagers.add(new SBPair(20, 250000));	//20			+250k
		rewardsHireManagers.add(new SBPair(50, 500000));	//50			+500k
		rewardsHireManagers.add(new SBPair(100, 1000000));	//100		+1m
		rewardsHireManagers.add(new SBPair(200, 2000000));	//200		+2m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_HIRE_MANAGERS, rewardsHireManagers));

		//-------------
		//ACHIEVE_ATTENDANCE

		ArrayList<SBPair> rewardsAttendance = new ArrayList<>();
		rewardsAttendance.add(new SBPair(5000, 100000));
		rewardsAttendance.add(new SBPair(10000, 250000));
		rewardsAttendance.add(new SBPair(20000, 500000));
		rewardsAttendance.add(new SBPair(50000, 1000000));
		rewardsAttendance.add(new SBPair(75000, 2500000));
		rewardsAttendance.add(new SBPair(100000, 5000000));

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_ATTENDANCE, rewardsAttendance));

		//-------------
		//ACHIEVE_SELL_PLAYER_FEE

		ArrayList<SBPair> rewardsSellFee = new ArrayList<>();
		rewardsSellFee.add(new SBPair(50000, 5000));
		rewardsSellFee.add(new SBPair(100000, 10000));
		rewardsSellFee.add(new SBPair(500000, 50000));
		rewardsSellFee.add(new SBPair(1000000, 100000));
		rewardsSellFee.add(new SBPair(10000000, 1000000));//10m
		rewardsSellFee.add(new SBPair(50000000, 5000000));//50m
		rewardsSellFee.add(new SBPair(100000000, 10000000));//100m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_SELL_PLAYER_FEE, rewardsSellFee));

		//-------------
		//ACHIEVE_BUY_PLAYER_FEE

		ArrayList<SBPair> rewardsBuyFee = new ArrayList<>();
		rewardsBuyFee.add(new SBPair(50000, 5000));
		rewardsBuyFee.add(new SBPair(100000, 10000));
		rewardsBuyFee.add(new SBPair(500000, 50000));
		rewardsBuyFee.add(new SBPair(1000000, 100000));
		rewardsBuyFee.add(new SBPair(10000000, 1000000));//10m
		rewardsBuyFee.add(new SBPair(50000000, 5000000));//50m
		rewardsBuyFee.add(new SBPair(100000000, 10000000));//100m

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_BUY_PLAYER_FEE, rewardsBuyFee));

		//-------------
		//ACHIEVE_SCORE_X_GOALS

		ArrayList<SBPair> rewardsScoreGoals = new ArrayList<>();
		rewardsScoreGoals.add(new SBPair(50, 50000));
		rewardsScoreGoals.add(new SBPair(100, 100000));
		rewardsScoreGoals.add(new SBPair(500, 250000));
		rewardsScoreGoals.add(new SBPair(1000, 500000));
		rewardsScoreGoals.add(new SBPair(2500, 1000000));
		rewardsScoreGoals.add(new SBPair(5000, 2500000));
		rewardsScoreGoals.add(new SBPair(10000, 5000000));

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_SCORE_X_GOALS, rewardsScoreGoals));

		//-------------
		//ACHIEVE_WIN_X_GAMES

		ArrayList<SBPair> rewardsWinGames = new ArrayList<>();
		rewardsWinGames.add(new SBPair(25, 50000));
		rewardsWinGames.add(new SBPair(50, 100000));
		rewardsWinGames.add(new SBPair(100, 250000));
		rewardsWinGames.add(new SBPair(250, 500000));
		rewardsWinGames.add(new SBPair(500, 1000000));
		rewardsWinGames.add(new SBPair(1000, 5000000));
		rewardsWinGames.add(new SBPair(2500, 10000000));
		rewardsWinGames.add(new SBPair(5000, 25000000));

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_WIN_X_GAMES, rewardsWinGames));

		//-------------
		//ACHIEVE_REACH_LEAGUE

		ArrayList<SBPair> rewardsLeagueUnlocks = new ArrayList<>();
		// These targets are raw achievement values. getDesc shows such a value as the total league
		// count minus the value, not as the number itself.
		rewardsLeagueUnlocks.add(new SBPair(2, 25000));
		rewardsLeagueUnlocks.add(new SBPair(12, 250000));
		rewardsLeagueUnlocks.add(new SBPair(22, 500000));
		rewardsLeagueUnlocks.add(new SBPair(32, 1000000));
		rewardsLeagueUnlocks.add(new SBPair(42, 2500000));
		rewardsLeagueUnlocks.add(new SBPair(51, 10000000));

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_REACH_LEAGUE, rewardsLeagueUnlocks));

		//-------------
		//ACHIEVE_UPGRADE_X_TIMES

		ArrayList<SBPair> rewardsUpgradeTimes = new ArrayList<>();
		rewardsUpgradeTimes.add(new SBPair(100, 50000));
		rewardsUpgradeTimes.add(new SBPair(250, 100000));
		rewardsUpgradeTimes.add(new SBPair(500, 250000));
		rewardsUpgradeTimes.add(new SBPair(1000, 500000));
		rewardsUpgradeTimes.add(new SBPair(2000, 1000000));
		rewardsUpgradeTimes.add(new SBPair(3000, 2000000));
		rewardsUpgradeTimes.add(new SBPair(4000, 5000000));
		rewardsUpgradeTimes.add(new SBPair(5000, 10000000));

		achievementsTemp.add(new Achievement(c, AchievementType.ACHIEVE_UPGRADE_X_TIMES, rewardsUpgradeTimes));

		return achievementsTemp;
	}
	public void newSeason() {
	}
    public void weeklyProcessing() {
	}
	//******************
	//** Load and save
	//******************
	public void load(Context c, FSDB prefs, Gson gson) {
        this.c = c;
        this.achievements = gson.fromJson(StringCompressUtil.decompressString(prefs.getString(PERSIST_ACHIEVEMENTS)), new TypeToken<ArrayList<Achievement>>() {}.getType());
        // Parsing gives the achievements no context, so the current one is set on each of them
        // after loading.
        for (Achievement a : achievements) {
            a.c =c;
        }
    }
    /**
     * Serializes the list to JSON, compresses it and stores it under PERSIST_ACHIEVEMENTS. load
     * applies the same two steps in reverse order.
     */
    public void save(FSDB prefs, Gson gson) {
		prefs.putString(PERSIST_ACHIEVEMENTS,  StringCompressUtil.compressString(gson.toJson(achievements)));
	}
}
