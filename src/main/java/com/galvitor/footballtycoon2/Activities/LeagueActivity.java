/*
 * League tables. It opens on the user's league; Up and Down move to the league above and below
 * (each disabled where there is none). Finances switches the rows between the results with the form
 * and the money of each position: the TV money all clubs get and the merit money for that place.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.LeagueAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

public class LeagueActivity extends BaseActivity implements ReloadDataChecker
{
    /**
     * The league on screen. It starts as the user's league, moves with Up and Down, and is kept
     * across resumes.
     */
    private SuperLeague league;
    private boolean isFinance = false;

    private LeagueAdapter adapter;
    private TextView lblTitle;
    private FSTVButton btnUp, btnDown, btnFinances;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_league);

        lblTitle = findViewById(R.id.lblTitle);
        btnUp = findViewById(R.id.btnUp);
        btnDown = findViewById(R.id.btnDown);
        btnFinances = findViewById(R.id.btnFinances);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        // These listeners read league when tapped, so Up and Down always step from the league
        // currently shown. refresh disables a button when its neighbour is null, which keeps
        // showLeague from receiving null.
        btnUp.setCustomClickListener((view) -> showLeague(league.getPromoteLeague()));
        btnDown.setCustomClickListener((view) -> showLeague(league.getReleagteLeague()));
        btnFinances.setCustomClickListener((view) -> btnFinancesPressed());

        // Set after the listeners are attached. No tap can arrive before onCreate ends, so the
        // listeners always see a value.
        league = FTApp.userManager.userPlayer.getTeam().league;

        adapter = new LeagueAdapter(new ArrayList<LeagueEntry>(), this);
        RecyclerView rvLeagues = findViewById(R.id.rvLeagues);
        rvLeagues.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLeagues.setAdapter(adapter);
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
        // The leagues help panel is requested on every resume. Whether it actually appears is left
        // to displayHelpPanel.
        displayHelpPanel(GameGlobals.HELP_POPUP_LEAGUES);
    }

    private void showLeague(SuperLeague newLeague)
    {
        SoundPoolPlayer.playBeep(this, 0);
        league = newLeague;
        refresh();
    }

    private void btnFinancesPressed()
    {
        SoundPoolPlayer.playBeep(this, 0);
        // Flips the mode and redraws, then asks for the finances help panel only when switching
        // into finances.
        isFinance = !isFinance;
        refresh();

        if (isFinance)
        {
            displayHelpPanel(GameGlobals.HELP_POPUP_LEAGUE_FINANCES);
        }
    }

    private void refresh()
    {
        lblTitle.setText(league.name);

        // Both buttons are re-checked on every refresh. For example, the top league has no promote
        // league, so its Up button is disabled and dimmed.
        setButtonEnabled(btnUp, league.getPromoteLeague() != null);
        setButtonEnabled(btnDown, league.getReleagteLeague() != null);
        btnFinances.setSelection(isFinance);

        // the column titles follow the rows
        findViewById(R.id.llScores).setVisibility(isFinance ? View.GONE : View.VISIBLE);
        findViewById(R.id.llForm).setVisibility(isFinance ? View.GONE : View.VISIBLE);
        findViewById(R.id.llFinance).setVisibility(isFinance ? View.VISIBLE : View.GONE);

        // The standings are fetched again on every refresh. The league is passed along with the
        // mode so the adapter can work out the money for each position.
        adapter.setDataSet(league.getLeagueStandings(), league, isFinance);
    }

    /**
     * A disabled button is also drawn at half alpha so it looks unavailable.
     */
    private void setButtonEnabled(FSTVButton button, boolean enabled)
    {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
