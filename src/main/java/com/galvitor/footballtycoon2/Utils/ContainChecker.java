/*
 * Lookup and removal helpers for lists of game model objects, which match entries by their uuid
 * field instead of by list equality. The remove variants change the passed list in place, and the
 * index helpers return a position in it.
 */
package com.galvitor.footballtycoon2.Utils;

import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Transfer.PlayerTransfer;

import java.util.ArrayList;

public class ContainChecker {


    /**
     * Scans until the first matching uuid. An empty list returns false.
     */
    public static boolean checkPlayer(ArrayList<FootyPlayer> players, FootyPlayer player1) {
        boolean contains = false;
        for (FootyPlayer fp : players) {
            if (fp.uuid == player1.uuid) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static void remove(ArrayList<FootyPlayer> players, FootyPlayer player) {
        // Removes every entry with a matching uuid, not only the first one.
        players.removeIf(footyPlayer -> footyPlayer.uuid == player.uuid);
    }

    public static void remove(ArrayList<Integer> items, int item) {
        // Each Integer unboxes to int, so values are compared and every equal value is removed.
        items.removeIf(i -> i == item);
    }

    public static void remove(ArrayList<PlayerTransfer> items, PlayerTransfer transfer) {
        items.removeIf(i -> i.uuid == transfer.uuid);
    }

    public static void removePersons (ArrayList<FootyPerson> personsList, ArrayList<FootyPerson> personsToRemove) {
        for(FootyPerson footyPerson : personsToRemove) {
            // Makes one pass over personsList for each person to remove, so the cost grows with
            // the product of both sizes. A person who is not present removes nothing.
            personsList.removeIf(p -> p.uuid == footyPerson.uuid);
        }
    }

    public static int getPlayerIndex(ArrayList<FootyPlayer> players, FootyPlayer player1) {
        // -1 when the player is not in the list, as for teams below
        int index = -1;
        for(int i = 0; i < players.size(); i++) {
            if(players.get(i).uuid == player1.uuid) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static int indexOfObject(ArrayList<FixtureEntry> entries, FixtureEntry entry) {
        int index = -1;
        for(int i = 0; i < entries.size(); i++) {
            if(entries.get(i).uuid == entry.uuid) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static int indexOfObject(ArrayList<Team> teams, Team team) {
        // Starts at -1, so a team not found in the list yields -1.
        int index = -1;
        for(int i = 0; i < teams.size(); i++) {
            if(teams.get(i).uuid == team.uuid) {
                index = i;
                break;
            }
        }
        return index;
    }



}
