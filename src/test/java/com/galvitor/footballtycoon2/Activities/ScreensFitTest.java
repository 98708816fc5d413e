/*
 * Builds a played game, opens each list screen, scrolls to every row and checks the named labels
 * with readable. check runs at the default size and again at a phone size set by the Config
 * qualifier. It also checks the squad's manager row and that FSProgressBar and FSSlideAnimView
 * inflate their parts. The Russian test stores the language before the game is created and opens
 * the finance, rich list and fixtures screens through the game menu.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.Internationalisation.LanguagesSupported;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.FSProgressBar;
import com.galvitor.footballtycoon2.Utils.FSSlideAnimView;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lists show their names and labels, at the size Start and the tests use (320x470 dp) and on a phone. */
@RunWith(RobolectricTestRunner.class)
public class ScreensFitTest
{
    /** The whole text inside its view, or at least its first eight letters before an ellipsis. */
    private static void readable(TextView tv)
    {
        Layout l = tv.getLayout();
        // The last shown line is the lesser of the line count and maxLines, minus one, so lines
        // cut off by maxLines are not measured.
        int last = Math.min(l.getLineCount(), tv.getMaxLines()) - 1;
        String text = tv.getText().toString();
        // That line's bottom must fit inside the height less the compound padding, so no visible
        // line is clipped.
        assertTrue(text, l.getLineBottom(last) <= tv.getHeight() - tv.getCompoundPaddingTop() - tv.getCompoundPaddingBottom());
        if (l.getEllipsisCount(last) > 0)
        {
            // The ellipsis start is relative to its line, so the line start is added to get an
            // index in the whole text; at least eight characters, or the full text if it is
            // shorter, must show.
            assertTrue(text, l.getLineStart(last) + l.getEllipsisStart(last) >= Math.min(8, text.length()));
        }
        else
        {
            // Without an ellipsis, the last shown line must end at the end of the text, so nothing
            // is dropped silently.
            assertEquals(text, text.length(), l.getLineEnd(last));
        }
    }

    private static void rowsReadable(Activity a, int list, int... labels)
    {
        RecyclerView rv = a.findViewById(list);
        // More than three rows, so scrolling and row binding are really exercised.
        assertTrue(rv.getAdapter().getItemCount() > 3);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
        {
            // Scrolling and idling binds row i, so its view holder is not null.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            for (int label : labels) readable(row.findViewById(label));
        }
        // Scrolls back to the top so later getChildAt(0) calls get the first row.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen as the game menu's button opens it. */
    private static Activity viaMenu(int button, Class<? extends Activity> screen)
    {
        Activity menu = open(GameMenuActivity.class);
        menu.findViewById(button).performClick();
        // Built from the intent the menu started, so it gets the same extras as in play.
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static Activity open(Class<? extends Activity> screen)
    {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void check() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        // The played week gives the league, season, match summary and scorer screens results to
        // list.
        TestGame.playWeek(FTApp.appContext);

        ListView clubs = open(ClubSelectActivity.class).findViewById(R.id.tblTeams);
        // A ListView has no holder lookup, so only at least four laid-out rows are checked.
        assertTrue(clubs.getChildCount() >= 4);
        rowsReadable(open(LeagueActivity.class), R.id.rvLeagues, R.id.tvTeamName);
        rowsReadable(open(SeasonSummaryActivity.class), R.id.tblScores, R.id.tvTeamName);
        rowsReadable(open(MatchSummaryActivity.class), R.id.tblScores, R.id.homeLbl, R.id.awayLbl);
        rowsReadable(open(GoalScorersActivity.class), R.id.rvGoalScorers, R.id.tvName);

        // the squad; its first row is the manager, with his record and his price
        Activity squad = open(TeamActivity.class);
        rowsReadable(squad, R.id.rvTeam, R.id.tvPlayerName);
        // getChildAt(0) is the first visible row, which is the manager because rowsReadable
        // scrolled back to the top.
        View manager = ((RecyclerView) squad.findViewById(R.id.rvTeam)).getChildAt(0);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.imgMoney).getVisibility());
        assertTrue(((TextView) manager.findViewById(R.id.tvVal)).getText().toString().startsWith(Helper.moneyToShorthand(squad, club.getManager().getValuation())));
        assertTrue(((TextView) manager.findViewById(R.id.tvL)).getText().toString().endsWith("%"));

        // the first commit's bar and slide card find their parts in their layouts
        ProgressBar bar = new FSProgressBar(squad).findViewById(R.id.progressBar);
        assertEquals(1000, bar.getMax());
        FSSlideAnimView card = new FSSlideAnimView(squad);
        card.setText("Go");
        assertEquals("Go", ((TextView) card.findViewById(R.id.tvText)).getText().toString());
        assertTrue(card.findViewById(R.id.rootView) instanceof CardView);
    }

    @Test
    public void namesShowAtTheTestSize() throws Exception
    {
        check();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void namesShowOnAPhone() throws Exception
    {
        check();
    }

    @Test
    public void financeRichListAndFixtureRowsAndTheEventsButtonReadInRussian() throws Exception
    {
        // The language is stored before the game and screens are created, so they load the Russian
        // resources.
        LocaleHelper.persistLanguage(FTApp.appContext, LanguagesSupported.LANG_RUS);
        TestGame.newGameWithClub(FTApp.appContext);
        TestGame.playWeek(FTApp.appContext);
        // Processes the week after the played match, before the menu screens are opened.
        FTApp.userManager.processWeek();

        rowsReadable(viaMenu(R.id.btnFinance, FinanceActivity.class), R.id.rvList, R.id.nameLbl);
        rowsReadable(viaMenu(R.id.btnRich, TopsActivity.class), R.id.rvTeams, R.id.nameLbl);
        rowsReadable(viaMenu(R.id.btnTeamFixtures, FixturesActivity.class), R.id.rvFixtures, R.id.homeLbl, R.id.awayLbl);

        // Plays another week before opening MatchSummaryActivity for the events-button check.
        TestGame.playWeek(FTApp.appContext);
        TextView events = ((FSIconButton) open(MatchSummaryActivity.class).findViewById(R.id.btnShowEvents)).getLabel();
        // The events button label must be the Russian string and, through readable, fit within its
        // view.
        assertEquals("События", events.getText().toString());
        readable(events);
    }
}
