/*
 * Builds the main menu from the data held in FTApp.userManager and sends every button through one
 * handler, onCustomClick. onResume redraws the header and the button counts on each return, so
 * changes made on other screens (messages read, bids, money) show when the menu comes back into
 * view. Next Match chooses between two actions at tap time: it opens the season summary once
 * isSeasonOver holds, or otherwise plays the week. Playing the week stores the reports in
 * UserSeason.matchReports, which the match screen or the match summary reads. The developer
 * auto-play flag calls performClick on Next Match a second after each resume.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.galvitor.footballtycoon2.Activities.Store.ShopActivity;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchSimulator;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.UserSeason;

import java.util.ArrayList;

/**
 * The hub of a running game: the date and balance, and a button for every screen. Next Match plays
 * the whole week in every league and shows the user's match; once the user's league has played
 * all its fixtures the same button opens the season summary instead.
 */
public class GameMenuActivity extends BaseActivity implements FSButton.CustomOnClickListener, ReloadDataChecker
{
    private FSButton btnNextMatch;
    private FSButton btnMessages;
    private FSButton btnSquad;
    private FSButton btnGetCash;
    private FSButton btnAchievements;
    private TextView lblHeadTitle;
    private TextView lblHeadDate;
    private TextView lblHeadMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On a pending game reset this returns before setContentView, leaving every view field
        // null. onResume checks again before refreshUI for the same reason.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }
        setContentView(R.layout.activity_game_menu);

        lblHeadTitle = findViewById(R.id.lblHeadTitle);
        lblHeadDate = findViewById(R.id.lblHeadDate);
        lblHeadMoney = findViewById(R.id.lblHeadMoney);
        btnNextMatch = findViewById(R.id.btnNextMatch);
        btnMessages = findViewById(R.id.btnMessages);
        btnSquad = findViewById(R.id.btnSquad);
        btnGetCash = findViewById(R.id.btnGetCash);
        btnAchievements = findViewById(R.id.btnAchievements);

        // All sixteen buttons share this activity as their listener, and every id here has its own
        // case in onCustomClick. Each view must be an FSButton, because of the cast.
        for (int id : new int[]{R.id.btnNextMatch, R.id.btnMessages, R.id.btnSquad, R.id.btnPlayerSearch, R.id.btnUpgrades,
                R.id.btnShop, R.id.btnGetCash, R.id.btnAchievements, R.id.btnLeague, R.id.btnTeamFixtures, R.id.btnGoalScorers,
                R.id.btnRich, R.id.btnFinance, R.id.btnStats, R.id.btnDataEditor, R.id.btnHome})
        {
            ((FSButton) findViewById(id)).setCustomClickListener(this);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }
        refreshUI();

