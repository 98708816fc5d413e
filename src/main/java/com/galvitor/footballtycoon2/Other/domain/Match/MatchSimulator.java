/*
 * Simulates football fixtures by turning the reputation gap between two squads into a random home
 * win, away win or draw, then a scoreline. playFixture builds a TeamSelection for each side, adds
 * a random home advantage and trims each side's reputation for random red cards. It then splits
 * one random draw across the win, draw and loss chances and picks goals from weighted tables. When
 * asked, performPostProcessing passes the result to both teams and updates players' bans, injuries
 * and goal, assist and appearance counts.
 */
package com.galvitor.footballtycoon2.Other.domain.Match;

import android.content.Context;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEvent;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventType;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.util.ArrayList;
import java.util.Arrays;

public class MatchSimulator {

    /**
     * Reputation gap at which the draw and home-win curves reach their ends; getHomeWinChance maps
     * gaps from -RESULT_REP_MAX to +RESULT_REP_MAX.
     */
    private static final float RESULT_REP_MAX = 8;
    /**
     * Gap at or beyond which goal picking switches to the mismatch tables in getWinningGoals and
     * getLosingGoals.
     */
    private static final float BIG_GOAL_DFF = 5;
    /**
     * Chance passed to HelperMaths.percentChance once per squad slot in getRedCardCount.
     */
    private static final float RED_PERCENTAGE_PER_SQUAD = 0.01f;

    public static ArrayList<MatchReport> playFixtures(Context context, ArrayList<FixtureEntry> fixtureEntries,
                                                      boolean addAndCreateMatchReport) {
        ArrayList<MatchReport> matchReports = new ArrayList<>();
        // Each fixture is played in list order and has its result set independently; the reports
        // come back in the same order.
        for (FixtureEntry entry : fixtureEntries) matchReports.add(playFixture(context, entry, addAndCreateMatchReport));
        return matchReports;
    }

    public static MatchReport playFixture(Context context, FixtureEntry fixtureEntry, boolean addAndCreateMatchReport) {
        TeamSelection homeTeamSelection = new TeamSelection(fixtureEntry.getHomeTeam(), fixtureEntry.getAwayTeam(), true, true);
        TeamSelection awayTeamSelection = new TeamSelection(fixtureEntry.getAwayTeam(), fixtureEntry.getHomeTeam(), true, true);

        // Apply home advantage
        float homeRep = homeTeamSelection.getSquadReputation();
        float awayRep = awayTeamSelection.getSquadReputation();
        // Home advantage is a uniform bonus of 0 to 1 reputation, added before the red-card
        // reductions so it is scaled by them too.
        homeRep += HelperMaths.randomFloat(0.0f, 1.0f);

        // Reduce points corresponding to the number of red cards in a team
        int numHomeReds = getRedCardCount(GameGlobals.SQUAD_SELECTED);
        int numAwayReds = getRedCardCount(GameGlobals.SQUAD_SELECTED);
        // Each red card multiplies the reputation by 0.96 to 0.98, so two reds cut it by roughly 4
        // to 8 percent.
        for (int i = 0; i < numHomeReds; i++) homeRep *= HelperMaths.randomFloat(0.96f, 0.98f);
        for (int i = 0; i < numAwayReds; i++) awayRep *= HelperMaths.randomFloat(0.96f, 0.98f);

        // Process who wins
        final float diffScale = homeRep - awayRep;
        final float drawChance = getDrawChance(diffScale);
        final float homeWinChance = getHomeWinChance(diffScale, drawChance);
        // The three chances sum to 1. With a gap of 8, draw is 0.06, home is 0.96 × 0.94 = 0.9024
        // and away is about 0.0376.
        final float awayWinChance = 1.0f - (drawChance + homeWinChance);

        final float randPercent = HelperMaths.randomFloat0to1();

        // One roll in [0,1) is split into bands: [0, home) is a home win, [home, home+away) is an
        // away win, and the rest, of width drawChance, is a draw.
        if (randPercent < homeWinChance) {
            // 1. Home team wins
            int winningGoals = getWinningGoals(diffScale);
            int losingGoals = getLosingGoals(diffScale, winningGoals);
            fixtureEntry.setResult(winningGoals, losingGoals);
        } else if (randPercent < homeWinChance +  awayWinChance) {
            // 2. Away team wins
            int winningGoals = getWinningGoals(-diffScale);
            int losingGoals = getLosingGoals(-diffScale, winningGoals);
            fixtureEntry.setResult(losingGoals, winningGoals);
        } else {
            // 3. Draw
            ArrayList<Integer> possibleVals = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
            // These weights sum to 1.0, so a draw is most often 1-1 (35%) and 5-5 is rare (1%).
            ArrayList<Float> weights = new ArrayList<>(Arrays.asList(
                    0.23f, 0.35f, 0.27f, 0.1f, 0.04f, 0.01f));
            int finalVal = HelperMaths.pickWeightedRandom(possibleVals, weights);
            fixtureEntry.setResult(finalVal, finalVal);
        }

        // The report is built only after setResult, so the fixture it holds already carries the
        // final score.
        MatchReport matchReport = new MatchReport(fixtureEntry, homeTeamSelection, awayTeamSelection, numHomeReds, numAwayReds);
        if (addAndCreateMatchReport) performPostProcessing(context, matchReport);
        return matchReport;
    }

