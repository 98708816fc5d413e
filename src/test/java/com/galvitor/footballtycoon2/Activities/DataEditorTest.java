/*
 * Covers the team data editor reached from the game menu, both renaming clubs by hand in its edit
 * dialog and applying rename packs fetched from a local RenameServer. setUp creates a game with a
 * user club, notes two other teams of its league, starts the server on the temporary folder and
 * points GameGlobals.REMOTE_RENAME_LIST_URL at its list file, so every download reads the plist
 * files the tests write there; tearDown stops the server. Screen helpers reuse click, next and
 * rowText from GameMenuActivityTest. waitFor polls because downloads finish on other threads, and
 * their results reach the main looper only when it is idled by hand.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.next;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import renames.RenameServer;

@RunWith(RobolectricTestRunner.class)
public class DataEditorTest
{
    /**
     * A new folder for each test, removed afterwards by JUnit, so files written by one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RenameServer server;
    /**
     * club is the user's team; rival and other are the second and third teams of its league, and
     * other is the one a pack must leave alone.
     */
    private Team club, rival, other;

    @Before
    public void setUp() throws Exception
    {
        club = TestGame.newGameWithClub(FTApp.appContext);
        rival = club.league.getTeams().get(1);
        other = club.league.getTeams().get(2);
        server = new RenameServer(0, folder.getRoot().toPath());
        // This global is process-wide, so setUp sets it again for every test instead of relying on
        // an earlier value.
        GameGlobals.REMOTE_RENAME_LIST_URL = server.getUrl("renames.plist");
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    /** The editor as the game menu's Data Editor button opens it. */
    private static EditorTeamSelectActivity editor()
    {
        // A new menu for each call; the editor is built from the intent its button recorded, as
        // Android would start it.
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        click(menu.findViewById(R.id.btnDataEditor));
        return Robolectric.buildActivity(EditorTeamSelectActivity.class, next(menu, EditorTeamSelectActivity.class)).setup().get();
    }

    /** Taps the club's row, types the name and answers with the button. */
    private static void edit(EditorTeamSelectActivity e, Team team, String name, int button)
    {
        RecyclerView rv = e.findViewById(R.id.rvTeams);
        // Positions assume the editor lists allTeams sorted by name; indexOf finds the row only if
        // the same Team instance is held in allTeams.
        int position = SortHelper.sortTeamsByName(FTApp.userManager.gameData.allTeams).indexOf(team);
        rv.scrollToPosition(position);
        // RecyclerView binds only rows near the visible range, so the row is scrolled to and the
        // looper idled before its holder is looked up; otherwise the lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must open with the club's current name filled in.
        assertEquals(team.name, ((EditText) d.findViewById(R.id.edtTeamName)).getText().toString());
        ((EditText) d.findViewById(R.id.edtTeamName)).setText(name);
        click(d.findViewById(button));
        // Both answers must close the dialog.
        assertFalse(d.isShowing());
    }

    private static String editorRow(EditorTeamSelectActivity e, Team team)
    {
        // Worked out from the current names, so after a rename the position follows the new sort
        // order.
        int position = SortHelper.sortTeamsByName(FTApp.userManager.gameData.allTeams).indexOf(team);
        return rowText(e.findViewById(R.id.rvTeams), position, R.id.teamLbl);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        // At most 50 polls 100 ms apart, about five seconds, with the main looper idled after each
        // sleep so results posted from background threads are delivered; the final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String dialogText()
    {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    private void write(String name, String dict) throws Exception
    {
        // Wraps the dict in a minimal plist document and writes it under the given name in the
        // folder the server reads from.
        Files.writeString(folder.getRoot().toPath().resolve(name), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\">" + dict + "</plist>");
    }

    private static String pack(String desc, String url)
    {
        // Size and author are fixed, which the row assertions rely on: a title of desc plus (1 KB)
        // and a line starting By Ann.
        return "<dict><key>desc</key><string>" + desc + "</string><key>size</key><string>1 KB</string>"
                + "<key>author</key><string>Ann</string><key>url</key><string>" + url + "</string></dict>";
    }

    /** The rename screen as the editor's download button opens it, with the list shown. */
    private static HttpRenameActivity renameScreen(int packs) throws InterruptedException
    {
        EditorTeamSelectActivity e = editor();
        click(e.findViewById(R.id.btnDown));
        HttpRenameActivity h = Robolectric.buildActivity(HttpRenameActivity.class, next(e, HttpRenameActivity.class)).setup().get();
        RecyclerView rv = h.findViewById(R.id.rvList);
        // The list file is fetched in the background, so this waits until the adapter holds the
        // expected number of packs.
        waitFor(() -> rv.getAdapter().getItemCount() == packs);
        return h;
    }

    private static void tapPack(HttpRenameActivity h, int position)
    {
        RecyclerView rv = h.findViewById(R.id.rvList);
        // Idled first so the rows are laid out before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void renamingTwoClubsShowsInTheEditorAndTheLeagueTableAndSurvivesARestart() throws Exception
    {
        EditorTeamSelectActivity e = editor();
        // Two renames in one editor session; both must show in its rows, in the league table and
        // after a restart.
        edit(e, club, "Harbour Town", R.id.btn_yes);
        edit(e, rival, "Hill Rovers", R.id.btn_yes);
        assertEquals("Harbour Town", editorRow(e, club));
        assertEquals("Hill Rovers", editorRow(e, rival));

        // A fresh menu and league table must show the new names, so the rename reached the game
        // data and not only the editor's list.
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        click(menu.findViewById(R.id.btnLeague));
        LeagueActivity league = Robolectric.buildActivity(LeagueActivity.class, next(menu, LeagueActivity.class)).setup().get();
        RecyclerView rv = league.findViewById(R.id.rvLeagues);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
        {
            names.add(rowText(rv, i, R.id.tvTeamName));
        }
        assertTrue(names.toString(), names.contains("Harbour Town") && names.contains("Hill Rovers"));

        // After TestGame.freshProcess, Continue on a new main menu loads the saved game, and the
        // clubs are found by uuid because their names changed.
        TestGame.freshProcess(FTApp.appContext);
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(main.findViewById(R.id.btnContinue));
        next(main, GameMenuActivity.class);
        assertEquals("Harbour Town", FTApp.userManager.gameData.getTeamWithUUID(club.uuid).name);
        assertEquals("Hill Rovers", FTApp.userManager.gameData.getTeamWithUUID(rival.uuid).name);
    }

    @Test
    public void anEmptyNameOrNoChangesNothing()
    {
        String name = club.name;
        EditorTeamSelectActivity e = editor();
        // Spaces answered with yes and a real name answered with no must both leave the name and
        // the editor row unchanged.
        edit(e, club, "  ", R.id.btn_yes);
        edit(e, club, "Harbour Town", R.id.btn_no);
        assertEquals(name, club.name);
        assertEquals(name, editorRow(e, club));
    }

    @Test
    public void theStandInListsTwoPacksAndOneRenamesItsTwoClubs() throws Exception
    {
        String otherName = other.name;
        // The list names two packs keyed 1 and 2, but only real.plist is written, so the second
        // pack has no file on the server.
        write("renames.plist", "<dict><key>1</key>" + pack("Real names", server.getUrl("real.plist"))
                + "<key>2</key>" + pack("Old names", server.getUrl("old.plist")) + "</dict>");
        // A pack maps an old club name either to a new name string or to a dict with name and
        // stadium; the club uses the first form and the rival the second.
        write("real.plist", "<dict><key>" + club.name + "</key><string>Harbour Town</string><key>" + rival.name
                + "</key><dict><key>name</key><string>Hill Rovers</string><key>stadium</key><string>Hill Park</string></dict></dict>");
        HttpRenameActivity h = renameScreen(2);
        RecyclerView rv = h.findViewById(R.id.rvList);
        assertEquals("Real names (1 KB)", rowText(rv, 0, R.id.titleLbl));
        // The second line joins the author with the host of the pack's url, here the local
        // server's 127.0.0.1.
        assertEquals("By Ann - 127.0.0.1", rowText(rv, 0, R.id.descLbl));
        assertEquals("Old names (1 KB)", rowText(rv, 1, R.id.titleLbl));

        tapPack(h, 0);
        // The pack is applied in the background; the completion message in the dialog marks the
        // end.
        waitFor(() -> h.getString(R.string.HttpRename_Complete).equals(dialogText()));
        assertEquals("Harbour Town", club.name);
        assertEquals("Hill Rovers", rival.name);
        assertEquals("Hill Park", rival.stadium);
        // A club the pack does not name keeps its name, and the settings record that a custom file
        // was loaded.
        assertEquals(otherName, other.name);
        assertTrue(FTApp.userManager.userSettings.customFileLoaded);
    }

    @Test
    public void aBadAddressIsRefusedAndAMissingPackShowsItsErrorAndChangesNothing() throws Exception
    {
        String name = club.name;
        // The first pack's address is not a usable http url; the second points at a file that was
        // never written.
        write("renames.plist", "<dict><key>1</key>" + pack("Bad", "ftp:/nowhere") + "<key>2</key>" + pack("Gone", server.getUrl("gone.plist")) + "</dict>");
        HttpRenameActivity h = renameScreen(2);
        tapPack(h, 0);
        // The bad address is refused at once, without waiting on the network.
        assertEquals(h.getString(R.string.HttpRename_InvalidUrl), dialogText());

        tapPack(h, 1);
        // The missing file comes back as an error dialog that contains the 404 status.
        waitFor(() -> dialogText().contains("404"));
        assertEquals(name, club.name);
        // After both failures no name changed and customFileLoaded is still false.
        assertFalse(FTApp.userManager.userSettings.customFileLoaded);
    }
}
