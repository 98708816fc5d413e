package com.galvitor.footballtycoon2.Other.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Achievements.Achievement;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpgradeAndAchievementRulesTest
{
    @Test
    public void upgradeCostsCountOnlyTheLevelsLeftAndSurviveASave()
    {
        List<Number> levels = Arrays.asList(0, 10, 20, 30);
        GameUpgrade upgrade = new GameUpgrade(UpgradeType.UPGRADE_STADIUM_CLUB_SHOP, levels, Arrays.asList(0, 100, 200, 400), 1);
        assertEquals(200, upgrade.getCostForCount(1));
        assertEquals(600, upgrade.getCostForCount(10));

        upgrade.levelUp();
        upgrade.levelUp();
        upgrade.levelUp();
        assertTrue(upgrade.isMaxed());
        assertEquals(0, upgrade.getCostForCount(1));
        assertEquals(30, upgrade.getNextValueAsInt());

        // a cost range is spread from cheap first levels up to the top price
        GameUpgrade ranged = new GameUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_GK, new ArrayList<>(Arrays.asList((Number) 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)), 15000, 30000000, 0);
        List<Number> costs = ranged.getCosts();
        assertTrue(costs.get(1).intValue() >= 15000 && costs.get(1).intValue() < costs.get(5).intValue());
        assertEquals(30000000, costs.get(10).intValue());

        Map<UpgradeType, GameUpgrade> saved = new HashMap<>();
        saved.put(ranged.uType, ranged);
        ranged.levelUp();
        Gson gson = new Gson();
        Map<UpgradeType, GameUpgrade> loaded = gson.fromJson(gson.toJson(saved), new TypeToken<Map<UpgradeType, GameUpgrade>>(){}.getType());
        GameUpgrade back = loaded.get(UpgradeType.UPGRADE_PLAYER_INTEREST_GK);
        assertEquals(1, back.getCurrentLevel());
        assertEquals(ranged.getCostForCount(3), back.getCostForCount(3));
    }

    @Test
    public void achievementRewardIsPaidOncePerTier()
    {
        FTApp.userManager.userStats.newGame(FTApp.appContext);
        FTApp.userManager.userAchievements.newGame(FTApp.appContext);
        Achievement sell = FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_SELL_PLAYERS);
        long balance = FTApp.userManager.userFinance.getBalance();

        assertEquals(0, sell.claim());
        sell.incAndCheckValue();
        assertTrue(sell.isRewardAvailable());
        assertEquals(5000, sell.claim());
        assertEquals(0, sell.claim());

        assertEquals(balance + 5000, FTApp.userManager.userFinance.getBalance());
        assertFalse(sell.isRewardAvailable());
        assertEquals(5, sell.getCurrentValue());
    }
}
