/*
 * Copies the whole key/value store behind FSDB to and from JSON text. exportData serialises every
 * FSDB entry with Gson and writes it to a private app file. importDataFromAssets reads a file of
 * the same name from the APK assets and parses it into a map. It then writes only the known keys
 * back into FSDB as strings or ints, logging and skipping the rest.
 */
package com.galvitor.footballtycoon2.ImportExport;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galvitor.footballtycoon2.Utils.FSDB;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class UserDefaultsImportExport {

    /**
     * The same name is used for the exported private file and for the asset read on import.
     */
    private final static String FILENAME = "exportFile.dtd";

    /**
     * Method to export the contents of the game into a text file
     * @param ctx Context required
     */
    public static void exportData(Context ctx) {

        FSDB fsdb = new FSDB(ctx);
        Gson gson = new Gson();
        // Every stored entry is exported, whatever its type, and Gson writes each value as the
        // matching JSON type.
        Map<String, ?> keys = fsdb.getAll();
        String data = gson.toJson(keys);

        // MODE_PRIVATE overwrites any earlier export. try-with-resources closes the stream even
        // when the write fails, and an IOException is only printed.
        try (FileOutputStream fos = ctx.openFileOutput(FILENAME, Context.MODE_PRIVATE)) {
            // getBytes encodes with the platform default charset.
            fos.write(data.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method to grab the data from the stored asset file
     * @param ctx Context required
     */
    public static void importDataFromAssets(Context ctx) {
        // If the asset cannot be opened or read, the text is empty and nothing is imported.
        String data = readFileAsAsset(ctx, FILENAME);

        importData(ctx, data);
    }

    /**
     * Method to pass the text file into the game db for loading
     * @param ctx Context required
     */
    private static void importData(Context ctx, String data) {

        // Parse the asset contents into key/value pairs; empty text parses to null and imports
        // nothing, so the stored keys below are kept
        HashMap<String, ?> gameData = toGson(data);
        if (gameData == null) {
            return;
        }

        // Update tables with contents of file
        FSDB fsdb = new FSDB(ctx);
        // These keys are cleared first so that a file lacking them leaves none of their old values
        // behind. UserSeason and UserUpgrades.gameUpgrades are rewritten below when present;
        // UserVault.offlineTime never is.
        fsdb.remove("UserVault.offlineTime");
        fsdb.remove("UserSeason");
        fsdb.remove("UserUpgrades.gameUpgrades");

        for (Map.Entry<String, ?> entry : gameData.entrySet()) {
            switch (entry.getKey()) {
                case "PERSIST_USER_PLAYER_SAVE":
                case "UserSettings":
                case "GameData.allManagers":
                case "GameData.allRegions":
                case "GameData.allTeams":
                case "GameData.allPlayers":
                case "UserFinance.moneyAllTime":
                case "UserFinance.moneySeason":
                case "UserStats.footyStats":
                case "UserStats.moneyStats":
                case "UserStats.seasonHistory":
                case "UserAchievements.achievements":
                case "UserPlayer.playerTransfers":
                case "UserMessages.messages":
                case "UserSeason":
                case "UserUpgrades.gameUpgrades":
                    // The cast expects a JSON string under these keys; a number or object here
                    // throws ClassCastException.
                    fsdb.putString(entry.getKey(), (String)entry.getValue());
                    break;
                case "UserPlayer.teamUUID":
                case "UserPlayer.cashBonusWeeks":
                    // Gson's untyped parse turns every JSON number into a Double, so convertInt
                    // truncates it: 12.0 becomes 12 and 3.9 becomes 3.
                    fsdb.putInt(entry.getKey(), convertInt(entry.getValue()));
                    break;
                // Not Mapped - ERROR
                default:
                    // Unknown keys are logged with the runtime class of their value and otherwise
                    // ignored.
                    Log.d("SB-DEBUG", "ERROR - Missing:" + entry.getKey() + " - " + entry.getValue().getClass().toString());
                    break;
            }
        }

        Log.d("SB-DEBUG", "Imported!");
    }
    // Helper conversions for parsed values
    private static int convertInt(Object o) { if (o instanceof Integer) { return (int)o; } if (o instanceof Double) { return ((Double)o).intValue(); } if (o instanceof Float) { return ((Float)o).intValue(); } if (o instanceof String) { return (new Integer((String)o)); } else { return 0; } }
    /**
     * Follows the int conversion's pattern: Integer is widened, Double and Float are truncated, a
     * String is parsed, and anything else gives 0L.
     */
    private static long convertLong(Object o) { if (o instanceof Integer) { return ((Integer)o).longValue(); } if (o instanceof Double) { return ((Double)o).longValue(); } if (o instanceof Float) { return ((Float)o).longValue(); } if (o instanceof String) { return (new Long((String)o)); } else { return 0L; } }
    private static float convertFloat(Object o) { if (o instanceof Integer) { return ((Integer)o).floatValue(); } if (o instanceof Double) { return ((Double)o).floatValue(); } if (o instanceof Float) { return (Float) o; } if (o instanceof String) { return (new Integer((String)o)).floatValue(); } else { return 0f; } }
    private static boolean convertBoolean(Object o) { if (o instanceof Integer) { return (((Integer)o != 0) ? false : true); } if (o instanceof Double) { return (((Double)o).intValue() != 0 ? false : true); } if (o instanceof Float) { return (((Float)o).intValue() != 0 ? false : true); } if (o instanceof String) { return ((new Integer((String)o)) != 0 ? false : true); } else { return false; } }
    // Static functions to handle GSON for parsing and dictionaries for key/value parsing
    private static HashMap<String, ?> toGson(String data) {
        Gson gson = new Gson();

        // Parsing into the raw HashMap class yields String keys with String, Double, Boolean, list
        // or map values.
        return gson.fromJson(data, HashMap.class);
    }

    // PRIVATE

    /**
     * Helper method to take the file from the assets and return the string
     */
    private static String readFileAsAsset(Context ctx, String filename) {
        StringBuilder sb = new StringBuilder();
        try {
            // Any failure to open or read, such as a missing asset, is printed, and what was read
            // so far is dropped.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(ctx.getAssets().open(filename)));
            String str;

            // readLine strips line breaks, so the lines are joined with no separator; single-line
            // JSON from exportData is unaffected.
            while ((str = bufferedReader.readLine()) != null) {
                sb.append(str);
            }

            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return sb.toString();
    }
}
