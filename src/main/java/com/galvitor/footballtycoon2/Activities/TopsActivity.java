/*
 * The rich list: every club of the leagues, richest first by Team.getTeamRichValue.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.TopsAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;

public class TopsActivity extends BaseActivity implements ReloadDataChecker
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If a game reset is required, the screen stays without a layout and the leagues are never
        // read.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_tops);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());

        // the clubs of the leagues: the rich value counts the TV money of the club's league
        ArrayList<Team> teams = new ArrayList<>();
        // Every club of every league goes into one list, so the ranking spans all divisions rather
        // than one league.
        for (SuperLeague league : FTApp.userManager.gameData.getAllLeagues())
        {
            teams.addAll(league.getTeams());
        }

        // The ranking is built once in onCreate, so it is not re-sorted while this screen stays
        // open.
        TopsAdapter adapter = new TopsAdapter(SortHelper.sortTeamsByRichValue(teams), this);
        RecyclerView rvTeams = findViewById(R.id.rvTeams);
        rvTeams.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTeams.setAdapter(adapter);
    }
}
