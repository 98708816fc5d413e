/*
 * Static helpers that each return a new ArrayList holding the input's elements in a chosen order,
 * leaving the caller's list untouched while the element objects are shared. Each method builds one
 * comparator over model fields or getters, and most rank the largest value first and break ties by
 * surname or name. Two sorts depend on outside state: stat display names need a Context, and
 * finance type names are read from FTApp.userManager, which must already be set when that sort
 * runs.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.util.Log;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.Region;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEvent;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchRating;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntry;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserStats;
import com.galvitor.footballtycoon2.Other.domain.iAP.SBProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class SortHelper {

    public static ArrayList<FixtureEntry> sortFixtureEntryByWeekNo(ArrayList<FixtureEntry> fixturesToSort){
        ArrayList<FixtureEntry> sortedFixtures = new ArrayList<>(fixturesToSort);

        // Ascending week number. List.sort is stable, so fixtures in the same week keep their
        // input order.
        sortedFixtures.sort(Comparator.comparingInt(FixtureEntry::getWeekNo));

        return sortedFixtures;
    }

    public static ArrayList<FootyPlayer> sortFootyPlayerByRole(ArrayList<FootyPlayer> playersToSort){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(playersToSort);

        // Managers are pulled to the front, then roles are ranked by the enum's declaration order.
        // MG against GK gives -1 and GK against MG gives 1. People of the same role, managers
        // too, are ordered by surname with String.compareTo, which is case-sensitive, so "de Jong"
        // follows "Zola".
        sortedPlayers.sort((footyPlayer1, footyPlayer2) -> {
            // Managers (MG) come first
            if (footyPlayer1.role == FootyRole.MG && footyPlayer2.role != FootyRole.MG) {
                return -1;
            } else if (footyPlayer2.role == FootyRole.MG && footyPlayer1.role != FootyRole.MG) {
                return 1;
            }

            // If roles are different, the lower role ordinal comes first
            if (footyPlayer1.role.ordinal() < footyPlayer2.role.ordinal()) {
                return -1;
            } else if (footyPlayer1.role.ordinal() > footyPlayer2.role.ordinal()) {
                return 1;
            }

            // If roles are the same, sort alphabetically by surname
            return footyPlayer1.surname.compareTo(footyPlayer2.surname);
        });

        return sortedPlayers;
    }

    public static ArrayList<FootyPlayer> sortPlayerBySurname(ArrayList<FootyPlayer> playersToSort){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(playersToSort);

        // Ascending surname; Comparator.comparing calls compareTo on the extracted key, so a null
        // surname throws.
        sortedPlayers.sort(Comparator.comparing(player -> player.surname));

        return sortedPlayers;
    }

    public static ArrayList<FootyPlayer> sortPlayerByName(ArrayList<FootyPlayer> playersToSort){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(playersToSort);

        // Ordered on the whole string returned by getName rather than on surname alone.
        sortedPlayers.sort(Comparator.comparing(FootyPlayer::getName));

        return sortedPlayers;
    }

    public static ArrayList<FootyManager> sortFootyManagerByReputation(ArrayList<FootyManager> managerArrayList){
        ArrayList<FootyManager> sortedManagers = new ArrayList<>(managerArrayList);

        // Highest reputation first: the arguments to Float.compare are swapped, so 72.5 against 40
        // returns a negative value and 72.5 is placed before 40.
        sortedManagers.sort(new Comparator<FootyManager>() {
            @Override
            public int compare(FootyManager leftObj, FootyManager rightObj) {
                float leftVal = leftObj.reputation == 0 ? 0 : leftObj.reputation;
                float rightVal = rightObj.reputation != 0 ? rightObj.reputation : 0;
                return Float.compare(rightVal, leftVal);
            }
        });
        return sortedManagers;
    }

    public static ArrayList<FootyPlayer> sortFootyPlayerByReputation(ArrayList<FootyPlayer> playerArrayList){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(playerArrayList);

        // Same descending reputation rule as for managers above, applied to players.
        sortedPlayers.sort(new Comparator<FootyPlayer>() {
            @Override
            public int compare(FootyPlayer leftObj, FootyPlayer rightObj) {
                float leftVal = leftObj.reputation == 0 ? 0 : leftObj.reputation;
                float rightVal = rightObj.reputation != 0 ? rightObj.reputation : 0;
                return Float.compare(rightVal, leftVal);
            }
        });
        return sortedPlayers;
    }

    public static ArrayList<FootyPerson> sortFootyPersonByReputation(ArrayList<FootyPerson> peopleArrayList){
        ArrayList<FootyPerson> sortedPeople = new ArrayList<>(peopleArrayList);

        // Same descending reputation rule, applied to the shared FootyPerson type.
        sortedPeople.sort(new Comparator<FootyPerson>() {
            @Override
            public int compare(FootyPerson leftObj, FootyPerson rightObj) {
                float leftVal = leftObj.reputation == 0 ? 0 : leftObj.reputation;
                float rightVal = rightObj.reputation != 0 ? rightObj.reputation : 0;
                return Float.compare(rightVal, leftVal);
            }
        });
        return sortedPeople;
    }

    public static ArrayList<FootyPlayer> sortFootyPlayerByValue(ArrayList<FootyPlayer> playerArrayList){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(playerArrayList);

        // Highest valuation first. Integer.compare avoids the overflow that subtracting two large
        // valuations could cause.
        sortedPlayers.sort(new Comparator<FootyPlayer>() {
            @Override
            public int compare(FootyPlayer leftObj, FootyPlayer rightObj) {
                return Integer.compare(rightObj.getValuation(), leftObj.getValuation());
            }
        });
        return sortedPlayers;
    }

    public static ArrayList<FixtureEntry> sortFixturesByPlayOrder(ArrayList<FixtureEntry> fixturesToSort){
        ArrayList<FixtureEntry> sortedFixtures = new ArrayList<>(fixturesToSort);

        // Fixtures in the same week are then ordered by the natural order of fixtureType, so a
        // week's matches come out in a fixed sequence whatever the input order.
        sortedFixtures.sort(Comparator.comparingInt(FixtureEntry::getWeekNo).thenComparing(f -> f.fixtureType));

        return sortedFixtures;
    }

    public static ArrayList<LeagueEntry> sortLeagueEntries(ArrayList<LeagueEntry> rawEntries){
        ArrayList<LeagueEntry> sortedEntries = new ArrayList<>(rawEntries);

        // Example tie-break: two teams on 40 points, A scoring 30 and conceding 20 (+10) and B
        // scoring 25 and conceding 15 (+10). Their goal difference is equal, so A ranks first on
        // more goals scored. Wins and then team name are consulted only when goals for and against
        // both match.
        sortedEntries.sort(new Comparator<LeagueEntry>() {
            @Override
            public int compare(LeagueEntry e1, LeagueEntry e2) {
                if (e1.points != e2.points) {
                    return Integer.compare(e2.points, e1.points); // Descending by points
                }
                int gd1 = e1.goalsFor - e1.goalsAgainst;
                int gd2 = e2.goalsFor - e2.goalsAgainst;
                if (gd1 != gd2) {
                    return Integer.compare(gd2, gd1); // Descending by goal difference
                }
                if (e1.goalsFor != e2.goalsFor) {
                    return Integer.compare(e2.goalsFor, e1.goalsFor); // Descending by goals scored
                }
                if (e1.goalsAgainst != e2.goalsAgainst) {
                    return Integer.compare(e1.goalsAgainst, e2.goalsAgainst); // Ascending by goals conceded
                }
                if (e1.won != e2.won) {
                    return Integer.compare(e2.won, e1.won); // Descending by matches won
                }
                // Team name is the last resort, so teams identical in every statistic still get a
                // fixed order, for example "Athletic" before "Rovers".
                return e1.getTeam().getName().compareTo(e2.getTeam().getName()); // Ascending by team name
            }
        });
        return sortedEntries;
    }

    public static ArrayList<Region> sortRegionsByCountryCode(ArrayList<Region> rawRegions){
        ArrayList<Region> sortedRegions = new ArrayList<>(rawRegions);

        // Ascending countryCode by its natural ordering.
        sortedRegions.sort(Comparator.comparing(o -> o.countryCode));

        return sortedRegions;
    }

    public static ArrayList<MatchEvent> sortMatchEventsByTime(ArrayList<MatchEvent> matchEvents){
        ArrayList<MatchEvent> sortedEvents = new ArrayList<>(matchEvents);

        sortedEvents.sort(new Comparator<MatchEvent>() {
            @Override
            public int compare(MatchEvent o1, MatchEvent o2) {
                // Earliest time first; events at the same time keep their input order because the
                // sort is stable.
                return Integer.compare(o1.time, o2.time);
            }
        });
        return sortedEvents;
    }

    public static ArrayList<String> sortStringsAlphabetically(ArrayList<String> data){
        ArrayList<String> sortedStrings = new ArrayList<>(data);

        sortedStrings.sort(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Plain String.compareTo, so every uppercase letter sorts before every lowercase
                // one: "Zebra" comes before "apple".
                return o1.compareTo(o2);
            }
        });
        return sortedStrings;
    }

    public static ArrayList<StatEntry> sortStatByDisplayName(Context context, ArrayList<StatEntry> data){
        ArrayList<StatEntry> sortedStats = new ArrayList<>(data);

        // Ordered by the display text for the given context rather than by statType itself; the
        // name is looked up again on every comparison.
        sortedStats.sort(Comparator.comparing(o -> UserStats.getStatEntryDisplayName(context, o.statType)));

        return sortedStats;
    }

    public static ArrayList<FinanceType> sortFinanceTypesEntriesByDisplayName(ArrayList<FinanceType> data){
        ArrayList<FinanceType> sortedTypes = new ArrayList<>(data);

        // FTApp.userManager.userFinance is read on every comparison, so it must be initialised
        // before this sort is called.
        sortedTypes.sort(Comparator.comparing(o -> FTApp.userManager.userFinance.getEntryDisplayName(o)));

        return sortedTypes;
    }

    public static ArrayList<SBProduct> sortSBProductsByCost(ArrayList<SBProduct> data) {
        ArrayList<SBProduct> sortedProducts = new ArrayList<>(data);

        // Cheapest first by the price's float value. Equal prices fall back to titles in reverse
        // order, so two 0.99 products titled "Gold" and "Silver" come out Silver then Gold.
        sortedProducts.sort((productOne, productTwo) -> {
            if (productOne.price.floatValue() < productTwo.price.floatValue()) {
                return -1;
            }
            if (productOne.price.floatValue() > productTwo.price.floatValue()) {
                return 1;
            }
            return productTwo.localizedTitle.compareTo(productOne.localizedTitle);
        });

        return sortedProducts;
    }

    public static ArrayList<Team> sortTeamsByReputation(ArrayList<Team> teams) {
        ArrayList<Team> sortedTeams = new ArrayList<>(teams);

        // Remove any null references
        sortedTeams.removeIf(Objects::isNull);

        sortedTeams.sort((leftTeam, rightTeam) -> {

            if (leftTeam == null && rightTeam == null) return 0;
            if (leftTeam == null) return 1;
            if (rightTeam == null) return -1;

            // Higher reputation first, with equal reputations broken by ascending name: two teams
            // at 65 named "Rovers" and "Athletic" give Athletic first.
            float leftTeamRep = leftTeam.getReputation();
            float rightTeamRep = rightTeam.getReputation();

            // If left team reputation is higher, it comes first
            if (leftTeamRep > rightTeamRep) return -1;
            // If right team reputation is higher, it comes first
            if (leftTeamRep < rightTeamRep) return 1;
            // If both have the same reputation, sort alphabetically
            return leftTeam.name.compareTo(rightTeam.name);
        });

        return sortedTeams;
    }

    public static ArrayList<MatchRating> sortMatchRatingsByRating(ArrayList<MatchRating> matchRatings){
        ArrayList<MatchRating> sortedRatings = new ArrayList<>(matchRatings);

        sortedRatings.sort(new Comparator<MatchRating>() {
            @Override
            public int compare(MatchRating o1, MatchRating o2) {
                // Highest rating first because the Double.compare arguments are swapped, so 8.5 is
                // placed ahead of 6.0.
                return Double.compare(o2.rating, o1.rating);
            }
        });
        return sortedRatings;
    }

    public static ArrayList<MatchReport> sortMatchReportsByHomeTeamName(ArrayList<MatchReport> matchReports){
        ArrayList<MatchReport> sortedReports = new ArrayList<>(matchReports);

        sortedReports.sort(new Comparator<MatchReport>() {
            @Override
            public int compare(MatchReport o1, MatchReport o2) {
                // Ascending home team name. Every report needs a fixture with a home team and a
                // name, or the comparison throws.
                return o1.fixture.getHomeTeam().getName().compareTo(o2.fixture.getHomeTeam().getName());
            }
        });
        return sortedReports;
    }

    public static ArrayList<FootyPlayer> sortPlayersBySuperLeagueGoals(ArrayList<FootyPlayer> footyPlayerArrayList){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(footyPlayerArrayList);

        // instanceof is false only for a null element here, so a null on either side is placed
        // before the other element. Otherwise more Super League goals come first, and ties go by
        // surname.
        sortedPlayers.sort((leftObj, rightObj) -> {
            if (!(leftObj instanceof FootyPlayer)) {
                return -1;
            }
            if (!(rightObj instanceof FootyPlayer)) {
                return 1;
            }

            if (leftObj.statGoalsSuperLeague > rightObj.statGoalsSuperLeague) {
                return -1;
            } else if (leftObj.statGoalsSuperLeague < rightObj.statGoalsSuperLeague) {
                return 1;
            }

            return leftObj.surname.compareTo(rightObj.surname);
        });
        return sortedPlayers;
    }

    public static ArrayList<Team> sortTeamsByRegionName(ArrayList data){
        return new ArrayList<>(data);
    }

    public static ArrayList<Team> sortTeamsByName(ArrayList<Team> data){
        ArrayList<Team> sortedTeams = new ArrayList<>(data);

        // Ascending team name by natural String order.
        sortedTeams.sort(Comparator.comparing(team -> team.name));

        return sortedTeams;
    }

    public static ArrayList<SBPair> sortPlayerOfSeasonByVotes(ArrayList<SBPair> data){
        ArrayList<SBPair> sortedData = new ArrayList<>(data);

        // The vote count is held as text in left and parsed to int, so "12" ranks above "9"
        // numerically, where a text comparison would put "9" first. A left value that is not a
        // whole number makes parseInt throw. Equal votes are ordered by the player's surname.
        sortedData.sort((obj1, obj2) -> {
            var ob1Value = Integer.parseInt(obj1.left);
            var ob2Value = Integer.parseInt(obj2.left);

            if (ob1Value > ob2Value) {
                return -1; // object with higher value should come first
            } else if (ob1Value < ob2Value) {
                return 1; // object with higher value should come first
            } else{
                return obj1.player.surname.compareTo(obj2.player.surname);
            }
        });

        return sortedData;
    }

    public static ArrayList<Integer> sortNSNumbers(ArrayList<Integer> data){
        ArrayList<Integer> sortedData = new ArrayList<>(data);

        // An ascending sort followed by a reverse gives descending order: [3, 10, 7] becomes [10,
        // 7, 3]. A null element makes the sort throw.
        Collections.sort(sortedData);

        Collections.reverse(sortedData);

        return sortedData;
    }

    public static ArrayList<FootyPerson> sortFootyPersonByRole(ArrayList<FootyPerson> peopleToSort){
        ArrayList<FootyPerson> sortedPlayers = new ArrayList<>(peopleToSort);

        // Same rule as sortFootyPlayerByRole, applied to any FootyPerson: managers first, then
        // role ordinal, then surname.
        sortedPlayers.sort((footyPlayer1, footyPlayer2) -> {
            // Managers (MG) come first
            if (footyPlayer1.role == FootyRole.MG && footyPlayer2.role != FootyRole.MG) {
                return -1;
            } else if (footyPlayer2.role == FootyRole.MG && footyPlayer1.role != FootyRole.MG) {
                return 1;
            }

            // If roles are different, the lower role ordinal comes first
            if (footyPlayer1.role.ordinal() < footyPlayer2.role.ordinal()) {
                return -1;
            } else if (footyPlayer1.role.ordinal() > footyPlayer2.role.ordinal()) {
                return 1;
            }

            // If roles are the same, sort alphabetically by surname
            return footyPlayer1.surname.compareTo(footyPlayer2.surname);
        });

        return sortedPlayers;
    }

    public static ArrayList<FootyPerson> sortFootyPersonBySurname(ArrayList<FootyPerson> playersToSort){
        ArrayList<FootyPerson> sortedPlayers = new ArrayList<>(playersToSort);

        // Ascending surname for any FootyPerson.
        sortedPlayers.sort(Comparator.comparing(person -> person.surname));

        return sortedPlayers;
    }

    public static ArrayList<FootyPerson> sortFootyPersonByValue(ArrayList<FootyPerson> peopleArrayList){
        ArrayList<FootyPerson> sortedPeople = new ArrayList<>(peopleArrayList);

        sortedPeople.sort(new Comparator<FootyPerson>() {
            @Override
            public int compare(FootyPerson leftObj, FootyPerson rightObj) {
                // Highest valuation first, with the same swapped Integer.compare as
                // sortFootyPlayerByValue.
                return Integer.compare(rightObj.getValuation(), leftObj.getValuation());
            }
        });
        return sortedPeople;
    }


    public static ArrayList<Team> sortTeamsByUUID(ArrayList<Team> data){
        ArrayList<Team> sortedTeams = new ArrayList<>(data);

        sortedTeams.sort(new Comparator<Team>() {
            @Override
            public int compare(Team leftTeam, Team rightTeam) {
                // uuid is compared with < and >, so lower ids come first and equal ids keep their
                // input order.
                if(leftTeam.uuid < rightTeam.uuid) return -1;
                if(leftTeam.uuid > rightTeam.uuid) return 1;
                return 0;
            }
        });

        return sortedTeams;
    }

    public static ArrayList<Team> sortTeamsByRichValue(ArrayList<Team> data){
        ArrayList<Team> sortedTeams = new ArrayList<>(data);

        sortedTeams.sort(new Comparator<Team>() {
            @Override
            public int compare(Team leftTeam, Team rightTeam) {
                // The rich value is a long compared with swapped arguments, so the richest team
                // comes first.
                long lTeamValue = leftTeam.getTeamRichValue();
                long rTeamValue = rightTeam.getTeamRichValue();

                return Long.compare(rTeamValue, lTeamValue);
            }
        });

        return sortedTeams;
    }

    public static ArrayList<FootyPlayer> sortPeopleByUUID(ArrayList<FootyPlayer> data){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(data);

        sortedPlayers.sort(new Comparator<FootyPlayer>() {
            @Override
            public int compare(FootyPlayer leftObj, FootyPlayer rightObj) {
                // Ascending uuid for players, by the same rule as for teams.
                if(leftObj.uuid < rightObj.uuid) return -1;
                if(leftObj.uuid > rightObj.uuid) return 1;
                return 0;
            }
        });

        return sortedPlayers;
    }

    public static ArrayList<FootyManager> sortManagerByUUID(ArrayList<FootyManager> data){
        ArrayList<FootyManager> sortedManagers = new ArrayList<>(data);

        sortedManagers.sort(new Comparator<FootyManager>() {
            @Override
            public int compare(FootyManager leftObj, FootyManager rightObj) {
                // Ascending uuid for managers.
                if(leftObj.uuid < rightObj.uuid) return -1;
                if(leftObj.uuid > rightObj.uuid) return 1;
                return 0;
            }
        });

        return sortedManagers;
    }

    public static ArrayList<FootyPlayer> sortPlayersBySuperLeagueAssists(ArrayList<FootyPlayer> footyPlayerArrayList){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(footyPlayerArrayList);

        // Unlike the goals sort, a null on the left returns 1 and a null on the right returns -1,
        // so nulls are placed after the other element. More Super League assists come first, and
        // ties go by surname.
        sortedPlayers.sort((leftObj, rightObj) -> {
            if (!(leftObj instanceof FootyPlayer)) {
                return 1;
            }
            if (!(rightObj instanceof FootyPlayer)) {
                return -1;
            }

            if (leftObj.statAssistsSuperLeague > rightObj.statAssistsSuperLeague) {
                return -1;
            } else if (leftObj.statAssistsSuperLeague < rightObj.statAssistsSuperLeague) {
                return 1;
            }

            return leftObj.surname.compareTo(rightObj.surname);
        });
        return sortedPlayers;
    }

    public static ArrayList<FootyPlayer> sortPlayersBySuperLeagueApps(ArrayList<FootyPlayer> footyPlayerArrayList){
        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(footyPlayerArrayList);

        // Ranks by statAppsClub, highest first. Nulls are placed after the other element and ties
        // go by surname, as in the assists sort.
        sortedPlayers.sort((leftObj, rightObj) -> {
            if (!(leftObj instanceof FootyPlayer)) {
                return 1;
            }
            if (!(rightObj instanceof FootyPlayer)) {
                return -1;
            }

            if (leftObj.statAppsClub > rightObj.statAppsClub) {
                return -1;
            } else if (leftObj.statAppsClub < rightObj.statAppsClub) {
                return 1;
            }

            return leftObj.surname.compareTo(rightObj.surname);
        });
        return sortedPlayers;
    }
    public static ArrayList<FootyPlayer> sortPeopleBySurname(ArrayList<FootyPlayer> peopleToSort){
        // A null list is logged and answered with a new empty list. The other sorts here pass a
        // null input straight to the ArrayList copy constructor, which throws.
        if (peopleToSort == null) {
            Log.e("SortHelper", "Input list is null. Returning empty list.");
            return new ArrayList<>();
        }

        ArrayList<FootyPlayer> sortedPlayers = new ArrayList<>(peopleToSort);

        // Ascending surname, the same ordering as sortPlayerBySurname.
        sortedPlayers.sort(Comparator.comparing(player -> player.surname));

        return sortedPlayers;
    }

}
