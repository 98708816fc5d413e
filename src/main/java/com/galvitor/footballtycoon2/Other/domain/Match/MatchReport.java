/*
 * Builds and queries the record of one simulated fixture. The constructor works out attendance,
 * picks a random end to normal time, splits a random number of chances between the sides by squad
 * reputation, and asks MatchEventGenerator for each side's events using that side's goals from the
 * fixture. Player ratings and man of the match stay null until generatePlayerRatings is called,
 * and getPlayerRating, didPlayerParticipate and getManOfTheMatch depend on that call. The
 * remaining helpers filter the home and away event lists by event type and by the player's uuid.
 * The fixture field is transient, so default Java serialization does not store it.
 */
package com.galvitor.footballtycoon2.Other.domain.Match;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEvent;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventGenerator;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventType;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchReport implements Serializable {

    public TeamSelection homeSquad, awaySquad;
    /**
     * Both lists stay null until generatePlayerRatings runs. Each then holds one entry per
     * starting player plus one per substitution-on event for that side.
     */
    public ArrayList<MatchRating> homeRatings, awayRatings;
    public MatchRating motm;
    /**
     * These are filled once, in the constructor, and every event query in this class reads from
     * them. Home and away lists are always kept separate.
     */
    public ArrayList<MatchEvent> homeEvents, awayEvents;
    /**
     * This value is shared by both sides' event generation and is the upper end of the time scale
     * for substitution-on and red-card minutes when ratings are worked out.
     */
    public int minNormalTimeEnd;
    /**
     * This is an instance field rather than a static one, so it is written out with each
     * serialized report.
     */
    public final float MAX_PLAYER_RATING = 10;

    public int attendance;

    /**
     * Under default deserialization this comes back null. generatePlayerRatings and findReport
     * both read it, so a restored report needs it set again first.
     */
    public transient FixtureEntry fixture;

    public MatchReport(FixtureEntry fixture, TeamSelection homeSquad, TeamSelection awaySquad, int homeRedCards, int awayRedCards) {
        this.fixture = fixture;
        // Attendance depends only on the fixture and the user's team and upgrades, so working it
        // out before the squads are stored is harmless.
        this.attendance = getMatchAttendance(fixture);
        minNormalTimeEnd =  GameGlobals.GAME_TIME_NORMAL_MINS + HelperMaths.randomInt(1, 4); // add stoppage time
        this.homeSquad = homeSquad;
        this.awaySquad = awaySquad;
        // Ratings are deferred. Until generatePlayerRatings runs, getPlayerRating iterates a null
        // list and throws NullPointerException.
        this.homeRatings = null;
        this.awayRatings = null;
        this.motm = null;

        // Split a random number of chances between home and away based on squad reputation, then build events for each side
        int totalChances = HelperMaths.randomInt(2, 8);
        // getHomeChances only ever adds 1, so the cast loses nothing, and the away side gets the
        // remainder. For example, 6 total chances with 4 going home leaves 2 for away.
        int homeChances = (int)getHomeChances(homeSquad, awaySquad, totalChances);
        // Each side's events are built independently from its own starters, subs, set-piece
        // takers, goal count from the fixture, share of chances and red-card count.
        homeEvents = MatchEventGenerator.buildMatchEventsForPlayers(homeSquad.startingPlayers, homeSquad.formation, homeSquad.penaltyTaker, homeSquad.freeKickTaker, fixture.getHomeGoals(), homeChances, minNormalTimeEnd, homeSquad.subPlayers, homeRedCards);
        awayEvents = MatchEventGenerator.buildMatchEventsForPlayers(awaySquad.startingPlayers, awaySquad.formation, awaySquad.penaltyTaker, awaySquad.freeKickTaker, fixture.getAwayGoals(), totalChances - homeChances, minNormalTimeEnd, awaySquad.subPlayers, awayRedCards);
    }

    // Given players, match situation and events, generate player ratings
    public void generatePlayerRatings() {
        this.homeRatings = generatePlayerRatings(homeSquad, homeEvents, fixture.getHomeGoals(), fixture.getAwayGoals(), minNormalTimeEnd);
        this.awayRatings = generatePlayerRatings(awaySquad, awayEvents, fixture.getAwayGoals(), fixture.getHomeGoals(), minNormalTimeEnd);
        this.motm = getManOfTheMatch(homeRatings, awayRatings);
    }

    /**
     * Keeps only the three goal kinds and red cards, grouped by type in that order. Passing true
     * reorders them with SortHelper by time; passing false keeps the grouped order.
     */
    public ArrayList<MatchEvent> getDisplayHomeEvents(boolean sort)
    {
        ArrayList<MatchEvent> events = new ArrayList<MatchEvent>();
        events.addAll(getPlayerEventsOfType(homeEvents, MatchEventType.EVENT_GOAL));
        events.addAll(getPlayerEventsOfType(homeEvents, MatchEventType.EVENT_GOAL_PEN));
        events.addAll(getPlayerEventsOfType(homeEvents, MatchEventType.EVENT_GOAL_FREE_KICK));
        events.addAll(getPlayerEventsOfType(homeEvents, MatchEventType.EVENT_RED_CARD));
        if (sort)
            events = SortHelper.sortMatchEventsByTime(events);
        return events;
    }

    /**
     * Mirrors getDisplayHomeEvents for the away list, with the same types and ordering.
     */
    public ArrayList<MatchEvent> getDisplayAwayEvents(boolean sort)
    {
        ArrayList<MatchEvent> events = new ArrayList<MatchEvent>();
        events.addAll(getPlayerEventsOfType(awayEvents, MatchEventType.EVENT_GOAL));
        events.addAll(getPlayerEventsOfType(awayEvents, MatchEventType.EVENT_GOAL_PEN));
        events.addAll(getPlayerEventsOfType(awayEvents, MatchEventType.EVENT_GOAL_FREE_KICK));
        events.addAll(getPlayerEventsOfType(awayEvents, MatchEventType.EVENT_RED_CARD));
        if (sort)
            events = SortHelper.sortMatchEventsByTime(events);
        return events;
    }

    /**
     * Compares types with == and keeps the input order. The result is empty when nothing matches
     * or the input is empty.
     */
    public ArrayList<MatchEvent> getEvents(ArrayList<MatchEvent> events, MatchEventType eventType)
    {
        ArrayList<MatchEvent> typeEvents = new ArrayList<MatchEvent>();
        for (MatchEvent event : events)
        {
            if (event.type == eventType)
                typeEvents.add(event);
        }
        return typeEvents;
    }

    /**
     * Home matches come before away matches. There is no time ordering.
     */
    public ArrayList<MatchEvent> getEventsOfType(MatchEventType eventType)
    {
        ArrayList<MatchEvent> events = new ArrayList<MatchEvent>();
        events.addAll(getEvents(homeEvents, eventType));
        events.addAll(getEvents(awayEvents, eventType));
        return events;
    }

    /**
     * The type test comes first and && short-circuits, so only events of the wanted type must
     * carry a non-null player. The player is matched by comparing uuid with ==.
     */
    public ArrayList<MatchEvent> getEventsOfType(MatchEventType eventType, FootyPlayer footyPlayer)
    {
        ArrayList<MatchEvent> events = new ArrayList<MatchEvent>();

        for (MatchEvent matchEvent : homeEvents) {
            if (matchEvent.type == eventType && footyPlayer.uuid == matchEvent.player.uuid)
                events.add(matchEvent);
        }

        for (MatchEvent matchEvent : awayEvents) {
            if (matchEvent.type == eventType && footyPlayer.uuid == matchEvent.player.uuid)
                events.add(matchEvent);
        }

        return events;
    }

    /**
     * This works like getEventsOfType but matches the assisting player instead. Events with no
     * assist are skipped by the null check before assist.uuid is read.
     */
    public ArrayList<MatchEvent> getEventOfTypeForAssist(MatchEventType eventType, FootyPlayer footyPlayer)
    {
        ArrayList<MatchEvent> events = new ArrayList<MatchEvent>();

        for (MatchEvent matchEvent : homeEvents) {
            if (matchEvent.type == eventType && matchEvent.assist != null && footyPlayer.uuid == matchEvent.assist.uuid)
                events.add(matchEvent);
        }

        for (MatchEvent matchEvent : awayEvents) {
            if (matchEvent.type == eventType && matchEvent.assist != null && footyPlayer.uuid == matchEvent.assist.uuid)
                events.add(matchEvent);
        }

        return events;
    }

    /**
     * Returns the first match in list order, home before away, which is not necessarily the
     * earliest minute. It returns null when there is no match.
     */
    public MatchEvent getEventOfType(MatchEventType eventType, FootyPlayer footyPlayer)
    {
        ArrayList<MatchEvent> events = getEventsOfType(eventType, footyPlayer);
        if (events.isEmpty())
            return null;
        else
            return events.get(0); // return first matching event
    }

    /**
     * This is true only for players holding a rating, meaning starters and players subbed on;
     * unused substitutes give false. It needs generatePlayerRatings to have run.
     */
    public boolean didPlayerParticipate(FootyPlayer footyPlayer) {
        return getPlayerRating(footyPlayer) != null;
    }

    /**
     * Scans home ratings, then away ratings, matching uuid with ==. It returns null when the
     * player is in neither list.
     */
    public MatchRating getPlayerRating(FootyPlayer footyPlayer)
    {
        for (MatchRating rating : homeRatings)
        {
            if (rating.player.uuid == footyPlayer.uuid)
                return rating;
        }

        for (MatchRating rating : awayRatings)
        {
            if (rating.player.uuid == footyPlayer.uuid)
                return rating;
        }

        return null;
    }

    /**
     * Unlike didPlayerParticipate, this counts unused substitutes and works before ratings exist.
     * It relies on List.contains, and therefore on FootyPlayer equality.
     */
    public boolean isPlayerInSelection(FootyPlayer footyPlayer)
    {
        if (homeSquad.startingPlayers.contains(footyPlayer))
            return true;
        if (homeSquad.subPlayers.contains(footyPlayer))
            return true;
        if (awaySquad.startingPlayers.contains(footyPlayer))
            return true;
        if (awaySquad.subPlayers.contains(footyPlayer))
            return true;

        return false;
    }

    /**
     * There are two paths. For the user's own home games, the figure comes from stadium upgrade
     * values. For every other game, it is a share of the home team's stadiumCapacity driven by the
     * two teams' reputations.
     */
    public int getMatchAttendance(FixtureEntry fixture)
    {
        // The user's team is recognised by comparing the fixture's home uuid with == against the
        // user's current team uuid.
        if (fixture.getHomeTeamUUID() == FTApp.userManager.userPlayer.getTeam().uuid)
        {
            // User team is home, use stadium capacity and attendance
            int capacity = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY, "").getCurrentValueAsInt();
            int attMin = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MIN, "").getCurrentValueAsInt();
            int attMax = UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MAX, "").getCurrentValueAsInt();

            // For example, with a minimum of 8000, a maximum of 12000 and a capacity of 10000, a
            // draw of 11000 is cut to 10000, while a draw of 9000 stands.
            int attRandom = HelperMaths.randomInt(attMin, attMax);
            return Math.min(capacity, attRandom); // attendance can't exceed capacity
        }
        else
        {
            // Only the gap between the away and home reputations feeds the share; the absolute
            // reputations do not.
            float homeTeamRep = fixture.getHomeTeam().getReputation();
            float awayTeamRep = fixture.getAwayTeam().getReputation();

            // Default share of the stadium filled regardless of how attractive the game is
            float defaultSellOutChancePercent = HelperMaths.randomFloat(0.85f, 0.9f);
            // Add bonus percentage based on the reputation gap to the away team
            float chanceSellOutBasedOnAttractivenessPercent = HelperMaths.map(awayTeamRep - homeTeamRep, -6, 10, -0.05f, 0.15f);
            float totalSellOutChancePercent = defaultSellOutChancePercent + chanceSellOutBasedOnAttractivenessPercent;
            // The share is capped at 1. For example, 0.9 + 0.15 = 1.05 becomes 1, so attendance on
            // this path never exceeds stadiumCapacity.
            totalSellOutChancePercent = Math.min(1, totalSellOutChancePercent);

            // Never fall below a random minimum share of capacity
            float chanceRestOfFanBase = Math.max(HelperMaths.randomFloat(0.5f, 0.65f), totalSellOutChancePercent);
            // For example, a share of 0.92 at a 30000-seat stadium gives Math.round(27600.0) =
            // 27600.
            return Math.round(chanceRestOfFanBase * fixture.getHomeTeam().stadiumCapacity);
        }
    }

    public ArrayList<MatchEvent> getPlayerEventsOfType(ArrayList<MatchEvent> events, MatchEventType eventType)
    {
        ArrayList<MatchEvent> matchEvents = new ArrayList<MatchEvent>();
        for (MatchEvent e : events)
        {
            if (e.type == eventType)
                matchEvents.add(e);
        }

        return matchEvents;
    }

    /**
     * Merges both sides' ratings and returns whichever entry SortHelper's rating sort puts first.
     * If both lists are empty, get(0) throws IndexOutOfBoundsException.
     */
    public MatchRating getManOfTheMatch(ArrayList<MatchRating> homeRatings, ArrayList<MatchRating> awayRatings)
    {
        ArrayList<MatchRating> ratings = new ArrayList<MatchRating>();
        ratings.addAll(homeRatings);
        ratings.addAll(awayRatings);

        ratings = SortHelper.sortMatchRatingsByRating(ratings);
        return ratings.get(0);
    }

    /**
     * Each rating starts from a base set by goal difference and is shifted by reputation. It is
     * then scaled by the minutes of any substitution or red card, raised per goal, assist,
     * set-piece goal and clean sheet by role, given small random noise, and clamped to between 1
     * and MAX_PLAYER_RATING.
     */
    public ArrayList<MatchRating> generatePlayerRatings(TeamSelection teamSelection, ArrayList<MatchEvent> events, int goalsScored, int goalsConceded, int minNormalTimeEnd)
    {
        ArrayList<FootyPlayer> players = new ArrayList<FootyPlayer>(teamSelection.startingPlayers); // build list of all starting players plus any subs on
        ArrayList<MatchEvent> subOnEvents = getEvents(events, MatchEventType.EVENT_SUBBIE_ON);
        // Each substitution-on event adds its player once, so a player with two such events is
        // rated twice.
        for (MatchEvent event : subOnEvents)
            players.add(event.player);

        float baseMatchRating = 7.0f; // Default base rating assigned to all players based on score line
        float scorelineAdj = (goalsScored - goalsConceded) * 0.25f; // add relative value to match rating based on goal difference (if positive increase rating, if negative decrease rating)
        // For example, winning 3-1 gives 7 + 2 × 0.25 = 7.5, and losing 0-2 gives 7 - 0.5 = 6.5.
        baseMatchRating = baseMatchRating + scorelineAdj;

        // Get the reputation range of all players in this match
        List<FootyPlayer> allPlayers = sortAllPlayersByReputation();
        // The first and last elements are read without a check, so the two squads together must
        // contain at least one player.
        float topRep = allPlayers.get(0).getReputation();
        float bottomRep = allPlayers.get(allPlayers.size() - 1).getReputation();

        ArrayList<MatchRating> playerRatings = new ArrayList<MatchRating>();
        for (FootyPlayer player : players)
        {
            float playerRating = baseMatchRating;

            // Adjust rating by player reputation relative to the others in the match
            float repRating = HelperMaths.map(player.getReputation(), bottomRep, topRep, -0.4f, 0.4f);
            playerRating = playerRating + repRating;

            // If player was subbed off, affect rating based on time at which it happened, so earlier = lower rating, later = higher rating
            MatchEvent matchEvent = getEventOfType(MatchEventType.EVENT_SUBBIE_OFF, player);
            // The three timing factors multiply the base-plus-reputation value before any bonuses
            // are added. Goal, assist and clean-sheet bonuses are therefore never scaled down by a
            // substitution or red card.
            if (matchEvent != null)
            {
                // The substitution-off scale ends at a fixed minute 80. The substitution-on and
                // red-card scales end at minNormalTimeEnd instead.
                playerRating *= HelperMaths.map(matchEvent.time, 0, 80, 0.3f, 1);
            }

            // If player was subbed on, affect rating based on time at which it happened, so later = lower rating, earlier = higher rating
            matchEvent = getEventOfType(MatchEventType.EVENT_SUBBIE_ON, player);
            if (matchEvent != null)
            {
                // The output range is written high to low (1 then 0.4), which is what makes later
                // entries score lower here.
                playerRating *= HelperMaths.map(matchEvent.time, 0, minNormalTimeEnd, 1, 0.4f);
            }

            // If player was sent off, affect rating based on time
            matchEvent = getEventOfType(MatchEventType.EVENT_RED_CARD, player);
            if (matchEvent != null)
            {
                // A player with both a substitution-on and a red card has both factors applied,
                // one after the other.
                playerRating *= HelperMaths.map(matchEvent.time, 0, minNormalTimeEnd, 0.2f, 0.9f);
            }
            // 1) Goals (and assists)
            // If player scored goal, affect rating based on player position  i.e. defensive players have highest rating value while attacking players have lower values
            ArrayList<MatchEvent> goalEvents = getEventsOfType(MatchEventType.EVENT_GOAL, player);
            // Each goal event draws its own bonus. Roles with no case in the switch receive
            // nothing, because there is no default branch.
            for (int i = 0; i < goalEvents.size(); i++)
            {
                switch (player.role)
                {
                    case GK: playerRating = playerRating + (HelperMaths.randomFloat(0.6f, 1f)); break;
                    case DL: case DC: case DR: playerRating = playerRating + (HelperMaths.randomFloat(0.4f, 0.8f)); break;
                    case ML: case MC: case MR: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.6f)); break;
                    case AT: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.6f)); break;
                }
            }

            // If player was assist, affect rating based on player position i.e. defensive players have highest rating value while attacking players have lower values
            ArrayList<MatchEvent> assistEvents = getEventOfTypeForAssist(MatchEventType.EVENT_GOAL, player);
            // Assists are credited only on EVENT_GOAL events, so penalty and free-kick goals never
            // raise an assister's rating.
            for (int i = 0; i < assistEvents.size(); i++)
            {
                switch (player.role)
                {
                    case GK: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.5f)); break;
                    case DL: case DC: case DR: playerRating = playerRating + (HelperMaths.randomFloat(0.2f, 0.4f)); break;
                    case ML: case MC: case MR: playerRating = playerRating + (HelperMaths.randomFloat(0.2f, 0.4f)); break;
                    case AT: playerRating = playerRating + (HelperMaths.randomFloat(0.1f, 0.3f)); break;
                }
            }

            // 2) Set piece goals

            // If player scored a penalty goal, affect rating based on player position  i.e. defensive players have highest rating value while attacking players have lower values
            ArrayList<MatchEvent> penGoalEvents = getEventsOfType(MatchEventType.EVENT_GOAL_PEN, player);
            // For every role, penalty bonuses are smaller than the open-play and free-kick goal
            // bonuses.
            for (int i = 0; i < penGoalEvents.size(); i++)
            {
                switch (player.role)
                {
                    case GK: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.5f)); break;
                    case DL: case DC: case DR: playerRating = playerRating + (HelperMaths.randomFloat(0.2f, 0.4f)); break;
                    case ML: case MC: case MR: playerRating = playerRating + (HelperMaths.randomFloat(0.15f, 0.3f)); break;
                    case AT: playerRating = playerRating + (HelperMaths.randomFloat(0.15f, 0.3f)); break;
                }
            }

            // If player scored a free kick goal, affect rating based on player position  i.e. defensive players have highest rating value while attacking players have lower values
            ArrayList<MatchEvent> freekickGoalEvents = getEventsOfType(MatchEventType.EVENT_GOAL_FREE_KICK, player);
            // Free-kick goals use exactly the same ranges as open-play goals.
            for (int i = 0; i < freekickGoalEvents.size(); i++)
            {
                switch (player.role)
                {
                    case GK: playerRating = playerRating + (HelperMaths.randomFloat(0.6f, 1f)); break;
                    case DL: case DC: case DR: playerRating = playerRating + (HelperMaths.randomFloat(0.4f, 0.8f)); break;
                    case ML: case MC: case MR: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.6f)); break;
                    case AT: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.6f)); break;
                }
            }

            // 3) Clean sheet
            // If team kept a clean sheet, give positive boost to defensive players and a smaller one to midfielders
            if (goalsConceded == 0)
            {
                // This applies to every rated player, including those subbed on or sent off. AT
                // has no case, so attackers get no clean-sheet bonus.
                switch (player.role)
                {
                    case GK: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.5f)); break;
                    case DL: case DC: case DR: playerRating = playerRating + (HelperMaths.randomFloat(0.3f, 0.5f)); break;
                    case ML: case MC: case MR: playerRating = playerRating + (HelperMaths.randomFloat(0.1f, 0.2f)); break;
                }
            }

            playerRating += HelperMaths.randomFloat(-0.25f, 0.25f); // add small number high or low to avoid all having exact same rating

            // Make sure none are below 1 and above 10
            playerRating = Math.max(1, Math.min(playerRating, MAX_PLAYER_RATING));
            playerRatings.add(new MatchRating(player, playerRating));
        }

        return playerRatings;
    }

    /**
     * Both squads' starters and substitutes are gathered before sorting, so unused substitutes
     * affect the reputation range used in ratings.
     */
    public ArrayList<FootyPlayer> sortAllPlayersByReputation()
    {
        ArrayList<FootyPlayer> allPlayers = new ArrayList<FootyPlayer>();
        allPlayers.addAll(homeSquad.startingPlayers);
        allPlayers.addAll(homeSquad.subPlayers);
        allPlayers.addAll(awaySquad.startingPlayers);
        allPlayers.addAll(awaySquad.subPlayers);

        return SortHelper.sortFootyPlayerByReputation(allPlayers);
    }

    /**
     * Returns the first report whose fixture has the team at home or away, comparing uuids with
     * ==. It returns null when no report matches, and every report scanned must have its fixture
     * set.
     */
    public static MatchReport findReport(ArrayList<MatchReport> matchReports, Team team)
    {
        for (MatchReport report : matchReports)
        {
            if (report.fixture.getHomeTeamUUID() == team.uuid || report.fixture.getAwayTeamUUID() == team.uuid)
                return report;
        }
        return null;
    }

    /**
     * One probability, derived from the gap between the squad reputations, is used for every
     * chance. Each of the totalChances rolls adds one home chance on success, so the result is a
     * whole number from 0 to totalChances.
     */
    public float getHomeChances(TeamSelection homeTeam, TeamSelection awayTeam, int totalChances)
    {
        float homeRep = homeTeam.getSquadReputation();
        float awayRep = awayTeam.getSquadReputation();
        float MIN_REP_DIFF = -10;
        float MAX_REP_DIFF = 10;

        // A gap of home minus away is mapped from the -10 to 10 scale onto a probability between
        // 0.2 and 0.8, favouring the stronger squad.
        float chancePercent = HelperMaths.map(homeRep - awayRep, MIN_REP_DIFF, MAX_REP_DIFF, 0.2f, 0.8f);
        float homeChances = 0;
        for (int i = 0; i < totalChances; i++)
        {
            if (HelperMaths.percentChance(chancePercent))
                homeChances += 1;
        }
        return homeChances;
    }
}
