/*
 * Builds one team's matchday selection for a formation: eleven starters, substitutes, a manager, a
 * captain, a penalty taker and a free-kick taker. pickSelectionWithFormation fills a fixed-size
 * list of formation slots from role-filtered, reputation-sorted pools, using one cursor per pool
 * so that no pool entry is placed twice. getPlayingSquad and getSubsSquad then split that list at
 * GameGlobals.SQUAD_SELECTED and either replace empty slots with generated players or drop them.
 * The captain and the set-piece takers are chosen afterwards from the finished starters, so the
 * constructors must run the steps in this order.
 */
package com.galvitor.footballtycoon2.Other.domain.Match;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.TeamFormation;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class TeamSelection implements Serializable {
    /**
     * Either passed in or, in the second constructor, chosen from the two reputations; it decides
     * how pickSelectionWithFormation maps roles to slots.
     */
    public TeamFormation formation;
    public FootyManager manager;
    /**
     * Slot order follows the formation only when allowNull is true; otherwise empty slots are
     * removed and later players shift down.
     */
    public ArrayList<FootyPlayer> startingPlayers;
    public ArrayList<FootyPlayer> subPlayers;
    public FootyPlayer captain;
    public FootyPlayer penaltyTaker;
    public FootyPlayer freeKickTaker;

    /**
     * Uses the given formation as is; the steps below depend on each other, because the takers and
     * captain read startingPlayers, which is cut from the slot list.
     */
    public TeamSelection(Team team, TeamFormation teamFormation, boolean fitsOnly, boolean allowNull) {
        formation = teamFormation;
        manager = team.getManager();
        ArrayList<FootyPlayer> playerSelection = pickSelectionWithFormation(team, formation, fitsOnly);
        startingPlayers = getPlayingSquad(team, playerSelection, allowNull);
        subPlayers = getSubsSquad(team, playerSelection, allowNull);
        captain = pickCaptain(startingPlayers);
        penaltyTaker = pickPenaltyTaker(startingPlayers);
        freeKickTaker = pickFreeKickTaker(startingPlayers);
    }

    /**
     * Same pipeline as the other constructor, but the formation comes from pickFormation, which
     * draws a random threshold, so two calls with the same teams can give different formations.
     */
    public TeamSelection(Team team, Team oponent, boolean fitsOnly, boolean allowNull) {
        formation = pickFormation(team.getReputation(), oponent.getReputation());
        manager = team.getManager();
        ArrayList<FootyPlayer> startingPlayersAndSubs = pickSelectionWithFormation(team, formation, fitsOnly);
        startingPlayers = getPlayingSquad(team,startingPlayersAndSubs,allowNull);
        subPlayers = getSubsSquad(team,startingPlayersAndSubs,allowNull);
        captain = pickCaptain(startingPlayers);
        penaltyTaker = pickPenaltyTaker(startingPlayers);
        freeKickTaker = pickFreeKickTaker(startingPlayers);
    }

    /**
     * Averages over every starter, every substitute and the manager, who counts as one more
     * member. Example: 16 players totalling 960 plus a manager at 80 gives 1040 / 17 ≈ 61.2, and
     * that result is then capped at MAX_REPUTATION_LEVEL.
     */
    public float getSquadReputation() {
        float total = 0;
        for (FootyPlayer footyPlayer : startingPlayers) {
            total += footyPlayer.getReputation();
        }
        for (FootyPlayer footyPlayer : subPlayers) {
            total += footyPlayer.getReputation();
        }
        float repCalc = (total + manager.getReputation())/(startingPlayers.size() + subPlayers.size() + 1);
        return  Math.min(GameGlobals.MAX_REPUTATION_LEVEL,repCalc);
    }

    /**
     * Scores each starter by reputation, adjusted by age and then by role, and keeps the highest.
     * Ages 21 and under lose 10%, 22 to 24 are unchanged, 25 to 29 gain 3% and 30 and over gain
     * 5%. Each bonus is truncated to an int. Returns null for an empty list or when no score is
     * above 0. On equal scores the earlier player is kept, because the comparison is strict.
     */
    public FootyPlayer pickCaptain(ArrayList<FootyPlayer> startingPlayers) {
        float bestScore = 0;
        FootyPlayer currentMax = null;
        for (FootyPlayer footyPlayer : startingPlayers) {
            float playerScore = footyPlayer.getReputation();
            int bonus = 0;
            if(footyPlayer.age < 25) {
                if (footyPlayer.age <= 21) {
                    bonus -= (int) (0.1f * playerScore);
                }
            }else if (footyPlayer.age >= 30){
                bonus += (int) (0.05f * playerScore);
            }else{
                bonus += (int) (0.03f * playerScore);
            }
            // Example: a reputation of 70 at age 31 gives int(3.5) = 3, so the score is 73. A
            // 20-year-old with a reputation of 80 loses int(8.0) = 8, giving 72.
            playerScore += bonus;

            // The role bonus is applied to the already age-adjusted score. The age-31 centre-back
            // above gains int(7.3) = 7 and ends on 80, while attackers and goalkeepers get nothing
            // here.
            switch (footyPlayer.role) {
                case DL:
                case DC:
                case DR:
                    playerScore += (int) (0.1f * playerScore);
                    break;
                case ML:
                case MC:
                case MR:
                    playerScore += (int) (0.05f * playerScore);
                    break;
            }
            if (playerScore > bestScore) {
                bestScore = playerScore;
                currentMax = footyPlayer;
            }
        }

        return currentMax;
    }

    /**
     * Goalkeepers are excluded, so the result is null only when every starter is a keeper or the
     * list is empty.
     */
    public FootyPlayer pickPenaltyTaker(ArrayList<FootyPlayer> startingPlayers) {
        ArrayList<FootyPlayer> penaltyTakerOptions = new ArrayList<>();
        for (FootyPlayer player : startingPlayers) {
            if (!player.isGoalKeeper()) {
                penaltyTakerOptions.add(player);
            }
        }
        if (penaltyTakerOptions.isEmpty()) return null;
        ArrayList<FootyPlayer> sortedOptions = SortHelper.sortFootyPlayerByReputation(penaltyTakerOptions);
        // Takes the first sorted option when percentChance(0.7f) is true, otherwise the second.
        // The following clamp makes a one-player list return its only player instead of going out
        // of range.
        int takerSlot = HelperMaths.percentChance(0.7f) ? 0 : 1;
        takerSlot = Math.min(takerSlot, sortedOptions.size()-1);
        return sortedOptions.get(takerSlot);
    }

    /**
     * Uses the same rule as pickPenaltyTaker with its own random draw, so the free-kick taker can
     * differ from the penalty taker even for the same starters.
     */
    public FootyPlayer pickFreeKickTaker(ArrayList<FootyPlayer> startingPlayers) {
        ArrayList<FootyPlayer> freeKickTakerOptions = new ArrayList<>();
        for (FootyPlayer player : startingPlayers) {
            if (!player.isGoalKeeper()) {
                freeKickTakerOptions.add(player);
            }
        }
        if (freeKickTakerOptions.isEmpty()) return null;
        ArrayList<FootyPlayer> sortedOptions = SortHelper.sortFootyPlayerByReputation(freeKickTakerOptions);
        int takerSlot = HelperMaths.percentChance(0.7f) ? 0 : 1;
        takerSlot = Math.min(takerSlot,sortedOptions.size()-1);
        return sortedOptions.get(takerSlot);
    }

    /**
     * The reputation gap is compared against a threshold drawn from randomFloat(4,8). Example: 70
     * against 64 gives a gap of 6, which is FORMATION_433 if the draw is at most 6 and
     * FORMATION_442 otherwise. A gap of -6 is FORMATION_532 only if the draw is below 6.
     */
    public TeamFormation pickFormation(float dRep, float oRep) {
        float r = dRep - oRep;
        float mm = HelperMaths.randomFloat(4,8);
        if (r >= mm) {
            return TeamFormation.FORMATION_433;
        } else if (r < -mm){
            return TeamFormation.FORMATION_532;
        } else {
            return TeamFormation.FORMATION_442;
        }
    }

    public ArrayList<FootyPlayer> pickSelectionWithFormation(Team team, TeamFormation formation, boolean fitsOnly) {

        // Pre-filled with nulls so that set(index) works on any slot; ArrayList.set throws for an
        // index that was never added. Null also marks a slot as still empty for the replacement
        // and substitute passes.
        ArrayList<FootyPlayer> teamPlayers = buildNSNullArray(GameGlobals.SQUAD_SELECTED + GameGlobals.SQUAD_SUBS);

        ArrayList<FootyPlayer> fittingOptions;

        if (fitsOnly) {
            fittingOptions = new ArrayList<>(team.getAvailableAndFitPlayersOnly());
        } else {
            fittingOptions = new ArrayList<>(team.getPlayers());
        }
        // findByFootyRole keeps input order, so every role pool below inherits this reputation
        // ordering and index 0 is taken first.
        fittingOptions = SortHelper.sortFootyPlayerByReputation(fittingOptions);
        ArrayList<FootyPlayer> goalkeeperOptions = findByFootyRole(fittingOptions,FootyRole.GK);
        ArrayList<FootyPlayer> defenderLeftOptions = findByFootyRole(fittingOptions,FootyRole.DL);
        ArrayList<FootyPlayer> defenderCentreOptions = findByFootyRole(fittingOptions,FootyRole.DC);
        ArrayList<FootyPlayer> defenderRightOptions = findByFootyRole(fittingOptions,FootyRole.DR);
        ArrayList<FootyPlayer> attackerOptions = findByFootyRole(fittingOptions,FootyRole.AT);
        switch (formation) {
            case FORMATION_442: {
                ArrayList<FootyPlayer> midfielderLeftOptions = findByFootyRole(fittingOptions, FootyRole.ML);
                ArrayList<FootyPlayer> midfielderCentreOptions = findByFootyRole(fittingOptions, FootyRole.MC);
                ArrayList<FootyPlayer> midfielderRightOptions = findByFootyRole(fittingOptions, FootyRole.MR);
                // Each counter is a cursor into its pool: the next unused player to take. Passing
                // it back in after every call stops the same pool entry from filling two slots.
                int gA = 0;
                int dLA = 0;
                int dCA = 0;
                int dRA = 0;
                int mLA = 0;
                int mCA = 0;
                int mRA = 0;
                int aA = 0;
                gA = selectPlayerAtPos(goalkeeperOptions, gA, teamPlayers, 0);
                dLA = selectPlayerAtPos(defenderLeftOptions, dLA, teamPlayers, 1);
                dCA = selectPlayerAtPos(defenderCentreOptions,dCA, teamPlayers,2);
                dCA = selectPlayerAtPos(defenderCentreOptions,dCA,teamPlayers,3);
                dRA = selectPlayerAtPos(defenderRightOptions,dRA,teamPlayers,4);

                mLA = selectPlayerAtPos(midfielderLeftOptions,mLA,teamPlayers,5);
                mCA = selectPlayerAtPos(midfielderCentreOptions,mCA,teamPlayers,6);
                mCA = selectPlayerAtPos(midfielderCentreOptions,mCA,teamPlayers,7);
                mRA = selectPlayerAtPos(midfielderRightOptions,mRA,teamPlayers,8);
                aA = selectPlayerAtPos(attackerOptions,aA,teamPlayers,9);
                aA = selectPlayerAtPos(attackerOptions,aA,teamPlayers,10);

                // Gaps left by an empty pool are filled from neighbouring roles. Centre-backs
                // cover the full-back slots and central midfielders cover the wide midfield slots.
                // Order matters because each call advances the shared cursor, so earlier covers
                // use up players that later ones would have taken.
                dCA = selectReplacementIfNeeded(defenderCentreOptions,dCA,teamPlayers,1);
                dCA = selectReplacementIfNeeded(defenderCentreOptions,dCA,teamPlayers,4);
                mCA = selectReplacementIfNeeded(midfielderCentreOptions,mCA,teamPlayers,5);
                mCA = selectReplacementIfNeeded(midfielderCentreOptions,mCA,teamPlayers,8);

                dLA = selectReplacementIfNeeded(defenderLeftOptions,dLA,teamPlayers,5);
                dRA = selectReplacementIfNeeded(defenderRightOptions,dRA,teamPlayers,8);

                // Full-backs and centre-backs are tried for midfield before any midfielder covers
                // the attacker slots 9 and 10. A pool that was used up in an earlier pass simply
                // leaves the slot null.
                dCA = selectReplacementIfNeeded(defenderCentreOptions,dCA,teamPlayers,6);
                dCA = selectReplacementIfNeeded(defenderCentreOptions,dCA,teamPlayers,7);
                mLA = selectReplacementIfNeeded(midfielderLeftOptions,mLA,teamPlayers,9);
                mLA = selectReplacementIfNeeded(midfielderLeftOptions,mLA,teamPlayers,10);
                mRA = selectReplacementIfNeeded(midfielderRightOptions,mRA,teamPlayers,9);
                mRA = selectReplacementIfNeeded(midfielderRightOptions,mRA,teamPlayers,10);
                mCA = selectReplacementIfNeeded(midfielderCentreOptions,mCA,teamPlayers,9);
                mCA = selectReplacementIfNeeded(midfielderCentreOptions,mCA,teamPlayers,10);

                //Substitutes
                selectSubPlayer(goalkeeperOptions,gA,teamPlayers);
                // These returned cursors are kept so the second-round picks below skip players
                // already benched.
                int dC = selectSubPlayer(defenderCentreOptions,dCA,teamPlayers);
                int mC = selectSubPlayer(midfielderCentreOptions,mCA,teamPlayers);
                int at = selectSubPlayer(attackerOptions,aA,teamPlayers);
                selectSubPlayer(midfielderRightOptions,mRA,teamPlayers);
                selectSubPlayer(midfielderLeftOptions,mLA,teamPlayers);
                selectSubPlayer(defenderRightOptions,dRA,teamPlayers);
                selectSubPlayer(defenderLeftOptions,dLA,teamPlayers);

                selectSubPlayer(attackerOptions,at,teamPlayers);
                selectSubPlayer(defenderCentreOptions,dC,teamPlayers);
                selectSubPlayer(midfielderCentreOptions,mC,teamPlayers);

                break;
            }
            case FORMATION_433: {
                // In this formation midfield slots draw on one pool of every player for whom
                // isMidfielder() is true, not on separate left, centre and right pools.
                ArrayList<FootyPlayer> midfielderOptions = findMidfielders(fittingOptions);
                int gA = 0;
                int dLA = 0;
                int dCA = 0;
                int dRA = 0;
                int mA = 0;
                int aA = 0;

                // Starters
                gA = selectPlayerAtPos(goalkeeperOptions, gA, teamPlayers, 0);
                dLA = selectPlayerAtPos(defenderLeftOptions, dLA, teamPlayers, 1);
                dCA = selectPlayerAtPos(defenderCentreOptions, dCA, teamPlayers, 2);
                dCA = selectPlayerAtPos(defenderCentreOptions, dCA, teamPlayers, 3);
                dRA = selectPlayerAtPos(defenderRightOptions, dRA, teamPlayers, 4);

                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 5);
                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 6);
                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 7);

                aA = selectPlayerAtPos(attackerOptions, aA, teamPlayers, 8);
                aA = selectPlayerAtPos(attackerOptions, aA, teamPlayers, 9);
                aA = selectPlayerAtPos(attackerOptions, aA, teamPlayers, 10);

                // Reserves
                dCA = selectReplacementIfNeeded(defenderCentreOptions, dCA, teamPlayers, 1);
                dCA = selectReplacementIfNeeded(defenderCentreOptions, dCA, teamPlayers, 4);
                mA = selectReplacementIfNeeded(midfielderOptions, mA, teamPlayers, 8);
                mA = selectReplacementIfNeeded(midfielderOptions, mA, teamPlayers, 9);
                mA = selectReplacementIfNeeded(midfielderOptions, mA, teamPlayers, 10);

                //Substitutes
                selectSubPlayer(goalkeeperOptions,gA,teamPlayers);
                int dC = selectSubPlayer(defenderCentreOptions,dCA,teamPlayers);
                int m = selectSubPlayer(midfielderOptions,mA,teamPlayers);
                int at = selectSubPlayer(attackerOptions,aA,teamPlayers);
                selectSubPlayer(defenderLeftOptions,dLA,teamPlayers);
                selectSubPlayer(defenderRightOptions,dRA,teamPlayers);

                selectSubPlayer(attackerOptions,at,teamPlayers);
                selectSubPlayer(defenderCentreOptions,dC,teamPlayers);
                selectSubPlayer(midfielderOptions,m,teamPlayers);

                break;
            }
            case FORMATION_532: {
                ArrayList<FootyPlayer> midfielderOptions = findMidfielders(fittingOptions);
                int gA = 0;
                int dLA = 0;
                int dCA = 0;
                int dRA = 0;
                int mA = 0;
                int aA = 0;

                gA = selectPlayerAtPos(goalkeeperOptions, gA, teamPlayers, 0);
                dLA = selectPlayerAtPos(defenderLeftOptions, dLA, teamPlayers, 1);
                dCA = selectPlayerAtPos(defenderCentreOptions, dCA, teamPlayers, 2);
                dCA = selectPlayerAtPos(defenderCentreOptions, dCA, teamPlayers, 3);
                // Three centre-backs take slots 2 to 4, so the right-back is at slot 5 in this
                // formation, not slot 4.
                dCA = selectPlayerAtPos(defenderCentreOptions, dCA, teamPlayers, 4);
                dRA = selectPlayerAtPos(defenderRightOptions, dRA, teamPlayers, 5);

                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 6);
                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 7);
                mA = selectPlayerAtPos(midfielderOptions, mA, teamPlayers, 8);

                aA = selectPlayerAtPos(attackerOptions, aA, teamPlayers, 9);
                aA = selectPlayerAtPos(attackerOptions, aA, teamPlayers, 10);

                // Slot 5 here is the right-back, so centre-backs cover it, matching the back-five
                // layout above.
                dCA = selectReplacementIfNeeded(defenderCentreOptions, dCA, teamPlayers, 1);
                dCA = selectReplacementIfNeeded(defenderCentreOptions, dCA, teamPlayers, 5);
                mA = selectReplacementIfNeeded(midfielderOptions, mA, teamPlayers, 9);
                mA = selectReplacementIfNeeded(midfielderOptions, mA, teamPlayers, 10);

                //Substitutes
                selectSubPlayer(goalkeeperOptions,gA,teamPlayers);
                int dC = selectSubPlayer(defenderCentreOptions,dCA,teamPlayers);
                int m = selectSubPlayer(midfielderOptions,mA,teamPlayers);
                int at = selectSubPlayer(attackerOptions,aA,teamPlayers);
                selectSubPlayer(defenderRightOptions,dRA,teamPlayers);
                selectSubPlayer(defenderLeftOptions,dLA,teamPlayers);

                selectSubPlayer(attackerOptions,at,teamPlayers);
                selectSubPlayer(defenderCentreOptions,dC,teamPlayers);
                selectSubPlayer(midfielderOptions,m,teamPlayers);
                break;
            }
        }
        return teamPlayers;
    }

    /**
     * Copies the first SQUAD_SELECTED slots, or fewer if the list is shorter. With allowNull true
     * each empty slot is refilled by a generated player whose role depends only on its index: 0
     * gives a keeper, 1 to 4 a centre-back, 5 to 7 a central midfielder, and the rest an attacker.
     * The flag is passed on to the generator. With allowNull false the empty slots are removed, so
     * the squad can have fewer than eleven players.
     */
    public ArrayList<FootyPlayer> getPlayingSquad(Team team, ArrayList<FootyPlayer> fullList, boolean allowNull){
        int totalStarters = Math.min(GameGlobals.SQUAD_SELECTED,fullList.size());
        // Copied into a new list so that later set or removeIf calls do not write through the
        // subList view into fullList.
        ArrayList<FootyPlayer> starters = new ArrayList<>(fullList.subList(0, totalStarters));
        if(allowNull){
            for(int i = 0; i < starters.size(); i++){
                if(starters.get(i) == null){
                    if(i == 0) {
                        starters.set(i,team.generateReplacementPlayerForRole(FootyRole.GK,allowNull));
                    }else if(i < 5){
                        starters.set(i,team.generateReplacementPlayerForRole(FootyRole.DC,allowNull));
                    }else if(i < 8){
                        starters.set(i,team.generateReplacementPlayerForRole(FootyRole.MC,allowNull));
                    }else{
                        starters.set(i,team.generateReplacementPlayerForRole(FootyRole.AT,allowNull));
                    }
                }

            }
        }else{
            starters.removeIf(Objects::isNull);
        }


        return starters;
    }

    /**
     * Requires fullList to hold at least SQUAD_SELECTED + SQUAD_SUBS entries, which
     * pickSelectionWithFormation always provides. Empty bench slots are refilled by index: 0 gives
     * a keeper, 1 a centre-back, 2 a midfielder and 3 an attacker, with central midfielders after
     * that. When allowNull is false they are dropped instead.
     */
    public ArrayList<FootyPlayer> getSubsSquad(Team team, ArrayList<FootyPlayer> fullList,boolean allowNull){
        ArrayList<FootyPlayer> subs = new ArrayList<>(fullList.subList(GameGlobals.SQUAD_SELECTED, GameGlobals.SQUAD_SELECTED + GameGlobals.SQUAD_SUBS));
        if(allowNull){
            for(int i = 0; i < subs.size(); i++){
                if(subs.get(i) == null){
                    switch(i){
                        case 0:
                            subs.set(i,team.generateReplacementPlayerForRole(FootyRole.GK,allowNull));
                            break;
                        case 1:
                            subs.set(i,team.generateReplacementPlayerForRole(FootyRole.DC,allowNull));
                            break;
                        case 2:
                            subs.set(i,team.generateReplacementPlayerForRole(FootyRole.MC,allowNull));
                            break;
                        case 3:
                            subs.set(i,team.generateReplacementPlayerForRole(FootyRole.AT,allowNull));
                            break;
                        default:
                            subs.set(i,team.generateReplacementPlayerForRole(FootyRole.MC,allowNull));
                    }
                }

            }
        }else{
            subs.removeIf(Objects::isNull);
        }
        return subs;
    }

    /**
     * Places the pool entry at the cursor into slot pos and advances the cursor. When the pool is
     * used up the slot and the cursor are both left unchanged, leaving the slot null for a later
     * replacement pass.
     */
    public int selectPlayerAtPos(ArrayList<FootyPlayer> playersOptions,int playerA,ArrayList<FootyPlayer> selection,int pos){
        if (playersOptions.size() > playerA){
            selection.set(pos,playersOptions.get(playerA));
            playerA++;
        }
        return playerA;
    }

    /**
     * Scans the bench part of the list for the first null. It fills that slot when the pool still
     * has players and stops in either case, so at most one slot changes per call. A full bench
     * leaves everything unchanged.
     */
    public int selectSubPlayer(ArrayList<FootyPlayer> playersOptions,int playerA,ArrayList<FootyPlayer> selection){
        for(int i = GameGlobals.SQUAD_SELECTED; i < selection.size(); i++){
            if(selection.get(i) == null){
                if(playersOptions.size() > playerA){
                    selection.set(i,playersOptions.get(playerA));
                    playerA++;
                }
                break;
            }
        }
        return playerA;
    }

    /**
     * Acts only when slot pos is still null, so a slot already filled by its own role is never
     * overwritten. Returns the cursor, advanced only when a player was placed.
     */
    public int selectReplacementIfNeeded(ArrayList<FootyPlayer> replaceOptions,int replaceA,ArrayList<FootyPlayer> selection,int pos){
        if(selection.get(pos) == null){
            if(replaceOptions.size() > replaceA){
                selection.set(pos,replaceOptions.get(replaceA));
                replaceA++;
            }
        }
        return replaceA;
    }

    // HELPERS ===================================================================================//
    public static ArrayList<FootyPlayer> buildNSNullArray(int size){
        ArrayList<FootyPlayer> nullArray = new ArrayList<>();
        for(int i = 0; i < size; i++){
            nullArray.add(null);
        }
        return nullArray;
    }

    /**
     * Matches on the exact role, so pools for different roles never share a player. Input order is
     * preserved.
     */
    public static ArrayList<FootyPlayer> findByFootyRole(ArrayList<FootyPlayer> fittingOptions,FootyRole footyRole){
        ArrayList<FootyPlayer> filteredPlayers = new ArrayList<>();
        for(FootyPlayer fp : fittingOptions){
            if(fp.role == footyRole){
                filteredPlayers.add(fp);
            }
        }
        return filteredPlayers;
    }

    /**
     * Relies on isMidfielder() instead of one role, so this pool can contain any role for which
     * that method is true. Input order is kept, which preserves the reputation sort.
     */
    public ArrayList<FootyPlayer> findMidfielders(ArrayList<FootyPlayer> fittingOptions){
        ArrayList<FootyPlayer> filteredPlayers = new ArrayList<>();
        for(FootyPlayer fp : fittingOptions){
            if(fp.isMidfielder()){
                filteredPlayers.add(fp);
            }
        }
        return filteredPlayers;
    }
}
