/*
 * Parses one team data file into public fields: team details, its manager and its players. Each
 * line starts with a one-letter tag, and its fields are split on GameGlobals.DELIMITER.
 * loadFromDecFile runs from the constructor and sets the fields as it goes. Names pass through
 * Helper.mixUpString while reading unless fromSavedGame is true. In that case mixUp mixes the team
 * and stadium names later, and it always swaps every person's surname for one from nameBuilder.
 */
package com.galvitor.footballtycoon2.Other.domain.Footy.Metadata;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Person;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.UUIDUtils;

import java.util.ArrayList;

public class TeamLoader {
    /**
     * Only the first character is matched, in the order T, C, M, P. A line with any other start is
     * skipped, and C lines are matched but ignored.
     */
    public final String TEAM_TAG = "T";
    public final String CHAIRMAN_TAG = "C";
    public final String MANAGER_TAG = "M";
    public final String PLAYER_TAG = "P";

    public String regionName;
    public String fileName;
    public String name;
    public String stadium;
    public int stadiumCapacity;
    public String countryCode;
    public String logoPath;
    public String foreColour;
    public FootyManager manager;
    public ArrayList<FootyPlayer> players;

    public TeamLoader(String fileName, String fullPathName, boolean fromSavedGame) {
        String[] folderComponents = fileName.split("/");
        // regionName is the first "/" segment of the relative name, so "Spain/Teams/X.dec" gives
        // "Spain".
        regionName = folderComponents[0];

        this.fileName = fileName;
        // Besides returning the players, this sets name, stadium, logoPath, manager and the other
        // fields. Those stay null or 0 when the file lacks a T or M line, and valid() checks name
        // and manager.
        players = loadFromDecFile(fullPathName, fromSavedGame);
    }

    /**
     * Needs manager to be set, or the manager lookup throws. First names stay; only surnames are
     * replaced, each chosen by the person's country code.
     */
    public void mixUp(boolean fromSavedGame) {
        // the names were read unmixed, so mix them here
        if (fromSavedGame) {
            // When fromSavedGame is false these names were already mixed in loadFromDecFile, so
            // mixing here only covers the saved-game case.
            name = Helper.mixUpString(name);
            stadium = Helper.mixUpString(stadium);
        }

        String managerSurname = FTApp.userManager.nameBuilder.getSurnameFromCountry(manager.countryCode);
        manager.setName(manager.firstname, managerSurname);

        for (FootyPlayer p: players) {
            String surname = FTApp.userManager.nameBuilder.getSurnameFromCountry(p.countryCode);
            p.setName(p.firstname, surname);
        }
    }

    // Data models
    public ArrayList<FootyPlayer> loadFromDecFile(String decFileName, boolean fromSavedGame) {
        ArrayList<FootyPlayer> players = new ArrayList<>();

        String fileContents = FileHelper.readFromFileSystem(decFileName);
        // Lines are split on \n only. A later T or M line overwrites an earlier one, while every P
        // line adds a player.
        String[] lines = fileContents.split("\n");

        for (String line: lines) {
            String[] dataSplit = line.split(GameGlobals.DELIMITER);

            if (line.startsWith(TEAM_TAG)) {
                // load team data
                name = fromSavedGame ? dataSplit[1] : Helper.mixUpString(dataSplit[1]);
                stadium = fromSavedGame ? dataSplit[2] : Helper.mixUpString(dataSplit[2]);
                stadiumCapacity = Integer.parseInt(dataSplit[3]);
                countryCode = dataSplit[4];
                // Keeps the last "/" segment and removes every ".png" in it, so "Logos/Club.png"
                // becomes "Club".
                logoPath = dataSplit[5].split("/")[dataSplit[5].split("/").length-1].replace(".png", "");
                foreColour = dataSplit[6];
            }
            else if (line.startsWith(CHAIRMAN_TAG)) {
                // we don't need to load the chairman data for now
            }
            else if (line.startsWith(MANAGER_TAG)) {
                // Create manager
                Person dummy = new Person(-1, "", "", 0, "");
                // The placeholder values here are replaced by the setters below. Field 4 of an M
                // line is never read.
                FootyManager manager = new FootyManager(dummy, 0, -1, FootyRole.MG, 0, 0, 0);

                manager.setName(fromSavedGame ? dataSplit[1] : Helper.mixUpString(dataSplit[1]), fromSavedGame ? dataSplit[2] : Helper.mixUpString(dataSplit[2]));
                manager.setAge(Integer.parseInt(dataSplit[3]));
                manager.setReputation(Float.parseFloat(dataSplit[5]));
                manager.setCountryCode(dataSplit[6]);

                this.manager = manager;
            }
            else if (line.startsWith(PLAYER_TAG)) {
                // Create player
                Person dummy = new Person(UUIDUtils.generateUUID(), "", "", 0, "");
                // FootyRole.AT is only a default until setFootyRole applies field 4. The field
                // layout otherwise matches the M line.
                FootyPlayer footyPlayer = new FootyPlayer(dummy, 0, -1, FootyRole.AT, 0, 0);

                footyPlayer.setName(fromSavedGame ? dataSplit[1] : Helper.mixUpString(dataSplit[1]), fromSavedGame ? dataSplit[2] : Helper.mixUpString(dataSplit[2]));
                footyPlayer.setAge(Integer.parseInt(dataSplit[3]));
                footyPlayer.setFootyRole(FootyRole.roleEnumFromString(dataSplit[4]));
                footyPlayer.setReputation(Float.parseFloat(dataSplit[5]));
                footyPlayer.setCountryCode(dataSplit[6]);

                players.add(footyPlayer);
            }
        }

        return players;
    }

    /**
     * A team counts as usable only with a non-empty name and a manager, which come from a T line
     * and an M line.
     */
    public boolean valid() {
        if (name == null || name.length() == 0) {
            return false;
        }
        else if (manager == null) {
            return false;
        }
        else {
            return true;
        }
    }
}
