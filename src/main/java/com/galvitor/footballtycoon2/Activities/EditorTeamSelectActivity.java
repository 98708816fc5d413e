/*
 * The data editor: every club of the game by name. A tap opens the club's name for editing; a new
 * name is kept and the game saved, an empty one changes nothing. The download button opens the
 * rename packs.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.EditorTeamSelectAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertEditResultHandler;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.Popup.FSEditDialog;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;

/**
 * Only the layout and the empty list are built here. The clubs are loaded on each resume, so names
 * changed on the rename screen show up on return.
 */
public class EditorTeamSelectActivity extends BaseActivity implements ReloadDataChecker
{
    /**
     * This field is replaced on every refresh. The click listener reads the field at tap time, so
     * a tapped position always indexes the list the adapter shows.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    private EditorTeamSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This returns before the layout and adapter exist. onResume makes the same check before
        // calling refresh, so the missing adapter is never used.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_editor_team_select);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        ((FSIconButton) findViewById(R.id.btnDown)).setCustomClickListener((view) -> startActivity(new Intent(this, HttpRenameActivity.class)));

        // The adapter starts with the still-empty list and gets the real clubs from refresh, since
        // onResume always follows onCreate.
        adapter = new EditorTeamSelectAdapter(teams, this);
        adapter.setItemClickListener((view, position) -> editTeam(teams.get(position)));
        RecyclerView rvTeams = findViewById(R.id.rvTeams);
        rvTeams.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTeams.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }
        // a rename pack may have changed names while the rename screen was open
        refresh();
    }

    private void refresh()
    {
        // The list is sorted again each time, so a renamed club moves to its new alphabetical
        // place.
        teams = SortHelper.sortTeamsByName(FTApp.userManager.gameData.allTeams);
        adapter.setDataSet(teams);
    }

    private void editTeam(Team team)
    {
        new FSEditDialog(this,
                team.name,
                team.name,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                new AlertEditResultHandler() {
                    @Override
                    public void onYes(String value) {
                        // The name is trimmed first, so "  " becomes empty and is ignored. An
                        // empty name leaves the club untouched, with no save and no refresh.
                        String name = value.trim();
                        if (!name.isEmpty())
                        {
                            team.name = name;
                            // The game is saved before the list is rebuilt, so the new name is
                            // stored even if the screen is left at once.
                            GameFactory.saveAll(EditorTeamSelectActivity.this);
                            refresh();
                        }
                    }

                    @Override
                    public void onNo() {
                    }
                })
                .show();
    }
}
