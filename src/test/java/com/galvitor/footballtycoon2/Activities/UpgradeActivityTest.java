/*
 * Robolectric tests of the upgrade screen. start() makes a new game, adds a large IAP finance
 * entry so that purchases are affordable, and opens the activity. openTab clicks a tab button,
 * idles the looper and takes the tab's RecyclerView from the fragment tagged "f" plus the tab
 * index. The first test buys one level on each of the seven tabs. The second covers the count
 * button, refused upgrades, the cash-bonus countdown, the no-funds case and the column-head help.
 * Both change the shared FTApp.userManager state, so the steps inside a test depend on their
 * order.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest
{
    private UpgradeActivity a;

    /**
     * The array index is the tab number that openTab uses for the fragment tag and that is stored
     * in upgradeTabSelected.
     */
    private static final int[] TABS = {R.id.btnUpgradeTransferIn, R.id.btnUpgradeTransferOut, R.id.btnUpgradeStadium,
            R.id.btnUpgradeFinance, R.id.btnUpgradeFootball, R.id.btnUpgradePerformance, R.id.btnAcademy};

    private static void click(View v)
    {
        v.performClick();
        // Idles one second after each click so that dialogs and refreshed rows exist before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String dialogText()
    {
        // Reads the most recent dialog, so each check compares against text that only the expected
        // dialog shows.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    private static long balance()
    {
        return FTApp.userManager.userFinance.getBalance();
    }

    private static GameUpgrade upgrade(UpgradeType type)
    {
        return FTApp.userManager.userUpgrades.getUpgrade(type);
    }

    private RecyclerView openTab(int tab)
    {
        click(a.findViewById(TABS[tab]));
        // Relies on the "f" plus position tags that ViewPager2's FragmentStateAdapter gives its
        // fragments, and on each fragment's root view being its RecyclerView.
        return (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    private View rowView(RecyclerView rv, int row, int id)
    {
        // Works only for rows that are laid out; other positions return null.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private void start() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        // 2,000,000,000 is added as an IAP entry so that every buy in the tests can be paid for
        // until the no-funds step empties the balance.
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, 2000000000L);
        a = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
    }

    @Test
    public void everyTabListsItsUpgradesAndATapBuysOneLevel() throws Exception
    {
        start();
        // tab, rows, the upgrade tapped, its row, and the button that buys it
        Object[][] tabs = {
                {0, 9, UpgradeType.UPGRADE_PLAYER_INTEREST_MG, 0, R.id.btnInterest, R.id.interestLbl},
                {1, 9, UpgradeType.UPGRADE_PLAYER_XFER_LIST_GK, 1, R.id.btnXferList, R.id.xferListLbl},
                {2, 10, UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY, 0, R.id.btnUpgLabel, R.id.upgLbl},
                {3, 9, UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET, 0, R.id.btnUpgLabel, R.id.upgLbl},
                {4, 6, UpgradeType.UPGRADE_MATCH_MAX_SPEED, 0, R.id.btnUpgLabel, R.id.upgLbl},
                {5, 13, UpgradeType.UPGRADE_PERFORMANCE_WIN_GAME, 0, R.id.btnUpgLabel, R.id.upgLbl},
                {6, 9, UpgradeType.UPGRADE_ACADEMY_MAX_REP_GK, 1, R.id.btnMax, R.id.maxLbl}};
        for (Object[] t : tabs)
        {
            int tab = (int) t[0], row = (int) t[3];
            RecyclerView rv = openTab(tab);
            // Opening a tab records its index in the user settings.
            assertEquals(tab, FTApp.userManager.userSettings.upgradeTabSelected);
            assertEquals(t[1], rv.getAdapter().getItemCount());

            GameUpgrade u = upgrade((UpgradeType) t[2]);
            int level = u.getCurrentLevel();
            // The one-level cost is read before the click, because buying changes the level that
            // later prices depend on; the button shows this cost in shorthand.
            int cost = u.getCostForCount(1);
            FSTVButton buy = (FSTVButton) rowView(rv, row, (int) t[4]);
            assertEquals(Helper.moneyToShorthand(a, cost), buy.getLabel().getText().toString());
            String value = ((TextView) rowView(rv, row, (int) t[5])).getText().toString();
            assertTrue(value, value.length() > 0);

            long before = balance();
            click(buy);
            assertEquals(level + 1, u.getCurrentLevel());
            // The balance must drop by exactly the cost read before the purchase.
            assertEquals(before - cost, balance());
        }
    }

    @Test
    public void countButtonBuysFiveOrTenAndRefusedUpgradesCostNothing() throws Exception
    {
        start();
        // 5x then 10x buys that many levels at their summed cost
        RecyclerView rv = openTab(5);
        FSTVButton count = a.findViewById(R.id.btnUpgradeCount);
        GameUpgrade win = upgrade(UpgradeType.UPGRADE_PERFORMANCE_WIN_GAME);
        for (int n : new int[]{5, 10})
        {
            // Each press moves the counter on, so the first press reads 5x and the second reads
            // 10x.
            click(count);
            assertEquals(n + "x", count.getLabel().getText().toString());
            int level = win.getCurrentLevel();
            // getCostForCount(n) gives the summed price of the next n levels, read before buying.
            long cost = win.getCostForCount(n), before = balance();
            click(rowView(rv, 0, R.id.btnUpgLabel));
            assertEquals(level + n, win.getCurrentLevel());
            assertEquals(before - cost, balance());
        }
        // One more press moves the counter on from 10x before the refusal checks begin.
        click(count);

        // a maxed, a disabled, a stadium-limited and a league-limited upgrade are refused for free
        GameUpgrade autoStart = upgrade(UpgradeType.UPGRADE_MATCH_AUTO_START);
        while (!autoStart.isMaxed()) autoStart.levelUp();
        // Auto start was maxed above by calling levelUp directly, without paying, so its row on
        // tab 4 shows the short max label.
        rv = openTab(4);
        assertEquals(a.getString(R.string.Misc_MaxShort), ((FSTVButton) rowView(rv, 1, R.id.btnUpgLabel)).getLabel().getText().toString());
        // This balance is compared after each refused tap below, and every refusal must leave it
        // unchanged.
        long before = balance();
        click(rowView(rv, 1, R.id.btnUpgLabel));
        int sellLevel = upgrade(UpgradeType.UPGRADE_PLAYER_SELL_MG).getCurrentLevel();
        rv = openTab(1);
        // Tapping sell in the first row of tab 1 must neither charge anything nor raise the sell
        // upgrade's level.
        click(rowView(rv, 0, R.id.btnSell));
        assertEquals(before, balance());
        assertEquals(sellLevel, upgrade(UpgradeType.UPGRADE_PLAYER_SELL_MG).getCurrentLevel());

        rv = openTab(2);
        GameUpgrade boxes = upgrade(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COUNT);
        int boxLevel = boxes.getCurrentLevel();
        // Row 5 of the stadium tab is the executive boxes row, which shows its icon button;
        // tapping it opens the Block4 dialog instead of buying.
        assertEquals(View.VISIBLE, rowView(rv, 5, R.id.btnUpgIcon).getVisibility());
        click(rowView(rv, 5, R.id.btnUpgIcon));
        assertEquals(a.getString(R.string.UpgStadium_Block4), dialogText());
        assertEquals(boxLevel, boxes.getCurrentLevel());

        ArrayList<SuperLeague> leagues = FTApp.userManager.gameData.getAllLeagues();
        // The user's club is moved to a team of the last league, which changes the league limit
        // that isValidBasedOnLeague checks.
        FTApp.userManager.userPlayer.setTeamUUID(leagues.get(leagues.size() - 1).getTeams().get(0).uuid);
        GameUpgrade capacity = upgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY);
        while (a.isValidBasedOnLeague(capacity, 30, 4)) capacity.levelUp();
        int capLevel = capacity.getCurrentLevel();
        // Switching to tab 3 and back rebuilds the stadium list, so it shows the new level and the
        // new league.
        openTab(3);
        rv = openTab(2);
        click(rowView(rv, 1, R.id.btnUpgIcon));
        assertEquals(a.getString(R.string.UpgStadium_Block9), dialogText());
        assertEquals(capLevel, capacity.getCurrentLevel());
        assertEquals(before, balance());

        // fewer weeks between cash bonuses shortens the running countdown
        FTApp.userManager.userPlayer.resetCashBonusWeeks();
        // Row 5 of the finance tab is the cash-bonus-weeks upgrade. After buying it, the running
        // countdown must equal the upgrade's new value.
        rv = openTab(3);
        click(rowView(rv, 5, R.id.btnUpgLabel));
        assertEquals(upgrade(UpgradeType.UPGRADE_CASH_BONUS_WEEKS).getCurrentValueAsInt(), FTApp.userManager.userPlayer.cashBonusWeeks);

        // nothing affordable: refused with the no-funds message
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, -balance());
        // The entry of minus the balance brings the balance to exactly 0, so even one level is
        // unaffordable.
        rv = openTab(5);
        int level = win.getCurrentLevel();
        click(rowView(rv, 0, R.id.btnUpgLabel));
        assertEquals(level, win.getCurrentLevel());
        assertEquals(0, balance());

        // the column heads explain their column
        openTab(0);
        // Each column head opens a dialog with the help text for its column.
        click(a.findViewById(R.id.btnHeadInterest));
        assertEquals(a.getString(R.string.UpgXferIn_HelpInterest), dialogText());
        openTab(6);
        click(a.findViewById(R.id.btnHeadBuy));
        assertEquals(a.getString(R.string.UpgAcademy_HelpMax), dialogText());
    }
}
