/*
 * The top scorers of the user's league, or its top assisters: every player with at least one goal
 * (or assist) this season, most first.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.GoalScorerAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

/**
 * The list is rebuilt from the league's current players on each resume and each tab tap, so goals
 * and assists from weeks played elsewhere appear on return.
 */
public class GoalScorersActivity extends BaseActivity implements ReloadDataChecker
{
    /**
     * GoalScorerAdapter's display mode: 0 goals, 1 assists.
     */
    private int displayMode = 0;

    private GoalScorerAdapter adapter;
    private FSTVButton btnGoals, btnAssists;
    private TextView tvEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On a pending game reset no layout is set and the fields stay null. onResume makes the
        // same check before calling refresh.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_goal_scorers);

        ((TextView) findViewById(R.id.lblTitle)).setText(FTApp.userManager.userPlayer.getTeam().league.name);
        btnGoals = findViewById(R.id.btnGoals);
        btnAssists = findViewById(R.id.btnAssists);
        tvEmptyView = findViewById(R.id.tvEmptyView);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        btnGoals.setCustomClickListener((view) -> showMode(0));
        btnAssists.setCustomClickListener((view) -> showMode(1));

        // Starts empty; the first refresh from onResume fills it.
        adapter = new GoalScorerAdapter(new ArrayList<FootyPlayer>(), this);
        RecyclerView rvGoalScorers = findViewById(R.id.rvGoalScorers);
        rvGoalScorers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvGoalScorers.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        refresh();
    }

    private void showMode(int mode)
    {
        SoundPoolPlayer.playBeep(this, 0);
        displayMode = mode;
        refresh();
    }

    private void refresh()
    {
        SuperLeague league = FTApp.userManager.userPlayer.getTeam().league;
        ArrayList<FootyPlayer> all = FTApp.userManager.gameData.getAllPlayersInLeague(league);
        // The whole league is sorted by the chosen stat first. The loop below then keeps only
        // players with a positive count, and keeping them in order preserves that sort.
        all = displayMode == 0 ? SortHelper.sortPlayersBySuperLeagueGoals(all) : SortHelper.sortPlayersBySuperLeagueAssists(all);

        ArrayList<FootyPlayer> players = new ArrayList<>();
        for (FootyPlayer player : all)
        {
            // The same displayMode picks both the sort and this field, so the filter always
            // matches the order. For example, goals of 5, 0 and 2 sort to 5, 2, 0, and the list
            // keeps 5 and 2.
            if ((displayMode == 0 ? player.statGoalsSuperLeague : player.statAssistsSuperLeague) > 0)
            {
                players.add(player);
            }
        }

        btnGoals.setSelection(displayMode == 0);
        btnAssists.setSelection(displayMode == 1);
        // The empty view appears when nobody has a goal or an assist yet, for instance before the
        // first week is played.
        tvEmptyView.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
        // The mode goes to the adapter with the list so it can show the matching stat.
        adapter.setDataSet(players, displayMode);
    }
}
