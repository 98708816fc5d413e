/*
 * Fixtures and results, week by week: those of the user's club, or those of its whole league.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.FixturesAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

public class FixturesActivity extends BaseActivity implements ReloadDataChecker
{
    private boolean teamOnly = true;

    private FixturesAdapter adapter;
    private FSTVButton btnTeamFixtures, btnSeasonFixtures;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When a game reset is required, onCreate returns before setContentView, so the buttons
        // and adapter stay null. onResume repeats the same check before calling refresh, which
        // would otherwise touch those null fields.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_fixtures);

        Team team = FTApp.userManager.userPlayer.getTeam();
        ((TextView) findViewById(R.id.lblHeadTitle)).setText(team.getName());

        btnTeamFixtures = findViewById(R.id.btnTeamFixtures);
        btnSeasonFixtures = findViewById(R.id.btnSeasonFixtures);
        btnSeasonFixtures.setText(team.league.name);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        btnTeamFixtures.setCustomClickListener((view) -> showFixtures(true));
        btnSeasonFixtures.setCustomClickListener((view) -> showFixtures(false));

        // The adapter starts with an empty list. The first onResume calls refresh and fills it, so
        // the screen shows nothing until it resumes.
        adapter = new FixturesAdapter(new ArrayList<FixtureEntry>(), this);
        RecyclerView rvFixtures = findViewById(R.id.rvFixtures);
        rvFixtures.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFixtures.setAdapter(adapter);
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

    /**
     * Plays a beep, stores the chosen mode and redraws. Tapping the tab that is already selected
     * just reloads the same list.
     */
    private void showFixtures(boolean teamOnly)
    {
        SoundPoolPlayer.playBeep(this, 0);
        this.teamOnly = teamOnly;
        refresh();
    }

    private void refresh()
    {
        Team team = FTApp.userManager.userPlayer.getTeam();

        // Exactly one of the two tabs shows as selected, and which one follows teamOnly.
        btnTeamFixtures.setSelection(teamOnly);
        btnSeasonFixtures.setSelection(!teamOnly);

        // Both lists are fetched from gameData on every refresh. They are then sorted by week
        // number before reaching the adapter, so the club's list and the league's list both run in
        // week order, results and coming fixtures alike.
        ArrayList<FixtureEntry> fixtures = teamOnly ? FTApp.userManager.gameData.getFixturesForTeam(team)
                : FTApp.userManager.gameData.getFixturesForSuperLeague(team.league);
        adapter.setDataSet(SortHelper.sortFixtureEntryByWeekNo(fixtures));
    }
}
