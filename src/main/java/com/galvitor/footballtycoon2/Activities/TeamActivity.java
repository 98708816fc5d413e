/*
 * The user's squad: the manager and the players in one of five orders (userSettings.teamSquadSort,
 * the TeamSortType ordinals; the last lists the manager's 4-4-2 selection, bench and the rest, which
 * TeamsAdapter labels by slot). Tapping a player opens his popup: add to or take off the transfer
 * list, sell to the club that bid, release for the release fee, or find a replacement for his
 * position in the player search. Tapping the manager opens the manager popup, which finds a new
 * manager. Both popups answer through a ManagerPopupHandler with the GameGlobals.POPUP_* codes.
 */
package com.galvitor.footballtycoon2.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.TeamsAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.ManagerPopupHandler;
import com.galvitor.footballtycoon2.Interfaces.TeamFormation;
import com.galvitor.footballtycoon2.Interfaces.TeamSortType;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Models.UserPlayer;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.Match.TeamSelection;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Transfer.PlayerTransfer;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;
import java.util.Arrays;

public class TeamActivity extends BaseActivity implements ReloadDataChecker
{
    /**
     * Button labels of the sort modes, in TeamSortType order.
     */
    private static final int[] SORT_NAMES = new int[]{R.string.Team_SortPos, R.string.Team_SortName,
            R.string.Team_SortRep, R.string.Team_SortValue, R.string.Team_MgrSelect};

