/*
 * Resolves paths under the game-data region folder and reads league and team files into loader
 * objects. The root comes from FileHelper using FTApp.appContext, so that context must be set
 * before any path is built. A region folder holds a Leagues folder of files with the TMS extension
 * and a Logos folder. Each league file is a comma-separated list of team file names. getLeague
 * turns one league file into a LeagueLoader, and getTeam hands one team file to TeamLoader, which
 * parses it. LoadedGameData drives this chain through loadFromFileSystem.
 */
package com.galvitor.footballtycoon2.Other.domain.Footy.Metadata;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GameDataLoader {
    public static final String REGION_DATA_FOLDER = "Data";
    public static final String REGION_LEAGUES_FOLDER = "Leagues";
    public static final String REGION_TEAMS_FOLDER = "Teams";
    public static final String REGION_LOGOS_FOLDER = "Logos";

    /**
     * Creates a fresh LoadedGameData and fills it in one pass. fromSavedGame is passed on to every
     * TeamLoader, where it decides whether names are mixed while they are read or afterwards.
     */
    public static LoadedGameData loadFromFileSystem(boolean fromSavedGame) {
        LoadedGameData loadedGameData = new LoadedGameData();
        loadedGameData.load(fromSavedGame);
        return loadedGameData;
    }

    public static ArrayList<String> getRegionNames() {
        return FileHelper.getDirectoriesAtPath(getRootFolder());
    }

    /**
     * The path is built as regionName plus the Leagues folder. load passes the full region folder
     * path here through getLeaguesForRegion, while getRegion passes whatever name it is given. The
     * loop only copies the results into a new list.
     */
    public static ArrayList<String> getRegionLeagueFileNames(String regionName) {
        ArrayList<String> leagueFileNames = new ArrayList<>();
        ArrayList<String> filesAtPath = FileHelper.getFilesWithExtension(regionName+File.separator+REGION_LEAGUES_FOLDER, GameGlobals.TMS_EXTENSION);
        for (String filePath: filesAtPath) {
            leagueFileNames.add(filePath);
        }
        return leagueFileNames;
    }

    public static RegionLoader getRegion(String regionName) {
        return new RegionLoader(regionName, getRegionLeagueFileNames(regionName));
    }

    /**
     * Expects a path split on "/" that ends in region, Leagues and the league file. The
     * third-from-last segment is taken as the region, and the last segment, minus .tms, is the
     * league name. For example "a/England/Leagues/Premier.tms" gives region England, name Premier
     * and logo path England, Logos, Premier plus GameGlobals.PNG_EXTENSION, joined with
     * File.separator. A path with fewer than three segments throws ArrayIndexOutOfBoundsException.
     */
    public static LeagueLoader getLeague(String leagueFileName) {
        String[] splitPath = leagueFileName.split("/");

        RegionLoader regionLoader = getRegion(splitPath[splitPath.length-3]);
        String name = splitPath[splitPath.length-1].replace(".tms", "");

        String logoFolder = regionLoader.name+File.separator+REGION_LOGOS_FOLDER;
        String logoPath = logoFolder+File.separator+name+"."+GameGlobals.PNG_EXTENSION;

        String teamsByCommaString = FileHelper.readFromFileSystem(leagueFileName);
        // The file body is split on commas into team file names. An empty file yields one empty
        // entry, and LeagueLoader then sorts the list.
        String[] teams = teamsByCommaString.split(",");
        ArrayList<String> teamList = new ArrayList<>(Arrays.asList(teams));

        return new LeagueLoader(leagueFileName, name, logoPath, teamList);
    }

    public static ArrayList<LeagueLoader> getLeaguesForRegion(String regionName) {
        ArrayList<LeagueLoader> leagueLoaders = new ArrayList<>();
        ArrayList<String> leagueFileNames = getRegionLeagueFileNames(regionName);
        for (String leagueFileName: leagueFileNames) {
            LeagueLoader leagueLoader = getLeague(leagueFileName);
            leagueLoaders.add(leagueLoader);
        }
        return leagueLoaders;
    }

    /**
     * teamFileName is relative to the root folder. The relative name is kept so TeamLoader can
     * take the region from it, and the joined full path is the one actually read.
     */
    public static TeamLoader getTeam(String teamFileName, boolean fromSavedGame) {
        String fileName = getRootFolder()+File.separator+teamFileName;
        return new TeamLoader(teamFileName, fileName, fromSavedGame);
    }

    public static String getRootFolder() {
        return FileHelper.getGameDataRegionFolder(FTApp.appContext);
    }

    /**
     * Builds root, region and Logos. The team, region and league logo methods below all append a
     * file name to this.
     */
    public static String getPathForRegionLogos(String regionName) {
        String root = getRootFolder();
        String regionFolder = root+File.separator+regionName;
        return regionFolder+File.separator+REGION_LOGOS_FOLDER;
    }

    /**
     * Unlike the region methods, this looks under the generic game-data folder. It is an instance
     * method, so a GameDataLoader object is needed to call it.
     */
    public String getGenericLogo(String logoName) {
        String logoFileName = logoName+"%@.png";
        String genericPath = FileHelper.getGameDataGenericFolder(FTApp.appContext);
        String fileName = genericPath+File.separator+REGION_LOGOS_FOLDER+File.separator+logoFileName;
        return fileName;
    }

    public static String getTeamLogo(String regionName, String logoName) {
        String logoFileName = logoName+"%@.png";
        String logoPath = getPathForRegionLogos(regionName);
        String fileName = logoPath+File.separator+logoFileName;
        return fileName;
    }

    /**
     * Instance method. The file names Region.png and Cup.png are fixed, so every region's Logos
     * folder is expected to hold them.
     */
    public String getRegionLogo(String regionName) {
        String logoPath = getPathForRegionLogos(regionName);
        String fileName = logoPath+File.separator+"Region.png";
        return fileName;
    }

    public String getRegionCupLogo(String regionName) {
        String logoPath = getPathForRegionLogos(regionName);
        String fileName = logoPath+File.separator+"Cup.png";
        return fileName;
    }

    public String getRegionLeagueLogo(String regionName, String leagueName) {
        String logoFileName = leagueName+"%@.png";
        String logoPath = getPathForRegionLogos(regionName);
        String fileName = logoPath+File.separator+logoFileName;
        return fileName;
    }

}