        if (GameGlobals.DEVELOPER_AUTO_PLAY_GAME_MODE)
        {
            new Handler().postDelayed(() -> btnNextMatch.performClick(), 1000);
        }
    }

    private void refreshUI()
    {
        Team team = FTApp.userManager.userPlayer.getTeam();
        lblHeadTitle.setText(team.getName());
        lblHeadDate.setText(FTApp.userManager.userSeason.getDateString(this));
        lblHeadMoney.setText(getResources().getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(this, FTApp.userManager.userFinance.getBalance()));

        // The label switches to Next Season once every league fixture is played. onCustomClick
        // runs the same isSeasonOver check, so the label and the action agree.
        btnNextMatch.setText(getResources().getString(isSeasonOver() ? R.string.GameMenu_NextSeason : R.string.GameMenu_NextMatch));
        btnMessages.setText(withCount(R.string.GameMenu_Messages, FTApp.userManager.userMessages.messages.size()));
        btnSquad.setText(withCount(R.string.GameMenu_Squad, FTApp.userManager.userPlayer.getBidCount()));
        btnAchievements.setText(withCount(R.string.GameMenu_Achievements, FTApp.userManager.userAchievements.getClaimAcount()));

        // the cash game opens every few weeks; until then the button shows the weeks to wait
        boolean cashAvailable = FTApp.userManager.userPlayer.isCashBonusAvailable();
        // The count shown is cashBonusWeeks, and withCount hides it when it is zero. While the
        // game is unavailable the button is dimmed to half alpha but still takes taps;
        // onCustomClick then beeps with sound 1 and opens nothing.
        btnGetCash.setText(withCount(R.string.GameMenu_CashGame, FTApp.userManager.userPlayer.cashBonusWeeks));
        btnGetCash.setAlpha(cashAvailable ? 1.0f : 0.5f);
    }

    /**
     * Appends a positive count in brackets. For example, a string reading Messages with a count of
     * 3 gives "Messages (3)", while zero or a negative count gives the bare string.
     */
    private String withCount(int stringId, int count)
    {
        String text = getResources().getString(stringId);
        return count > 0 ? text + " (" + count + ")" : text;
    }

    /**
     * True once every fixture of the user's league has been played.
     */
    private boolean isSeasonOver()
    {
        Team team = FTApp.userManager.userPlayer.getTeam();
        // Returns false at the first unplayed fixture. A league with no fixtures at all counts as
        // over.
        for (FixtureEntry fixture : FTApp.userManager.gameData.getFixturesForSuperLeague(team.league))
        {
            if (!fixture.isPlayed())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCustomClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnNextMatch:
                Helper.stopButtonDblPress(btnNextMatch, () ->
                {
                    SoundPoolPlayer.playBeep(this, 0);
                    // The check runs when the tap is handled rather than relying on the label, so
                    // it reflects the data as it stands at that moment.
                    if (isSeasonOver())
                    {
                        open(SeasonSummaryActivity.class);
                    }
                    else
                    {
                        playWeek();
                    }
                });
                break;
            case R.id.btnMessages:
                open(MessageActivity.class);
                break;
            case R.id.btnSquad:
                open(TeamActivity.class);
                break;
            case R.id.btnPlayerSearch:
                open(PlayerSearchActivity.class);
                break;
            case R.id.btnUpgrades:
                open(UpgradeActivity.class);
                break;
            case R.id.btnShop:
                open(ShopActivity.class);
                break;
            case R.id.btnGetCash:
                if (!FTApp.userManager.userPlayer.isCashBonusAvailable())
                {
                    SoundPoolPlayer.playBeep(this, 1);
                    return;
                }
                // The weeks are reset before RewardActivity opens, so the bonus counts as used
                // even if the reward screen is left early.
                FTApp.userManager.userPlayer.resetCashBonusWeeks();
                open(RewardActivity.class);
                break;
            case R.id.btnAchievements:
                open(AchievementActivity.class);
                break;
            case R.id.btnLeague:
                open(LeagueActivity.class);
                break;
            case R.id.btnTeamFixtures:
                open(FixturesActivity.class);
                break;
            case R.id.btnGoalScorers:
                open(GoalScorersActivity.class);
                break;
            case R.id.btnRich:
                open(TopsActivity.class);
                break;
            case R.id.btnFinance:
                open(FinanceActivity.class);
                break;
            case R.id.btnStats:
                open(StatsActivity.class);
                break;
            case R.id.btnDataEditor:
                open(EditorTeamSelectActivity.class);
                break;
            case R.id.btnHome:
                // With CLEAR_TOP, an existing MainMenuActivity in the stack is brought back and
                // the activities above it are removed. Calling finish also closes this menu.
                Intent intent = new Intent(this, MainMenuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void open(Class<?> activity)
    {
        startActivity(new Intent(this, activity));
    }

    /**
     * Plays this week's fixtures of every league, rates the user's match and leaves the reports for
     * the match screen and the match summary.
     */
    private void playWeek()
    {
        // Takes every fixture of the current weekOfYearNo, across all leagues, and plays them
        // together.
        ArrayList<FixtureEntry> fixtures = FTApp.userManager.gameData.getFixturesForWeekNo(FTApp.userManager.userSeason.weekOfYearNo, true);
        ArrayList<MatchReport> reports = MatchSimulator.playFixtures(this, fixtures, true);
        // Ratings are generated only for the report whose fixture involves the user's team.
        MatchReport.findReport(reports, FTApp.userManager.userPlayer.getTeam()).generatePlayerRatings();
        // The reports must be stored here before either screen opens, because the match screen
        // reads them in its onCreate.
        UserSeason.matchReports = reports;

        // The developer skip flag goes straight to the summary and never shows the live match.
        open(GameGlobals.DEVELOPER_SKIP_GAME_MODE ? MatchSummaryActivity.class : MatchActivity.class);
    }
}
