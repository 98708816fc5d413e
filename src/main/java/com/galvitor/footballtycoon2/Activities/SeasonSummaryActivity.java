/*
 * Shows the end-of-season screen for the user's team: it works out the league merit payment and
 * the bonuses set by upgrades, may roll a new academy player, and fills one RecyclerView with an
 * income breakdown and another with a league table. onCreate computes the bonus fields first
 * because buildMoneyEntries, giveUserMoney and handleUserStatsAndAchievements all read them. The
 * academy player is generated once when the screen is created but only joins the squad when Next
 * runs newSeason. The up, down and home buttons only change which league table is displayed and
 * never touch the user's data. newSeason pays the money, records stats and history, starts the new
 * season, saves and closes the screen.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.MatchSummaryMoneyAdapter;
import com.galvitor.footballtycoon2.Adapters.SeasonSummaryLeagueAdapter;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.People.PeopleBuilder;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatSeasonHistory;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class SeasonSummaryActivity extends BaseActivity {
    private RecyclerView tblMoney;
    private SeasonSummaryLeagueAdapter leagueAdapter;
    private MatchSummaryMoneyAdapter moneyAdapter;
    private RecyclerView tblScores;
    private FSIconButton btnNext;
    private FSIconButton btnHome;
    private FSIconButton btnUp;
    private FSIconButton btnDown;
    private TextView lblAcademyTitle;
    private TextView lblLeagueTitle;
    private LinearLayout llAcademyDesc;
    private TextView lblAcademyName;
    private TextView lblAcademyRep;
    private TextView lblAcademyDesc;
    private ImageView imgAcademyRep;
    private ImageView imgAcademyNat;
    private ImageView imgTint;
    private TextView tvPosition;
    /**
     * The academy player rolled in onCreate, or null if no player was produced. It is shown in the
     * academy panel and added to the squad only in newSeason.
     */
    private FootyPlayer academpPromotedPlayer;
    private SpeedyLinearLayoutManager layoutManager;
    /**
     * Null until the first refreshLeague call. The up and down buttons read it to find the
     * neighbouring league.
     */
    private SuperLeague displayedLeague;

    private ArrayList<LeagueEntry> leagueStanding = new ArrayList<>();
    private ArrayList<SBPair> moneyEntries = new ArrayList<>();
    /**
     * calcUserFinances fills these season amounts, and giveUserMoney, buildMoneyEntries and
     * handleUserStatsAndAchievements read them. leaguePos is zero-based, and every bonus that does
     * not apply stays 0.
     */
    int meritPayment;
    int leaguePos;
    int meritBonus;
    int topHalfBonus;
    int bottomHalfBonus;
    int relegatedBonus;
    int promotedBonus;
    int champBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_season_summary);

        lblLeagueTitle = findViewById(R.id.lblscorersTitle);
        llAcademyDesc = findViewById(R.id.rlAcademyDesc);
        lblAcademyTitle = findViewById(R.id.lblAcademyTitle);
        tvPosition = findViewById(R.id.tvPosition);
        lblAcademyName = findViewById(R.id.lblAcademyName);
        lblAcademyRep = findViewById(R.id.lblAcademyRep);
        lblAcademyDesc = findViewById(R.id.lblAcademyDesc);
        imgTint = findViewById(R.id.imgTint);
        imgAcademyNat = findViewById(R.id.imgAcademyNat);
        imgAcademyRep = findViewById(R.id.imgAcademyRep);
        tblMoney = findViewById(R.id.tblMoney);
        tblScores = findViewById(R.id.tblScores);
        btnNext = findViewById(R.id.btnNext);
        btnUp = findViewById(R.id.btnUp);
        btnDown = findViewById(R.id.btnDown);
        btnHome = findViewById(R.id.btnHome);

        // Adapters are created here with empty lists. Real rows arrive later through setDataSet
        // once the finances and the league have been worked out.
        initRecyclerView();
        setupListeners();

        tblScores.setAdapter(leagueAdapter);
        tblMoney.setAdapter(moneyAdapter);

        // Must run before buildMoneyEntries, which formats the fields set here.
        calcUserFinances();
        academpPromotedPlayer = handleAcademy();
        moneyEntries = buildMoneyEntries();
        moneyAdapter.setDataSet(moneyEntries);

        // Shows the user's own league first and scrolls the table to the user's team.
        refreshLeague(FTApp.userManager.userPlayer.getTeam().league,true);
        refreshAcademyPanel(academpPromotedPlayer);

        // The academy chance is stored as a fraction and is scaled by MAX_PERCENTAGE here to show
        // as a percentage with one decimal place.
        String text = String.format(Locale.UK,"%s (%.1f%%)", getResources().getString(R.string.Season_AcademyTitle),
                FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_CHANCE_PERCENT)
                        .getCurrentValueAsFloat()*GameGlobals.MAX_PERCENTAGE);
        lblAcademyTitle.setText(text);

        if(GameGlobals.DEVELOPER_AUTO_PLAY_GAME_MODE)
        {
            // In developer auto-play mode, Next is clicked after 1000 ms so the season rolls over
            // without input.
            new Handler().postDelayed(() -> btnNext.performClick(),1000);
        }
    }

    /**
     * At this point leagueStanding and moneyEntries are empty and displayedLeague is still null,
     * so both adapters start with no rows.
     */
    private void initRecyclerView() {
        // MONEY
        moneyAdapter = new MatchSummaryMoneyAdapter(new ArrayList<>(moneyEntries),this);

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new SpeedyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tblMoney.setLayoutManager(mLayoutManager);
        tblMoney.setItemAnimator(new DefaultItemAnimator());
        tblMoney.setHasFixedSize(true);
        tblMoney.setAdapter(moneyAdapter);

        // LEAGUE
        leagueAdapter = new SeasonSummaryLeagueAdapter(
                new ArrayList<>(leagueStanding),
                displayedLeague,
                this);

        layoutManager = new SpeedyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tblScores.setLayoutManager(layoutManager);
        tblScores.setItemAnimator(new DefaultItemAnimator());
        tblScores.setHasFixedSize(true);
        tblScores.setAdapter(leagueAdapter);
    }


    private void setupListeners() {
        // newSeason goes through Helper.stopButtonDblPress so a quick second tap does not run the
        // season rollover twice.
        btnNext.setCustomClickListener((View.OnClickListener) view -> Helper.stopButtonDblPress(btnNext, this::newSeason));

        btnUp.setOnClickListener(view -> {
            // With no league above the displayed one, the click only plays beep 1. Otherwise it
            // plays beep 0 and shows the league above.
            if(displayedLeague.getPromoteLeague() == null)
            {
                SoundPoolPlayer.playBeep(SeasonSummaryActivity.this,1);
            }
            else
            {
                SoundPoolPlayer.playBeep(SeasonSummaryActivity.this,0);
                refreshLeague(displayedLeague.getPromoteLeague(),true);
            }
        });

        // Returns the table to the user's current league, whichever league is displayed now.
        btnHome.setCustomClickListener((View.OnClickListener) view -> refreshLeague(FTApp.userManager.userPlayer.getTeam().league,true));

        btnDown.setCustomClickListener((View.OnClickListener) view -> {
            // Mirrors the up button, using the league below the displayed one.
            if(displayedLeague.getReleagteLeague() == null)
            {
                SoundPoolPlayer.playBeep(SeasonSummaryActivity.this,1);
            }
            else
            {
                SoundPoolPlayer.playBeep(SeasonSummaryActivity.this,0);
                refreshLeague(displayedLeague.getReleagteLeague(),true);
            }
        });
    }
        @Override
        protected void onResume()
        {
            super.onResume();
            // Called from onResume so the help popup is offered whenever the screen comes back to
            // the front.
            displayHelpPanel("HELP_POPUP_SEASON_SUMMARY");
        }
        /**
         * The parameter shadows the field, so this.displayedLeague is set first and then read.
         * leagueStanding is replaced so scrollToUserTeamIfThere searches the new table.
         */
        private void refreshLeague(SuperLeague displayedLeague,boolean autoScroll)
        {
            this.displayedLeague = displayedLeague;
            lblLeagueTitle.setText(this.displayedLeague.name);
            leagueStanding = this.displayedLeague.getLeagueStandings();
            leagueAdapter.setDataSet(leagueStanding, this.displayedLeague);
            if (autoScroll) {
                scrollToUserTeamIfThere();
            }
        }
    /**
     * Scrolls to the user's team's index in the standings if the team is in the displayed league.
     * If not, for example after the down button, it scrolls to the top row.
     */
    private void scrollToUserTeamIfThere() {
        int position = 0;
        for (LeagueEntry e : leagueStanding) {
            if (e.leagueTeamUUID == FTApp.userManager.userPlayer.getTeam().uuid) {
                scrollToRow(position);
                return;
            }
            position++;
        }
        scrollToRow(0);
    }
    private void scrollToRow(int row)
    {
        // Posted so the scroll runs after layout, once the height is known. An offset of half the
        // height places the row near the middle of the table.
        tblScores.post(() -> layoutManager.scrollToPositionWithOffset(row,tblScores.getHeight()/2));
    }
    /**
     * The order matters. The academy player joins the team, money and stats are recorded, and
     * history is written from the current league before userManager.newSeason is called, and then
     * everything is saved.
     */
    private void newSeason()
    {
        addAcademyPlayerToDatabase(academpPromotedPlayer);
        // Old messages are cleared before the rollover. The academy notice is added only after
        // newSeason and the save.
        FTApp.userManager.userMessages.removeAll();
        giveUserMoney();
        handleUserStatsAndAchievements();
        addSeasonHistory();
        FTApp.userManager.newSeason();
        GameFactory.saveAll(this);
        if(academpPromotedPlayer!=null)
        {
            FTApp.userManager.userMessages.addMessageFrom(
                    getResources().getString(R.string.MessageF_003)
                    ,"",
                    LanguageHelper.get(getResources().getString(R.string.Message_0017),
                            Arrays.asList(academpPromotedPlayer.getName())),"training");
        }
        // Closes the screen, so Next can only run this once per screen instance.
        finish();
    }
    /**
     * Records one history row for the finished season. It reads the current league, so it must run
     * before userManager.newSeason.
     */
    public void addSeasonHistory()
    {
        Team team = FTApp.userManager.userPlayer.getTeam();
        LeagueEntry leagueEntry = team.league.getLeagueEntryForTeam(team);
        // Level is the 1-based index of the league in getAllLeagues. For example, a league at
        // index 0 is level 1.
        int level = 1 + FTApp.userManager.gameData.getAllLeagues().indexOf(team.league);
        int finishPos = team.league.getLeaguePositionForTeam(team);
        // Takes element 0 of each ranking, so each list must hold at least one player.
        FootyPlayer topScorer = team.getTopScorers().get(0);
        FootyPlayer mostAssist = team.getMostAssists().get(0);
        FootyPlayer mostApps = team.getMostApps().get(0);
        String topScorerString = String.format(Locale.UK,"%s (%d)",topScorer.getName(),topScorer.statGoalsSuperLeague);
        String mostAssistsString = String.format(Locale.UK,"%s (%d)",mostAssist.getName(),mostAssist.statAssistsSuperLeague);
        String appsstring = String.format(Locale.UK,"%s (%d)",mostApps.getName(),mostApps.statAppsClub);
        StatSeasonHistory seasonHistory = new StatSeasonHistory(level, leagueEntry.points, finishPos, topScorerString,mostAssistsString,appsstring);

        FTApp.userManager.userStats.addSeasonHistory(seasonHistory);
    }

    /**
     * Returns a new player only when the squad is below capacity and the chance roll succeeds.
     * Otherwise it returns null.
     */
    public FootyPlayer handleAcademy() {
        if (!isFullPlayerCapacity()) {
            if (isAcademyPromote()) {
                return generateAcademyPlayer();
            }
        }
        return null;
    }

    /**
     * The squad counts as full when its size is at or above the player-capacity upgrade value.
     * refreshAcademyPanel also uses this check to explain why no player was produced.
     */
    private boolean isFullPlayerCapacity() {
        return FTApp.userManager.userPlayer.getTeam().players.size() >=
                FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY).getCurrentValueAsInt();
    }
    /**
     * Draws a role by ordinal with HelperMaths.randomInt, then uses that role's min and max
     * reputation upgrades as the range. Age is always 24.
     */
    private FootyPlayer generateAcademyPlayer() {
        FootyPlayer player = null;
        FootyRole role = FootyRole.values()[HelperMaths.randomInt(FootyRole.GK.ordinal(), FootyRole.AT.ordinal() + 1)];
        float repMin = 0;
        float repMax = 0;
        int age = 24;
        switch (role) {
            case GK:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_GK).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_GK).getCurrentValueAsInt();
                break;
            case DC:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_DC).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_DC).getCurrentValueAsInt();
                break;
            case DL:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_DL).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_DL).getCurrentValueAsInt();
                break;
            case DR:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_DR).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_DR).getCurrentValueAsInt();
                break;
            case MC:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_MC).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_MC).getCurrentValueAsInt();
                break;
            case ML:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_ML).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_ML).getCurrentValueAsInt();
                break;
            case MR:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_MR).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_MR).getCurrentValueAsInt();
                break;
            case AT:
                repMin = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MIN_REP_AT).getCurrentValueAsInt();
                repMax = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_MAX_REP_AT).getCurrentValueAsInt();
                break;
            // If the drawn role is MG, no player is produced and the caller gets null.
            case MG:
                return null;
        }
        // The reputation falls between that role's min and max upgrade values. When both are 0,
        // the range collapses to 0.
        float reputation = HelperMaths.randomFloat(repMin, repMax);
        // The nationality comes from PeopleBuilder.getWeightedNationality, given the team's
        // country code and a weight of 0.7.
        player = PeopleBuilder.generatePlayer(PeopleBuilder.getWeightedNationality(FTApp.userManager.userPlayer.getTeam().countryCode, 0.7f), age, reputation,
                        role);
        return player;
    }

    private boolean isAcademyPromote()
    {
        float chance =
                FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_CHANCE_PERCENT).getCurrentValueAsFloat();
        // A chance of 0 or less short-circuits, so no roll happens without the upgrade. The same
        // fraction that the title multiplies by MAX_PERCENTAGE is passed to percentChance.
        boolean success = chance> 0 && HelperMaths.percentChance(chance);
        return success;
    }

    /**
     * Does nothing for null. Otherwise it counts the player in the academy stat, registers the
     * player in gameData, and then transfers the player to the user's team.
     */
    public void addAcademyPlayerToDatabase(FootyPlayer academpPromotedPlayer) {
        if(academpPromotedPlayer!=null) {
            // Add to database
            FTApp.userManager.userStats.incInt(StatType.STATS_FOOTY_NUM_PLAYERS_ACADEMY, 1);
            FTApp.userManager.gameData.addPlayer(academpPromotedPlayer);

            // Get a contract
            academpPromotedPlayer.transferPlayer(FTApp.userManager.userPlayer.getTeam());
        }
    }
    /**
     * With no player, the plain label explains why: squad capacity if the squad is full, otherwise
     * none. Capacity is checked again here at display time.
     */
    public void refreshAcademyPanel(FootyPlayer player) {
        if(player ==null) {
            lblAcademyDesc.setVisibility(View.VISIBLE);
            llAcademyDesc.setVisibility(View.GONE);
            lblAcademyDesc.setText(isFullPlayerCapacity() ? getResources().getString(R.string.Misc_SquadCapacityShort) : getResources().getString(R.string.Misc_None));
        } else {
            // Position
            lblAcademyDesc.setVisibility(View.GONE);
            llAcademyDesc.setVisibility(View.VISIBLE);
            // Shows the role abbreviation and tints the badge with the role's colour.
            tvPosition.setText(Helper.positionToStringShort(this, player.role));
            imgTint.setColorFilter(Helper.getColourForRole(this, player.role));
            // Nationality
            imgAcademyNat.setImageDrawable(ResourceUtil.getDrawable(this, player.countryCode));
            lblAcademyName.setText(player.getName());
            // Reputation
            imgAcademyRep.setImageDrawable(getDrawable(Helper.getStarImage(player.getReputation())));
            lblAcademyRep.setText(Helper.getReputationAttributedString(player.getReputation(), lblAcademyRep.getTypeface(), getColor(R.color.COLOUR_TEXT_NORMAL), getColor(R.color.COLOUR_TEXT_NORMAL_DULL)));
        }
    }

    public void handleUserStatsAndAchievements() {
        Team t = FTApp.userManager.userPlayer.getTeam();
        SuperLeague l = t.league;
        // Adds merit plus merit bonus to the running merit total, not the other performance
        // bonuses.
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_MERIT, meritPayment + meritBonus);
        // For a promoted team the achievement gets the number of leagues minus the league's index.
        // For example, with 4 leagues and the team at index 1, checkValue receives 3.
        if(l.getPromotionTeams().contains(t)) {
            int level = FTApp.userManager.gameData.getAllLeagues().indexOf(t.league);
            int maxLevel = FTApp.userManager.gameData.getAllLeagues().size();
            int val = maxLevel - level;
            FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_REACH_LEAGUE).checkValue(val);
        }
    }
    /**
     * Resets every field first because meritBonus is added with +=, so calling this twice does not
     * double the bonus.
     */
    public void calcUserFinances() {
        meritPayment = 0;
        meritBonus = 0;
        topHalfBonus = 0;
        bottomHalfBonus = 0;
        relegatedBonus = 0;
        promotedBonus = 0;
        champBonus = 0;

        // Userplayers league
        Team t = FTApp.userManager.userPlayer.getTeam();
        SuperLeague l = t.league;
        // leaguePos is zero-based, which is why buildMoneyEntries shows leaguePos + 1.
        leaguePos = l.getLeaguePositionForTeam(t);

        // Merit payment
        meritPayment = l.getMeritMoneyForTeam(t);

        // Merit bonus if they have the correct upgrade
        float meritBonusPercent = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_LEAGUE_MERIT).getCurrentValueAsFloat();
        if (meritBonusPercent > 0) {
            // Bonus percentage of their merit money
            meritBonus += Math.round((float) meritPayment * meritBonusPercent);
        }

        // These bonuses are mutually exclusive
        if(leaguePos < (l.teamUUIDs.size() / 2))
        {
            // They are in the top half
            topHalfBonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_TOP_HALF).getCurrentValueAsInt();
        }
        else
        {
            // They are in the bottom half
            bottomHalfBonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_BOTTOM_HALF).getCurrentValueAsInt();
        }

        // Where did they finish ranking ?
        if(l.getRelegationTeams().contains(t))
        {
            relegatedBonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_RELEGATE_BONUS).getCurrentValueAsInt();
        }
        if(l.getPromotionTeams().contains(t))
        {
            promotedBonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_PROMOTE_BONUS).getCurrentValueAsInt();
        }
        // The champion is matched by uuid rather than by checking membership in a list.
        if(l.getChampionTeam().uuid == t.uuid) {
            champBonus = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_CHAMPS_BONUS).getCurrentValueAsInt();
        }
    }
    /**
     * Books each positive amount as its own finance entry. Merit and merit bonus are booked as
     * league merit, and the rest as performance bonus. Amounts of zero or less are skipped.
     */
    public void giveUserMoney() {
        // Give the user their merit money
        if(meritPayment>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_LEAGUE_MERIT,meritPayment);
        }
        if(meritBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_LEAGUE_MERIT,meritBonus);
        }
        // Give the user any performance bonus money from upgrades
        if(topHalfBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS,topHalfBonus);
        }
        if(bottomHalfBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS,bottomHalfBonus);
        }
        if(relegatedBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS,relegatedBonus);
        }
        if(promotedBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, promotedBonus);
        }
        if(champBonus>0) {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_PERFORMANCE_BONUS, champBonus);
        }
    }
    public ArrayList<SBPair> buildMoneyEntries(){
        ArrayList<SBPair> incomeEntries = new ArrayList<>();
        // The merit row is always added, even when the payment is 0. Its label uses Helper.suffix
        // on the 1-based position, which is leaguePos + 1.
        String meritText = LanguageHelper.get(getResources().getString(R.string.Season_Merit),
                Collections.singletonList(Helper.suffix(leaguePos +1)));
        incomeEntries.add(new SBPair(meritText,""+meritPayment));
        if(meritBonus>0) {
            // The merit bonus percentage is read again from the upgrade and shown with no decimals
            // in the row label.
            float meritBonusPercent = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_PERFORMANCE_LEAGUE_MERIT).getCurrentValueAsFloat() * GameGlobals.MAX_PERCENTAGE;
            String meritBonusText = LanguageHelper.get(getResources().getString(R.string.Season_MeritBonus),
                    Collections.singletonList(String.format(Locale.UK,"%.0f%%",meritBonusPercent)));
            incomeEntries.add(new SBPair(meritBonusText, ""+meritBonus));
        }
        if(champBonus > 0)
        {
            incomeEntries.add(new SBPair(getResources().getString(R.string.Season_LeagueWin),""+champBonus));
        }
        if(promotedBonus > 0)
        {
            incomeEntries.add(new SBPair(getResources().getString(R.string.Season_Promote),""+promotedBonus));
        }
        if(relegatedBonus > 0)
        {
            incomeEntries.add(new SBPair(getResources().getString(R.string.Season_Relegate),""+relegatedBonus));
        }
        if(topHalfBonus>0) {
            incomeEntries.add(new SBPair(getResources().getString(R.string.Season_TopHalf), ""+topHalfBonus));
        }
        if(bottomHalfBonus>0) {
            incomeEntries.add(new SBPair(getResources().getString(R.string.Season_BottomHalf), ""+bottomHalfBonus));
        }

        // The total sums all seven amounts, so it matches the sum of the rows shown above. Amounts
        // of zero add nothing.
        int totalIncome = meritPayment + meritBonus + topHalfBonus + bottomHalfBonus + relegatedBonus + promotedBonus + champBonus;
        incomeEntries.add(new SBPair(getResources().getString(R.string.Season_Total), ""+totalIncome));
        return incomeEntries;
    }
}
