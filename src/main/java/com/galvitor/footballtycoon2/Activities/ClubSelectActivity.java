/*
 * Opened by the main menu once a new world is built: the player either takes one of the world's
 * clubs as it is, picked in the list, or makes a club of his own from a team name, a stadium name,
 * a nationality (chosen in NationalitySelectActivity), a logo and a colour. A new club takes the
 * place of the weakest club of the bottom league, keeping its squad, manager and fixtures. Either
 * way the club becomes the user's, the game is saved, so the main menu offers Continue from now
 * on, and the game menu opens.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.ClubSelectAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

public class ClubSelectActivity extends BaseActivity
{
    private static final int REQUEST_NATIONALITY = 1;
    /**
     * Logos offered for a new club: drawable names, written and looked up as the clubs' own logos.
     */
    private static final String[] LOGOS = new String[]{"LogoRed", "LogoBlue", "LogoGreen", "LogoYellow", "LogoOrange",
            "LogoPurple", "LogoMaroon", "LogoBlack"};

    private ListView tblTeams;
    /**
     * The world's clubs in the list's order: league by league, top league first.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    /**
     * Null until a nationality has been chosen; a new club is refused without one.
     */
    private String countryCode;
    private SBPair selectedLogo;
    /**
     * Html colour without the leading #, as Team.foreColor stores it.
     */
    private String selectedColour;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_select);

        ArrayList<String> names = new ArrayList<>();
        for (SuperLeague league : getLeagues())
        {
            for (Team team : league.getTeams())
            {
                teams.add(team);
                names.add(team.name + " (" + league.name + ")");
            }
        }
        tblTeams = findViewById(R.id.tblTeams);
        tblTeams.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        tblTeams.setItemChecked(0, true);

        ArrayList<SBPair> logos = new ArrayList<>();
        for (String logo : LOGOS)
        {
            logos.add(new SBPair(logo, logo));
        }
        ClubSelectAdapter logoAdapter = new ClubSelectAdapter(logos, this);
        selectedLogo = logos.get(0);
        logoAdapter.setData(selectedLogo);
        logoAdapter.setItemClickListener((v, position) ->
        {
            selectedLogo = logos.get(position);
            // setData does not refresh the rows on screen itself
            logoAdapter.setData(selectedLogo);
            logoAdapter.notifyDataSetChanged();
        });
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(logoAdapter);

        // Each colour is a child view whose tag holds its html value; the chosen one stays bright,
        // the others are dimmed as the logo picker does.
        LinearLayout llButtons = findViewById(R.id.llButtons);
        for (int i = 0; i < llButtons.getChildCount(); i++)
        {
            llButtons.getChildAt(i).setOnClickListener(v -> selectColour(llButtons, v));
        }
        selectColour(llButtons, llButtons.getChildAt(0));

        findViewById(R.id.llNationality).setOnClickListener(v ->
                startActivityForResult(new Intent(this, NationalitySelectActivity.class), REQUEST_NATIONALITY));
        ((FSButton)findViewById(R.id.btnChooseExisting)).setCustomClickListener(v -> startGame(teams.get(tblTeams.getCheckedItemPosition())));
        ((FSButton)findViewById(R.id.btnCreateNew)).setCustomClickListener(v -> createTeam());

        displayHelpPanel(GameGlobals.HELP_POPUP_CREATE_EXISTING);
    }

    private ArrayList<SuperLeague> getLeagues()
    {
        return FTApp.userManager.gameData.allRegions.get(GameGlobals.SUPER_LEAGUE_REGION).leagues;
    }

    private void selectColour(LinearLayout llButtons, View chosen)
    {
        selectedColour = (String)chosen.getTag();
        for (int i = 0; i < llButtons.getChildCount(); i++)
        {
            llButtons.getChildAt(i).setAlpha(llButtons.getChildAt(i) == chosen ? 1 : .25f);
        }
    }

    private void createTeam()
    {
        String name = ((EditText)findViewById(R.id.edtTeamName)).getText().toString().trim();
        String stadium = ((EditText)findViewById(R.id.edtStadium)).getText().toString().trim();
        int refusal = name.isEmpty() ? R.string.CreateTeam_TeamName
                : stadium.isEmpty() ? R.string.CreateTeam_StadiumName
                : countryCode == null ? R.string.CreateTeam_Nationality : 0;
        if (refusal != 0)
        {
            SoundPoolPlayer.playBeep(this, 1);
            displayDialog(getString(refusal), false, null);
            return;
        }
        // The leagues are ordered by reputation, so the last is the bottom league; the sort puts
        // its weakest club last.
        ArrayList<SuperLeague> leagues = getLeagues();
        ArrayList<Team> bottom = SortHelper.sortTeamsByReputation(leagues.get(leagues.size() - 1).getTeams());
        Team team = bottom.get(bottom.size() - 1);
        team.setAsUserTeam(name, countryCode, stadium, selectedLogo.right, selectedColour);
        startGame(team);
    }

    private void startGame(Team team)
    {
        SoundPoolPlayer.playBeep(this, 0);
        FTApp.userManager.userPlayer.setTeamUUID(team.uuid);
        GameFactory.saveAll(this);
        startActivity(new Intent(this, GameMenuActivity.class));
        finish();
    }

    /**
     * Keeps the code, not the name: Team.setAsUserTeam stores its second argument as the club's
     * country code. The name and flag are shown on the nationality row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NATIONALITY && resultCode == RESULT_OK)
        {
            countryCode = data.getStringExtra("countryCode");
            ((TextView)findViewById(R.id.tvNationality)).setText(data.getStringExtra("result"));
            ((ImageView)findViewById(R.id.imgFlag)).setImageDrawable(ResourceUtil.getDrawable(this, countryCode));
        }
    }
}
