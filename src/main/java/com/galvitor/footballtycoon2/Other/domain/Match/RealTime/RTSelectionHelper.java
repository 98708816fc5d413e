/*
 * Maps the three supported team formations to the position labels shown in a real-time match
 * selection and to the FootyRole each slot plays. getFormationPositons builds a 16-entry list of
 * localized short labels: eleven starters followed by five numbered substitutes.
 * getRoleForPosition returns the role for a starter index in that same order, and toFootyRole
 * turns a label back into a role. The three methods agree only because each formation's slot order
 * is written identically in the label arrays and in the index switches, so a change to one
 * formation must be made in both places.
 */
package com.galvitor.footballtycoon2.Other.domain.Match.RealTime;

import android.content.Context;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.TeamFormation;
import com.galvitor.footballtycoon2.R;

import java.util.Arrays;
import java.util.List;

public class RTSelectionHelper {
    /**
     * Builds the labels from string resources on every call, so they follow the device locale. The
     * order is keeper, defenders left to right, midfielders, attackers, then five substitute
     * labels with the digits 1 to 5 appended. Arrays.asList wraps the array, so the returned list
     * is fixed-size and add or remove on it throws.
     */
    public static List<String> getFormationPositons(Context context, TeamFormation teamFormation) {
        String[] positions;

        switch (teamFormation) {
            // 4-3-3 example: indices 5 to 7 are all MC and 8 to 10 are all AT, the same roles
            // getRoleForPosition gives for those indices.
            case FORMATION_433:
                positions = new String[]{
                        context.getString(R.string.Misc_PlrPosSmlGK),
                        context.getString(R.string.Misc_PlrPosSmlDL),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDR),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlSub) + "1",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "2",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "3",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "4",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "5",
                };
                break;
            case FORMATION_442:
                positions = new String[]{
                        context.getString(R.string.Misc_PlrPosSmlGK),
                        context.getString(R.string.Misc_PlrPosSmlDL),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDR),
                        context.getString(R.string.Misc_PlrPosSmlML),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMR),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlSub) + "1",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "2",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "3",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "4",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "5",
                };
                break;
            // 5-3-2 has three centre backs, so every slot from index 5 on is shifted one later
            // than in 4-4-2.
            case FORMATION_532:
                positions = new String[]{
                        context.getString(R.string.Misc_PlrPosSmlGK),
                        context.getString(R.string.Misc_PlrPosSmlDL),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDC),
                        context.getString(R.string.Misc_PlrPosSmlDR),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlMC),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlAT),
                        context.getString(R.string.Misc_PlrPosSmlSub) + "1",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "2",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "3",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "4",
                        context.getString(R.string.Misc_PlrPosSmlSub) + "5",
                };
                break;
            default:
                // A formation without a case yields an empty list rather than null, so callers
                // iterating it see no slots.
                positions = new String[]{};
        }

        return Arrays.asList(positions);
    }

    /**
     * Compares the label against each localized short label in turn and returns the first match.
     * Any other text, including a substitute label with its appended digit, falls through to MG.
     * Repeated labels such as DC all map to the same role, so the slot they came from cannot be
     * recovered from the role. position must not be null, because equals is called on it.
     */
    public static FootyRole toFootyRole(Context context, String position) {
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlGK))) return FootyRole.GK;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlDL))) return FootyRole.DL;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlDC))) return FootyRole.DC;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlDR))) return FootyRole.DR;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlML))) return FootyRole.ML;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlMC))) return FootyRole.MC;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlMR))) return FootyRole.MR;
        if (position.equals(context.getString(R.string.Misc_PlrPosSmlAT))) return FootyRole.AT;

        return FootyRole.MG;
    }

    /**
     * Returns the role for a starter slot index, from 0 for the keeper through 10 for the last
     * attacker, matching the label order from getFormationPositons. Any other index returns GK,
     * including substitute slots 11 to 15 and negative values, and so does a formation with no
     * case. Example: index 8 is MR in 4-4-2 but MC in 5-3-2.
     */
    public static FootyRole getRoleForPosition(TeamFormation formation, int index) {
        switch (formation) {
            // Each inner switch returns on every path, including its default, so control never
            // falls through from one formation case into the next.
            case FORMATION_442:
                switch (index) {
                    case 0:
                        return FootyRole.GK;
                    case 1:
                        return FootyRole.DL;
                    case 2:
                        return FootyRole.DC;
                    case 3:
                        return FootyRole.DC;
                    case 4:
                        return FootyRole.DR;
                    case 5:
                        return FootyRole.ML;
                    case 6:
                        return FootyRole.MC;
                    case 7:
                        return FootyRole.MC;
                    case 8:
                        return FootyRole.MR;
                    case 9:
                        return FootyRole.AT;
                    case 10:
                        return FootyRole.AT;
                    default:
                        return FootyRole.GK;
                }

            case FORMATION_532:
                switch (index) {
                    case 0:
                        return FootyRole.GK;
                    case 1:
                        return FootyRole.DL;
                    case 2:
                        return FootyRole.DC;
                    case 3:
                        return FootyRole.DC;
                    case 4:
                        return FootyRole.DC;
                    case 5:
                        return FootyRole.DR;
                    case 6:
                        return FootyRole.MC;
                    case 7:
                        return FootyRole.MC;
                    case 8:
                        return FootyRole.MC;
                    case 9:
                        return FootyRole.AT;
                    case 10:
                        return FootyRole.AT;
                    default:
                        return FootyRole.GK;
                }
            case FORMATION_433:
                switch (index) {
                    case 0:
                        return FootyRole.GK;
                    case 1:
                        return FootyRole.DL;
                    case 2:
                        return FootyRole.DC;
                    case 3:
                        return FootyRole.DC;
                    case 4:
                        return FootyRole.DR;
                    case 5:
                        return FootyRole.MC;
                    case 6:
                        return FootyRole.MC;
                    case 7:
                        return FootyRole.MC;
                    case 8:
                        return FootyRole.AT;
                    case 9:
                        return FootyRole.AT;
                    case 10:
                        return FootyRole.AT;
                    default:
                        return FootyRole.GK;
                }
            default:
                break;
        }
        // Reached only when the formation matches none of the cases.
        return FootyRole.GK;
    }
}
