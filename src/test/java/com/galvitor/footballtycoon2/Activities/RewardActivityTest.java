/*
 * Plays the cash reward board: 24 tiles, each tagged with a signed Integer amount. The help
 * dialog's yes starts the timer. The test taps three gains and one loss, checks the claimed-total
 * label and that nothing is paid yet, then idles past the bonus time. It expects a single
 * FINANCE_TYPE_CASH_GAME_REWARDS entry equal to the sum, and the screen finishing.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest
{
    @Test
    public void tilesAddAndTakeMoneyAndTheTotalIsPaidWhenTimeIsUp() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        // The bonus time in seconds comes from the upgrade; the label shows it to one decimal,
        // formatted with Locale.UK.
        float seconds = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_TIME).getCurrentValueAsFloat();
        RewardActivity r = Robolectric.buildActivity(RewardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout board = r.findViewById(R.id.rewardView);
        assertEquals(24, board.getChildCount());

        // the clock starts with the help panel's button
        assertTrue(text(r, R.id.lblTime).contains(String.format(java.util.Locale.UK, "%.1f", seconds)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));

        // three gains and one loss
        int claimed = 0, gains = 0, losses = 0;
        // The scan stops once three gains and one loss are found, or when the board runs out.
        for (int i = 0; i < board.getChildCount() && (gains < 3 || losses < 1); i++)
        {
            View tile = board.getChildAt(i);
            int value = (Integer) tile.getTag();
            // Post-increment counts every tile seen but taps only the first three with a positive
            // value and the first one with a value of zero or less. For tags 500, -200, 300, 100
            // the test taps all four, claimed becomes 700, and the loop ends.
            if (value > 0 ? gains++ < 3 : losses++ < 1)
            {
                tile.performClick();
                claimed += value;
            }
        }
        // 600 ms lets the tile taps update the total label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(claimed > 0);
        assertEquals(r.getString(R.string.Reward_Claimed) + ": " + Helper.commasToMoney(r, claimed), text(r, R.id.lblMoneyTotal));
        // No reward entry exists until the time is up.
        assertNull(FTApp.userManager.userFinance.getEntry(FinanceType.FINANCE_TYPE_CASH_GAME_REWARDS, false));
        assertFalse(r.isFinishing());

        // The bonus time plus three seconds of margin, after which the total must be paid and the
        // screen must close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000) + 3000));
        assertEquals(claimed, FTApp.userManager.userFinance.getEntry(FinanceType.FINANCE_TYPE_CASH_GAME_REWARDS, false).amount);
        assertTrue(r.isFinishing());
    }
}