    /**
     * This is the list TeamsAdapter was built with. The click listener looks up the tapped person
     * in it by adapter position.
     */
    private ArrayList<FootyPerson> squad = new ArrayList<>();
    private TeamsAdapter adapter;
    private RecyclerView rvTeam;
    private FSTVButton btnSort;
    private TextView lblHeadTitle, lblHeadMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_team);

        rvTeam = findViewById(R.id.rvTeam);
        btnSort = findViewById(R.id.btnSort);
        lblHeadTitle = findViewById(R.id.lblHeadTitle);
        lblHeadMoney = findViewById(R.id.lblHeadMoney);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        btnSort.setCustomClickListener((view) -> btnSortPressed());

        adapter = new TeamsAdapter(squad, this);
        adapter.setItemClickListener((view, position) -> {
            // A negative position is ignored, so squad.get is never called with it.
            if (position < 0)
            {
                return;
            }
            personPressed(squad.get(position));
        });
        rvTeam.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTeam.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The reset check is repeated here because onResume runs after onCreate even when onCreate
        // returned early.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        // refresh runs on every resume, so changes made while another screen was on top, such as
        // in the player search, show on return.
        refresh();
        displayHelpPanel(GameGlobals.HELP_POPUP_USER_TEAM);
    }

    private void btnSortPressed()
    {
        SoundPoolPlayer.playBeep(this, 0);
        // Cycles through 0 to 4 and wraps from 4, the manager's selection, back to 0. The value is
        // kept in userSettings rather than in this activity, so refresh and later openings of this
        // screen read the same mode.
        FTApp.userManager.userSettings.teamSquadSort = (FTApp.userManager.userSettings.teamSquadSort + 1) % SORT_NAMES.length;
        refresh();
    }

    private void refresh()
    {
        Team team = FTApp.userManager.userPlayer.getTeam();
        lblHeadTitle.setText(team.getName());
        // The balance is shown in the header and is re-read on every refresh, so it reflects money
        // from a sale or release.
        lblHeadMoney.setText(getResources().getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(this, FTApp.userManager.userFinance.getBalance()));
        btnSort.setText(getResources().getString(SORT_NAMES[FTApp.userManager.userSettings.teamSquadSort]));
        adapter.setDataSetWithAnimation(getSortedSquad(team));
    }

    /**
     * The manager and the players in the chosen order. In the manager's selection the manager comes
     * first, so row n holds slot n - 1 as TeamsAdapter expects.
     */
    private ArrayList<FootyPerson> getSortedSquad(Team team)
    {
        ArrayList<FootyPerson> people = new ArrayList<>();
        // The manager is added before any ordering. In the sorted branches he is sorted along with
        // the players, so his place there depends on the sort helper.
        people.add(team.getManager());

        // teamSquadSort indexes TeamSortType.values(), so the enum's order must match SORT_NAMES.
        // A stored value outside 0 to 4 would throw here.
        switch (TeamSortType.values()[FTApp.userManager.userSettings.teamSquadSort])
        {
            case SORT_MANAGER:
                // A fresh 4-4-2 selection is built on every refresh in this mode, so the list
                // follows the current squad.
                TeamSelection selection = new TeamSelection(team, TeamFormation.FORMATION_442, true, false);
                people.addAll(selection.startingPlayers);
                people.addAll(selection.subPlayers);
                // Players outside the selection follow in reputation order. contains skips those
                // already added as starters or subs, so no player appears twice.
                for (FootyPlayer player : SortHelper.sortFootyPlayerByReputation(team.getPlayers()))
                {
                    if (!people.contains(player))
                    {
                        people.add(player);
                    }
                }
                return people;
            case SORT_NAME:
                people.addAll(team.getPlayers());
                return SortHelper.sortFootyPersonBySurname(people);
            case SORT_REP:
                people.addAll(team.getPlayers());
                return SortHelper.sortFootyPersonByReputation(people);
            case SORT_VALUE:
                people.addAll(team.getPlayers());
                return SortHelper.sortFootyPersonByValue(people);
            // Covers any TeamSortType not named above, including the first mode, which is labelled
            // Team_SortPos and lists the squad by role.
            default:
                people.addAll(team.getPlayers());
                return SortHelper.sortFootyPersonByRole(people);
        }
    }

    private void personPressed(FootyPerson person)
    {
        SoundPoolPlayer.playBeep(this, 0);

        // The manager is recognised by his role. Every other person is cast to FootyPlayer below.
        if (person.role == FootyRole.MG)
        {
            showManagerPopup((FootyManager) person, new ManagerPopupHandler()
            {
                @Override
                public void onResponse(int response)
                {
                    // The response code is not checked because the manager popup wires only its
                    // search button to onResponse.
                    findReplacement(FootyRole.MG);
                }

                @Override
                public void onBack() { }
            });
            return;
        }

        final FootyPlayer player = (FootyPlayer) person;
        showPlayerPopup(player, new ManagerPopupHandler()
        {
            @Override
            public void onResponse(int response)
            {
                if (response == GameGlobals.POPUP_TRANSFER_LIST)
                {
                    transferListPlayer(player);
                }
                else if (response == GameGlobals.POPUP_SELL_PLAYER)
                {
                    sellPlayer(player);
                }
                else if (response == GameGlobals.POPUP_PLAYER_RELEASE)
                {
                    releasePlayer(player);
                }
                else if (response == GameGlobals.POPUP_PLAYER_SEARCH)
                {
                    findReplacement(player.role);
                }
            }

            @Override
            public void onBack() { }
        });
    }

    private void transferListPlayer(FootyPlayer player)
    {
        UserPlayer userPlayer = FTApp.userManager.userPlayer;
        // The same button both adds and removes, so one tap toggles the player's transfer-list
        // state.
        if (userPlayer.isPlayerXferListed(player))
        {
            userPlayer.removePlayerTransfer(player);
        }
        else
        {
            userPlayer.addPlayerToXferList(player);
        }
        refresh();
    }

    private void sellPlayer(FootyPlayer player)
    {
        PlayerTransfer transfer = FTApp.userManager.userPlayer.getTransferForPlayerUUID(player.uuid);
        // Selling needs a transfer record that is a bid. With no record, or one that is not a bid,
        // an error beep plays and nothing changes. The popup already disables the button when no
        // bid has been received.
        if (transfer == null || !transfer.isBid())
        {
            SoundPoolPlayer.playBeep(this, 1);
            return;
        }

        SoundPoolPlayer.playBeep(this, 5);
        // The fee is the one the popup showed on the sell button, because both come from
        // getSaleFee.
        FTApp.userManager.userPlayer.sellPlayer(transfer, getSaleFee(player));
        // The team's reputation is recalculated after each change to the squad, here and after a
        // release.
        FTApp.userManager.userPlayer.getTeam().recalcReputation();
        refresh();
    }

    private void releasePlayer(FootyPlayer player)
    {
        int fee = player.getReleaseFee();
        // If checkCanAfford returns false, the release stops before any money or squad changes.
        if (!checkCanAfford(fee, true, true, getResources().getString(R.string.Misc_Player)))
        {
            return;
        }

        // the new club is found while the player still has his team
        Team newTeam = FTApp.userManager.gameData.getSuitableTeamForPlayer(player, true, 3);
        SoundPoolPlayer.playBeep(this, 5);
        FTApp.userManager.userPlayer.releasePlayer(player, newTeam, fee);
        FTApp.userManager.userPlayer.getTeam().recalcReputation();
        refresh();
    }

    private void findReplacement(FootyRole role)
    {
        // The role reaches PlayerSearchActivity as an ordinal in userSettings, not through the
        // Intent, so it has to be stored before the activity starts.
        FTApp.userManager.userSettings.playerSearchPosition = role.ordinal();
        startActivity(new Intent(this, PlayerSearchActivity.class));
    }

    /**
     * What the bidding club pays: the player's value raised by the sell upgrade of his role, the
     * amount the squad list shows beside his value.
     */
    private int getSaleFee(FootyPlayer player)
    {
        int value = player.getValuation();
        // Math.round of a float gives an int. For example, a value of 1,000,000 with an upgrade of
        // 0.1 gives 1,000,000 + 100,000 = 1,100,000.
        return value + Math.round(value * UserUpgrades.getSellUpgradeForRole(player.role).getCurrentValueAsFloat());
    }

    private void showPlayerPopup(FootyPlayer player, ManagerPopupHandler handler)
    {
        // The full-screen translucent theme lets the screen behind show around the popup's layout.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.alert_player_popup);
        ((TextView) dialog.findViewById(R.id.lblName)).setText(player.getName());

        ((FSTVButton) dialog.findViewById(R.id.btnXferList)).setSelection(FTApp.userManager.userPlayer.isPlayerXferListed(player));

        boolean bidReceived = FTApp.userManager.userPlayer.isPlayerBidReceived(player);
        FSTVButton btnSell = dialog.findViewById(R.id.btnSell);
        btnSell.setText(LanguageHelper.get(getResources().getString(R.string.PlrPop_SellFor), Arrays.asList(Helper.moneyToShorthand(this, getSaleFee(player)))));
        // Without a bid the sell button is disabled and drawn at half opacity. With a bid it is
        // fully opaque.
        btnSell.setEnabled(bidReceived);
        btnSell.setAlpha(bidReceived ? 1.0f : 0.5f);

        ((FSTVButton) dialog.findViewById(R.id.btnFree)).setText(LanguageHelper.get(getResources().getString(R.string.PlrPop_Release), Arrays.asList(Helper.moneyToShorthand(this, player.getReleaseFee()))));

        setPopupResponse(dialog, R.id.btnXferList, GameGlobals.POPUP_TRANSFER_LIST, handler);
        setPopupResponse(dialog, R.id.btnSell, GameGlobals.POPUP_SELL_PLAYER, handler);
        setPopupResponse(dialog, R.id.btnFree, GameGlobals.POPUP_PLAYER_RELEASE, handler);
        setPopupResponse(dialog, R.id.btnSearch, GameGlobals.POPUP_PLAYER_SEARCH, handler);
        setPopupBack(dialog, handler);
        dialog.show();
    }

    private void showManagerPopup(FootyManager manager, ManagerPopupHandler handler)
    {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.alert_manager_popup);
        ((TextView) dialog.findViewById(R.id.lblName)).setText(manager.getName());

        setPopupResponse(dialog, R.id.btnSearch, GameGlobals.POPUP_PLAYER_SEARCH, handler);
        setPopupBack(dialog, handler);
        dialog.show();
    }

    private void setPopupResponse(Dialog dialog, int buttonId, int response, ManagerPopupHandler handler)
    {
        ((FSTVButton) dialog.findViewById(buttonId)).setCustomClickListener((view) -> {
            // The dialog is dismissed before the handler runs, so it is already gone when the
            // handler refreshes the list or starts the player search.
            dialog.dismiss();
            handler.onResponse(response);
        });
    }

    private void setPopupBack(Dialog dialog, ManagerPopupHandler handler)
    {
        ((FSTVButton) dialog.findViewById(R.id.btnClose)).setCustomClickListener((view) -> {
            dialog.dismiss();
            handler.onBack();
        });
    }
}
