/*
 * Models one club: its identity, stadium and colours, plus player and manager references held as
 * UUIDs and resolved through FTApp.userManager.gameData on each call. Reputation is a stored float
 * that recalcReputation refreshes from the top players and the manager. Transfer and wage limits,
 * replacement players and rich value all scale from it via grid lookups. addPlayer and
 * removePlayer change both the UUID list and the player's team link. toClassString and
 * fromClassString write and read one delimiter-separated line in the same field order. league is
 * not part of that line and must be set separately.
 */
package com.galvitor.footballtycoon2.Models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.galvitor.footballtycoon2.Enums.SquadStatus;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.MatchResult;
import com.galvitor.footballtycoon2.Interfaces.TeamFormation;
import com.galvitor.footballtycoon2.Other.domain.Match.TeamSelection;
import com.galvitor.footballtycoon2.Other.domain.People.PeopleBuilder;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Utils.ContainChecker;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class Team implements Serializable
{
    public int uuid;
    public String name;
    public String countryCode;
    public String stadium;
    public String logo;
    public int stadiumCapacity;
    public String foreColor; // colour in html format without leading #
    /**
     * UUIDs of squad members. The constructor keeps the very list it is given, so addPlayer and
     * removePlayer change that same list object.
     */
    public ArrayList<Integer> players;
    public int manager;
    public SuperLeague league; // not persisted by toClassString
    public float reputation;

    /**
     * Bounds, as fractions of team reputation, for the random target reputation of a generated
     * youth replacement.
     */
    private float YOUTH_REPLACEMENT_REP_PERCENT_MIN = 0.7f;
    private float YOUTH_REPLACEMENT_REP_PERCENT_MAX = 0.8f;


    public Team() {}

    /**
     * reputation stays 0 and league stays null until recalcReputation or fromClassString and
     * setLeague fill them.
     */
    public Team(int uuid, String name, String countryCode, String stadium, String logo, int stadiumCapacity, String foreColor,
                ArrayList<Integer> players, int manager)
    {
        this.uuid = uuid;
        this.name = name;
        this.countryCode = countryCode;
        this.stadium = stadium;
        this.logo = logo;
        this.stadiumCapacity = stadiumCapacity;
        this.foreColor = foreColor;
        this.players = players;
        this.manager = manager;
    }

    public ArrayList<FootyPlayer> getPlayers() {
        // Resolves the UUID list through gameData on every call, so each position filter below
        // does its own lookup.
        return FTApp.userManager.gameData.getFootyPlayersWithUUIDs(this.players);
    }

    public FootyManager getManager() {
        return FTApp.userManager.gameData.getFootyManagerWithUUID(this.manager);
    }

    public ArrayList<FootyPlayer> getGoalKeepers() {
        ArrayList<FootyPlayer> temp = new ArrayList<>();
        for (FootyPlayer p : getPlayers()) {
            if (p.isGoalKeeper())
                temp.add(p);
        }
        return temp;
    }

    public ArrayList<FootyPlayer> getDefenders() {
        ArrayList<FootyPlayer> temp = new ArrayList<>();
        for (FootyPlayer p : getPlayers()) {
            if (p.isDefender())
                temp.add(p);
        }
        return temp;
    }

    public ArrayList<FootyPlayer> getMidfielders() {
        ArrayList<FootyPlayer> temp = new ArrayList<>();
        for (FootyPlayer p : getPlayers()) {
            if (p.isMidfielder())
                temp.add(p);
        }
        return temp;
    }

    public ArrayList<FootyPlayer> getAttackers() {
        ArrayList<FootyPlayer> temp = new ArrayList<>();
        for (FootyPlayer p : getPlayers()) {
            if (p.isAttacker())
                temp.add(p);
        }
        return temp;
    }

    public ArrayList<FootyPlayer> getTopScorers() {
        return SortHelper.sortPlayersBySuperLeagueGoals(getPlayers());
    }
    public ArrayList<FootyPlayer> getMostAssists() {
        return SortHelper.sortPlayersBySuperLeagueAssists(getPlayers());
    }
    public ArrayList<FootyPlayer> getMostApps() {
        return SortHelper.sortPlayersBySuperLeagueApps(getPlayers());
    }

    public Drawable getLogo()
    {
        // if there is a downloaded logo, then prioritise getting this
        try
        {
            Country c = FTApp.userManager.countryFactory.getCountry(this.countryCode);
            // The path is download folder / country name / team name with non-ASCII converted,
            // plus the PNG extension. Any exception here, such as a failed country lookup, is
            // swallowed, and the bundled drawable named by logo is used instead.
            String imagePathLoc = FileHelper.getDownloadFolder(FTApp.appContext) + File.separator + c.name + File.separator + Helper.nonASCIIConvert(this.name) + "." + GameGlobals.PNG_EXTENSION;
            File f = new File(imagePathLoc);
            if (f.exists() && f.isFile())
            {
                return ResourceUtil.getPathDrawable(imagePathLoc);
            }
        }
        catch (Exception ex) {}

        // attempt to get the logo image from Drawable
        return ResourceUtil.getDrawable(FTApp.appContext, logo);
    }

    // ensure that team rep is equal to calcTeamReputation()
    public void recalcReputation() {
        this.reputation = calcTeamReputation();
    }

    public ArrayList<FootyPlayer> getAvailableAndFitPlayersOnly() {
        ArrayList<FootyPlayer> temp = new ArrayList<>();
        for (FootyPlayer p : getPlayers())
        {
            if (p.isAvailableForSelection())
                temp.add(p);
        }
        return temp;
    }

    // area: player transferring
    public void removePlayer(FootyPlayer player) {
        ContainChecker.remove(this.players, player.uuid);
        player.setTeam(null);
    }
    public void addPlayer(FootyPlayer player) {
        this.players.add(player.uuid);
        player.setTeam(this);
    }

    public void addManager(FootyManager manager) {
        this.manager = manager.uuid;
        manager.setTeam(this);
    }
    // end area: player transferring

    public long getTeamRichValue() {
        // The sum has four parts: 16× the outfield valuation at team reputation, a stadium term,
        // ten times the league's TV money, and a bonus above reputation 90. league must be set, or
        // reading the TV money fails.
        long returnValue = (long)(16.0 * FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, this.getReputation()));
        // The user's own team uses its upgraded stadium capacity rather than the stored
        // stadiumCapacity.
        int capacity = FTApp.userManager.userPlayer.teamUUID == this.uuid ? FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getCurrentValueAsInt() : this.stadiumCapacity;
        if (capacity > 100000)
            capacity = 100000;
        // Per-seat value runs from 500 at 0 seats to 5000 at the 100,000 cap. A capped stadium
        // adds 100,000 × 5000 = 500,000,000, which still fits in int before it is added to the
        // long.
        returnValue += capacity * (int)HelperMaths.map(capacity, 0, 100000, 500, 5000);
        returnValue += this.league.getTVMoney() * 10;

        // if team rep is 90+ then add some extra money on there fo astronomical sums
        if (this.getReputation() > 90)
        {
            // Reputation 90 maps to 50,000,000 and 97 to 3,000,000,000, a steep climb at the very
            // top.
            float amount = HelperMaths.map(this.getReputation(), 90f, 97f, 50000000f, 3000000000f);
            returnValue += amount;
        }

        return returnValue;
    }

    public float calcTeamReputation()
    {
        // sort all players so we have best players at the top of the team
        ArrayList<FootyPlayer> tempTeam = SortHelper.sortFootyPlayerByReputation(this.getPlayers());
        // get list of top 16 reputation players:
        int length = Math.min(tempTeam.size(), 16);
        ArrayList<FootyPlayer> topXPlayers = new ArrayList<>(tempTeam.subList(0, length));

        // a multiplier based on squad size: smaller squads get a reduced rating
        float multiplier = HelperMaths.map(length, 0, 14, 0.2f, 1f);

        // holds the manager as well as the players
        ArrayList finalList = new ArrayList<>();
        finalList.add(this.getManager());
        finalList.addAll(topXPlayers);
        // The manager counts as one more person in the average. The squad-size multiplier is 0.2
        // at length 0 and 1.0 at length 14, so thin squads are marked down.
        return Helper.getAveragePersonRep(finalList) * multiplier;
    }

    // starters are FIRST_TEAM (ESSENTIAL if among the two highest reputations), subs and the top 19 by reputation are SQUAD,
    // everyone else is BACKUP
    public SquadStatus getSquadStatusForPlayer(FootyPlayer player)
    {
        // The starting and sub lists come from a fresh 4-4-2 TeamSelection built on every call, so
        // the status follows the current squad.
        TeamSelection selection = new TeamSelection(this, TeamFormation.FORMATION_442, false, true);
        ArrayList<FootyPlayer> tempTeam = SortHelper.sortFootyPlayerByReputation(this.getPlayers());
        // Zero-based rank by reputation, used both for the essential check and for the top-19
        // fallback.
        int index = ContainChecker.getPlayerIndex(tempTeam, player);

        if (ContainChecker.checkPlayer(selection.startingPlayers, player))
        {
            if (index < 2)
                return SquadStatus.SQUAD_STATUS_ESSENTIAL;
            return SquadStatus.SQUAD_STATUS_FIRST_TEAM;
        }

        if (ContainChecker.checkPlayer(selection.subPlayers, player))
            return SquadStatus.SQUAD_STATUS_SQUAD;

        if (index <= 18)
            return SquadStatus.SQUAD_STATUS_SQUAD;

        return SquadStatus.SQUAD_STATUS_BACKUP;
    }

    public int getMaxTransferFee()
    {
        float teamReputation = this.getReputation();
        // The multiplier runs from 2 at reputation 90 to 6 at 94. For example, at reputation 90 a
        // grid value of 1,000,000 gives 2,000,000 before roundMoney.
        float multiplier = HelperMaths.map(teamReputation, 90f, 94f, 2f, 6f);
        int transferFee = (int)(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, teamReputation) * multiplier);
        transferFee = Helper.roundMoney(transferFee);
        return transferFee;
    }

    public int getMaxWage()
    {
        float teamReputation = this.getReputation();
        // Same pattern as getMaxTransferFee, but on the wage grid, with a multiplier from 2 at 90
        // to 5 at 94.
        float multiplier = HelperMaths.map(teamReputation, 90f, 94f, 2f, 5f);
        int wage = (int)(FTApp.userManager.gridLookupManager.lookupGrid(GameGlobals.GRID_LOOKUP_PLAYER_WAGE, teamReputation) * multiplier);
        wage = Helper.roundMoney(wage);
        return wage;
    }

    public float getWageMultiplier()
    {
        // 1.0 at reputation 85, rising to 1.25 at MAX_REPUTATION_LEVEL.
        return HelperMaths.map(this.getReputation(), 85, GameGlobals.MAX_REPUTATION_LEVEL, 1, 1.25f);
    }

    public FootyPlayer generateReplacementPlayerForRole(FootyRole role, boolean youth)
    {
        FootyPlayer p;
        if (youth) // replacement is a youth player
        {
            // The target is 70–80% of team reputation, truncated and then clamped to
            // 0..MAX_REPUTATION_LEVEL; reputation 80 gives 56 to 64.
            int target = (int)(this.getReputation() * HelperMaths.randomFloat(this.YOUTH_REPLACEMENT_REP_PERCENT_MIN, this.YOUTH_REPLACEMENT_REP_PERCENT_MAX));
            target = Math.max(0, (int)Math.min(GameGlobals.MAX_REPUTATION_LEVEL, target));
            p = PeopleBuilder.generatePlayer(this.countryCode, HelperMaths.randomInt(18, 22), target, role);
            // setTeam links the player to this team, but this method itself does not add its uuid
            // to players.
            p.setTeam(this);
            return p;
        }
        else // replacement is a veteran player
        {
            // The veteran target is 90–100% of team reputation (72 to 80 at reputation 80),
            // clamped the same way.
            int target = (int)(this.getReputation() * HelperMaths.randomFloat(0.9f, 1f));
            target = Math.max(0, (int)Math.min(GameGlobals.MAX_REPUTATION_LEVEL, target));
            p = PeopleBuilder.generatePlayer(this.countryCode, HelperMaths.randomInt(28, 32), target, role);
            p.setTeam(this);
            return p;
        }
    }

    // team = target team for player to play in
    public void ensurePlayerPlays(FootyPlayer transferredPlayer) {
        // bring same-position players with a higher reputation down to around transferredPlayer's reputation
        ArrayList<FootyPlayer> samePosPlayers = new ArrayList<>();
        ArrayList<FootyPlayer> players = getPlayers();
        for (FootyPlayer p : players) {
            // The else-if chain adds each player once, for the first position group it shares with
            // transferredPlayer.
            if (p.isAttacker() && transferredPlayer.isAttacker())
                samePosPlayers.add(p);
            else if (p.isMidfielder() && transferredPlayer.isMidfielder())
                samePosPlayers.add(p);
            else if (p.isDefender() && transferredPlayer.isDefender())
                samePosPlayers.add(p);
            else if (p.isGoalKeeper() && transferredPlayer.isGoalKeeper())
                samePosPlayers.add(p);
        }


        // Only players strictly above stop are changed, so transferredPlayer itself is never
        // touched.
        float stop = transferredPlayer.getReputation();
        for (FootyPlayer p : samePosPlayers) {
            if (p.getReputation() > stop) {
                // The new reputation is stop minus a value in −1..2, so stop−2 to stop+1 (68 to 71
                // for stop 70), floored at 0.5. A demoted player may still end slightly above
                // transferredPlayer.
                float newRep = HelperMaths.randomFloat(-1f, 2f);
                float finalRep = Math.max(stop - newRep, 0.5f);
                p.setReputation(finalRep);
            }
        }
    }


    public int getForeColor() {
        // foreColor is stored without '#', so the prefix is added before parsing; an unparsable
        // value falls back to black.
        String foreColourStr = "#" + this.foreColor;
        try {
            return Color.parseColor(foreColourStr);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Color.BLACK;
        }
    }

    public int getBackColour() {
        String foreColourStr = "#" + this.foreColor;
        try {
            int bColour = Color.parseColor(foreColourStr);
            // Picks a contrasting colour: luminance under 0.66 gets white and brighter colours get
            // black. For example, FF0000 gives 0.2126 and so white. A parse failure gives
            // transparent.
            float res = calculateLuminance(bColour);
            if (res < 0.66f)
                return Color.WHITE;
            else
                return Color.BLACK;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Color.TRANSPARENT;
        }
    }

    // is this player part of this team?
    public boolean containsPlayer(FootyPlayer p) {
        // Guards against a null list. p.uuid is boxed to Integer, so contains compares values.
        return this.players != null && this.players.contains(p.uuid);

    }

    public void matchPlayed(Context context, MatchResult matchResult, ArrayList<FootyPlayer> playersPlayed)
    {
        // Reduce remaining suspension matches
        for (FootyPlayer p : this.getPlayers()) {
            // Every suspended player serves one match of suspension, whatever the result.
            if (p.isSuspended())
                p.addSuspendMatches(-1);
        }
        // Only the three listed results update the manager's record; any other value leaves it
        // unchanged.
        switch (matchResult)
        {
            case MATCH_RESULT_WIN:
                this.getManager().statMatchWon++;
                break;
            case MATCH_RESULT_DRAW:
                this.getManager().statMatchDrawn++;
                break;
            case MATCH_RESULT_LOST:
                this.getManager().statMatchLost++;
                break;
        }
    }

    /**
     * Field order is uuid, name, countryCode, stadium, logo, stadiumCapacity, foreColor, player
     * count, each player uuid, manager, reputation. String fields must not contain
     * PERSIST_DELIMITER, or fromClassString would read shifted fields.
     */
    public String toClassString()
    {
        StringBuilder line = new StringBuilder();
        line.append(this.uuid);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.name);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.countryCode);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.stadium);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.logo);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.stadiumCapacity);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.foreColor);
        line.append(GameGlobals.PERSIST_DELIMITER);
        // The count comes before the ids so the reader knows how many to take; an empty squad
        // writes 0 and no ids.
        line.append(this.players.size());
        line.append(GameGlobals.PERSIST_DELIMITER);
        for (Integer id : this.players)
        {
            line.append(id);
            line.append(GameGlobals.PERSIST_DELIMITER);
        }
        line.append(this.manager);
        line.append(GameGlobals.PERSIST_DELIMITER);
        line.append(this.reputation);
        return line.toString();
    }

    public void fromClassString(String team) {
        // Pattern.quote makes the delimiter literal, because String.split takes a regular
        // expression.
        String[] array = team.split(Pattern.quote(GameGlobals.PERSIST_DELIMITER));
        int idx = 0;
        this.uuid = Integer.parseInt(array[idx++]);
        this.name = array[idx++];
        this.countryCode = array[idx++];
        this.stadium = array[idx++];
        this.logo = array[idx++];
        this.stadiumCapacity = Integer.parseInt(array[idx++]);
        this.foreColor = array[idx++];
        // Reads exactly total ids, then manager and reputation from the fields after them; a count
        // of 2 takes the next two fields as ids.
        int total = Integer.parseInt(array[idx++]);
        this.players = new ArrayList<>();
        for (int i=0; i<total; i++)
            this.players.add(Integer.parseInt(array[idx++]));
        this.manager = Integer.parseInt(array[idx++]);
        this.reputation = Float.parseFloat(array[idx++]);
    }

    public float calculateLuminance(int color) {
        // Pulls the red, green and blue bytes out of the packed ARGB int; alpha is ignored.
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;

        // Convert RGB values to relative luminance
        float r = red / 255.0f;
        float g = green / 255.0f;
        // Green carries most weight. The result runs from 0 for black to 1.0 for white, since
        // 0.2126 + 0.7152 + 0.0722 = 1.
        float b = blue / 255.0f;

        // Calculate perceived brightness
        return (float) (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    // accessor
    public String getName() {
        return name;
    }

    public float getReputation()
    {
        return reputation;
    }

    /**
     * Overwrites only these display fields, with _countryName stored into countryCode; uuid,
     * players, manager and reputation keep their values.
     */
    public void setAsUserTeam(String _teamName, String _countryName, String _stadiumName, String _imageName, String _foreColour)
    {
        this.name = _teamName;
        this.countryCode = _countryName;
        this.stadium = _stadiumName;
        this.logo = _imageName;
        this.foreColor = _foreColour;
    }

    public void setLeague(SuperLeague league) {
        this.league = league;
    }

    // end accessors

}
