/*
 * Shows the money earned and the league results after a week of matches, then settles that week
 * when the user presses Next. onCreate loads the week's reports from UserSeason.matchReports and
 * finds the user's own fixture. calcuserFinance then fills the income fields, and
 * buildMoneyEntries and the Next handler both read those fields, so calcuserFinance has to run
 * first. The results list shows one league at a time, optionally with goal and card rows, and the
 * up, down and home buttons move between leagues. Next pays the income, records stats and
 * achievements, advances the week, saves on some weeks and closes the screen.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.MatchSummaryMoneyAdapter;
import com.galvitor.footballtycoon2.Adapters.MatchSummaryScoresAdapter;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.MatchResult;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Other.domain.Containers.CSVContainer;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEvent;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventType;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringInt;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.SpeedyLinearLayoutManager;
import com.galvitor.footballtycoon2.Utils.UserSeason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MatchSummaryActivity extends BaseActivity implements ReloadDataChecker {
    /**
     * Value stored in SBPair.left to mark a match result row; getUserTeamIndex relies on it to
     * tell result rows from event rows.
     */
    public static final String ROW_ID_MATCH = "ROW_ID_MATCH";
    /**
     * Marks an event row from buildTableArray, which holds a CSVContainer of home and away event
     * columns and sits under its match row.
     */
    public static final String ROW_ID_INFO = "ROW_ID_INFO";

    /**
     * Layout manager of the scores list only; scrollToRow uses it to centre the user's fixture.
     */
    private SpeedyLinearLayoutManager layoutManager;
    private FSIconButton btnNext;
    private FSIconButton btnShowEvents;
    private FSIconButton btnUp;
    private FSIconButton btnDown;
    private FSIconButton btnHome;
    private TextView lblscorersTitle;
    private TextView lblMoneyTitle;
    private RecyclerView tblMoney;
    private RecyclerView tblScores;
    /**
     * Set by calcuserFinance from the user's result; buildMoneyEntries switches on it to pick the
     * win, draw or loss label.
     */
    private MatchResult matchResult;

    private int matchBonusWinDrawLoss; // bonus for the win, draw or loss, depending on the result
    /**
     * These income fields are filled by calcuserFinance, shown by buildMoneyEntries and paid by
     * giveUserMoney. Each stays zero when its condition does not apply, which is how the later
     * methods skip it.
     */
    private int attendanceHomeMoney;
    private int attendanceAwayMoney;
    private int execBoxMoney;
    private int clubShopMoney;
    private int clubBarMoney;
    private int goalBonusMoney;
    private int motmBonusMoney;
    private int conceededBonusMoney;

    /**
     * League whose results are on screen; the up and down buttons move relative to it, not to the
     * user's league.
     */
    private SuperLeague displayedLeague;

    /**
     * Rows of the scores list, rebuilt on every refreshReports and searched by getUserTeamIndex.
     */
    private List<SBPair> rows = new ArrayList<>();

    /**
     * Built once in onCreate after calcuserFinance; it does not change afterwards.
     */
    private List<SBPair> moneyEntries = new ArrayList<>();

    private List<SBPair> displayedMoneyRows = new ArrayList<>();

    /**
     * Reports from every league for this week; getReportsForLeague filters them per league.
     */
    private List<MatchReport> weeklyReports = new ArrayList<>();
    /**
     * First report whose fixture involves the user's team, or null if there is none.
     */
    private MatchReport userReport;

    private MatchSummaryScoresAdapter scoresAdapter;
    private MatchSummaryMoneyAdapter moneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a game reset is needed, return before the layout is inflated, so none of the views,
        // adapters or income fields below are set up.
        if(GameFactory.isGameResetRequired()){
            return;
        }
        setContentView(R.layout.activity_match_summary);

        this.lblscorersTitle = findViewById(R.id.lblscorersTitle);
        this.lblMoneyTitle = findViewById(R.id.lblMoneyTitle);
        this.tblMoney = findViewById(R.id.tblMoney);
        this.tblScores = findViewById(R.id.tblScores);
        this.btnShowEvents = findViewById(R.id.btnShowEvents);
        this.btnNext = findViewById(R.id.btnNext);
        this.btnUp = findViewById(R.id.btnUp);
        this.btnDown = findViewById(R.id.btnDown);
        this.btnHome = findViewById(R.id.btnHome);

        // Runs after the findViewById calls because it attaches layout managers and adapters to
        // tblMoney and tblScores.
        initRecyclerView();

        this.tblScores.setAdapter(scoresAdapter);
        this.tblMoney.setAdapter(moneyAdapter);


        setupListeners();

        this.weeklyReports = UserSeason.matchReports;
        // getUserReport scans weeklyReports, so the reports must be assigned first.
        this.userReport = getUserReport();

        // Fills the income fields and matchResult that buildMoneyEntries reads on the next line.
        calcuserFinance();
        moneyEntries = buildMoneyEntries();

        // The adapter gets its own copy of the list, so it holds separate data from moneyEntries.
        this.moneyAdapter.setDataSet(new ArrayList<>(moneyEntries));
        // Opens on the user's own league; refreshReports then scrolls to the user's fixture.
        refreshReports(FTApp.userManager.userPlayer.getTeam().league);

        refreshShowEventsButton();

        if (GameGlobals.DEVELOPER_AUTO_PLAY_GAME_MODE){
            // The handler is created on the main thread in onCreate, so the delayed click runs on
            // the UI thread one second later.
            Handler handler = new Handler();
            handler.postDelayed(() -> btnNext.performClick(), 1000);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        if(GameFactory.isGameResetRequired()){
            return;
        }
        displayHelpPanel(GameGlobals.HELP_POPUP_MATCH_SUMMARY);
    }


    private void initRecyclerView(){
        // moneyEntries and rows are still empty here; onCreate fills both adapters later through
        // setDataSet.
        this.moneyAdapter = new MatchSummaryMoneyAdapter(new ArrayList<>(moneyEntries), this);
        // This local manager is separate from the field, which belongs to the scores list only.
        SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.tblMoney.setLayoutManager(layoutManager);
        this.tblMoney.setItemAnimator(new DefaultItemAnimator());
        this.tblMoney.setHasFixedSize(true);
        this.tblMoney.setAdapter(this.moneyAdapter);

        this.scoresAdapter = new MatchSummaryScoresAdapter(new ArrayList<>(rows), this);
        this.layoutManager = new SpeedyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.tblScores.setLayoutManager(this.layoutManager);
        this.tblScores.setItemAnimator(new DefaultItemAnimator());
        this.tblScores.setHasFixedSize(true);
        this.tblScores.setAdapter(this.scoresAdapter);
    }

    private void setupListeners(){
        // Payment and stats run before processWeek because both read userReport and the income
        // fields computed for the week now shown.
        this.btnNext.setCustomClickListener(v -> Helper.stopButtonDblPress(btnNext, () -> {
            giveUserMoney();
            handleUserStatsAndAchievements();

            // advance to the next week
            FTApp.userManager.processWeek();

            // check if week 8,16,24,32 - if so save game.
            if (FTApp.userManager.userSeason.weekOfYearNo == 8 || FTApp.userManager.userSeason.weekOfYearNo == 16 || FTApp.userManager.userSeason.weekOfYearNo == 24 || FTApp.userManager.userSeason.weekOfYearNo == 32) {
                // weekOfYearNo is read after processWeek, so the save is keyed on the week just
                // entered.
                GameFactory.saveAll(this);
            }

            finish();
        }));

        this.btnShowEvents.setCustomClickListener(v -> {
            // The toggle is kept in userSettings, so it also sets whether later summaries open
            // with events shown.
            FTApp.userManager.userSettings.matchSummaryShowEvents = !FTApp.userManager.userSettings.matchSummaryShowEvents;
            refreshShowEventsButton();

            //refresh the rows to incorporate the events (if enabled), scroll to the user result row after changing
            refreshReports(FTApp.userManager.userPlayer.getTeam().league);
        });

        this.btnUp.setOnClickListener(v -> {

            // With no league above the displayed one, a beep plays and the view stays as it is;
            // otherwise a different beep plays and the league above is shown.
            if(displayedLeague.getPromoteLeague() == null){
                SoundPoolPlayer.playBeep(this, 1);
                return;
            } else {
                SoundPoolPlayer.playBeep(this, 0);
            }

            refreshReports(displayedLeague.getPromoteLeague());

        });

        this.btnHome.setCustomClickListener(v -> {

            // Returns to the user's league and re-centres the user's fixture.
            refreshReports(FTApp.userManager.userPlayer.getTeam().league);

        });

        this.btnDown.setCustomClickListener(v -> {

            // Same as up, using the league below; the bottom league has none, so it only beeps.
            if(displayedLeague.getReleagteLeague() == null){
                SoundPoolPlayer.playBeep(this, 1);
                return;
            } else {
                SoundPoolPlayer.playBeep(this, 0);
            }

            refreshReports(displayedLeague.getReleagteLeague());

        });
    }

    private void refreshReports(SuperLeague league){
        // Set before the rows are built so the up and down buttons work from the league now on
        // screen.
        this.displayedLeague = league;
        this.lblscorersTitle.setText(league.name + " " + getResources().getString(R.string.Misc_Results));
        // Rows come from this league's reports, sorted by home team name, with event rows only if
        // the setting is on.
        this.rows = buildTableArray(getReportsForLeague(league), FTApp.userManager.userSettings.matchSummaryShowEvents);
        // Jumps to the top first; for the user's league, the posted scroll from scrollToUserTeam
        // then moves to the user's row.
        this.tblScores.scrollToPosition(0);
        this.scoresAdapter.setDataSet(new ArrayList<>(rows));

        // Only the user's league contains the user's fixture, so other leagues stay scrolled to
        // the top.
        if(FTApp.userManager.userPlayer.getTeam().league.uuid == league.uuid){
            scrollToUserTeam(true);
        }
    }

    @Override
    public void onBackPressed() {
        //suppress back button
    }

    private void scrollToUserTeam(final boolean refreshRows){
        // With no rows there is nothing to scroll to, so the call ends early.
        if (rows.size() == 0) {
            return;
        }

        scrollToRow(getUserTeamIndex(), refreshRows);
    }

    private void scrollToRow(final int position, final boolean refreshRows){
        // post defers the scroll until the list has a measured height. The offset puts the row's
        // top edge halfway down the list: a list 800px tall places it 400px from the top.
        this.tblScores.post(() -> {
            layoutManager.scrollToPositionWithOffset(position, tblScores.getHeight() / 2);
        });
    }

    public int getUserTeamIndex(){
        // Event rows are skipped by the ROW_ID_MATCH check. Only result rows carry a fixture to
        // test against the user's team.
        for (int i = 0; i < rows.size(); i++) {
            SBPair row = rows.get(i);
            MatchReport rowData = row.matchReport;

            //if it's a real result then check IDs:
            if (ROW_ID_MATCH.equals(row.left) && rowData.fixture.involvesTeam(FTApp.userManager.userPlayer.getTeam())) {
                return i;
            }
        }

        // could not find a result involving the user's team - just default to the top row:
        return 0;
    }

    /**
     * A report belongs to a league by its home team's league. For example, if 20 reports cover
     * three leagues and 6 have home teams in this league, those 6 are returned, sorted by home
     * team name.
     */
    private ArrayList<MatchReport> getReportsForLeague(SuperLeague league){
        ArrayList<MatchReport> reports = new ArrayList<> ();

        for (MatchReport rep : this.weeklyReports) {
            if(rep.fixture.getHomeTeam().league.uuid == league.uuid){
                reports.add(rep);
            }
        }

        return SortHelper.sortMatchReportsByHomeTeamName(reports);
    }

    /**
     * Returns the first match only. calcuserFinance and handleUserStatsAndAchievements read this
     * report directly.
     */
    private MatchReport getUserReport(){
        for (MatchReport rep : this.weeklyReports) {
            if(rep.fixture.involvesUserTeam()){
                return rep;
            }
        }

        return null;
    }
    private void refreshShowEventsButton(){
        btnShowEvents.setSelection(FTApp.userManager.userSettings.matchSummaryShowEvents);
    }

    /**
     * Every field is reset first, so amounts that do not apply this week stay at zero. The win,
     * draw or loss bonus comes from the matching upgrade's current value. A fixture with neither
     * winner nor loser equal to the user's team counts as a draw.
     */
    private void calcuserFinance() {
        matchBonusWinDrawLoss = 0;
        attendanceHomeMoney = 0; // 0 if away
        attendanceAwayMoney = 0; // 0 if home
        execBoxMoney = 0; // 0 if away,
        clubShopMoney = 0; // 0 if away
        clubBarMoney = 0; // 0 if away
        goalBonusMoney = 0; // can be 0 if not scored
        conceededBonusMoney = 0; // 0 unless a clean sheet was kept
        motmBonusMoney = 0; // can be 0 if not awarded

        int userTeamUUID = FTApp.userManager.userPlayer.teamUUID;

        if (userReport.fixture.getWinnerTeamUUID() == userTeamUUID) {
            matchResult = MatchResult.MATCH_RESULT_WIN;
            matchBonusWinDrawLoss = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_WIN_GAME).getCurrentValueAsInt();
        } else if (userReport.fixture.getLoserTeamUUID() == userTeamUUID) {
            matchResult = MatchResult.MATCH_RESULT_LOST;
            matchBonusWinDrawLoss = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_LOSE_GAME).getCurrentValueAsInt();
        } else {
            matchResult = MatchResult.MATCH_RESULT_DRAW;
            matchBonusWinDrawLoss = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_DRAW_GAME).getCurrentValueAsInt();
        }

        // if the user was at home
        if (userReport.fixture.getHomeTeamUUID() == userTeamUUID) {
            // Home ticket money is attendance times ticket price, rounded to an int: 12,000 fans
            // at 15.5 give 186,000.
            attendanceHomeMoney = Math.round(userReport.attendance * FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_TICKET_PRICE).getCurrentValueAsFloat());

            int execBoxCount = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COUNT).getCurrentValueAsInt();
            // Exec box income is box count times box price: 10 boxes at 2,000 give 20,000. With no
            // boxes it stays 0.
            if (execBoxCount > 0) {
                execBoxMoney = execBoxCount * FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COST).getCurrentValueAsInt();
            }

            clubShopMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CLUB_SHOP).getCurrentValueAsInt();
            clubBarMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CLUB_BAR).getCurrentValueAsInt();
        } else {
            // away side receives a share of the ticket takings
            attendanceAwayMoney = Math.round(Math.round(userReport.attendance * FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_TICKET_PRICE).getCurrentValueAsFloat()) * FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_MATCH_TICKET_AWAY_SHARE).getCurrentValueAsFloat());
        }

        int userTeamGoals = userReport.fixture.getGoalsForTeamUUID(userTeamUUID);
        // The per-goal bonus times the user's goals, so 3 goals at 500 give 1,500; no goals give
        // 0.
        goalBonusMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_GOAL_BONUS).getCurrentValueAsInt() * userTeamGoals;

        int oppoGoals = userReport.fixture.getGoalsForTeam(userReport.fixture.getUserOpponent());
        // The clean sheet bonus applies only when the opponent scored nothing.
        if (oppoGoals == 0) {
            conceededBonusMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS).getCurrentValueAsInt();
        }

        // The man of the match may have no team, so getTeam() is checked for null before its uuid
        // is compared. The bonus is paid only if he plays for the user.
        if (userReport.motm.player.getTeam() != null &&  userReport.motm.player.getTeam().uuid == userTeamUUID) {
            motmBonusMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_MOTM).getCurrentValueAsInt();
        }
    }

    private void handleUserStatsAndAchievements(){
        int userTeamUUID = FTApp.userManager.userPlayer.teamUUID;

        // Uses the same result test as calcuserFinance. Only a win also advances the win-count
        // achievement.
        if (userReport.fixture.getWinnerTeamUUID() == userTeamUUID) {
            FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_WIN_X_GAMES).incAndCheckValue();
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_MATCHES_WON, 1);
        } else if (userReport.fixture.getLoserTeamUUID() == userTeamUUID) {
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_MATCHES_LOST, 1);
        } else {
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_MATCHES_DRAWN, 1);
        }

        if (userReport.fixture.getHomeTeamUUID() == userTeamUUID) {
            // Home-only records sit in one try block. An exception prints its trace and skips the
            // rest of the block, while the goal and man-of-the-match updates below still run.
            try {
                StatEntryStringInt biggestAttendanceStat = FTApp.userManager.userStats.getStringIntEntry(StatType.STATS_FOOTY_BIGGEST_ATTENDANCE);
                // The record only changes when strictly beaten, so a tie keeps the earlier
                // opponent's name.
                if (userReport.attendance > biggestAttendanceStat.value) {
                    biggestAttendanceStat.setStr(userReport.fixture.getAwayTeam().getName(), userReport.attendance);
                }

                FTApp.userManager.userStats.incLong(StatType.STATS_FOOTY_TOTAL_ATTENDANCE, userReport.attendance);

                FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_ATTENDANCE).checkValue(userReport.attendance);

                // These income stats reuse the amounts calcuserFinance set, so that method must
                // already have run.
                if (execBoxMoney > 0) {
                    FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_EXEC_BOXES, execBoxMoney);
                }

                if (clubShopMoney > 0) {
                    FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_CLUB_SHOP, clubShopMoney);
                }

                if (clubBarMoney > 0) {
                    FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_CLUB_BAR, clubBarMoney);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int userTeamGoals = userReport.fixture.getGoalsForTeamUUID(userTeamUUID);
        // Adds this match's goals to the running goal achievement; zero goals add nothing.
        FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_SCORE_X_GOALS).addAndCheckValue(userTeamGoals);

        if (userReport.motm.player.getTeam() != null && userReport.motm.player.getTeam().uuid == userTeamUUID) {
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_MOTM, 1);
        }
    }

    private void giveUserMoney() {
        // Each positive amount becomes its own finance entry, and zero amounts are skipped. The
        // result, goal, clean sheet and man-of-the-match bonuses are four separate
        // PERFORMANCE_BONUS entries.
        if (matchBonusWinDrawLoss > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, matchBonusWinDrawLoss);
        }

        if (attendanceHomeMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_TICKET_SALES_HOME, attendanceHomeMoney);
        }

        if (attendanceAwayMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_TICKET_SALES_AWAY, attendanceAwayMoney);
        }

        if (execBoxMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_EXEC_BOXES, execBoxMoney);
        }

        if (clubShopMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_CLUB_SHOP, clubShopMoney);
        }

        if (clubBarMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_CLUB_BAR, clubBarMoney);
        }

        if (goalBonusMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, goalBonusMoney);
        }

        if (conceededBonusMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, conceededBonusMoney);
        }

        if (motmBonusMoney > 0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, motmBonusMoney);
        }
    }


    public List<SBPair> buildMoneyEntries() {
        List<SBPair> moneyEntries = new ArrayList<>();
        String label;
        String amount;

        // There is one ticket row: home takings if they are positive, otherwise the away share row
        // with attendanceAwayMoney, which may be 0.
        if (attendanceHomeMoney > 0){
            String entryText;
            String count = Helper.commasToLongLongNumber(userReport.attendance);
            float ticketPrice = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_TICKET_PRICE).getCurrentValueAsFloat();
            // The price has two decimals and shows the currency symbol only when remote config
            // enables it. Locale.UK keeps the decimal point, so 15.5 shows as "15.50".
            String price = (FTApp.remoteConfigFactory.showCurrency ? String.format(Locale.UK, "%s%.2f", GameOptions.getCurrencySymbol(this), ticketPrice) : String.format(Locale.UK, "%.2f", ticketPrice));
            entryText = LanguageHelper.get(getResources().getString(R.string.MatchSum_AttHome), Arrays.asList(count, price));
            amount = attendanceHomeMoney + "";
            moneyEntries.add(new SBPair(entryText, amount));
        }
        else{
            // The share fraction is scaled by MAX_PERCENTAGE and shown with one decimal and a
            // percent sign.
            float awaySharePercent = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_MATCH_TICKET_AWAY_SHARE).getCurrentValueAsFloat() * GameGlobals.MAX_PERCENTAGE;
            String share = String.format(Locale.UK, "%.1f%%", awaySharePercent);
            label = LanguageHelper.get(getResources().getString(R.string.MatchSum_AttAway), Arrays.asList(share));
            amount = attendanceAwayMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        // matchResult is always set by calcuserFinance, so exactly one result row is added, even
        // when its bonus is 0.
        switch (matchResult) {
            case MATCH_RESULT_WIN:
                label = getResources().getString(R.string.MatchSum_WinBonus);
                amount = matchBonusWinDrawLoss + "";
                moneyEntries.add(new SBPair(label, amount));
                break;
            case MATCH_RESULT_DRAW:
                label = getResources().getString(R.string.MatchSum_DrawBonus);
                amount = matchBonusWinDrawLoss + "";
                moneyEntries.add(new SBPair(label, amount));
                break;
            case MATCH_RESULT_LOST:
                label = getResources().getString(R.string.MatchSum_LossBonus);
                amount = matchBonusWinDrawLoss + "";
                moneyEntries.add(new SBPair(label, amount));
                break;
        }

        if (goalBonusMoney > 0){
            // Goals and the per-goal bonus are fetched again for the label text; the amount column
            // uses the stored product.
            int goals = userReport.fixture.getGoalsForTeamUUID(FTApp.userManager.userPlayer.teamUUID);
            int bonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_GOAL_BONUS).getCurrentValueAsInt();
            label = LanguageHelper.get(getResources().getString(R.string.MatchSum_GoalBonus), Arrays.asList(Helper.commasToLongLongNumber(goals), Helper.moneyToShorthand(this, bonus)));
            amount = goalBonusMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        if (conceededBonusMoney > 0){
            label = getResources().getString(R.string.MatchSum_ConcededBonus);
            amount = conceededBonusMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        if (motmBonusMoney > 0){
            label = LanguageHelper.get(getResources().getString(R.string.MatchSum_MOTMBonus), Arrays.asList(userReport.motm.player.getName()));
            amount = motmBonusMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        if (execBoxMoney > 0){
            int boxes = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COUNT).getCurrentValueAsInt();
            int cost = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COST).getCurrentValueAsInt();
            label = LanguageHelper.get(getResources().getString(R.string.MatchSum_ExecBox), Arrays.asList(Helper.commasToLongLongNumber(boxes), Helper.moneyToShorthand(this, cost)));
            amount = execBoxMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        if (clubShopMoney > 0){
            label = getResources().getString(R.string.MatchSum_Shop);
            amount = clubShopMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        if (clubBarMoney > 0){
            label = getResources().getString(R.string.MatchSum_Bar);
            amount = clubBarMoney + "";
            moneyEntries.add(new SBPair(label, amount));
        }

        // The total sums all nine fields. Fields that do not apply are 0, so it matches the rows
        // above: 186,000 home takings + 1,000 win + 1,500 goals gives 188,500.
        int totalMoney = (attendanceHomeMoney + attendanceAwayMoney + matchBonusWinDrawLoss + goalBonusMoney + conceededBonusMoney + motmBonusMoney + execBoxMoney + clubShopMoney + clubBarMoney);
        label = getResources().getString(R.string.Season_Total);
        amount = totalMoney + "";
        moneyEntries.add(new SBPair(label, amount));

        return moneyEntries;
    }

    /**
     * Each report adds one ROW_ID_MATCH row. With events on, it is followed by rows that pair the
     * i-th trimmed home event with the i-th trimmed away event.
     */
    public List<SBPair> buildTableArray(List<MatchReport> reports, boolean includeEvents) {

        final List<SBPair> table = new ArrayList<>();

        for (MatchReport rep : reports) {
            table.add(new SBPair(ROW_ID_MATCH, rep));

            if(!includeEvents){
                continue;
            }

            //we want to show the events in 2 columns and rows, so must operate on a per column basis.

            List<MatchEvent> homeEvents = rep.getDisplayHomeEvents(true);
            List<MatchEvent> awayEvents = rep.getDisplayAwayEvents(true);

            // Trimming leaves one goal row per scorer. The scorer's other goal times show on that
            // row through getGoalString.
            List<MatchEvent> homeEventsTrimmed = getTrimmedMatchEvents(homeEvents);
            List<MatchEvent> awayEventsTrimmed = getTrimmedMatchEvents(awayEvents);

            // The longer side sets the row count: 3 home events and 1 away event give 3 rows, with
            // the away column empty on the last two.
            int max = Math.max(homeEventsTrimmed.size(), awayEventsTrimmed.size());

            for(int i=0; i<max; i++){

                MatchEvent homeEvent = i >= homeEventsTrimmed.size() ? null : homeEventsTrimmed.get(i);
                MatchEvent awayEvent = i >= awayEventsTrimmed.size() ? null : awayEventsTrimmed.get(i);

                // An empty side is written as ordinal 0 with empty text. The full, untrimmed list
                // goes to toEventString so every goal time of the scorer is found.
                String event = String.format(Locale.UK, "%d|%s|%d|%s",homeEvent == null ? 0 :  homeEvent.type.ordinal(), homeEvent == null ? "" : toEventString(homeEvent,homeEvents), awayEvent == null ? 0 : awayEvent.type.ordinal(), awayEvent == null ? "" : toEventString(awayEvent,awayEvents));
                // The regex "\\|" splits on a literal pipe, giving the four fields back: home
                // type, home text, away type, away text.
                table.add(new SBPair(ROW_ID_INFO, new CSVContainer(this,"\\|", event)));

            }
        }
        return table;
    }

    /**
     * Goal types give the player's name and all his goal times. A red card gives the name and that
     * card's time. Any other type gives empty text, though its row still carries the type ordinal.
     */
    public static String toEventString(MatchEvent event, List<MatchEvent> events){
        if(event == null){
            return "";
        }

        switch (event.type){
            case EVENT_GOAL:
            case EVENT_GOAL_PEN:
            case EVENT_GOAL_FREE_KICK:
                return event.player.getInitialAndSurname(true) +" " +getGoalString(events, event.player);
            case EVENT_RED_CARD:
                return event.player.getInitialAndSurname(true)+ " " + event.getTimeString();
            default:
                return "";
        }
    }

    /**
     * Players are matched by uuid, and goal times are joined in list order with ", ". A player
     * with goals at two times gets both, comma-separated; a player with no goals gets an empty
     * string.
     */
    public static String getGoalString(List<MatchEvent> events, FootyPlayer player){
        StringBuilder sb = new StringBuilder();

        boolean first = true;

        for(MatchEvent e : events) {
            if(e.player.uuid != player.uuid){
                continue;
            }
            if(e.type == MatchEventType.EVENT_GOAL || e.type == MatchEventType.EVENT_GOAL_PEN || e.type == MatchEventType.EVENT_GOAL_FREE_KICK){
                if(!first){
                    sb.append(", ");
                }
                sb.append(e.getTimeString());
                first = false;
            }
        }

        return sb.toString();
    }

    /**
     * Keeps the first goal event of each player and every non-goal event, in their original order.
     * Goals by A, then B, then A again, then a red card give A's first goal, B's goal and the
     * card. Scorers are matched with List.contains, so FootyPlayer.equals decides repeats.
     */
    public static List<MatchEvent> getTrimmedMatchEvents(List<MatchEvent> events){
        List<FootyPlayer> goalScorers = new ArrayList ();

        List<MatchEvent> trimmed = new ArrayList ();

        for (MatchEvent e : events) {

            if (e.type == MatchEventType.EVENT_GOAL || e.type == MatchEventType.EVENT_GOAL_PEN || e.type == MatchEventType.EVENT_GOAL_FREE_KICK){
                if(!goalScorers.contains(e.player)){
                    trimmed.add(e);
                    goalScorers.add(e.player);
                }
            } else {
                trimmed.add(e);
            }
        }

        return trimmed;
    }
}
