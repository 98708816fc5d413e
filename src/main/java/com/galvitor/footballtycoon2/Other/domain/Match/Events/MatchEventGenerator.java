/*
 * Generates the random event list for one side's match: goals, missed chances, yellow cards,
 * injuries with substitutions, and red cards, returned sorted by minute.
 * buildMatchEventsForPlayers first picks who is sent off, booked, subbed off and subbed on, then
 * creates events in a fixed order, since substitution and red-card times are drawn after each
 * player's last goal, chance or booking as found by getPlayerLastActivityTime. Scorers and
 * assisters come from a reputation-weighted draw over a role group sliced out of the lineup by
 * formation. In developer validation mode, validate logs the whole list when a player has an event
 * after leaving the pitch.
 */
package com.galvitor.footballtycoon2.Other.domain.Match.Events;

import android.util.Log;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.TeamFormation;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Utils.ContainChecker;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class MatchEventGenerator
{
    private final String TAG = MatchEventGenerator.class.getSimpleName();

    /**
     * Per-player booking value, 3/25 = 0.12, passed to HelperMaths.percentChance once for each
     * match player.
     */
    public static final float YELLOW_PERCENTAGE_PER_SQUAD = 3/25f;
    /**
     * Base injury chance for each substitution; for the user's own team it is scaled down by the
     * injury-reduce upgrade.
     */
    public static final float INJURY_CHANCE_PERCENTAGE_PER_SUB = 0.18f;
    /**
     * Cap on how many substitutes getPlayersSubbedOn returns.
     */
    public static final int SUBS_ALLOWED_MAX = 3;
    /**
     * Compared against one uniform 0..1 draw per goal; the missed-chance loop reuses both ratios
     * with its own multipliers.
     */
    public static final float PENALTY_PER_GOAL_RATIO = 0.12F;
    public static final float FREE_KICK_PER_GOAL_RATIO = 0.12F;

    /**
     * Needs a non-empty matchPlayers list in lineup order (keeper, defenders, midfielders,
     * attackers), because scorer picks slice it by formation and the team is read from its first
     * entry. goals and totalChancesMissed set the exact number of those events.
     */
    public static ArrayList<MatchEvent> buildMatchEventsForPlayers(ArrayList<FootyPlayer> matchPlayers,
                                                                   TeamFormation formation,
                                                                   FootyPlayer penaltyTaker,
                                                                   FootyPlayer freeKickTaker,
                                                                   int goals,
                                                                   int totalChancesMissed,
                                                                   int matchLengthMins,
                                                                   ArrayList<FootyPlayer> subPlayers,
                                                                   int redCardCount)
    {
        ArrayList<MatchEvent> matchEvents = new ArrayList<>();

        // who is injured / sent off
        ArrayList<FootyPlayer> sentOffPlayers = HelperMaths.pickRandomPlayerFromArray(matchPlayers, redCardCount);
        // Each player is rolled independently, so anywhere from none to every player can be
        // booked.
        ArrayList<FootyPlayer> bookedPlayers = getSubsetOfPlayers(matchPlayers, YELLOW_PERCENTAGE_PER_SQUAD);
        // Sent-off players are left out of the subbed-off pool, so no player gets both a red card
        // and a substitution.
        ArrayList<FootyPlayer> playersSubbedOff = getPlayersSubbedOff(matchPlayers, sentOffPlayers);
        ArrayList<FootyPlayer> playersSubbedOn = getPlayersSubbedOn(playersSubbedOff, subPlayers);

        // In developer validation mode an unequal number of players off and on stops the process.
        if (GameGlobals.DEVELOPER_VALIDATE && playersSubbedOff.size() != playersSubbedOn.size())
        {
            Log.d(FTApp.appContext.getClass().getName(), "subsOff != subsOn");
            System.exit(0);
        }

        // step 1 - create match events for goals
        for (int i = 0; i < goals; i++)
        {
            // One draw decides the goal type: below 0.12 a penalty, 0.12 up to 0.24 a free kick
            // (the penalty test is checked first), otherwise open play, so about 12% / 12% / 76%.
            float randomChance = HelperMaths.randomFloat0to1();
            boolean isPenalty = randomChance < PENALTY_PER_GOAL_RATIO;
            boolean isFreeKick = randomChance < (FREE_KICK_PER_GOAL_RATIO * 2);

            MatchEventType eventType = MatchEventType.EVENT_GOAL;
            FootyPlayer player = null;
            FootyPlayer assist = null;

            // determine type of goal - normal player / penalty / free kick
            if (isPenalty)
            {
                eventType = MatchEventType.EVENT_GOAL_PEN;
                player = penaltyTaker;
            }
            else if (isFreeKick)
            {
                eventType = MatchEventType.EVENT_GOAL_FREE_KICK;
                player = freeKickTaker;
            }
            else
            {
                player = getRandomGoalScorer(matchPlayers, formation);
                eventType = MatchEventType.EVENT_GOAL;

                // Only open-play goals can carry an assist, and the assister may come back null
                // when nobody else in the chosen group fits.
                if (HelperMaths.percentChance(GameGlobals.GOAL_ASSIST_PERCENT))
                {
                    assist = getRandomGoalAssist(matchPlayers, formation, player);
                }
            }

            // Every goal is timed on its own between minute 1 and the match length; the final sort
            // puts them in order.
            MatchEvent me = new MatchEvent(eventType, player, getRandomTime(1, matchLengthMins), assist);
            matchEvents.add(me);
        }

        // step 2 - create match events for chances missed
        for (int i = 0; i < totalChancesMissed; i++)
        {
            // Missed chances use smaller bands: below 0.03 a missed penalty, 0.03 up to 0.09 a
            // missed free kick, the rest an open-play miss, about 3% / 6% / 91%.
            float randomChance = HelperMaths.randomFloat0to1();
            boolean isPenalty = randomChance < (PENALTY_PER_GOAL_RATIO / 4);
            boolean isFreeKick = randomChance < (FREE_KICK_PER_GOAL_RATIO * 0.75f);

            MatchEventType eventType = MatchEventType.EVENT_GOAL;
            FootyPlayer player = null;

            // determine type of chance - normal player chance / penalty chance / free kick chance
            if (isPenalty)
            {
                eventType = MatchEventType.EVENT_CHANCE_MISS_PEN;
                player = penaltyTaker;
            }
            else if (isFreeKick)
            {
                eventType = MatchEventType.EVENT_CHANCE_MISS_FREE_KICK;
                player = freeKickTaker;
            }
            else
            {
                player = getRandomGoalScorer(matchPlayers, formation);
                eventType = MatchEventType.EVENT_CHANCE_MISS;
            }

            MatchEvent me = new MatchEvent(eventType, player, getRandomTime(1, matchLengthMins));
            matchEvents.add(me);
        }

        // step 3 - create match events for (low prob) yellow cards
        for (FootyPlayer bookedPlayer : bookedPlayers)
        {
            MatchEvent me = new MatchEvent(MatchEventType.EVENT_YELLOW_CARD, bookedPlayer, getRandomTime(1, matchLengthMins));
            matchEvents.add(me);
        }

        // step 4 - insert rows for subs
        Team team = matchPlayers.get(0).getTeam();
        // For the user's own team the chance is multiplied by one minus the upgrade value, e.g. an
        // upgrade value of 0.25 turns 0.18 into 0.135; a null team skips the upgrade.
        float injuryChance = INJURY_CHANCE_PERCENTAGE_PER_SUB;

        if (team != null && matchPlayers.get(0).getTeam().uuid == FTApp.userManager.userPlayer.teamUUID)
        {
            injuryChance *= (1 - FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_MATCH_PLAYER_INJURY_REDUCE).getCurrentValueAsFloat());
        }

        // a player coming off with no substitute left for him stays on
        for (int i = 0; i < playersSubbedOn.size(); i++)
        {
            FootyPlayer playerOff = playersSubbedOff.get(i);
            FootyPlayer playerOn = playersSubbedOn.get(i);
            boolean injury = HelperMaths.percentChance(injuryChance);

            if (playerOff.isGoalKeeper())
            {
                injury = true; // a goalkeeper only comes off through injury
            }

            // The substitution must come no earlier than the player's last goal, chance or
            // booking, which is why steps 1 to 3 run first.
            int playerLatestTime = getPlayerLastActivityTime(playerOff, matchEvents);

            // increase min time a player can be subbed off if not injured
            if (!injury)
            {
                playerLatestTime = Math.max(playerLatestTime, 50);
            }

            // Example for a 90-minute match: a player who scored at 30 and is not injured gets a
            // time in 50..90, an injured one in 30..90; if his last activity was at 90 or later,
            // no events are added for the pair.
            if (playerLatestTime < matchLengthMins)
            {
                int randomTime = getRandomTime(playerLatestTime, matchLengthMins);

                // The injury, sub-on and sub-off events share one minute, with the injury added
                // first.
                if (injury)
                {
                    MatchEvent injuryEvent = new MatchEvent(MatchEventType.EVENT_INJURY, playerOff, randomTime);
                    matchEvents.add(injuryEvent);
                }

                MatchEvent subOnEvent = new MatchEvent(MatchEventType.EVENT_SUBBIE_ON, playerOn, randomTime);
                matchEvents.add(subOnEvent);

                MatchEvent subsOffEvent = new MatchEvent(MatchEventType.EVENT_SUBBIE_OFF, playerOff, randomTime);
                matchEvents.add(subsOffEvent);
            }
        }

        // step 5 - create match events for red cards
        for (FootyPlayer playerOff : sentOffPlayers)
        {
            // Red cards are also placed no earlier than the player's last goal, chance or booking
            // and never before minute 1; a player whose last activity is at or past the final
            // minute gets no red card.
            int minTime = getPlayerLastActivityTime(playerOff, matchEvents);
            minTime = Math.max(minTime, 1);

            if (minTime >= matchLengthMins)
                continue;

            MatchEvent me = new MatchEvent(MatchEventType.EVENT_RED_CARD, playerOff, getRandomTime(minTime, matchLengthMins));
            matchEvents.add(me);
        }

        // step 6 - sort by time
        if (GameGlobals.DEVELOPER_VALIDATE)
        {
            // Checks a sorted list, which validate relies on because it keeps the last red card,
            // injury or sub-off it meets as the time off.
            validate(SortHelper.sortMatchEventsByTime(matchEvents));
        }

        matchEvents = SortHelper.sortMatchEventsByTime(matchEvents);
        return matchEvents;
    }

    /**
     * Clamps the start to the end so an activity time past the end still gives a usable range,
     * e.g. (95, 90) asks randomInt for (90, 90).
     */
    public static int getRandomTime(int inStartTime, int inEndTime)
    {
        int startTime = Math.min(inStartTime, inEndTime);
        return HelperMaths.randomInt(startTime, inEndTime);
    }

    /**
     * Picks a role group by the scorer odds, slices those players from the lineup and draws one
     * weighted by reputation.
     */
    public static FootyPlayer getRandomGoalScorer(ArrayList<FootyPlayer> team, TeamFormation formation)
    {
        return getPlayerFromPositionUsingStats(getAvailablePlayersInGeneralPosition(team, getRandomScorerGeneralPosition(), formation));
    }

    public static FootyPlayer getRandomGoalAssist(ArrayList<FootyPlayer> team, TeamFormation formation, FootyPlayer scorer)
    {
        // The group list is a fresh copy, so removing the scorer leaves the lineup unchanged; null
        // comes back when nobody but the scorer is in the group.
        FootyRole pos = MatchEventGenerator.getRandomAssistGeneralPosition();
        ArrayList<FootyPlayer> players = MatchEventGenerator.getAvailablePlayersInGeneralPosition(team, pos, formation);
        players.remove(scorer);

        if (players.isEmpty())
        {
            return null;
        }

        // pick a random player, but increase chance of a fullback being picked rather than a centre back
        if (pos == FootyRole.DC)
        {
            // Full backs (DR, DL) are always kept and each DC is kept on percentChance(0.50f); if
            // nobody is kept, the whole group is used.
            ArrayList<FootyPlayer> fullBacks = new ArrayList<>();

            for (FootyPlayer footyPlayer : players)
            {
                if (footyPlayer.role == FootyRole.DR || footyPlayer.role == FootyRole.DL)
                {
                    fullBacks.add(footyPlayer);
                }
                else if (footyPlayer.role == FootyRole.DC)
                {
                    if (HelperMaths.percentChance(0.50f))
                    {
                        fullBacks.add(footyPlayer);
                    }
                }
            }

            if (!fullBacks.isEmpty())
            {
                players = fullBacks;
            }
        }

        return MatchEventGenerator.getPlayerFromPositionUsingStats(players);
    }

    /**
     * Weights the sorted players by reputation times 3, 2, then 1 for the rest, and walks the
     * running total until it reaches the drawn value. Example: reputations 80, 60 and 50 give 240,
     * 120 and 50, a total of 410; a draw of 300 passes 240 and stops at 360, picking the second
     * player.
     */
    public static FootyPlayer getPlayerFromPositionUsingStats(ArrayList<FootyPlayer> players)
    {
        // sort players by best first
        ArrayList<FootyPlayer> sortedPlayers = SortHelper.sortFootyPlayerByReputation(players);
        int i = 3;
        int maxValue = 0;

        // try and pick the best one using weighted chance
        for (FootyPlayer footyPlayer : sortedPlayers)
        {
            maxValue += (int) (footyPlayer.getReputation() * i);
            i--;
            i = Math.max(1, i);
        }

        int chance = HelperMaths.randomInt(0, maxValue);
        int id = 3;
        int currentValue = 0;

        for (FootyPlayer footyPlayer : sortedPlayers)
        {
            currentValue += (int) (footyPlayer.getReputation() * id);
            id--;
            id = Math.max(1, id);

            if (chance <= currentValue)
            {
                return footyPlayer;
            }
        }

        // best method failed, just return random player
        id = HelperMaths.randomIndxFromList(sortedPlayers);
        return (id < 0) ? null : sortedPlayers.get(id);
    }

    /**
     * Bands on one 0..1 draw: below 0.6 an attacker, 0.6 to 0.9 a midfielder, a 0.0001-wide band
     * for the keeper, and the rest a central defender.
     */
    public static FootyRole getRandomScorerGeneralPosition()
    {
        FootyRole generalPosition = null;
        float chance = HelperMaths.randomFloat0to1();

        if (chance < 0.6F)
        {
            generalPosition = FootyRole.AT;
        }
        else if (chance < 0.9F)
        {
            generalPosition = FootyRole.MC;
        }
        else if (chance < 0.9001F)
        {
            generalPosition = FootyRole.GK; // 0.01% for a keeper every so often
        }
        else
        {
            generalPosition = FootyRole.DC; // 10% probability for central defender
        }

        return generalPosition;
    }

    /**
     * Assist bands on one 0..1 draw: below 0.48 a midfielder, 0.48 to 0.85 an attacker, 0.85 to
     * 0.9995 a defender and the last 0.0005 the keeper, about 48%, 37%, 14.95% and 0.05%.
     */
    public static FootyRole getRandomAssistGeneralPosition()
    {
        FootyRole generalPosition = null;
        float chance = HelperMaths.randomFloat0to1();

        if (chance < 0.48F)
        {
            generalPosition = FootyRole.MC;
        }
        else if (chance < 0.85F)
        {
            generalPosition = FootyRole.AT;
        }
        else if (chance < 0.9995F)
        {
            generalPosition = FootyRole.DC;
        }
        else
        {
            generalPosition = FootyRole.GK;
        }

        return generalPosition;
    }

    // this function assumes the array is in natural team selection order (GK, defenders, midfielders, attackers)
    public static ArrayList<FootyPlayer> getAvailablePlayersInGeneralPosition(ArrayList<FootyPlayer> team, FootyRole inPosition, TeamFormation formation)
    {
        // Group sizes default to 4 defenders, 3 midfielders and 2 attackers, with one count raised
        // by formation. For FORMATION_442 the slices are GK [0,1), DC [1,5), MC [5,9), AT [9,11);
        // for FORMATION_532 DC [1,6), MC [6,9), AT [9,11); for FORMATION_433 DC [1,5), MC [5,8),
        // AT [8,11).
        int defs = 4;
        int mids = 3;
        int atts = 2;

        if (formation == TeamFormation.FORMATION_532)
        {
            defs = 5;
        }
        else if (formation == TeamFormation.FORMATION_442)
        {
            mids = 4;
        }
        else if (formation == TeamFormation.FORMATION_433)
        {
            atts = 3;
        }

        // Each slice is copied into a new list so callers can remove from it; the team must be
        // long enough for the slice, and a role other than GK, DC, MC or AT returns null.
        switch (inPosition)
        {
            case GK:
            {
                return new ArrayList<FootyPlayer>(team.subList(0, 1));
            }
            case DC:
            {
                return new ArrayList<FootyPlayer>(team.subList(1, defs + 1));
            }
            case MC:
            {
                return new ArrayList<FootyPlayer>(team.subList(defs + 1, defs + mids + 1));
            }
            case AT:
            {
                return new ArrayList<FootyPlayer>(team.subList(defs + 1 + mids, defs + mids + atts + 1));
            }
        } // end switch

        return null;
    }

    public static ArrayList<FootyPlayer> getSubsetOfPlayers(ArrayList<FootyPlayer> players, float chance)
    {
        // A cap of -1 never equals a list size, so every player gets his own roll.
        return getSubsetOfPlayers(players, chance, -1);
    }

    public static ArrayList<FootyPlayer> getSubsetOfPlayers(ArrayList<FootyPlayer> players, float chance, int maxPlayers)
    {
        ArrayList<FootyPlayer> subset = new ArrayList<>();

        for (FootyPlayer player : players)
        {
            if (HelperMaths.percentChance(chance))
            {
                subset.add(player);
            }

            // The cap is checked after each roll, so the subset stops growing as soon as it holds
            // maxPlayers.
            if (subset.size() == maxPlayers)
            {
                break;
            }
        }

        return subset;
    }

    public static ArrayList<FootyPlayer> getPlayersSubbedOff(ArrayList<FootyPlayer> team, ArrayList<FootyPlayer> redCardedPlayers)
    {
        // Works on a copy, so the caller's lineup and red-card list are left unchanged.
        ArrayList<FootyPlayer> subsAbleToMakeBetter = new ArrayList<>(team);

        for (FootyPlayer player : redCardedPlayers)
        {
            ContainChecker.remove(subsAbleToMakeBetter, player);
        }

        // remove gk?
        FootyPlayer gk = null;

        // Only the first keeper in the copy is found, and percentChance(0.70F) decides whether he
        // is left out of the pool.
        for (FootyPlayer player : subsAbleToMakeBetter)
        {
            if (player.isGoalKeeper())
            {
                gk = player;
                break;
            }
        }

        if (gk != null)
        {
            if (HelperMaths.percentChance(0.70F)) // GK should not be subbed off that often
            {
                ContainChecker.remove(subsAbleToMakeBetter, gk);
            }
        }

        // filter out some of the "better" players
        ArrayList<FootyPlayer> th = SortHelper.sortFootyPlayerByReputation(subsAbleToMakeBetter);

        // Removal goes from index 4 down to 0 so each index still names the same reputation rank
        // after the higher ones are gone; each removal needs the sorted list to still be that
        // long.
        if (HelperMaths.percentChance(0.05F))
        {
            th.remove(4);
        }

        if (HelperMaths.percentChance(0.1F))
        {
            th.remove(3);
        }

        if (HelperMaths.percentChance(0.15F))
        {
            th.remove(2);
        }

        if (HelperMaths.percentChance(0.20F))
        {
            th.remove(1);
        }

        if (HelperMaths.percentChance(0.25F))
        {
            th.remove(0);
        }

        // pick between 1 and 4 subs?
        int subLimit = HelperMaths.percentChance(0.80F) ? 2 : 1;
        // After a successful 0.80F roll the count comes from randomInt(2, 4), otherwise from
        // randomInt(1, 4), and that many players are picked from what is left.
        int subCount = HelperMaths.randomInt(subLimit, 4);
        return HelperMaths.pickRandomPlayerFromArray(th, subCount);
    }

    public static ArrayList<FootyPlayer> getPlayersSubbedOn(ArrayList<FootyPlayer> playersOff, ArrayList<FootyPlayer> subbies)
    {
        // Copies the bench so a substitute picked for one player cannot be picked again, without
        // changing the caller's list.
        ArrayList<FootyPlayer> subbiesCopy = new ArrayList<>(subbies);
        ArrayList<FootyPlayer> playersOn = new ArrayList<>();

        // pick best subbie by position
        for (FootyPlayer playerOff : playersOff)
        {
            FootyPlayer bestSubbie = pickBestSubstitute(playerOff, subbiesCopy);

            // A player with no available substitute is skipped, so the result can be shorter than
            // playersOff.
            if (bestSubbie == null)
                continue;

            subbiesCopy.remove(bestSubbie);
            playersOn.add(bestSubbie);

            // Stops at SUBS_ALLOWED_MAX even when more players were chosen to come off.
            if (playersOn.size() == SUBS_ALLOWED_MAX)
            {
                break;
            }
        }

        return playersOn;
    }

    /**
     * Tries, in order: the same role, then the same general group, then any outfielder for an
     * outfield player, then the first bench player; null only when the bench is empty.
     */
    public static FootyPlayer pickBestSubstitute(FootyPlayer playerBeingSubbed, ArrayList<FootyPlayer> subbies)
    {
        // check position is the same
        for (FootyPlayer subbie : subbies)
        {
            if (subbie.role == playerBeingSubbed.role)
            {
                return subbie;
            }
        }

        // check whether generally defender, midfielder or attacker
        boolean checkDef = playerBeingSubbed.isDefender();
        boolean checkMid = playerBeingSubbed.isMidfielder();
        boolean checkAtt = playerBeingSubbed.isAttacker();

        // The first bench player meeting any condition wins, so for an attacker a midfielder
        // listed before an attacker is chosen.
        for (FootyPlayer subbie : subbies)
        {
            if (checkDef && subbie.isDefender())
            {
                return subbie;
            }
            else if (checkMid && subbie.isMidfielder())
            {
                return subbie;
            }
            else if (checkAtt && subbie.isAttacker())
            {
                return subbie;
            }
            else if (checkAtt && subbie.isMidfielder())
            {
                return subbie;
            }
        }

        // outfielder being subbed - take any outfielder
        if (playerBeingSubbed.role != FootyRole.GK)
        {
            for (FootyPlayer subbie : subbies)
            {
                if (subbie.role != FootyRole.GK)
                {
                    return subbie;
                }
            }
        }

        // otherwise just take the first subbie, if any
        return (subbies.size() > 0) ? subbies.get(0) : null;
    }

    /**
     * Scans the unsorted list and returns the latest minute of a goal, chance or yellow card by
     * this player, or 0 when he has none; assists, red cards, injuries and substitutions are
     * ignored.
     */
    public static int getPlayerLastActivityTime(FootyPlayer player, ArrayList<MatchEvent> matchEvents)
    {
        // latest time of a chance, goal or booking for this player
        MatchEvent lastEvent = null;

        for (MatchEvent matchEvent : matchEvents)
        {
            if (matchEvent.player.uuid != player.uuid)
            {
                continue;
            }

            switch (matchEvent.type)
            {
                case EVENT_GOAL:
                case EVENT_GOAL_PEN:
                case EVENT_GOAL_FREE_KICK:
                case EVENT_CHANCE_MISS:
                case EVENT_CHANCE_MISS_PEN:
                case EVENT_CHANCE_MISS_FREE_KICK:
                case EVENT_YELLOW_CARD:
                {
                    if (lastEvent == null)
                    {
                        lastEvent = matchEvent;
                    } else if (matchEvent.time > lastEvent.time)
                    {
                        lastEvent = matchEvent;
                    }
                }
            } // end switch
        } // end for

        return (lastEvent == null) ? 0 : lastEvent.time;
    }

    /**
     * Gathers each distinct player, takes the minute of his last red card, injury or sub-off in
     * list order (999 if none), then logs the whole list for every event of his that comes
     * strictly later; events in the same minute as leaving pass.
     */
    public static void validate(ArrayList<MatchEvent> events)
    {
        ArrayList<FootyPlayer> players = new ArrayList<>();

        for (MatchEvent matchEvent : events)
        {
            if (!ContainChecker.checkPlayer(players, matchEvent.player))
                players.add(matchEvent.player);
        }

        for (FootyPlayer footyPlayer : players)
        {
            // get time player went off
            int timeOff = 999;

            for (MatchEvent matchEvent : events)
            {
                if (matchEvent.player.uuid != footyPlayer.uuid)
                    continue;

                switch (matchEvent.type)
                {
                    case EVENT_RED_CARD:
                    case EVENT_INJURY:
                    case EVENT_SUBBIE_OFF:
                    {
                        timeOff = matchEvent.time;
                    }
                } // end switch
            } // end for

            // validate match events associated with player
            for (MatchEvent matchEvent : events)
            {
                if (matchEvent.player.uuid != footyPlayer.uuid)
                    continue;

                if (!(matchEvent.time > timeOff))
                    continue;

                switch (matchEvent.type)
                {
                    case EVENT_GOAL:
                    case EVENT_GOAL_PEN:
                    case EVENT_GOAL_FREE_KICK:
                    case EVENT_CHANCE_MISS:
                    case EVENT_CHANCE_MISS_PEN:
                    case EVENT_CHANCE_MISS_FREE_KICK:
                    case EVENT_YELLOW_CARD:
                    case EVENT_RED_CARD:
                    case EVENT_INJURY:
                    case EVENT_SUBBIE_ON:
                    case EVENT_SUBBIE_OFF:
                    {
                        Log.d(FTApp.appContext.getClass().getName(), "-------------------------------");
                        Log.d(FTApp.appContext.getClass().getName(), "Error:" + matchEvent.player.getName());
                        Log.d(FTApp.appContext.getClass().getName(), "-------------------------------");
                        for (MatchEvent event : events)
                        {
                            Log.d(FTApp.appContext.getClass().getName(), event.toString());
                        }
                        Log.d(FTApp.appContext.getClass().getName(), "-------------------------------");
                    }
                } // end switch
            } // end for
        }
    }
}
