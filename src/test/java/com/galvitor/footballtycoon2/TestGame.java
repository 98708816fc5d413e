/*
 * Test helper for every developer's Robolectric tests: a playable game in a few calls, built by
 * the app's own code. newGame runs MainMenuActivity.startNewGame's model steps, newGameWithClub
 * also takes a club the way the club screen does and saves, playWeek plays the current week's
 * fixtures the way the match screen does, and freshProcess drops the in-memory state as a killed
 * process would.
 */
package com.galvitor.footballtycoon2;

import android.content.Context;

import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchSimulator;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserManager;
import com.galvitor.footballtycoon2.Other.game.RemoteConfigFactory;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;
import com.galvitor.footballtycoon2.Utils.UserSeason;
import com.galvitor.footballtycoon2.Utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;

public class TestGame
{
    /** The archives MainMenuActivity.startNewGame unpacks. */
    public static final String[] REGIONS = new String[]
    {
        "Austria.zip", "Belgium.zip", "Croatia.zip", "Cyprus.zip", "Czech Republic.zip", "Denmark.zip",
        "England.zip", "France.zip", "Germany.zip", "Greece.zip", "Hungary.zip", "Ireland.zip",
        "Italy.zip", "Netherlands.zip", "Northern Ireland.zip", "Norway.zip", "Poland.zip",
        "Portugal.zip", "Romania.zip", "Russia.zip", "Scotland.zip", "Serbia.zip", "Spain.zip",
        "Sweden.zip", "Switzerland.zip", "Turkey.zip", "Ukraine.zip"
    };

    /** A new game with no club chosen yet (userPlayer.teamUUID == -1), as ClubSelect finds it. */
    public static void newGame(Context ctx) throws Exception
    {
        FileHelper.deleteDownloadFolder(ctx);
        FileHelper.deleteGameDataFolder(ctx);
        for (String fn : REGIONS)
        {
            ZipUtils.extractZipFromAssets(ctx, fn, ctx.getFilesDir().getAbsolutePath() + File.separator + "GameData" + File.separator + "Regions");
        }
        FTApp.userManager.userPlayer.reset();
        UserDefaultsManager.clearData(ctx);
        GameFactory.closeFactory();
        FTApp.userManager.gridLookupManager.buildGrids();
        FTApp.userManager.context = ctx;
        FTApp.userManager.newGame(ctx);
    }

    /** A new game with the first club of the top league as the user's club, saved. */
    public static Team newGameWithClub(Context ctx) throws Exception
    {
        newGame(ctx);
        Team team = FTApp.userManager.gameData.getAllLeagues().get(0).getTeams().get(0);
        FTApp.userManager.userPlayer.setTeamUUID(team.uuid);
        GameFactory.saveAll(ctx);
        return team;
    }

    /**
     * Plays every fixture of the current week, rates the user's match and leaves the reports in
     * UserSeason.matchReports, as MatchSummaryActivity expects. Returns the user's report.
     */
    public static MatchReport playWeek(Context ctx)
    {
        ArrayList<FixtureEntry> fixtures = FTApp.userManager.gameData.getFixturesForWeekNo(FTApp.userManager.userSeason.weekOfYearNo, true);
        ArrayList<MatchReport> reports = MatchSimulator.playFixtures(ctx, fixtures, true);
        MatchReport userReport = MatchReport.findReport(reports, FTApp.userManager.userPlayer.getTeam());
        if (userReport != null)
        {
            userReport.generatePlayerRatings();
        }
        UserSeason.matchReports = reports;
        return userReport;
    }

    /** The static state a new process starts with (what FTApp.onCreate builds); the stores stay. */
    public static void freshProcess(Context ctx)
    {
        UserSeason.matchReports = null;
        FTApp.remoteConfigFactory = new RemoteConfigFactory();
        FTApp.userManager = new UserManager(ctx);
    }
}
