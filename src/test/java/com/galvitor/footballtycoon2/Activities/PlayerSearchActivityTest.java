/*
 * Exercises the player search screen against the whole game world. The first test checks that the
 * list covers every player and manager, then the position and interested-only filters, signing a
 * manager, and the money and back buttons. The second calls transferIn directly and walks its
 * refusals (own player, not interested, squad full, one short of the price) and then a paid
 * signing. The third takes a club from the lowest league, frees squad places on TeamActivity and
 * signs the top interested row. Balance checks compare against the local price helper.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Activities.Store.ShopActivity;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerSearchActivityTest
{
    /**
     * Idles one simulated second after each click, so dialogs and delayed updates settle before
     * the next lookup.
     */
    private static void click(View v)
    {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the text of the newest dialog; it throws NullPointerException if no dialog has been
     * shown.
     */
    private static String dialogText()
    {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    /**
     * Price is the valuation less the role's buy-upgrade fraction, rounded to an int: a valuation
     * of 1,000,000 with a value of 0.1 gives 1,000,000 - 100,000 = 900,000.
     */
    private static int price(FootyPerson p)
    {
        return p.getValuation() - Math.round(p.getValuation() * UserUpgrades.getBuyUpgradeForRole(p.role).getCurrentValueAsFloat());
    }

    @Test
    public void searchFiltersTheWorldAndSignsTheTappedManager() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        // A large purchase entry, so no signing in this test fails for lack of funds.
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, 2000000000L);
        // Sets the squad screen's sort that the comment below refers to, to show that the search
        // rows don't take their labels from it.
        FTApp.userManager.userSettings.teamSquadSort = 4;
        PlayerSearchActivity a = Robolectric.buildActivity(PlayerSearchActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        ArrayList<FootyPerson> world = new ArrayList<>(FTApp.userManager.gameData.getAllPlayers());
        world.addAll(FTApp.userManager.gameData.getAllManagers());
        // Unfiltered, the list holds every player plus every manager.
        assertEquals(world.size(), rv.getAdapter().getItemCount());

        // rows show their role, not the squad slots of the squad screen's manager's-selection sort
        ArrayList<FootyPerson> ranked = SortHelper.sortFootyPersonByReputation(world);
        // Row 1 is used when the top-reputation person is a manager, so the position label checked
        // normally belongs to a non-manager row.
        int row = ranked.get(0).role == FootyRole.MG ? 1 : 0;
        assertEquals(Helper.positionToStringShort(a, ranked.get(row).role), ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvPosition)).getText().toString());

        // position filter, then interested only: the managers of other clubs who would come
        click(a.findViewById(R.id.btnFilter));
        // lblPos9 picks the manager filter, after which the filter button shows the manager
        // position name.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lblPos9));
        assertEquals(Helper.positionToString(a, FootyRole.MG), ((FSTVButton) a.findViewById(R.id.btnFilter)).getLabel().getText().toString());
        assertEquals(world.stream().filter(p -> p.role == FootyRole.MG).count(), rv.getAdapter().getItemCount());
        // Forty levels of the manager-interest upgrade, so that at least some managers of other
        // clubs become interested.
        for (int i = 0; i < 40; i++) FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PLAYER_INTEREST_MG).levelUp();
        click(a.findViewById(R.id.btnInterestedOnly));
        assertEquals(a.getString(R.string.PlayerSearch_InterestOnly), ((FSTVButton) a.findViewById(R.id.btnInterestedOnly)).getLabel().getText().toString());
        // The expected count leaves out the user's own club and anyone not interested.
        long interested = world.stream().filter(p -> p.role == FootyRole.MG && p.getTeam().uuid != club.uuid && p.isInterestInUserTeam()).count();
        assertTrue(interested > 0);
        assertEquals(interested, rv.getAdapter().getItemCount());

        // tapping the top row asks the price; yes signs him and pays it
        String name = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPlayerName)).getText().toString();
        // Finds the manager in the tapped row by name among interested managers; if names repeat,
        // the first match is used.
        FootyPerson mgr = world.stream().filter(p -> p.role == FootyRole.MG && p.isInterestInUserTeam() && p.getName().equals(name)).findFirst().get();
        // The expected balance is worked out before the tap, from the valuation at that moment.
        long balance = FTApp.userManager.userFinance.getBalance() - price(mgr);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(dialogText().contains(name));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(club.uuid, mgr.getTeam().uuid);
        assertSame(mgr, club.getManager());
        assertEquals(balance, FTApp.userManager.userFinance.getBalance());

        // the money button opens the shop; Back hands the club back
        click(a.findViewById(R.id.btnMoney));
        assertEquals(ShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.btnBack));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result intent carries the club as the serializable extra "team", matched by uuid.
        assertEquals(club.uuid, ((Team) shadowOf(a).getResultIntent().getSerializableExtra("team")).uuid);
    }

    @Test
    public void transferInRefusesOwnUninterestedAndUnaffordableAndOffersSquadUpgrade() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        PlayerSearchActivity a = Robolectric.buildActivity(PlayerSearchActivity.class).setup().get();
        // A handler that does nothing, since these checks look only at dialogs, teams and the
        // balance.
        AlertResultHandler none = new AlertResultHandler()
        {
            @Override public void onYes() { }
            @Override public void onNo() { }
        };
        ArrayList<FootyPerson> others = new ArrayList<>();
        for (FootyPerson p : FTApp.userManager.gameData.getAllPlayers())
        {
            if (p.getTeam().uuid != club.uuid) others.add(p);
        }

        // own player: nothing happens
        Dialog before = ShadowDialog.getLatestDialog();
        FootyPerson own = FTApp.userManager.gameData.getAllPlayers().stream().filter(p -> p.getTeam().uuid == club.uuid).findFirst().get();
        a.transferIn(own, none);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        // not interested: says so
        FootyPerson star = others.stream().filter(p -> !p.isInterestInUserTeam()).findFirst().get();
        a.transferIn(star, none);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(dialogText().contains(star.getName()));

        // squad full: yes opens the stadium tab of the upgrades
        FootyPerson target = others.get(0);
        // Reputation 1 is meant to get the target past the interest check, which the later signing
        // needs.
        target.setReputation(1f);
        GameUpgrade capacity = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY);
        while (club.players.size() < capacity.getCurrentValueAsInt()) club.players.add(own.uuid);
        a.transferIn(target, none);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.Misc_SquadCapacity), dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        Intent upgrades = shadowOf(a).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrades.getComponent().getClassName());
        // Yes on the capacity dialog also stores tab index 2 as the selected upgrade tab.
        assertEquals(2, FTApp.userManager.userSettings.upgradeTabSelected);

        // room in the squad but one short of the price: no-funds message, nothing bought
        while (!capacity.isMaxed()) capacity.levelUp();
        while (club.players.size() >= capacity.getCurrentValueAsInt()) club.players.remove(club.players.size() - 1);
        int price = price(target);
        // The entry's amount is price - 1 - balance, which brings the balance to exactly one less
        // than the price: a balance of 5,000 and a price of 900 give an entry of -4,101, leaving
        // 899.
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, price - 1 - FTApp.userManager.userFinance.getBalance());
        a.transferIn(target, none);
        shadowOf(Looper.getMainLooper()).idle();
        // The no-funds message quotes the price in shorthand money form.
        assertTrue(dialogText().contains(Helper.moneyToShorthand(a, price)));
        assertTrue(target.getTeam().uuid != club.uuid);

        // affordable: confirmed, the player joins and exactly the price is paid
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, 1);
        a.transferIn(target, none);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(club.uuid, target.getTeam().uuid);
        assertEquals(0, FTApp.userManager.userFinance.getBalance());
    }

    @Test
    public void aNewBottomLeagueClubReleasesPlayersForRoomAndSignsSomeoneInterestedWithItsStartingMoney() throws Exception
    {
        TestGame.newGame(FTApp.appContext);
        ArrayList<SuperLeague> leagues = FTApp.userManager.gameData.getAllLeagues();
        // Takes index 10 of the last league's teams after sorting by reputation, and makes it the
        // user's club directly.
        Team club = SortHelper.sortTeamsByReputation(leagues.get(leagues.size() - 1).getTeams()).get(10);
        FTApp.userManager.userPlayer.setTeamUUID(club.uuid);

        // the squad is full from the first day: players are released on the squad screen
        RecyclerView squad = Robolectric.buildActivity(TeamActivity.class).setup().get().findViewById(R.id.rvTeam);
        int capacity = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY).getCurrentValueAsInt();
        // Releases size - capacity + 1 players, one per pass, leaving one free place: 30 players
        // and a capacity of 28 give three releases and 27 players. Row 1 is tapped because row 0
        // of the squad holds the manager.
        for (int i = club.players.size(); i >= capacity; i--)
        {
            click(squad.findViewHolderForAdapterPosition(1).itemView);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnFree));
        }
        assertTrue(club.players.size() < capacity);

        // the best of those interested joins for what is left of the starting money
        PlayerSearchActivity a = Robolectric.buildActivity(PlayerSearchActivity.class).setup().get();
        // Only the interested filter is set, so the top row may be a player or a manager.
        click(a.findViewById(R.id.btnInterestedOnly));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        String name = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPlayerName)).getText().toString();
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        ArrayList<FootyPerson> signed = new ArrayList<>(club.getPlayers());
        // The manager is added because the signed top row may be a manager rather than a player.
        signed.add(club.getManager());
        assertTrue(signed.stream().anyMatch(p -> p.getName().equals(name)));
    }
}