    public static void performPostProcessing(Context context, MatchReport matchReport) {
        // 1. First process who played
        ArrayList<FootyPlayer> homePlayersPlayed = getParticipatedPlayers(matchReport.homeSquad.startingPlayers, matchReport.getEvents(matchReport.homeEvents, MatchEventType.EVENT_SUBBIE_ON));
        ArrayList<FootyPlayer> awayPlayersPlayed = getParticipatedPlayers(matchReport.awaySquad.startingPlayers, matchReport.getEvents(matchReport.awayEvents, MatchEventType.EVENT_SUBBIE_ON));

        // 2. Pass each team its result and the players who took part
        Team homeTeam = matchReport.fixture.getHomeTeam();
        Team awayTeam = matchReport.fixture.getAwayTeam();

        // Each team gets its own result, looked up by its UUID, and the list of its players who
        // took part.
        homeTeam.matchPlayed(context, matchReport.fixture.getResultForTeamUUID(homeTeam.uuid), homePlayersPlayed);
        awayTeam.matchPlayed(context, matchReport.fixture.getResultForTeamUUID(awayTeam.uuid), awayPlayersPlayed);

        // Card and injury events are collected from the whole report, covering both sides.
        ArrayList<MatchEvent> reds = matchReport.getEventsOfType(MatchEventType.EVENT_RED_CARD);
        ArrayList<MatchEvent> yellows = matchReport.getEventsOfType(MatchEventType.EVENT_YELLOW_CARD);
        ArrayList<MatchEvent> injuries = matchReport.getEventsOfType(MatchEventType.EVENT_INJURY);

        processRedCards(context, reds);
        processYellowCards(context, yellows);
        processInjuries(context, injuries);

        // 3. Do the updating of user squad stats
        // If no user team, then return null
        Team userTeam = getUserTeam(matchReport);

        // 3a. Populate goals and assists into the master list
        ArrayList<MatchEvent> goalsAndAssists = new ArrayList<>();
        goalsAndAssists.addAll(matchReport.getEventsOfType(MatchEventType.EVENT_GOAL));
        goalsAndAssists.addAll(matchReport.getEventsOfType(MatchEventType.EVENT_GOAL_PEN));
        goalsAndAssists.addAll(matchReport.getEventsOfType(MatchEventType.EVENT_GOAL_FREE_KICK));

        // 3b. Update all team players with the new stats
        processGoalsAndAssists(goalsAndAssists, matchReport.fixture.fixtureType, userTeam);
        processAppearances(matchReport, userTeam);
    }

    public static ArrayList<FootyPlayer> getParticipatedPlayers(ArrayList<FootyPlayer> startingPlayers,
                                                                ArrayList<MatchEvent> subEvents) {
        // The starting list is copied, so adding subs never changes the squad's own list.
        // Duplicates are not removed, so a player named in two sub-on events appears twice.
        ArrayList<FootyPlayer> playersPlayed = new ArrayList<>(startingPlayers);
        for (MatchEvent sub : subEvents) playersPlayed.add(sub.player);
        return playersPlayed;
    }

    public static Team getUserTeam(MatchReport matchReport) {
        // The user's team comes from global app state, not from the report.
        if (matchReport.fixture.involvesUserTeam()) return FTApp.userManager.userPlayer.getTeam();
        return null;
    }
    public static void processRedCards(Context context,
                                       ArrayList<MatchEvent> reds) {
        for (MatchEvent event : reds) {
            // Limit red card suspensions to 1-4 matches in length
            int suspensionWeeks = HelperMaths.pickWeightedRandom(new ArrayList<>(Arrays.asList(1, 2, 3, 4)),
                    new ArrayList<>(Arrays.asList(0.4f, 0.3f, 0.2f, 0.1f)));
            event.player.addSuspendMatches(suspensionWeeks);
        }
    }

    public static void processYellowCards(Context context,
                                          ArrayList<MatchEvent> yellows) {
        for (MatchEvent event : yellows) {
            event.player.addYellowCard();
            // Once the limit is reached the tally is cleared. If the player is already suspended,
            // the tally still resets but no extra match is added.
            if (event.player.isYellowLimitReached()) {
                event.player.clearYellows();
                // Only add the one-match ban if the player isn't already suspended
                if (!event.player.isSuspended()) {
                    event.player.addSuspendMatches(1);
                }
            }
        }
    }

    public static void processInjuries(Context context,
                                       ArrayList<MatchEvent> injuries) {

        for (MatchEvent event : injuries) {
            // All six ranges are rolled on every call before one is picked by weight. The short 2
            // to 4 bucket wins 45% of the time and the 12 to 24 bucket only 1%. The ranges
            // overlap, so a given length can come from more than one bucket.
            int injuryWeeks = HelperMaths.pickWeightedRandom(new ArrayList<>(
                    Arrays.asList(HelperMaths.randomInt(2, 4), HelperMaths.randomInt(3, 7), HelperMaths.randomInt(5, 9), HelperMaths.randomInt(7, 11), HelperMaths.randomInt(9, 13), HelperMaths.randomInt(12, 24))),
                    new ArrayList<>(Arrays.asList(0.45f, 0.32f, 0.12f, 0.07f, 0.03f, 0.01f)));
            event.player.addInjuryWeeks(injuryWeeks);
        }
    }

