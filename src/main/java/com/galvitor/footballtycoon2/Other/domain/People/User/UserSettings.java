/*
 * Holds the user's UI and match preferences, which newGame resets to defaults. They are stored as
 * one delimited string rather than JSON. toClassString and fromClassString must list the nine
 * fields in the same order, because loading reads them back by position.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.galvitor.footballtycoon2.Other.domain.Match.RealTime.RTMatchSpeed;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

import java.util.regex.Pattern;

/**
 * Class used for storing the user's game settings
 */
public class UserSettings {

    public static final String PERSIST_USER_SETTINGS = "UserSettings";

    public boolean customFileLoaded;
    public RTMatchSpeed matchSpeed;
    public boolean playerSearchInterestedOnly;
    public int playerSearchPosition;
    public boolean financeSeasonOnly;
    public int upgradeTabSelected;
    public boolean matchSummaryShowEvents;
    public int teamSquadSort;
    public int upgradeCount;

    /**
     * Defaults are applied at construction, so a new instance has valid values before load runs.
     */
    public UserSettings() {
        newGame();
    }

    public void newGame() {
        customFileLoaded = false;
        matchSpeed = RTMatchSpeed.RT_MATCH_SPEED_1;
        playerSearchInterestedOnly = false;
        // Search position starts at -1, and upgradeCount starts at 1.
        playerSearchPosition = -1;
        financeSeasonOnly = true;
        upgradeTabSelected = 0;
        matchSummaryShowEvents = false;
        teamSquadSort = 0;
        upgradeCount = 1;

    }
    
    public void continueGame() {
        // no-op
    }

    public void newSeason() {
        // no-op
    }

    public void weeklyProcessing() {
        // no-op
    }

    public void load(Context context, FSDB db, Gson gson) {
        // The context and Gson arguments are not used here; the stored string is parsed field by
        // field.
        fromClassString(db.getString(PERSIST_USER_SETTINGS));
    }

    public void save(FSDB db, Gson gson) {
        db.putString(PERSIST_USER_SETTINGS, toClassString());
    }

    public boolean supportsSecureCoding() {
        return true;
    }

    private String toClassString() {
        StringBuilder sb = new StringBuilder();
        sb.append(customFileLoaded).append(GameGlobals.PERSIST_DELIMITER);
        // Match speed is stored as its enum ordinal, so reordering the RTMatchSpeed constants
        // changes the speed an existing save loads as.
        sb.append(matchSpeed.ordinal()).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(playerSearchInterestedOnly).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(playerSearchPosition).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(financeSeasonOnly).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(upgradeTabSelected).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(matchSummaryShowEvents).append(GameGlobals.PERSIST_DELIMITER);
        sb.append(teamSquadSort).append(GameGlobals.PERSIST_DELIMITER);
        // The last field has no trailing delimiter, so a split gives exactly nine parts.
        sb.append(upgradeCount);
        return sb.toString();
    }

    private void fromClassString(String classAsString) {
        // Pattern.quote makes split treat the delimiter as literal text, not as a regex. A new
        // field must be appended at the end of both methods and given the next index.
        String[] parts = classAsString.split(Pattern.quote(GameGlobals.PERSIST_DELIMITER));
        customFileLoaded = Boolean.parseBoolean(parts[0]);
        matchSpeed = RTMatchSpeed.values()[Integer.parseInt(parts[1])];
        playerSearchInterestedOnly = Boolean.parseBoolean(parts[2]);
        playerSearchPosition = Integer.parseInt(parts[3]);
        financeSeasonOnly = Boolean.parseBoolean(parts[4]);
        upgradeTabSelected = Integer.parseInt(parts[5]);
        matchSummaryShowEvents = Boolean.parseBoolean(parts[6]);
        teamSquadSort = Integer.parseInt(parts[7]);
        upgradeCount = Integer.parseInt(parts[8]);
    }
}
