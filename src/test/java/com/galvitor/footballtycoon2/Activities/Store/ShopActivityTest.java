/*
 * Robolectric tests of the shop screen. Each test starts a new game and a local DevCodesServer
 * whose URL replaces the redeem-code address in GameGlobals, and the server is stopped again after
 * the test. Helpers open the activity and run the main looper for a second so that posted work
 * finishes. Rows are read either by binding a fresh view holder or from the laid-out grid. The
 * tests cover the product list and its prices, a tap that buys nothing, a reported bonus purchase
 * that unlocks and pays once, restore and back, and a redeem code that pays only once.
 */
package com.galvitor.footballtycoon2.Activities.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.galvitor.footballtycoon2.Adapters.Store.ShopAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import devcodes.DevCodesServer;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest
{
    private DevCodesServer codes;

    @Before
    public void setUp() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        // A new server is made before every test, so each test sets its own code list, and
        // GameGlobals is pointed at it before any shop opens.
        codes = new DevCodesServer(0, "", null);
        GameGlobals.REMOTE_DEV_CODES_URL = codes.getUrl();
    }

    @After
    public void tearDown()
    {
        // Stops the server started in setUp so that it does not outlive the test.
        codes.stop();
    }

    private static ShopActivity open()
    {
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle()
    {
        // Runs every main-looper task that is due within one second, including delayed posts, so
        // UI updates land before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Binds the row at pos into a fresh cell, as the grid does when it scrolls there. */
    private static View row(ShopActivity a, int pos)
    {
        ShopAdapter adapter = (ShopAdapter) ((RecyclerView) a.findViewById(R.id.collShopItems)).getAdapter();
        ShopAdapter.ViewHolder vh = adapter.createViewHolder(a.findViewById(R.id.collShopItems), 0);
        adapter.bindViewHolder(vh, pos);
        return vh.itemView;
    }

    private static View tile(ShopActivity a, int pos)
    {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only use this for visible tiles.
        return ((RecyclerView) a.findViewById(R.id.collShopItems)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static long balance()
    {
        return FTApp.userManager.userFinance.getBalance();
    }

    @Test
    public void listsTheEightProductsUnlocksFirstThenCashByPrice()
    {
        ShopActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.lblAppStore).getVisibility());
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.collShopItems)).getAdapter().getItemCount());
        // The expected order is the two unlocks first (2.99 and 4.99), then the cash packs rising
        // in price from 0.99 to 19.99.
        String[] prices = {"£2.99", "£4.99", "£0.99", "£1.99", "£3.49", "£5.99", "£9.99", "£19.99"};
        for (int i = 0; i < prices.length; i++)
        {
            assertEquals(prices[i], text(row(a, i), R.id.lblCost));
        }
        assertEquals("Unlock Game + Bonus", text(row(a, 1), R.id.lblName));
        // The money label must show the current balance with commas.
        assertEquals(Helper.commasToMoney(a, balance()), ((TextView) a.findViewById(R.id.lblMoney)).getText().toString());
    }

    @Test
    public void buyingThroughTheStandInGrantsNothing()
    {
        ShopActivity a = open();
        long money = balance();
        // Tile 1 is the bonus unlock. With no purchase reported, both the balance and the unlock
        // level must stay as they were.
        tile(a, 1).performClick();
        idle();
        assertEquals(money, balance());
        assertEquals(0, GameKeyFactory.getIApUnlocked(a));
    }

    /** The one test that has billing paid: a bonus unlock as the store would report it. */
    @Test
    public void aPaidBonusUnlockGrantsTheGameAndMoneyAndIsNotSoldTwice() throws Exception
    {
        ShopActivity a = open();
        long money = balance();
        // Calls purchaseFinished directly with a Purchase built from the JSON fields the billing
        // library reads, which skips the store's purchase flow.
        a.purchaseFinished(new Purchase("{\"productIds\":[\"" + GameGlobals.ProductIdUnlockGameBonus + "\"],\"purchaseState\":0,\"purchaseToken\":\"t1\"}", ""));
        idle();
        // The bonus unlock sets the unlock level to 2 and adds exactly 50,000,000 to the balance.
        assertEquals(2, GameKeyFactory.getIApUnlocked(a));
        assertEquals(money + 50000000L, balance());
        // After the purchase, the first tile shows the sold text, and tapping it opens the
        // already-unlocked dialog instead of starting a second sale.
        assertEquals(a.getString(R.string.Shop_ProductSold), text(row(a, 0), R.id.lblCost));
        tile(a, 0).performClick();
        idle();
        assertEquals(a.getString(R.string.Shop_Unlocked), text(ShadowDialog.getLatestDialog().findViewById(R.id.rootView), R.id.text_dialog));
    }

    @Test
    public void restoreAsksTheStandInAgainAndBackLeaves()
    {
        ShopActivity a = open();
        // Counts the BillingManager log lines that start with "owned purchases" before the tap, so
        // the check after it proves that restore queried owned purchases exactly once more.
        long asked = ShadowLog.getLogsForTag("BillingManager").stream().filter(l -> l.msg.startsWith("owned purchases")).count();
        a.findViewById(R.id.btnRestore).performClick();
        idle();
        assertEquals(asked + 1, ShadowLog.getLogsForTag("BillingManager").stream().filter(l -> l.msg.startsWith("owned purchases")).count());
        assertEquals(0, GameKeyFactory.getIApUnlocked(a));
        a.findViewById(R.id.btnBack).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMoneyCodeForThisDeviceIsPaidOnceAndNotAgain() throws Exception
    {
        // The code list names this device's id followed by an amount of 250000, which the shop is
        // expected to pay on opening.
        String id = Helper.getUUIDWithExtraData(FTApp.appContext);
        codes.setCodes("00000000-0000-0000-0000-000000000000A;999;" + id + ";250000");
        long money = balance();
        ShopActivity a = open();
        // The payment does not arrive right away, so this polls up to 50 times at 100 ms each,
        // about five seconds, and stops as soon as the balance changes.
        for (int i = 0; i < 50 && balance() == money; i++)
        {
            Thread.sleep(100);
            idle();
        }
        assertEquals(money + 250000, balance());
        // The stored last redeem value is what stops the later visit from paying the same code
        // again.
        assertEquals("250000", GameOptions.getLastRedeemCode(a));

        // the next visit finds the same code and pays nothing
        open().checkForRedeemCode();
        idle();
        assertEquals(money + 250000, balance());

        // this device's id as the list's last word: no value, no code (S28)
        codes.setCodes("00000000-0000-0000-0000-000000000000A;999;" + id);
        // With nothing after the device id, the lookup finds no value and returns null.
        assertNull(Helper.getRedeemValueForUUIDFromServer(a, id));
    }
}
