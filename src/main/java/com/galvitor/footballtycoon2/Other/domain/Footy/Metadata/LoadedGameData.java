/*
 * Builds the in-memory game world from the region data. load walks every region folder, each
 * league in it and each team file the league lists, and turns them into Team, FootyManager and
 * FootyPlayer objects kept in three public lists. IDs come from three counters starting at 0, so
 * each kind gets consecutive IDs in traversal order, and a Team refers to its manager and players
 * only by those IDs. Before IDs are given, each squad of more than 20 players is pruned by
 * getPoorPlayersForTeam, so dropped players never get an ID or reach allPlayers.
 */
package com.galvitor.footballtycoon2.Other.domain.Footy.Metadata;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.Country;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class LoadedGameData {
    public ArrayList<Team> allTeams;
    public ArrayList<FootyManager> allManagers;
    public ArrayList<FootyPlayer> allPlayers;

    public LoadedGameData() {
        allTeams = new ArrayList<>();
        allManagers = new ArrayList<>();
        allPlayers = new ArrayList<>();
    }

    // Loading
    public void load(boolean fromSavedGame) {
        // so we can reload if needed
        allTeams.clear();
        allManagers.clear();
        allPlayers.clear();

        // create id trackers that we will use to manual assign all model IDs
        int managerId = 0;
        int teamId = 0;
        int playerId = 0;

        // loop through the regions
        ArrayList<String> regionFolderPaths = GameDataLoader.getRegionNames();
        // getRegionNames returns region folder paths. The last "/" segment becomes the region name
        // for getRegion and the country lookup, while the full path goes to getLeaguesForRegion.
        for (String regionFolderPath : regionFolderPaths) {
            String[] splitFolderPath = regionFolderPath.split("/");
            String regionName = splitFolderPath[splitFolderPath.length - 1];
            RegionLoader regionLoader = GameDataLoader.getRegion(regionName);
            Country country = FTApp.userManager.countryFactory.getCountryByName(regionLoader.name);
            // A region folder with no matching Country ends the whole process through
            // System.exit(0). Every region folder name must therefore match a name that
            // countryFactory knows.
            if (country == null) {
                System.exit(0);
            }
            boolean errorCountry = country.code.equals("GER"); // German team, stadium and people names get scrambled

            // loop through all leagues in that region
            for (LeagueLoader leagueLoader : GameDataLoader.getLeaguesForRegion(regionFolderPath)) {

                // loop through all teams in each league
                ArrayList<String> teamFileNames = leagueLoader.teamFilenames;
                for (String teamFileName : teamFileNames) {

                    // load that teams data
                    TeamLoader teamLoader = GameDataLoader.getTeam(teamFileName, fromSavedGame);

                    // correct the case of logo names ending in "blue.png"
                    if (teamLoader.logoPath.endsWith("blue.png")) {
                        teamLoader.logoPath = teamLoader.logoPath.replace("blue.png", "Blue.png");
                    }

                    // remove the team's poorer squad players
                    ArrayList<FootyPlayer> poorPlayers = getPoorPlayersForTeam(teamLoader.players);
                    // Pruning happens before IDs are assigned, so the removed players leave no
                    // gaps in the player IDs.
                    teamLoader.players.removeAll(poorPlayers);

                    // load the team manager
                    FootyManager manager = teamLoader.manager;
                    // Every team file needs an M line, otherwise manager is null and this call
                    // throws. Managers get IDs in team order, so with one manager per team a
                    // manager's ID equals its team's ID.
                    manager.setUuid(managerId);
                    managerId++;
                    allManagers.add(teamLoader.manager);

                    // loop through and assign player ID's as well
                    ArrayList<Integer> teamsPlayerUUIDs = new ArrayList<>();
                    for (FootyPlayer player : teamLoader.players) {
                        // GBR is replaced by SCO, ENG or WAL picked at random, so two loads can
                        // give the same player different countries, and SWI becomes SUI. Both
                        // changes run before mixUp, which picks surnames by the remapped code.
                        if (player.countryCode.equals("GBR")) {
                            ArrayList<String> potentialCountries = new ArrayList<>(Arrays.asList("SCO", "ENG", "WAL"));
                            player.setCountryCode(HelperMaths.pickRandomFromArray(potentialCountries));
                        }
                        if (player.countryCode.equals("SWI")) {
                            player.setCountryCode("SUI");
                        }
                        // boost under 3 rep
                        if (player.getReputation() < 3f) {
                            player.setReputation(HelperMaths.randomFloat(2.9f, 3.9f));
                        }
                        // setUuid must come before player.uuid is read for the team's list. For
                        // example, a first team of 25 players pruned to 22 takes IDs 0 to 21, and
                        // the next team starts at 22.
                        player.setUuid(playerId);
                        playerId++;
                        allPlayers.add(player);
                        teamsPlayerUUIDs.add(player.uuid);
                    }

                    // does some name mixing if the country is Germany,
                    // reworking the team, stadium and people names
                    // without modifying the original .tms files
                    if (errorCountry) {
                        // mixUp edits the same manager and player objects already added to
                        // allManagers and allPlayers, so the new names show up in those lists too.
                        teamLoader.mixUp(fromSavedGame);
                    }

                    // create the actual team model
                    Team team = new Team(
                            teamId,
                            teamLoader.name,
                            teamLoader.countryCode,
                            teamLoader.stadium,
                            teamLoader.logoPath,
                            teamLoader.stadiumCapacity,
                            teamLoader.foreColour,
                            teamsPlayerUUIDs,
                            teamLoader.manager.uuid);
                    teamId++;

                    // lastly add it to the team list
                    allTeams.add(team);
                }
            }
        }

        // finish off by sorting the results into ID when complete
        allTeams = SortHelper.sortTeamsByUUID(allTeams);
        allManagers = SortHelper.sortManagerByUUID(allManagers);
        allPlayers = SortHelper.sortPeopleByUUID(allPlayers);
    }

    /**
     * Returns the players to drop and leaves the given list unchanged. The parameter shadows the
     * allPlayers field and holds one team's squad only.
     */
    public ArrayList<FootyPlayer> getPoorPlayersForTeam(ArrayList<FootyPlayer> allPlayers) {
        ArrayList<FootyPlayer> poorPlayers = new ArrayList<>();

        // teams of 20 or fewer players are left untouched
        if (allPlayers.size() <= 20) {
            return poorPlayers;
        }

        // keep the best players of each position as the squad players
        ArrayList<FootyPlayer> squadPlayers = new ArrayList<>();
        // Keeps up to 3 GK, 3 DL, 5 DC, 3 DR, 3 ML, 5 MC, 3 MR and 5 AT, at most 30 players,
        // taking the first entries of each role list after SortHelper's reputation sort. Players
        // of any other role are never in the squad, so they are always judged as subs.
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.GK, true), 3));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.DL, true), 3));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.DC, true), 5));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.DR, true), 3));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.ML, true), 3));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.MC, true), 5));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.MR, true), 3));
        squadPlayers.addAll(Helper.getFirstXItemsFromArray(getPlayers(allPlayers, FootyRole.AT, true), 5));

        // remove the squad players from the array so we are just left with subs
        ArrayList<FootyPlayer> subs = new ArrayList<>();
        subs.addAll(allPlayers);
        // removeAll matches by equals, so only the squad's own entries are taken out.
        subs.removeAll(squadPlayers);

        // subs at or below 75% of the squad's average rep are removed, unless their rep is 85 or more
        int reputationLimit = (int) (Helper.getAveragePlayerRep(squadPlayers)*0.75f);

        for (FootyPlayer footyPlayer: subs) {
            // The 85 check keeps a sub whenever the limit is above that sub's reputation but the
            // reputation is still 85 or more, which needs a squad average above about 113.
            if (footyPlayer.getReputation() <= reputationLimit && footyPlayer.getReputation() < 85) {
                poorPlayers.add(footyPlayer);
            }
        }

        return poorPlayers;
    }

    /**
     * Matches role by identity and returns a new list, leaving the input unchanged. With
     * sortByQuality the order is whatever SortHelper.sortFootyPlayerByReputation returns.
     */
    public ArrayList<FootyPlayer> getPlayers(ArrayList<FootyPlayer> allPlayers, FootyRole role, boolean sortByQuality) {
        ArrayList<FootyPlayer> outputPlayers = new ArrayList<>();
        for (FootyPlayer player: allPlayers) {
            if (player.role == role) {
                outputPlayers.add(player);
            }
        }
        if (sortByQuality) {
            outputPlayers = SortHelper.sortFootyPlayerByReputation(outputPlayers);
        }
        return outputPlayers;
    }
}
