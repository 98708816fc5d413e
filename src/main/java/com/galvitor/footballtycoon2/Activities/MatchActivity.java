/*
 * Replays an already simulated match through five states: kick-off, first half, half time, second
 * half and full time. A tap on tapLbl, or an auto-continue timer, calls nextState, which starts a
 * half. From then on the display link calls refresh every frame with the elapsed seconds; refresh
 * advances matchMinute and reveals events in time order until the half's end minute. At that
 * minute onAnimationCompletion moves to the next waiting state. The events of both sides are
 * merged and sorted once, and nextEventIndex only moves forward, so each event and each goal is
 * shown once. onCreate makes no game-reset check and relies on UserSeason.matchReports already
 * holding the user's report.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.RTEngineHandler;
import com.galvitor.footballtycoon2.Models.RTMatchViewContainerPair;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEvent;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventType;
import com.galvitor.footballtycoon2.Other.domain.Match.MatchReport;
import com.galvitor.footballtycoon2.Other.domain.Match.RealTime.RTMatchSpeed;
import com.galvitor.footballtycoon2.Other.domain.Match.RealTime.RTMatchViewContainer;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Session.DisplayLinkProtocol;
import com.galvitor.footballtycoon2.Session.SBDisplayLink;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.UserSeason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Plays the user's match of the week (already simulated) against a clock: both line-ups, the score,
 * and each event at its minute. Kick-off, half time and full time wait for a tap on tapLbl unless
 * the matching auto upgrade is bought; the clock runs at the chosen speed, capped by the max speed
 * upgrade. After full time the match summary opens.
 */
public class MatchActivity extends BaseActivity implements DisplayLinkProtocol, RTEngineHandler
{
    /**
     * Only kick-off, half time and full time are waiting states that nextState acts on. During
     * either half, nextState does nothing.
     */
    private static final int STATE_KICK_OFF = 0;
    private static final int STATE_FIRST_HALF = 1;
    private static final int STATE_HALF_TIME = 2;
    private static final int STATE_SECOND_HALF = 3;
    private static final int STATE_FULL_TIME = 4;

    /**
     * The first half always ends here. The second half ends at the report's minNormalTimeEnd.
     */
    private static final int HALF_TIME_MINUTE = 45;
    // match minutes played per second at 1x
    private static final float MATCH_MINUTES_PER_SECOND = 1.0f;
    // pause before an auto start, half or end goes on by itself
    private static final int AUTO_CONTINUE_MILLIS = 1000;

    private TextView lblHomeScore;
    private TextView lblAwayScore;
    private TextView lblTime;
    private TextView lblEventDesc;
    private TextView tapLbl;
    private FSIconButton[] speedButtons;

    private MatchReport userReport;
    private RTMatchViewContainerPair viewContainers;
    private ArrayList<MatchEvent> events;
    /**
     * The index of the first event in the sorted list that has not yet been shown.
     */
    private int nextEventIndex;
    /**
     * The score counts only the goals revealed so far, so it rises as the clock reaches each goal.
     */
    private int homeGoals;
    private int awayGoals;

    private int state;
    /**
     * Carries over between the halves, so the second half resumes from minute 45 rather than from
     * zero.
     */
    private float matchMinute;
    private int halfEndMinute;
    private SBDisplayLink displayLink;
    /**
     * Holds the pending auto-continue callbacks, which are all removed in onDestroy.
     */
    private final Handler autoHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        lblHomeScore = findViewById(R.id.lblHomeScore);
        lblAwayScore = findViewById(R.id.lblAwayScore);
        lblTime = findViewById(R.id.lblTime);
        lblEventDesc = findViewById(R.id.lblEventDesc);
        tapLbl = findViewById(R.id.tapLbl);

        userReport = MatchReport.findReport(UserSeason.matchReports, FTApp.userManager.userPlayer.getTeam());

        ((TextView) findViewById(R.id.lblHomeTeam)).setText(userReport.fixture.getHomeTeam().getName());
        ((TextView) findViewById(R.id.lblAwayTeam)).setText(userReport.fixture.getAwayTeam().getName());
        ((TextView) findViewById(R.id.lblHeaderStadium)).setText(LanguageHelper.get(getResources().getString(R.string.Match_AttShort),
                Collections.singletonList(Helper.commasToLongLongNumber(userReport.attendance))));

        viewContainers = new RTMatchViewContainerPair(
                new RTMatchViewContainer(this, (LinearLayout) findViewById(R.id.llTeam1), userReport.homeSquad),
                new RTMatchViewContainer(this, (LinearLayout) findViewById(R.id.llTeam2), userReport.awaySquad));

