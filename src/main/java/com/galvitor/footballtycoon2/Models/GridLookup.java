/*
 * Converts a number through a table of rows, each holding key and value ranges at the KEY_MIN to
 * VALUE_MAX indices. The constructor sorts the given list in place, highest minimum key first, and
 * getValue depends on that order.
 */
package com.galvitor.footballtycoon2.Models;

import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;

import java.util.ArrayList;

//converts a value using a lookup grid

public class GridLookup
{
    public static int KEY_MIN = 0;
    public static int KEY_MAX = 1;
    public static int VALUE_MIN = 2;
    public static int VALUE_MAX = 3;

    public ArrayList<float []> gridLines;

    public GridLookup(ArrayList<float[]> gridLines)
    {
        this.gridLines = gridLines;
        sortByMinValue(gridLines);
    }

    /**
     * Uses the first row whose minimum key is at or below the input and maps through it with
     * HelperMaths.map; e.g. with minimums 80, 50 and 0, an input of 60 uses the 50 row. An input
     * below every minimum returns the lowest row's VALUE_MIN, and an empty grid throws
     * IndexOutOfBoundsException.
     */
    public float getValue(float searchField)
    {
        for (float[] line : gridLines)
        {
            if (searchField >= line[KEY_MIN])
                return HelperMaths.map(searchField, line[KEY_MIN], line[KEY_MAX], line[VALUE_MIN], line[VALUE_MAX]);
        }

        float[] line = gridLines.get(gridLines.size() - 1);
        return line[VALUE_MIN];
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        for (float[] line : gridLines)
        {
            sb.append(GameGlobals.NEW_LINE).append(line[KEY_MIN]).append("   ").append(line[KEY_MAX]).append("   ").append(line[VALUE_MIN]).append("   ").append(line[VALUE_MAX]);
        }

        return sb.toString();
    }

    // sorts descending by minimum key
    private void sortByMinValue(ArrayList<float[]> lines)
    {
        lines.sort((a, b) -> {
            float x = a[KEY_MIN];
            float y = b[KEY_MIN];
            return Float.compare(y, x);
        });
    }
}
