/*
 * One purchasable upgrade: a list of level values, the price of each level and the level reached.
 * Levels are indexes 0..getMaxLevel() into the value list; costs.get(i) is the price of moving up to
 * level i, so costs.get(0) is never paid. Stored by Gson as a value of UserUpgrades.gameUpgrades,
 * so it holds plain lists and no context.
 */
package com.galvitor.footballtycoon2.Other.domain.Upgrade;

import com.galvitor.footballtycoon2.Models.GridLookup;
import com.galvitor.footballtycoon2.Utils.GridLookupManager;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class GameUpgrade
{
    /**
     * Cost curve shared by every upgrade priced from a cost range: maps progress 0-99 to 0-1,
     * rising slowly at first and steeply near the top.
     */
    private static final GridLookup COST_ADJUSTER = new GridLookupManager().buildUpgradeCostAdjuster();

    public UpgradeType uType;
    public boolean isDisabled;

    private List<Number> levels;
    private List<Number> costs;
    private int currentLevel;

    /**
     * Prices every level between costStart (the first levels) and costEnd (the last level),
     * following the upgrade cost adjuster curve.
     */
    public GameUpgrade(UpgradeType key, List<Number> levels, int costStart, int costEnd, int startLevel)
    {
        this(key, levels, buildCosts(levels.size(), costStart, costEnd), startLevel);
    }

    public GameUpgrade(UpgradeType key, List<Number> levels, List<Number> costs, int startLevel)
    {
        this.uType = key;
        this.levels = new ArrayList<>(levels);
        this.costs = new ArrayList<>(costs);
        this.currentLevel = Math.max(0, Math.min(startLevel, getMaxLevel()));
        this.isDisabled = false;
    }

    public GameUpgrade(GameUpgrade other)
    {
        this.uType = other.uType;
        this.levels = other.levels;
        this.costs = other.costs;
        this.currentLevel = other.currentLevel;
        this.isDisabled = other.isDisabled;
    }

    private static List<Number> buildCosts(int levelCount, int costStart, int costEnd)
    {
        List<Number> ret = new ArrayList<>();
        int maxLevel = levelCount - 1;

        for (int i = 0; i < levelCount; i++) {
            float progress = maxLevel > 0 ? (99f * i) / maxLevel : 99f;
            float cost = costStart + (costEnd - costStart) * COST_ADJUSTER.getValue(progress);
            ret.add(Helper.roundMoney((int) cost));
        }
        return ret;
    }

    public void disable()
    {
        isDisabled = true;
    }

    public int getCurrentLevel()
    {
        return currentLevel;
    }

    public int getMaxLevel()
    {
        return levels.size() - 1;
    }

    public boolean isMaxed()
    {
        return currentLevel >= getMaxLevel();
    }

    public void levelUp()
    {
        if (!isMaxed())
            currentLevel++;
    }

    public List<Number> getCosts()
    {
        return costs;
    }

    /**
     * Total price of the next count levels; levels beyond the maximum cost nothing.
     */
    public int getCostForCount(int count)
    {
        long total = 0;
        for (int i = 1; i <= count && currentLevel + i <= getMaxLevel(); i++) {
            total += costs.get(currentLevel + i).longValue();
        }
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    /**
     * Levels outside 0..getMaxLevel() read the nearest end of the list.
     */
    private Number getValue(int level)
    {
        return levels.get(Math.max(0, Math.min(level, getMaxLevel())));
    }

    public int getValueAsInt(int level)
    {
        return getValue(level).intValue();
    }

    public float getValueAsFloat(int level)
    {
        return getValue(level).floatValue();
    }

    public boolean getValueAsBool(int level)
    {
        return getValue(level).intValue() != 0;
    }

    public int getCurrentValueAsInt()
    {
        return getValueAsInt(currentLevel);
    }

    public float getCurrentValueAsFloat()
    {
        return getValueAsFloat(currentLevel);
    }

    public int getNextValueAsInt()
    {
        return getValueAsInt(currentLevel + 1);
    }
}
