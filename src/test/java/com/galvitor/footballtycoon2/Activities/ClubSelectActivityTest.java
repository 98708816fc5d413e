/*
 * Drives the club selection screen under Robolectric against a freshly generated game, tapping and
 * typing into its views and then checking the game state and stored data. Picking a listed club
 * and creating a new one both end in landInGameMenu. That helper requires the game menu to be the
 * next started screen, this screen to be finishing and the save flag to be stored, then builds the
 * menu and reads back the user's team. Refused creations go through assertRefused, which reads the
 * latest dialog's message and checks that nothing started and no team was assigned.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClubSelectActivityTest
{
    /**
     * Rebuilt by setUp for every test, after the new game exists, so the screen always lists that
     * game's clubs.
     */
    private ClubSelectActivity activity;

    private static void click(View v)
    {
        v.performClick();
        // Taps post work to the main looper, and one simulated second lets that work and any short
        // delays run before the test reads the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sets the text directly without key events; the buttons read whatever the field holds when
     * they are tapped.
     */
    private void type(int id, String text)
    {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The game menu that the screen opened, built as Android would; the save offers Continue. */
    private Team landInGameMenu()
    {
        // getNextStartedActivity removes the recorded start, so a second call in the same test
        // would see a later one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Read through a new FSDB instance, so the check is on what was stored rather than on the
        // screen's fields.
        assertEquals("1", new FSDB(activity).getString(GameGlobals.PERSIST_USER_PLAYER_SAVE));
        // Building the menu from the captured intent runs its setup; the team is then read from
        // the shared FTApp.userManager.
        Robolectric.buildActivity(GameMenuActivity.class, next).setup();
        return FTApp.userManager.userPlayer.getTeam();
    }

    @Before
    public void setUp() throws Exception
    {
        // The game must exist before the screen is built, because its list and the leagues used
        // below come from FTApp.userManager.
        TestGame.newGame(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ClubSelectActivity.class).setup().get();
        // Lets work posted during creation finish, so the list and adapters are filled before any
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingAnExistingClubMakesItTheUsersAndOpensTheGameMenu()
    {
        ListView list = activity.findViewById(R.id.tblTeams);
        // Selects row 25, and the choose button then acts on that selection; the expected label
        // ties this row to the second league.
        shadowOf(list).performItemClick(25);
        // Rows are plain strings of the form name (prefix number), for example a team in league 2
        // reads as its name followed by the prefix and 2 in brackets.
        String label = (String) list.getItemAtPosition(25);
        click(activity.findViewById(R.id.btnChooseExisting));

        Team team = landInGameMenu();
        assertEquals(team.name + " (" + GameGlobals.SUPER_LEAGUE_NAME_PREFIX + " 2)", label);
    }

    @Test
    public void newClubTakesTheWeakestBottomLeagueSlotWithEverythingChosen()
    {
        // The last league in getAllLeagues is treated as the bottom one, and the last team after
        // the reputation sort as its weakest.
        ArrayList<SuperLeague> leagues = FTApp.userManager.gameData.getAllLeagues();
        SuperLeague bottom = leagues.get(leagues.size() - 1);
        ArrayList<Team> byRep = SortHelper.sortTeamsByReputation(bottom.getTeams());
        // Only the uuid is kept, because the new club is expected to take over this team object
        // and rename it.
        int weakest = byRep.get(byRep.size() - 1).uuid;

        type(R.id.edtTeamName, "Harbour Town");
        type(R.id.edtStadium, "Quay Park");
        // The nationality row starts a picker for a result; the picker is built from the recorded
        // request, and its result is handed back by hand with receiveResult, since Robolectric
        // does not pass results between activities itself.
        click(activity.findViewById(R.id.llNationality));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity nationality = Robolectric.buildActivity(NationalitySelectActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the first country, which the next assertion requires to be Afghanistan.
        click(((RecyclerView) nationality.findViewById(R.id.rvNationality)).findViewHolderForAdapterPosition(0).itemView);
        shadowOf(activity).receiveResult(request.intent, shadowOf(nationality).getResultCode(), shadowOf(nationality).getResultIntent());
        assertEquals("Afghanistan", ((TextView) activity.findViewById(R.id.tvNationality)).getText().toString());
        // The third entry of rvList and the second child of llButtons are the choices that the
        // final checks expect as LogoGreen and 0000FF.
        click(((RecyclerView) activity.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(2).itemView);
        click(((ViewGroup) activity.findViewById(R.id.llButtons)).getChildAt(1));
        click(activity.findViewById(R.id.btnCreateNew));

        Team team = landInGameMenu();
        // Same uuid as the weakest bottom team, so the slot was reused and no team was added.
        assertEquals(weakest, team.uuid);
        assertEquals("Harbour Town", team.name);
        assertEquals("Quay Park", team.stadium);
        // the code, not the name, so the league table can look the country up
        assertEquals("Afghanistan", FTApp.userManager.countryFactory.getCountry(team.countryCode).name);
        assertEquals("LogoGreen", team.logo);
        assertEquals("0000FF", team.foreColor);
        // The new name must also reach the bottom league's standings, not only the team object.
        assertTrue(bottom.getLeagueStandings().stream().anyMatch(e -> e.getTeam().name.equals("Harbour Town")));
    }

    @Test
    public void newClubIsRefusedUntilNameStadiumAndNationalityAreGiven()
    {
        // With every field empty the first message is about the team name; each later attempt
        // fills one more field, and the refusal moves on to the next missing one.
        click(activity.findViewById(R.id.btnCreateNew));
        assertRefused(R.string.CreateTeam_TeamName);

        // A name of only spaces is refused like an empty one.
        type(R.id.edtTeamName, "   ");
        type(R.id.edtStadium, "Quay Park");
        click(activity.findViewById(R.id.btnCreateNew));
        assertRefused(R.string.CreateTeam_TeamName);

        type(R.id.edtTeamName, "Harbour Town");
        type(R.id.edtStadium, "");
        click(activity.findViewById(R.id.btnCreateNew));
        assertRefused(R.string.CreateTeam_StadiumName);

        // Name and stadium are now valid, but no nationality was picked, so the nationality
        // message is the last refusal.
        type(R.id.edtStadium, "Quay Park");
        click(activity.findViewById(R.id.btnCreateNew));
        assertRefused(R.string.CreateTeam_Nationality);
    }

    /**
     * One refusal must leave everything as it was: the dialog shows the given message, no screen
     * was started, and teamUUID keeps the -1 it holds before any club is chosen.
     */
    private void assertRefused(int message)
    {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog);
        assertEquals(activity.getString(message), text.getText().toString());
        // Dismissed so the next attempt is checked against its own dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-1, FTApp.userManager.userPlayer.teamUUID);
    }
}