        // The events are merged only for ordering. userReport.homeEvents stays untouched, so
        // showEvent can still tell which side an event belongs to.
        ArrayList<MatchEvent> allEvents = new ArrayList<>(userReport.homeEvents);
        allEvents.addAll(userReport.awayEvents);
        events = SortHelper.sortMatchEventsByTime(allEvents);

        tapLbl.setOnClickListener(v -> nextState());
        setupSpeedButtons();

        // Starts at kick-off with the score at zero. Without the auto start upgrade, the match
        // waits for a tap.
        state = STATE_KICK_OFF;
        refreshScore();
        refreshTime();
        waitForTap(R.string.Match_RefReady, isUpgradeBought(UpgradeType.UPGRADE_MATCH_AUTO_START));
    }

    @Override
    protected void onDestroy()
    {
        // Stops the frame callbacks and drops pending auto continues, so neither refresh nor
        // nextState runs after the activity is gone.
        super.onDestroy();
        stopDisplayLink();
        autoHandler.removeCallbacksAndMessages(null);
    }

    /*
        Speed
     */

    private void setupSpeedButtons()
    {
        // Button i maps to RTMatchSpeed.values()[i], so the buttons must follow the enum's order,
        // and the enum needs at least five values.
        speedButtons = new FSIconButton[]{findViewById(R.id.btnMatchSpeed1x), findViewById(R.id.btnMatchSpeed2x),
                findViewById(R.id.btnMatchSpeed3x), findViewById(R.id.btnMatchSpeed10x), findViewById(R.id.btnMatchSpeed25x)};

        int maxSpeed = getMaxSpeedIndex();
        for (int i = 0; i < speedButtons.length; i++)
        {
            final RTMatchSpeed speed = RTMatchSpeed.values()[i];
            // Speeds above the upgrade's limit are disabled and drawn at 0.3 alpha.
            speedButtons[i].setEnabled(i <= maxSpeed);
            speedButtons[i].setAlpha(i <= maxSpeed ? 1.0f : 0.3f);
            speedButtons[i].setCustomClickListener(v ->
            {
                SoundPoolPlayer.playBeep(this, 0);
                // The choice is saved to userSettings and carries over to later matches. refresh
                // reads the speed on every frame, so a change takes effect mid-half.
                FTApp.userManager.userSettings.matchSpeed = speed;
                refreshSpeedButtons();
            });
        }
        refreshSpeedButtons();
    }

    private void refreshSpeedButtons()
    {
        int current = getSpeed().ordinal();
        for (int i = 0; i < speedButtons.length; i++)
        {
            speedButtons[i].setSelection(i == current);
        }
    }

    /**
     * The max speed upgrade's value is the fastest speed allowed, as the upgrade screen shows it
     * ("x" + value): x2 at the start, x3 once bought.
     */
    private int getMaxSpeedIndex()
    {
        // Steps up while the next speed's multiplier is within the upgrade value, and relies on
        // the multipliers ascending. Index 0 is always allowed. For example, with multipliers of
        // 1, 2, 3, 10 and 25 and a value of 3, the loop stops at index 2, since 10 is greater than
        // 3.
        int maxMultiplier = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_MATCH_MAX_SPEED).getCurrentValueAsInt();
        int index = 0;
        while (index + 1 < RTMatchSpeed.values().length && RTMatchSpeed.values()[index + 1].multiplier <= maxMultiplier)
        {
            index++;
        }
        return index;
    }

    private RTMatchSpeed getSpeed()
    {
        // Clamps the saved choice to the current limit. A saved 10x with a maximum index of 2
        // plays at index 2, and that is also the button refreshSpeedButtons highlights.
        return RTMatchSpeed.values()[Math.min(FTApp.userManager.userSettings.matchSpeed.ordinal(), getMaxSpeedIndex())];
    }

    private boolean isUpgradeBought(UpgradeType type)
    {
        // An upgrade counts as bought once its current value is above zero.
        return FTApp.userManager.userUpgrades.getUpgrade(type).getCurrentValueAsInt() > 0;
    }

    /*
        Kick-off, half time, full time
     */

    private void waitForTap(int textId, boolean auto)
    {
        // The text is set even in auto mode, where the label stays hidden and nextState follows
        // after AUTO_CONTINUE_MILLIS.
        tapLbl.setText(getResources().getString(textId));
        if (auto)
        {
            tapLbl.setVisibility(View.INVISIBLE);
            autoHandler.postDelayed(this::nextState, AUTO_CONTINUE_MILLIS);
        }
        else
        {
            tapLbl.setVisibility(View.VISIBLE);
        }
    }

    private void nextState()
    {
        // Hiding the label stops it taking further taps while a half runs.
        tapLbl.setVisibility(View.INVISIBLE);

        switch (state)
        {
            case STATE_KICK_OFF:
                startHalf(STATE_FIRST_HALF, HALF_TIME_MINUTE);
                break;
            case STATE_HALF_TIME:
                startHalf(STATE_SECOND_HALF, userReport.minNormalTimeEnd);
                break;
            case STATE_FULL_TIME:
                // The summary opens and this screen closes, so Back does not return to a finished
                // match.
                startActivity(new Intent(this, MatchSummaryActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void startHalf(int newState, int endMinute)
    {
        SoundPoolPlayer.playBeep(this, 10);
        state = newState;
        halfEndMinute = endMinute;
        lblEventDesc.setText(getResources().getString(R.string.Match_KickOff));

        // A new display link is created for each half. The previous one was stopped and set to
        // null when its half ended.
        displayLink = new SBDisplayLink(this);
        displayLink.startDisplayLink();
    }

    private void stopDisplayLink()
    {
        if (displayLink != null)
        {
            displayLink.stopDisplayLink();
            displayLink = null;
        }
    }

    @Override
    public void refresh(double elapsed)
    {
        // Adds elapsed seconds times one minute per second times the speed multiplier, capped at
        // the half's end. For example, a 0.05 second frame at 10x adds 0.5, so a clock at 44.8
        // would reach 45.3 and is capped at 45.
        matchMinute = Math.min(halfEndMinute, matchMinute + (float) elapsed * MATCH_MINUTES_PER_SECOND * getSpeed().multiplier);
        showEventsUpTo(matchMinute);
        refreshTime();

        // Stopping the link before the completion step means no further frame advances the clock
        // past the end of the half.
        if (matchMinute >= halfEndMinute)
        {
            stopDisplayLink();
            onAnimationCompletion();
        }
    }

    /**
     * The end of a half.
     */
    @Override
    public void onAnimationCompletion()
    {
        SoundPoolPlayer.playBeep(this, 11);
        if (state == STATE_FIRST_HALF)
        {
            state = STATE_HALF_TIME;
            lblEventDesc.setText(getResources().getString(R.string.Match_HalfTime));
            waitForTap(R.string.Match_HalfTime, isUpgradeBought(UpgradeType.UPGRADE_MATCH_AUTO_START_HALF));
        }
        else if (state == STATE_SECOND_HALF)
        {
            // anything left over belongs to the match too
            showEventsUpTo(Float.MAX_VALUE);
            state = STATE_FULL_TIME;
            lblEventDesc.setText(getResources().getString(R.string.Match_FullTime));
            waitForTap(R.string.Match_FullTime, isUpgradeBought(UpgradeType.UPGRADE_MATCH_AUTO_END));
        }
    }

    /*
        Events
     */

    private void showEventsUpTo(float minute)
    {
        // Because the list is sorted by time, the loop stops at the first later event. An event
        // whose time equals the current minute is shown.
        while (nextEventIndex < events.size() && events.get(nextEventIndex).time <= minute)
        {
            showEvent(events.get(nextEventIndex));
            nextEventIndex++;
        }
    }

    private void showEvent(MatchEvent event)
    {
        // The side is found by whether homeEvents contains the event; any event not found there
        // counts as away.
        boolean home = userReport.homeEvents.contains(event);
        (home ? viewContainers.mvc1 : viewContainers.mvc2).showEvent(event);

        // Only these three goal types change the score. Every other event only appears in its
        // side's container.
        if (event.type == MatchEventType.EVENT_GOAL || event.type == MatchEventType.EVENT_GOAL_PEN || event.type == MatchEventType.EVENT_GOAL_FREE_KICK)
        {
            if (home)
            {
                homeGoals++;
            }
            else
            {
                awayGoals++;
            }
            refreshScore();
            SoundPoolPlayer.playBeep(this, 2);
            lblEventDesc.setText(getResources().getString(R.string.Match_Goal) + " " + event.getTimeString() + " " + event.player.getName());
        }
    }

    private void refreshScore()
    {
        lblHomeScore.setText(String.valueOf(homeGoals));
        lblAwayScore.setText(String.valueOf(awayGoals));
    }

    private void refreshTime()
    {
        // Shows whole minutes, truncated, so 44.9 reads 44'. Locale.UK keeps the digits Western
        // whatever the device's language.
        lblTime.setText(String.format(Locale.UK, "%d'", (int) matchMinute));
    }
}
