/*
 * Builds a round-robin schedule with the circle method. For each leg, the last club stays fixed
 * and every club meets every other once over n-1 weeks. Home and away flip every round, and week
 * numbers keep counting across legs, so the second leg starts at week n-1.
 */
package com.galvitor.footballtycoon2.Utils;

import android.util.Log;

import com.galvitor.footballtycoon2.Interfaces.FixtureType;
import com.galvitor.footballtycoon2.Models.FixtureEntry;

import java.util.ArrayList;
import java.util.Collections;

public class FixtureGenerator {
    public static String TAG = "FixtureGenerator";

    // Shuffle teams and generate fixtures
    public static ArrayList<FixtureEntry> generateSeasonFixtures(FixtureType fType, ArrayList<Integer> clubICodes, int homeAwayOrNumGames) {
        // Shuffles the caller's list in place, so its order stays changed after the call.
        Collections.shuffle(clubICodes);
        return generateFixtures(fType, clubICodes, homeAwayOrNumGames);
    }

    private static ArrayList<FixtureEntry> generateFixtures(FixtureType fType, ArrayList<Integer> clubICodes, int numGames) {
        ArrayList<FixtureEntry> fixtures = new ArrayList<>();
        int n = clubICodes.size();

        // An odd number of clubs returns null rather than an empty list, so callers must check for
        // null.
        if (n % 2 == 1) {
            Log.d(TAG, "League must contain even number of teams!!!");
            return null;
        }

        int rounds = n - 1; // Number of rounds for one leg
        int matchesPerRound = n / 2;

        boolean homeTeamFirstLeg = true;

        float iWeek = 0.0f;

        for (int iLegs = 0; iLegs < numGames; iLegs++) {
            for (int iRound = 0; iRound < rounds; iRound++) {
                for (int match = 0; match < matchesPerRound; match++) {
                    // With 4 clubs (rounds 3), round 0 pairs index 0 with the fixed index 3 and
                    // index 1 with (3-1+0)%3=2; round 1 pairs 1 with 3 and 2 with 0; round 2 pairs
                    // 2 with 3 and 0 with 1, covering every pair once.
                    int home = (iRound + match) % rounds;
                    int away = (rounds - match + iRound) % rounds;

                    if (match == 0) {
                        away = rounds;
                    }

                    int homeICode = clubICodes.get(home);
                    int awayICode = clubICodes.get(away);

                    // Alternate home and away teams each round
                    if (homeTeamFirstLeg) {
                        fixtures.add(new FixtureEntry(fType, Math.round(iWeek), homeICode, awayICode));
                    } else {
                        fixtures.add(new FixtureEntry(fType, Math.round(iWeek), awayICode, homeICode));
                    }
                }

                iWeek += 1.0f;
                // n is even, so each leg has an odd number of rounds and the flag starts every new
                // leg inverted. With 4 clubs it flips 3 times per leg, so every second-leg fixture
                // swaps the venue of its first-leg counterpart.
                homeTeamFirstLeg = !homeTeamFirstLeg; // Switch home and away for next round
            }
        }

        return fixtures;
    }
}
