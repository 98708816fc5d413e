/*
 * Shows every player and manager from the game data as a list, narrowed by two filters kept in
 * FTApp.userManager.userSettings (an interested-only flag and a stored position index) and sorted
 * by reputation. Tapping a row passes that person to transferIn, and a yes answer refreshes the
 * money button and rebuilds the list. refreshPlayers assigns a new list to the players field each
 * time and hands it to the adapter, so the row click and the adapter always read the latest list.
 * Because the filters live in user settings, they are restored on the next visit.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Activities.Store.ShopActivity;
import com.galvitor.footballtycoon2.Adapters.PlayerSearchAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.FSAnimator;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.Popup.FSPositionDialog;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;

public class PlayerSearchActivity extends BaseActivity implements ReloadDataChecker
{
    private ArrayList<FootyPerson> players = new ArrayList<>();
    /**
     * Balance last shown on the money button, used as the start of the next count animation; it is
     * updated as soon as each count starts.
     */
    private long fromValue = 0;

    // recycler view
    private PlayerSearchAdapter adapter;
    private RecyclerView recyclerView;

    // views
    private FSTVButton btnMoney;
    private FSTVButton btnInterestedOnly;
    private FSTVButton btnFilter;
    private FSIconButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When a reset is required the method returns before setContentView, so none of the view
        // fields are assigned; onResume has the same guard.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_player_search);

        btnMoney = findViewById(R.id.btnMoney);
        btnInterestedOnly = findViewById(R.id.btnInterestedOnly);
        btnFilter = findViewById(R.id.btnFilter);
        btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recyclerView);

        btnBack.setCustomClickListener((view) -> btnBackPressed());
        btnMoney.setCustomClickListener((view) -> btnMoneyPressed());
        btnInterestedOnly.setCustomClickListener((view) -> btnInterestedOnlyPressed());
        btnFilter.setCustomClickListener((view) -> btnFilterPressed());

        // initRecyclerView must run before refreshPlayers, because refreshPlayers calls
        // adapter.setDataSet and the adapter would otherwise be null.
        initRecyclerView();
        refreshPlayers();
        refreshInterestedButton();
        refreshMoney(false);
        refreshPositionFilterButton();
    }

    private void initRecyclerView()
    {
        adapter = new PlayerSearchAdapter(players, this);
        adapter.setItemClickListener((view, position) -> {
            // players.get reads the field when the click happens, so it indexes whatever list
            // refreshPlayers last built.
            transferIn(players.get(position), new AlertResultHandler()
            {
                @Override
                public void onYes()
                {
                    // The balance counts from the last shown value to the new one, and the list is
                    // rebuilt from game data.
                    refreshMoney(true);
                    refreshPlayers();
                    adapter.setDataSet(players);
                }

                @Override
                public void onNo() { }
            });

        });

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }


        displayHelpPanel(GameGlobals.HELP_POPUP_PLAYER_SEARCH);
    }

    @Override
    public void onBackPressed() { }

    private void btnBackPressed()
    {
        Intent returnIntent = new Intent();
        // The caller receives the user's current team under the "team" extra with RESULT_OK.
        returnIntent.putExtra("team", FTApp.userManager.userPlayer.getTeam());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void btnMoneyPressed()
    {
        startActivity(new Intent(this, ShopActivity.class));
    }

    private void btnFilterPressed()
    {
        // The dialog reports a FootyRole or null; null is stored as -1 to mean all positions, and
        // any other role is stored as its ordinal.
        new FSPositionDialog(this, true, true, true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, (text, role) ->
        {
            // save setting
            FTApp.userManager.userSettings.playerSearchPosition = role == null ? -1 : role.ordinal();

            refreshPlayers();
            refreshPositionFilterButton();
            adapter.setDataSet(players);
        }).show();
    }

    private void btnInterestedOnlyPressed()
    {
        // Flips the persisted flag, then relabels the button before rebuilding the list with the
        // new setting.
        FTApp.userManager.userSettings.playerSearchInterestedOnly = !FTApp.userManager.userSettings.playerSearchInterestedOnly;
        refreshInterestedButton();

        refreshPlayers();
        adapter.setDataSet(players);
    }


    // INTERNAL

    public void refreshPlayers()
    {
        // Managers are merged with players, so both appear in the results.
        ArrayList<FootyPerson> temp = new ArrayList<>();
        temp.addAll(FTApp.userManager.gameData.getAllPlayers());
        temp.addAll(FTApp.userManager.gameData.getAllManagers());
        Log.d("SB-DEBUG", "Total Players & Managers:" + temp.size());

        // get all players we're interested in
        if (FTApp.userManager.userSettings.playerSearchInterestedOnly)
        {

            // People are compared by team uuid; anyone with no team is never dropped here and is
            // kept if interested.
            int userTeamUUID = FTApp.userManager.userPlayer.teamUUID;
            ArrayList<FootyPerson> interested = new ArrayList<>();
            for (FootyPerson fp : temp)
            {
                // filter out those already in the user's team
                if (fp.getTeam() != null && fp.getTeam().uuid == userTeamUUID)
                {
                    continue;
                }

                // interested
                if (fp.isInterestInUserTeam())
                {
                    interested.add(fp);
                }
            }

            temp = interested;
        }

        // filter by position & reputation

        if (FTApp.userManager.userSettings.playerSearchPosition < 0)
        {
            players = SortHelper.sortFootyPersonByReputation(temp);
        }
        else
        {
            // filter by position
            ArrayList<FootyPerson> matching = new ArrayList<>();

            // The stored value is an ordinal, so any non-negative value must be within the range
            // of FootyRole.values().
            FootyRole requiredPosition = FootyRole.values()[FTApp.userManager.userSettings.playerSearchPosition];
            for (FootyPerson fp : temp)
            {
                if (fp.role == requiredPosition)
                {
                    matching.add(fp);
                }
            }

            players = SortHelper.sortFootyPersonByReputation(matching);
        }

        adapter.setDataSet(players);
    }

    public void refreshInterestedButton()
    {
        String label;
        boolean isOn = FTApp.userManager.userSettings.playerSearchInterestedOnly;
        if (isOn)
        {
            label = this.getResources().getString(R.string.PlayerSearch_InterestOnly);
        }
        else
        {
            label = this.getResources().getString(R.string.PlayerSearch_AllPlayers);
        }

        btnInterestedOnly.getLabel().setText(label);
        // The button is shown as selected while interested-only is on.
        btnInterestedOnly.setSelection(isOn);
    }

    public void refreshMoney(boolean animated)
    {
        long currentTotal = FTApp.userManager.userFinance.getBalance();
        // Animates over 100 when animated, otherwise jumps straight to the value. For example, a
        // shown 5000 that drops to 3000 after a transfer counts from 5000 to 3000.
        FSAnimator.countCurrencyLabel(btnMoney.getLabel(), fromValue, currentTotal, animated ? 100 : 0, 0);
        this.fromValue = currentTotal;
    }

    public void refreshPositionFilterButton()
    {
        // filter label
        String text;
        // Uses the same convention as refreshPlayers: negative means all positions, otherwise an
        // ordinal.
        int idx = FTApp.userManager.userSettings.playerSearchPosition;
        if (idx < 0)
        {
            text = getResources().getString(R.string.PlayerSearch_AllPositions);
            btnFilter.setSelection(false);
        }
        else
        {
            text = Helper.positionToString(PlayerSearchActivity.this, FootyRole.values()[idx]);
            btnFilter.setSelection(true);
        }

        btnFilter.setText(text);
    }
}
