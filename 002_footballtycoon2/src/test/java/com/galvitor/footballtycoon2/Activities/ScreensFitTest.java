package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.FSProgressBar;
import com.galvitor.footballtycoon2.Utils.FSSlideAnimView;
import com.galvitor.footballtycoon2.Utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lists show their names, at the size Start and the tests use (320x470 dp) and on a phone. */
@RunWith(RobolectricTestRunner.class)
public class ScreensFitTest
{
    /** The whole text, or at least its first eight letters before an ellipsis. */
    private static void readable(TextView tv)
    {
        Layout l = tv.getLayout();
        int last = l.getLineCount() - 1;
        String text = tv.getText().toString();
        if (l.getEllipsisCount(last) > 0)
        {
            assertTrue(text, l.getLineStart(last) + l.getEllipsisStart(last) >= Math.min(8, text.length()));
        }
        else
        {
            assertEquals(text, text.length(), l.getLineEnd(last));
        }
    }

    private static void rowsReadable(Activity a, int list, int... labels)
    {
        RecyclerView rv = a.findViewById(list);
        assertTrue(rv.getChildCount() > 3);
        for (int i = 0; i < rv.getChildCount(); i++)
        {
            for (int label : labels) readable(rv.getChildAt(i).findViewById(label));
        }
    }

    private static Activity open(Class<? extends Activity> screen)
    {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void check() throws Exception
    {
        Team club = TestGame.newGameWithClub(FTApp.appContext);
        TestGame.playWeek(FTApp.appContext);

        ListView clubs = open(ClubSelectActivity.class).findViewById(R.id.tblTeams);
        assertTrue(clubs.getChildCount() >= 4);
        rowsReadable(open(LeagueActivity.class), R.id.rvLeagues, R.id.tvTeamName);
        rowsReadable(open(SeasonSummaryActivity.class), R.id.tblScores, R.id.tvTeamName);
        rowsReadable(open(MatchSummaryActivity.class), R.id.tblScores, R.id.homeLbl, R.id.awayLbl);
        rowsReadable(open(GoalScorersActivity.class), R.id.rvGoalScorers, R.id.tvName);

        // the squad; its first row is the manager, with his record and his price
        Activity squad = open(TeamActivity.class);
        rowsReadable(squad, R.id.rvTeam, R.id.tvPlayerName);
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
}
