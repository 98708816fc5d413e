/*
 * Keeps a map from string keys to GridLookup tables and answers numeric lookups from it.
 * buildGrids must run before lookups mean anything: it empties the map and fills it with four
 * fixed tables (player wage, goalkeeper valuation, outfield valuation and upgrade cost adjuster),
 * each keyed by a GameGlobals constant. lookupGrid finds the table by key and hands the x value to
 * that table's getValue. The map is public and shared, so after reset or tidyUp clears it, every
 * lookup returns 0 until buildGrids runs again.
 */
package com.galvitor.footballtycoon2.Utils;

import com.galvitor.footballtycoon2.Models.GridLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GridLookupManager
{
    /**
     * The trailing braces make this an anonymous HashMap subclass with no added members, so it
     * behaves as a plain HashMap.
     */
    public HashMap<String, GridLookup> gridDict = new HashMap<String, GridLookup>()
    {
    };

    public void load()
    {

    }

    public void save()
    {

    }

    public void reset()
    {
        gridDict.clear();
    }

    public void tidyUp()
    {
        gridDict.clear();
    }


    public void buildGrids()
    {
        // reset clears the map and initGameGrids clears it again, so a rebuild never keeps stale
        // entries; a put with an existing key would replace the old table anyway.
        this.reset(); // start afresh
        this.initGameGrids();
    }


    // returns 0 when no grid exists for the key
    public double lookupGrid(String key, float xValue)
    {
        GridLookup grid = gridDict.get(key);
        // A caller cannot tell a missing table from a table whose value really is 0, because both
        // come back as 0.
        if (grid == null)
            return 0;
        return grid.getValue(xValue);
    }

    @Override
    public String toString()
    {
        StringBuilder retVal = new StringBuilder();
        // HashMap iteration order is unspecified, so the tables appear in no fixed order in the
        // dump.
        for (Map.Entry<String, GridLookup> kv : gridDict.entrySet())
        {
            retVal.append(GameGlobals.NEW_LINE).append("----------------").append(GameGlobals.NEW_LINE).append(kv.getKey()).append(GameGlobals.NEW_LINE).append("----------------");
            GridLookup cur = kv.getValue();
            retVal.append(cur.toString());
        }
        return retVal.toString();
    }

    //      **** INIT FUNCTIONS
    public void initGameGrids()
    {
        gridDict.clear();
        gridDict.put(GameGlobals.GRID_LOOKUP_PLAYER_WAGE, buildPlayerWage());
        gridDict.put(GameGlobals.GRID_LOOKUP_GK_VALUATION, buildGKValuation());
        gridDict.put(GameGlobals.GRID_LOOKUP_OUTFIELD_VALUATION, buildOutfiledValuation());
        gridDict.put(GameGlobals.GRID_LOOKUP_UPGRADE_COST_ADJUSTER, buildUpgradeCostAdjuster());
    }


    private GridLookup buildGKValuation()
    {
        ArrayList<float[]> params = new ArrayList<>();
        // Each row holds four floats. The first two columns form contiguous ranges, 0-30, 30-60
        // and so on up to 95-99. Each row's third value equals the previous row's fourth, so the
        // values chain unbroken from 500 to 150,000,000.
        params.add(new float[]{0, 30, 500, 50000});
        params.add(new float[]{30, 60, 50000, 800000});
        params.add(new float[]{60, 80, 800000, 6000000});
        params.add(new float[]{80, 90, 6000000, 30000000});
        params.add(new float[]{90, 95, 30000000, 100000000});
        params.add(new float[]{95, 99, 100000000, 150000000});
        return new GridLookup(params);
    }

    private GridLookup buildOutfiledValuation()
    {
        ArrayList<float[]> params = new ArrayList<>();
        // Same ranges as the goalkeeper table, but with larger values that end at 300,000,000
        // against 150,000,000 for goalkeepers.
        params.add(new float[]{0, 30, 1000, 60000});
        params.add(new float[]{30, 60, 60000, 1000000});
        params.add(new float[]{60, 80, 1000000, 8000000});
        params.add(new float[]{80, 90, 8000000, 40000000});
        params.add(new float[]{90, 95, 40000000, 100000000});
        params.add(new float[]{95, 99, 100000000, 300000000});
        return new GridLookup(params);
    }

    /**
     * Public, unlike the other builders, so callers can get a fresh copy of this table without
     * touching gridDict.
     */
    public GridLookup buildUpgradeCostAdjuster()
    {
        ArrayList<float[]> params = new ArrayList<>();
        // The ranges are 10 wide below 80 and 5 wide from 80 to 99, and the chained values climb
        // from 0 to 1.0.
        params.add(new float[]{0, 10, 0.000f, 0.0001f});
        params.add(new float[]{10, 20, 0.0001f, 0.0004f});
        params.add(new float[]{20, 30, 0.0004f, 0.003f});
        params.add(new float[]{30, 40, 0.003f, 0.008f});
        params.add(new float[]{40, 50, 0.008f, 0.018f});
        params.add(new float[]{50, 60, 0.018f, 0.034f});
        params.add(new float[]{60, 70, 0.034f, 0.070f});
        params.add(new float[]{70, 80, 0.070f, 0.145f});
        params.add(new float[]{80, 85, 0.145f, 0.310f});
        params.add(new float[]{85, 90, 0.310f, 0.600f});
        params.add(new float[]{90, 95, 0.600f, 0.850f});
        params.add(new float[]{95, 99, 0.850f, 1.000f});
        return new GridLookup(params);
    }

    private GridLookup buildPlayerWage()
    {
        ArrayList<float[]> params = new ArrayList<>();
        // Same 10-then-5 range layout as the upgrade adjuster, with values chaining from 300 in
        // the first row to 410,000 in the last.
        params.add(new float[]{0, 10, 300, 600});
        params.add(new float[]{10, 20, 600, 1000});
        params.add(new float[]{20, 30, 1000, 1500});
        params.add(new float[]{30, 40, 1500, 2000});
        params.add(new float[]{40, 50, 2000, 3500});
        params.add(new float[]{50, 60, 3500, 7500});
        params.add(new float[]{60, 70, 7500, 15000});
        params.add(new float[]{70, 80, 15000, 30000});
        params.add(new float[]{80, 85, 30000, 60000});
        params.add(new float[]{85, 90, 60000, 120000});
        params.add(new float[]{90, 95, 120000, 250000});
        params.add(new float[]{95, 99, 250000, 410000});
        return new GridLookup(params);
    }
}