    public static void processGoalsAndAssists(ArrayList<MatchEvent> goalsAndAssists, FixtureType fixtureType, Team team) {

        // Goal events from both teams are counted. Each scorer gets one goal, and an assist is
        // counted only when the event names an assister.
        for (MatchEvent goalScorer : goalsAndAssists) {
            goalScorer.player.statGoalsSuperLeague++;
            if (goalScorer.assist != null) goalScorer.assist.statAssistsSuperLeague++;
        }
    }

    public static void processAppearances(MatchReport matchReport, Team team) {

        // Starters on both sides and every sub-on player in the report each gain one appearance.
        for (FootyPlayer player : matchReport.homeSquad.startingPlayers) player.statAppsClub++;
        for (FootyPlayer player : matchReport.awaySquad.startingPlayers) player.statAppsClub++;
        for (MatchEvent subOn : matchReport.getEventsOfType(MatchEventType.EVENT_SUBBIE_ON)) subOn.player.statAppsClub++;
    }

    public static MatchRating getPlayerRating(ArrayList<MatchRating> ratings, FootyPerson player) {
        // Linear search that returns the first rating whose player UUID matches, or null when none
        // does.
        for (MatchRating rating : ratings) {
            if (rating.player.uuid ==  player.uuid) return rating;
        }
        return null;
    }

    public static float getDrawChance(float diffScale) {
        // Only the size of the gap matters, so a draw is as likely at -3 as at +3.
        if (diffScale < 0) diffScale *= -1f;
        // The draw chance runs from 0.25 for equal squads down to 0.06 at a gap of RESULT_REP_MAX.
        return HelperMaths.map(diffScale, 0f, RESULT_REP_MAX, 0.25f, 0.06f);
    }

    public static float getHomeWinChance(float diffScale, float drawChance) {
        // The home-win chance is mapped from 0.05 at a gap of -8 to 0.96 at +8, then scaled into
        // the share left after the draw. At -8 this gives 0.05 × 0.94 = 0.047.
        return HelperMaths.map(diffScale, -RESULT_REP_MAX, RESULT_REP_MAX, 0.05f, 0.96f) * (1.0f - drawChance);
    }

    public static int getWinningGoals(float diffScale) {

        // A heavy favourite can win by up to six, with two the likeliest total (35%). Each table's
        // weights sum to 1.0.
        if (diffScale >= BIG_GOAL_DFF) {

            ArrayList<Integer> goalsPossible = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6));
            ArrayList<Float> weights = new ArrayList<>(Arrays.asList(
                    0.26f, 0.35f, 0.25f, 0.1f, 0.03f, 0.01f));
            return HelperMaths.pickWeightedRandom(goalsPossible, weights);

        } else if (diffScale <= -BIG_GOAL_DFF) {

            // An underdog who wins by the same margin scores at most three, most often one.
            ArrayList<Integer> goalsPossible = new ArrayList<>(Arrays.asList(1, 2, 3));
            ArrayList<Float> weights = new ArrayList<>(Arrays.asList(
                    0.45f, 0.36f, 0.19f));
            return HelperMaths.pickWeightedRandom(goalsPossible, weights);

        } else {

            // Close games allow one to four winning goals.
            ArrayList<Integer> goalsPossible = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
            ArrayList<Float> weights = new ArrayList<>(Arrays.asList(
                    0.3f, 0.35f, 0.25f, 0.1f));
            return HelperMaths.pickWeightedRandom(goalsPossible, weights);

        }
    }

    public static int getRedCardCount(int squadSelected) {
        int numReds = 0;
        // Each of squadSelected slots makes its own roll, so a count of zero or less always gives
        // no reds.
        for (int i = 0; i < squadSelected; i++) numReds += HelperMaths.percentChance(RED_PERCENTAGE_PER_SQUAD) ? 1 : 0;
        return numReds;
    }

    public static int getLosingGoals(float diffScale, int winningGoals) {

        // A big reputation gap caps the losing side's goals
        if (diffScale >= BIG_GOAL_DFF) {
            // The loser's ceiling is the smaller of the winner's goals and a random 2 or 3, and
            // randomInt leaves out its max. With five winning goals and a roll of 3, the loser
            // scores 0 to 2.
            int reducedGoals = HelperMaths.randomInt(2, 4);
            return HelperMaths.randomInt(0, Math.min(winningGoals, reducedGoals));
        } else if (diffScale <= -BIG_GOAL_DFF) {
            // When the underdog won, or the game was close, the loser's goals range from 0 up to
            // one less than the winner's total.
            return HelperMaths.randomInt(0, winningGoals);
        } else {
            return HelperMaths.randomInt(0, winningGoals);
        }
    }
}
