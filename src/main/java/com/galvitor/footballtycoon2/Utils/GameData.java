/*
 * Holds the whole game world in memory: every team, player and manager in flat lists, and the
 * leagues grouped into regions. Play moves through it in phases: newGame loads and balances the
 * starting data, buildSuperLeagues splits teams into leagues of 20, then weeklyProcessing and
 * newSeason pass each tick to regions, managers and players in that order. Lookups by uuid treat
 * the uuid as a list index, so a team's or player's uuid has to match its position in its list.
 * save and load write and read the four collections under fixed keys as compressed JSON, and
 * refreshCachedData rebuilds the object links from the stored team players and league uuid lists.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.Activities.NationalitySelectActivity;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Models.AbstractLeague;
import com.galvitor.footballtycoon2.Models.CountryModel;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Region;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Footy.Metadata.GameDataLoader;
import com.galvitor.footballtycoon2.Other.domain.Footy.Metadata.LoadedGameData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class GameData
{
    /**
     * Storage keys shared by save and load; changing one leaves earlier saves unreadable under the
     * new key.
     */
    public static final String PERSIST_GAME_ALL_REGIONS = "GameData.allRegions";
    public static final String PERSIST_GAME_ALL_TEAMS = "GameData.allTeams";
    public static final String PERSIST_GAME_ALL_PLAYERS = "GameData.allPlayers";
    public static final String PERSIST_GAME_ALL_MANAGERS = "GameData.allManagers";

    public ArrayList<FootyManager> allManagers;
    public ArrayList<FootyPlayer> allPlayers;
    /**
     * Keyed by region name; buildSuperLeagues puts a single entry under
     * GameGlobals.SUPER_LEAGUE_REGION.
     */
    public HashMap<String, Region> allRegions;
    public ArrayList<Team> allTeams;

    public Context context;

    public GameData(Context ctx)
    {
        this.context  = ctx;
        this.allManagers = new ArrayList<FootyManager>();
        this.allPlayers = new ArrayList<FootyPlayer>();
        this.allRegions = new HashMap<String, Region>();
        this.allTeams = new ArrayList<Team>();
    }

    /**
     * Resuming a loaded game only recomputes team reputations; it does not rebuild links or
     * leagues.
     */
    public void continueGame()
    {
        this.setTeamReputations();
    }

    public void newSeason()
    {
        // Regions go first, then managers, then players, so each person's season reset runs after
        // the leagues have moved on.
        for (Region region : this.allRegions.values())
        {
            region.newSeason();
        }

        for (FootyPerson person: this.allManagers)
        {
            person.newSeason();
        }

        for (FootyPerson person: this.allPlayers)
        {
            person.newSeason();
        }
    }

    /**
     * Returns the country of the first entry in the shared country list whose flag equals the
     * argument, or an empty string when none matches.
     */
    public String getCountryName(String flag) {
        List<CountryModel> matches = NationalitySelectActivity.countryList.stream().filter(p -> p.getmFlag().equals(flag)).collect(Collectors.toList());

        if(matches.size() > 0) {
            return matches.get(0).getmCountry();
        }

        return "";
    }

    /**
     * The uuid is used directly as a list index, so it must lie in 0..size-1 or get throws
     * IndexOutOfBoundsException.
     */
    public Team getTeamWithUUID(int uuid)
    {
        return this.allTeams.get(uuid);
    }

    public FootyManager getFootyManagerWithUUID(int uuid)
    {
        return this.allManagers.get(uuid);
    }

    public FootyPlayer getFootyPlayerWithUUID(int uuid)
    {
        return this.allPlayers.get(uuid);
    }

    /**
     * Keeps the order of the input, so getFootyPlayersWithUUIDs on the result gives the same
     * players back in the same order.
     */
    public ArrayList<Integer> getUUIDsForPlayers(ArrayList<FootyPlayer> players)
    {
        ArrayList<Integer> all = new ArrayList<Integer>();

        for (FootyPlayer player: players)
        {
            all.add(player.uuid);
        }

        return all;
    }

    public ArrayList<FootyPlayer> getFootyPlayersWithUUIDs(ArrayList<Integer> uuids)
    {
        ArrayList<FootyPlayer> all = new ArrayList<FootyPlayer>();

        for (Integer uuid: uuids)
        {
            all.add(this.getFootyPlayerWithUUID(uuid));
        }

        return all;
    }

    /**
     * Links are set team by team first, then league by league, and each team gets its league from
     * the league's own uuid list.
     */
    public void refreshCachedData()
    {
        //Restore the links between players, managers, teams and leagues
        for (Team team : this.allTeams)
        {
            for (FootyPlayer player: team.getPlayers())
            {
                player.setTeam(team);
            }

            team.getManager().setTeam(team);
        }

        if (this.allRegions != null)
        {
            for (Region region : this.allRegions.values())
            {
                for (SuperLeague league : region.leagues)
                {
                    for (Integer uuid : league.teamUUIDs)
                    {
                        // Index lookup: a uuid in a league list must equal that team's position in
                        // allTeams.
                        this.getTeamWithUUID(uuid).setLeague(league);
                    }
                }
            }
        }
        // This pass runs only after every player, manager and league link is in place.
        for (Team team : this.allTeams)
        {
            team.getReputation(); //called for its side effects
        }
    }

    public void newGame()
    {
        // Only teams, managers and players are replaced; allRegions keeps its value until
        // buildSuperLeagues is called.
        final LoadedGameData data = GameDataLoader.loadFromFileSystem(FTApp.remoteConfigFactory.realNames);

        this.allTeams = data.allTeams;
        this.allManagers = data.allManagers;
        this.allPlayers = data.allPlayers;

        // Reputations are recalculated before balancing, because balanceTeams compares each player
        // against the team's current reputation.
        this.setTeamReputations();
        this.balanceTeams();
    }

    public void setTeamReputations() {
        for (Team team: this.allTeams)
        {
            team.recalcReputation();
        }
    }

    /**
     * The new uuid is the last player's uuid plus one, e.g. a last uuid of 499 gives 500. An empty
     * list throws here. A new list replaces the old one, so lists already taken from allPlayers do
     * not see the new player.
     */
    public void addPlayer(FootyPlayer footyPlayer) {
        footyPlayer.setUuid(this.allPlayers.get(this.allPlayers.size() - 1).uuid + 1);
        ArrayList<FootyPlayer> copy = new ArrayList(this.allPlayers);
        copy.add(footyPlayer);
        this.allPlayers = copy;
    }

    /**
     * Any player whose reputation is 20 or more away from his team's, in either direction, is
     * moved to the mean of the two. Example: team 60, player 85, diff 25, new reputation 72.5. A
     * player at 79 (diff 19) is left alone.
     */
    public void balanceTeams()
    {
        System.out.println("-----------------");
        System.out.println("balanceTeams");
        System.out.println("-----------------");

        boolean teamChange = false;

        for (Team team: this.allTeams)
        {
            // Taken once before the loop, so every player in the team is measured against the same
            // starting value, even after earlier players have changed.
            float beforeRep = team.getReputation();

            for (FootyPlayer player: team.getPlayers())
            {
                float diff1 = player.getReputation() - beforeRep;

                if (diff1 >= 20 || diff1 <= -20)
                {
                    teamChange = true;
                    player.setReputation((player.getReputation() + beforeRep) / 2);
                }
            }

            if (teamChange)
            {
                team.recalcReputation();

                float afterTeam = team.getReputation();

                // Compares the values rounded to one decimal with a fixed locale, so a change that
                // rounds away, such as 61.02 to 61.04, is not printed.
                if (!String.format(Locale.UK, "%.1f", beforeRep).equals(String.format(Locale.UK, "%.1f", afterTeam)))
                {
                    System.out.printf("%-30s - %.1f -> %.1f%n", team.getName(), beforeRep, afterTeam);
                }
            }
            // Reset for each team, so one changed team does not make the next one recalculate.
            teamChange = false;
        }
        System.out.println("-----------------");
    }

    /**
     * Construct required clusters and super leagues; populate the clusters
     */
    public void buildSuperLeagues()
    {
        this.allRegions = this.buildSuperLeagues(this.allTeams);
    }

    public HashMap<String, Region> buildSuperLeagues(ArrayList<Team> availableTeams)
    {
        ArrayList<SuperLeague> allLeagues = new ArrayList<>();

        List<Team> ordered = SortHelper.sortTeamsByReputation(availableTeams);

        // Integer division: 45 teams give 2 leagues, and the 5 teams after position 40 go into no
        // league. Fewer than 20 teams give no leagues at all.
        int totalLeagues = (ordered.size() / 20);

        for (int i = 0; i < totalLeagues; i++)
        {
            // Blocks of 20 follow the order that SortHelper returns, so league 1 takes the first
            // 20 teams.
            List<Team> teams = ordered.subList(i * 20, (i * 20) + 20);

            ArrayList<Integer> uuids = new ArrayList<>();
            for (Team team: teams)
            {
                uuids.add(team.uuid);
            }

            final boolean topLeague = i == 0;
            final boolean bottomLeague = i == (totalLeagues - 1);

            // The first league passes 0 where the others pass 3 as the fourth argument, and the
            // last league does the same for the fifth. With only one league, both are 0.
            SuperLeague newLeague = new SuperLeague(UUIDUtils.generateUUID(), GameGlobals.SUPER_LEAGUE_NAME_PREFIX + " " + (i+1), uuids, topLeague ? 0 : 3, bottomLeague ? 0 : 3,
                    2, FixtureType.FIXTURE_TYPE_SUPER_LEAGUE, new ArrayList<FixtureEntry>());

            newLeague.generateFinances();

            allLeagues.add(newLeague);
        }

        HashMap<String, Region> ret = new HashMap<>();
        ret.put(GameGlobals.SUPER_LEAGUE_REGION, new Region(GameGlobals.SUPER_LEAGUE_REGION, allLeagues));

        return ret;
    }

    /**
     * Leagues are ordered inside their region, so the league one index lower is the one to promote
     * into. Returns null for the first league. The league must belong to some region, or clust is
     * null and the next line throws.
     */
    public SuperLeague getPromoteLeagueForLeague(SuperLeague superLeague)
    {
        Region clust = this.getRegionForLeague(superLeague);

        if (superLeague.uuid == clust.leagues.get(0).uuid) //If first league, no promotion
        {
            return null;
        }

        int idx = -1;

        for (int i = 0; i < clust.leagues.size(); i++)
        {
            if (clust.leagues.get(i).uuid == superLeague.uuid)
            {
                idx = i;
                break;
            }
        }

        // idx is found before this, because the first-league case has already returned.
        idx = idx-1;

        return clust.leagues.get(idx);
    }

    public ArrayList<SuperLeague> getAllLeagues()
    {
        ArrayList<SuperLeague> allLeagues = new ArrayList<SuperLeague>();

        for (Region clust: this.allRegions.values())
        {
            allLeagues.addAll(clust.leagues);
        }

        return allLeagues;
    }

    public ArrayList<Team> getTeamsFromUUIDs(ArrayList<Integer> teamUUIDs)
    {
        ArrayList<Team> teams = new ArrayList<Team>();

        for (int uuid: teamUUIDs)
        {
            teams.add(this.getTeamWithUUID(uuid));
        }

        return teams;
    }

    /**
     * When sort is false, teams come back league by league in region order.
     */
    public ArrayList<Team> getTeamsInRegion(Region region, boolean sort)
    {
        ArrayList<Team> allTeams = new ArrayList<Team>();

        for (SuperLeague league: region.leagues)
        {
            allTeams.addAll(league.getTeams());
        }

        return (sort == true) ? SortHelper.sortTeamsByName(allTeams) : allTeams;
    }

    /**
     * Mirror of getPromoteLeagueForLeague: returns the league one index higher, or null for the
     * last league in the region.
     */
    public SuperLeague getRelegateLeagueForLeague(SuperLeague superLeague)
    {
        Region clust = this.getRegionForLeague(superLeague);

        if (superLeague.uuid == clust.leagues.get(clust.leagues.size() - 1).uuid) //If last league, no relegation
        {
            return null;
        }

        int idx = -1;

        for (int i = 0; i < clust.leagues.size(); i++)
        {
            if (clust.leagues.get(i).uuid == superLeague.uuid)
            {
                idx = i;
                break;
            }
        }

        idx = idx+1;

        return clust.leagues.get(idx);
    }

    /**
     * Matches leagues by uuid, not by reference, so a copied league object still finds its region.
     * Returns null if no region holds it.
     */
    public Region getRegionForLeague(AbstractLeague abstractLeague)
    {
        for (Region region: this.allRegions.values())
        {
            for (SuperLeague league : region.leagues)
            {
                if (league.uuid == abstractLeague.uuid)
                {
                    return region;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list, so adding to or removing from it leaves the league's own fixtures
     * unchanged.
     */
    public ArrayList<FixtureEntry> getFixturesForSuperLeague(SuperLeague superLeague)
    {
        ArrayList<FixtureEntry> copyList = new ArrayList<FixtureEntry>();
        copyList.addAll(superLeague.getAllFixtures());
        return copyList;
    }

    public ArrayList<FixtureEntry> getFixturesForWeekNo(int weekNo, boolean onlyIncompleteFixtures)
    {
        ArrayList<FixtureEntry> copyList = new ArrayList<FixtureEntry>();

        for (Region cluster: this.allRegions.values())
        {
            for (AbstractLeague league : cluster.leagues)
            {
                copyList.addAll(FixtureEntry.getFixtures(league.getAllFixtures(), weekNo, onlyIncompleteFixtures));
            }
        }

        return copyList;
    }

    public void weeklyProcessing()
    {
        for (Region region : this.allRegions.values())
        {
            region.weeklyProcessing();
        }

        for (FootyPerson person: this.allManagers)
        {
            person.weeklyProcessing();
        }

        for (FootyPerson person: this.allPlayers)
        {
            person.weeklyProcessing();
        }
    }

    /**
     * Searches by each region's countryCode field, not by the map key that findTeamInRegion uses.
     */
    public Region getRegion(String ctryCode)
    {
        for (Region comp : this.allRegions.values())
        {
            if (comp.countryCode.equals(ctryCode))
            {
                return comp;
            }
        }

        return null;
    }

    public ArrayList<FixtureEntry> getFixturesForTeam(Team team)
    {
        ArrayList<FixtureEntry> teamFixtures = new ArrayList<FixtureEntry>();

        // A team in no league, such as one left over by buildSuperLeagues, gets an empty list.
        if (team.league == null) return teamFixtures;

        teamFixtures.addAll(FixtureEntry.getFixtures(team.league.getAllFixtures(), team));

        return teamFixtures;
    }

    //Finds a team by name among the leagues of the region stored under the given key
    public Team findTeamInRegion(String countryCode, String name)
    {
        Region comp = this.allRegions.get(countryCode);

        if (comp ==null) return null;

        for (SuperLeague league: comp.leagues)
        {
            for (Team team: league.getTeams())
            {
                if (team.name.equals(name))
                {
                    return team;
                }
            }
        }

        return null;
    }

    public ArrayList<FootyPlayer> getAllPlayers()
    {
        ArrayList<FootyPlayer> copyList = new ArrayList<FootyPlayer>();
        copyList.addAll(this.allPlayers);
        return copyList;
    }

    public ArrayList<FootyPlayer> getAllPlayersInLeague(AbstractLeague league)
    {
        ArrayList<FootyPlayer> copyList = new ArrayList<FootyPlayer>();

        for (Team team : league.getTeams())
        {
            copyList.addAll(team.getPlayers());
        }

        return copyList;
    }

    public ArrayList<FootyManager> getAllManagers()
    {
        ArrayList<FootyManager> copyList = new ArrayList<FootyManager>();
        copyList.addAll(this.allManagers);
        return copyList;
    }

    /**
     * Widens a reputation window around the player until it holds at least minNo teams, then picks
     * one at random. It starts at -6..+6 and adds 2 on each side per pass. Example: player 50,
     * teams at 55 and 40, minNo 2: the first pass admits only 55, and 40 (diff -10) joins at
     * -10..+10 on the third pass. minNo must not exceed the number of candidate teams, or the
     * window keeps widening. The player needs a team even when checkTeam is false.
     */
    public Team getSuitableTeamForPlayer(FootyPlayer footyPlayer, boolean checkTeam, int minNo)
    {
        float maxSpread = 6.0f;

        float minChange = -maxSpread;

        boolean passedCheck = false;

        float footyPlayerRep = footyPlayer.getReputation();

        int playerTeamUUID = footyPlayer.getTeam().uuid;

        ArrayList<Team> possibleTeams = new ArrayList<>();

        while (!passedCheck)
        {
            possibleTeams.clear();

            // Candidates come from the game data held by FTApp.userManager, not from this
            // instance's allTeams.
            final ArrayList<Team> allTeams = FTApp.userManager.gameData.allTeams;

            for (Team possTeam: allTeams)
            {
                if (checkTeam)
                {
                    if (possTeam.uuid == playerTeamUUID)
                    {
                        continue;
                    }
                }

                float diff = possTeam.getReputation() - footyPlayerRep;

                if (diff >= minChange && diff <= maxSpread)
                {
                    possibleTeams.add(possTeam);
                }
            }

            if (possibleTeams.size() >= minNo)
            {
                passedCheck = true;
            }

            if (!passedCheck)
            {
                maxSpread += 2.0f;
                minChange -= 2.0f;
                possibleTeams.clear();
            }
        }

        Team result = HelperMaths.pickRandomFromArray(possibleTeams);

        return result;
    }

    public ArrayList<FootyManager> getAllManagersInLeague(AbstractLeague league)
    {
        ArrayList<FootyManager> copyList = new ArrayList<FootyManager>();

        for (Team team : league.getTeams())
        {
            copyList.add(team.getManager());
        }

        return copyList;
    }

    public ArrayList<FixtureEntry> getAllFixtures()
    {
        ArrayList<FixtureEntry> allFixtures = new ArrayList<FixtureEntry>();

        for (Region region: this.allRegions.values())
        {
            for (SuperLeague league: region.leagues)
            {
                allFixtures.addAll(league.getAllFixtures());
            }
        }

        return allFixtures;
    }

    public ArrayList<Integer> getUUIDsFromTeams(ArrayList<Team> teams)
    {
        ArrayList<Integer> ret = new ArrayList<>();

        for (Team team: teams)
        {
            ret.add(team.uuid);
        }

        return ret;
    }

    /**
     * Keys are read in the order save writes them. Regions are rebuilt by Gson directly. Teams,
     * players and managers are stored as JSON lists of per-object strings, and each is rebuilt
     * through fromClassString on a fresh instance, which keeps list order and so keeps the
     * uuid-as-index lookups valid.
     */
    public void load(Context ctx, FSDB fsdb, Gson gson)
    {
        this.context = ctx;

        //all regions
        String compressedClass = fsdb.getString(PERSIST_GAME_ALL_REGIONS);
        String jsonClass = StringCompressUtil.decompressString(compressedClass);

        Type type = new TypeToken<HashMap<String, Region>>(){}.getType();
        this.allRegions = gson.fromJson(jsonClass, type);

        //all teams

        compressedClass = fsdb.getString(PERSIST_GAME_ALL_TEAMS);
        jsonClass = StringCompressUtil.decompressString(compressedClass);

        ArrayList<String> dataRead = gson.fromJson(jsonClass, new TypeToken<ArrayList<String>>(){}.getType());

        this.allTeams = new ArrayList<Team>();

        for (String str : dataRead)
        {
            Team obj = new Team();
            obj.fromClassString(str);
            this.allTeams.add(obj);
        }

        //All players

        compressedClass = fsdb.getString(PERSIST_GAME_ALL_PLAYERS);
        jsonClass = StringCompressUtil.decompressString(compressedClass);

        dataRead = gson.fromJson(jsonClass, new TypeToken<ArrayList<String>>(){}.getType());

        this.allPlayers = new ArrayList<FootyPlayer>();

        for (String str : dataRead)
        {
            FootyPlayer obj = new FootyPlayer();
            obj.fromClassString(str);
            this.allPlayers.add(obj);
        }

        //all managers

        compressedClass = fsdb.getString(PERSIST_GAME_ALL_MANAGERS);
        jsonClass = StringCompressUtil.decompressString(compressedClass);

        dataRead = gson.fromJson(jsonClass, new TypeToken<ArrayList<String>>(){}.getType());

        this.allManagers = new ArrayList<FootyManager>();

        for (String str : dataRead)
        {
            FootyManager obj = new FootyManager();
            obj.fromClassString(str);
            this.allManagers.add(obj);
        }
    }

    /**
     * Each collection is written under its own key as compressed JSON; a missing key in a later
     * load affects only that collection's step.
     */
    public void save(FSDB fsdb, Gson gson)
    {
        //allRegions
        String jsonClass = gson.toJson(this.allRegions);
        String compressedClass  = StringCompressUtil.compressString(jsonClass);
        fsdb.putString(PERSIST_GAME_ALL_REGIONS, compressedClass);

        //allTeams
        ArrayList<String> allTeamsRaw = new ArrayList<String>();
        for (Team team : this.allTeams)
        {
            allTeamsRaw.add(team.toClassString());
        }

        jsonClass = gson.toJson(allTeamsRaw);
        compressedClass  = StringCompressUtil.compressString(jsonClass);
        fsdb.putString(PERSIST_GAME_ALL_TEAMS, compressedClass);

        //all players

        ArrayList<String> allPlayersRaw = new ArrayList<String>();
        for (FootyPlayer player : this.allPlayers)
        {
            allPlayersRaw.add(player.toClassString());
        }

        jsonClass = gson.toJson(allPlayersRaw);
        compressedClass  = StringCompressUtil.compressString(jsonClass);
        fsdb.putString(PERSIST_GAME_ALL_PLAYERS, compressedClass);

        //all managers
        ArrayList<String> allManagersRaw = new ArrayList<String>();
        for (FootyManager manager : this.allManagers)
        {
            allManagersRaw.add(manager.toClassString());
        }

        jsonClass = gson.toJson(allManagersRaw);
        compressedClass  = StringCompressUtil.compressString(jsonClass);
        fsdb.putString(PERSIST_GAME_ALL_MANAGERS, compressedClass);
    }
}
