/*
 * One achievement with ascending reward tiers, each an SBPair of target (leftL) and money reward
 * (rightL). value holds the progress: a running count (incAndCheckValue, addAndCheckValue) or the
 * best figure seen (checkValue). The current tier is the first one not yet claimed; its reward can
 * be claimed once value reaches its target, which pays the reward a single time and moves on to
 * the next tier. Stored by Gson in UserAchievements.achievements; the context is set again after
 * loading.
 */
package com.galvitor.footballtycoon2.Other.domain.Achievements;

import android.content.Context;

import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SBPair;

import java.util.ArrayList;

public class Achievement
{
    public transient Context c;
    public AchievementType achieveType;

    private ArrayList<SBPair> rewards;
    private long value;
    private int claimedCount;

    public Achievement(Context c, AchievementType type, ArrayList<SBPair> rewards)
    {
        this.c = c;
        this.achieveType = type;
        this.rewards = rewards;
        this.value = 0;
        this.claimedCount = 0;
    }

    /**
     * The tier being worked towards, or the last tier once all are claimed.
     */
    private SBPair getCurrentTier()
    {
        return rewards.get(Math.min(claimedCount, rewards.size() - 1));
    }

    /**
     * Target of the current tier.
     */
    public long getCurrentValue()
    {
        return getCurrentTier().leftL;
    }

    public long getCurrentReward()
    {
        return getCurrentTier().rightL;
    }

    public boolean isComplete()
    {
        return claimedCount >= rewards.size();
    }

    public boolean isRewardAvailable()
    {
        return !isComplete() && value >= getCurrentTier().leftL;
    }

    /**
     * Progress towards the current tier's target, from 0 to 1.
     */
    public float getPercentForNextAchievement()
    {
        if (isComplete())
            return 1f;
        long target = getCurrentTier().leftL;
        if (target <= 0)
            return 1f;
        return Math.max(0f, Math.min(1f, (float) value / (float) target));
    }

    /**
     * Keeps the best value seen (a balance, a fee, a crowd, a league reached).
     */
    public void checkValue(long newValue)
    {
        if (newValue > value)
            value = newValue;
    }

    public void incAndCheckValue()
    {
        addAndCheckValue(1);
    }

    public void addAndCheckValue(long amount)
    {
        value += amount;
    }

    /**
     * Pays the current tier's reward into the user's finances and moves to the next tier. Returns
     * the amount paid, or 0 when no reward is available, so a second claim of the same tier pays
     * nothing.
     */
    public long claim()
    {
        if (!isRewardAvailable())
            return 0;

        long reward = getCurrentReward();
        claimedCount++;
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_ACHIEVEMENT, reward);
        return reward;
    }
}
