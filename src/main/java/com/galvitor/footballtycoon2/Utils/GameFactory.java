/*
 * Static entry points that start and end the game session through the shared FTApp.userManager.
 * Saving and loading hand off to the user manager with a context and log the elapsed milliseconds.
 * isGameResetRequired reports whether that state is missing or empty.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.util.Log;

import com.galvitor.footballtycoon2.FTApp;

public class GameFactory
{
    public static void closeFactory()
    {
        FTApp.userManager.tidyUp();
        FTApp.userManager.gridLookupManager.tidyUp();
    }

    public static void saveAll(Context context)
    {
        final long startTime = System.currentTimeMillis();

        Log.d("SB-DEBUG","Saving Data");

        FTApp.userManager.save(context);

        Log.d("SB-DEBUG","Saving Complete:" + (System.currentTimeMillis() - startTime));
    }

    public static void loadAll(Context context)
    {
        final long startTime = System.currentTimeMillis();

        Log.d("SB-DEBUG","Loading Data");

        FTApp.userManager.load(context);

        Log.d("SB-DEBUG","Loading Complete:" + (System.currentTimeMillis() - startTime));
    }

    public static boolean isGameResetRequired()
    {
        // The null checks run in order and stop at the first true result, so a later field is only
        // read once its owner has been checked. An empty team, manager or player list also counts
        // as needing a reset.
        return FTApp.userManager == null
                || FTApp.userManager.userPlayer == null
                || FTApp.userManager.userSeason == null
                ||  FTApp.userManager.gameData == null
                || FTApp.userManager.gameData.allRegions == null
                || FTApp.userManager.gameData.allTeams == null
                || FTApp.userManager.gameData.allTeams.size() == 0
                || FTApp.userManager.gameData.allManagers == null
                || FTApp.userManager.gameData.allManagers.size() == 0
                || FTApp.userManager.gameData.allPlayers == null
                || FTApp.userManager.gameData.allPlayers.size() == 0;
    }
}
