/*
 * Runs a timed cash mini-game on a 6x4 grid of buttons, each holding a random positive or negative
 * amount stored in its tag. The amount range and the time limit come from upgrades. Nothing starts
 * until the start help panel is accepted; after that the display link counts time down, the
 * buttons fade in, and an auto-respawn loop keeps hiding idle buttons. Tapping a button adds its
 * amount to moneyClaimed and schedules a respawn with a new amount. timersInProgress marks buttons
 * waiting to respawn so the loop skips them. When time runs out, every timer stops, a positive
 * total is credited, the buttons fade out, and the total label pulses before the activity
 * finishes.
 */
package com.galvitor.footballtycoon2.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Session.DisplayLinkProtocol;
import com.galvitor.footballtycoon2.Session.SBDisplayLink;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.SizeUtil;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class RewardActivity extends BaseActivity implements DisplayLinkProtocol
{
    /**
     * Grid columns; together with REWARDS_Y this gives 24 buttons.
     */
    private static final int REWARDS_X = 6;
    private static final int REWARDS_Y = 4;
    /**
     * Share of negative amounts in the first grid, and the chance that each respawned amount is
     * negative.
     */
    private static final float CHANCE_OF_NEGATIVE_REWARD = 0.3f;
    /**
     * Start value of the next label count; it is updated only when a count animation ends.
     */
    private long fromMoney = 0;
    private TextView lblTime;
    private TextView lblMoneyTotal;
    private FrameLayout rewardView;

    private int minMoney;
    private int maxMoney;

    /**
     * Running total of claimed amounts; it can be negative.
     */
    private int moneyClaimed;

    private Handler autoRespawnHandler;
    private Runnable autoRespawnRunnable;

    private ArrayList<View> buttons = new ArrayList<>();

    /**
     * Buttons with a pending respawn, each mapped to the Handler that posted it; an entry is
     * removed when the button respawns.
     */
    private HashMap<View, Handler> timersInProgress = new HashMap<View, Handler>();

    private SBDisplayLink displayLink;
    /**
     * Time left, reduced directly by the elapsed value passed to refresh and shown as seconds.
     */
    private float timeRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        setupUI();

        // Reset game state
        timersInProgress.clear();

        // upgrade effect
        maxMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_MAX_MONEY).getCurrentValueAsInt();
        minMoney = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_MIN_MONEY).getCurrentValueAsInt();
        timeRemaining = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_TIME).getCurrentValueAsFloat();

        // reset UI
        refreshMoney(false);
        refreshTime();

        // construct the cash rewards
        buildRewardViews();

        // Stats
        FTApp.userManager.userStats.incInt(StatType.STATS_MONEY_CASH_GAME_COUNT, 1);

        // Start of game instructions
        displayHelpPanelCustom(this.getResources().getString(R.string.Reward_Start), new AlertResultHandler()
        {
            @Override
            public void onYes() {
                // start button animations
                startDisplayLink();
                // If the panel's no answer is chosen, the timer, the buttons and the respawn loop
                // never start.
                animateInButtons();
                startAutoRespawn(); // start continuous respawn
            }

            @Override
            public void onNo() { }
        });
    }

    public void setupUI()
    {
        lblTime = findViewById(R.id.lblTime);
        lblMoneyTotal = findViewById(R.id.lblMoneyTotal);
        rewardView = findViewById(R.id.rewardView);
    }

    @Override
    public void onBackPressed() { }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // All three timers are cancelled so no posted callback touches the destroyed activity.
        stopDisplayLink();
        stopAutoRespawn();
        stopAllButtonRespawns();
    }

    /*
        User claimed money
    */

    private void rewardClaimed(final FSTVButton view)
    {
        // SFX
        SoundPoolPlayer.playBeep(this, 4);

        // Disabled so the button cannot be claimed twice while it fades; respawnButton enables it
        // again.
        view.setEnabled(false);

        // The tag holds the Integer amount set in buildRewardViews or respawnButton.
        moneyClaimed += (Integer)view.getTag();
        refreshMoney(true);

        animPopOutDuration(view, 500);
        // Registering the respawn also puts the button in timersInProgress, which keeps the
        // auto-respawn loop from picking it.
        scheduleButtonRespawn(view, randomMillis(2000, 6000)); // re-spawn button after 2 to 6 seconds
        // A zero amount would show the minus image, since only amounts above zero count as add.
        animateMoneySign((Integer)view.getTag() > 0, view, 500);
    }

    /* Animation */

    public void animPopOutDuration(View v, float duration)
    {
        // Shrinks the view to 90% and back while fading it fully out, all over one duration.
        v.clearAnimation();

        ObjectAnimator animateX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1, .9f, 1);
        ObjectAnimator animateY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1, .9f, 1);
        ObjectAnimator fade = ObjectAnimator.ofFloat(v, View.ALPHA, 1, 0);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(animateX, animateY, fade);
        animSetXY.setDuration((long) duration);
        animSetXY.setInterpolator(new AccelerateDecelerateInterpolator());
        animSetXY.start();
    }

    public void animateMoneySign(boolean add, View fromView, float duration)
    {
        // from coordinate
        int[] fromLoc = new int[2];
        fromView.getLocationInWindow(fromLoc);
        // Centre of the button in window coordinates.
        Point fromPoint = new Point(fromLoc[0] + fromView.getWidth() / 2, fromLoc[1] + fromView.getHeight() / 2);

        // to coordinate
        int[] toLoc = new int[2];
        lblMoneyTotal.getLocationInWindow(toLoc);
        Point toPoint = new Point(toLoc[0] + lblMoneyTotal.getWidth() / 2, toLoc[1] + lblMoneyTotal.getHeight() / 2);

        // create image view with scaled size
        final ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtil.dpToPixel(this, 40), SizeUtil.dpToPixel(this, 40)));
        imageView.setImageResource(add ? R.drawable.rewardplus : R.drawable.rewardminus);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.TRANSPARENT);

        // Add to view tree
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(imageView);

        // The overlay's size comes from its layout params because the view has not been measured
        // yet; subtracting half of it centres the image on the button.
        imageView.setX(fromPoint.x - imageView.getLayoutParams().width / 2);
        imageView.setY(fromPoint.y - imageView.getLayoutParams().height / 2);

        // animate
        imageView.setAlpha(1.0f);
        imageView.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .x(toPoint.x - imageView.getLayoutParams().width / 2)
                .y(toPoint.y - imageView.getLayoutParams().height / 2)
                .alpha(0.0f)
                .setDuration((long)duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Each overlay removes itself when it finishes, so repeated claims do not
                        // leave images behind.
                        rootView.removeView(imageView);
                    }
                }).start();
    }

    /*
        Display Link
    */

    public void startDisplayLink()
    {
        // A new link is created on each start; it calls refresh with the elapsed time.
        this.displayLink = new SBDisplayLink(this);
        this.displayLink.startDisplayLink();
    }

    public void stopDisplayLink()
    {
        if (this.displayLink != null)
        {
            this.displayLink.stopDisplayLink();
            // Clearing the field makes later calls do nothing, as happens when finished and then
            // onDestroy both stop the link.
            this.displayLink = null;
        }
    }

    @Override
    public void refresh(double elapsed)
    {
        // tick time down
        timeRemaining -= elapsed;

        // act on current time remaining
        refreshTime();
        // Once the time is zero or below, refreshTime has already shown "--" before the game ends.
        if (timeRemaining <= 0.0f)
        {
            finished();
        }
    }

    /*
        Game finished
     */

    private void finished()
    {
        stopDisplayLink();
        stopAutoRespawn();
        stopAllButtonRespawns();
        rewardView.setEnabled(false); // prevent further user input
        // Every button is disabled so nothing can be claimed during the closing animations.
        for (View v : getRewardButtons()) v.setEnabled(false);

        // add reward
        if (moneyClaimed > 0)
        {
            FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_CASH_GAME_REWARDS, moneyClaimed);
        }

        // Stats
        FTApp.userManager.userStats.incCurrency(StatType.STATS_MONEY_TOTAL_CASH_GAME, moneyClaimed);

        // start animation
        animateOutButtons();

        // The label scales up over 1500 ms (500 × 3), and finish runs as soon as that ends, while
        // the scale back down is starting.
        animMoneyEarned(3, this::finish);
    }

    /*
        Auto re-spawn
     */

    /** Start continuous random respawn */
    private void startAutoRespawn()
    {
        autoRespawnHandler = new Handler();

        autoRespawnRunnable = new Runnable()
        {
            @Override
            public void run() {
                // Copy of all reward buttons
                ArrayList<View> available = new ArrayList<>(getRewardButtons());

                // Remove the ones still in timersInProgress
                available.removeAll(timersInProgress.keySet());

                if (!available.isEmpty())
                {
                    // Pick one at random
                    View v = pickRandom(available);

                    // A random idle button fades out and comes back with a new amount after 1000
                    // ms.
                    animatePopOut(v, 500);
                    scheduleButtonRespawn((FSTVButton)v, 1000);
                }

                // Repeat again in 2-4 seconds
                autoRespawnHandler.postDelayed(this, randomMillis(2000, 4000));
            }
        };

        // The first run happens straight away rather than after a delay.
        autoRespawnHandler.post(autoRespawnRunnable);
    }

    /** Stop continuous respawn */
    private void stopAutoRespawn()
    {
        if (autoRespawnHandler != null)
        {
            autoRespawnHandler.removeCallbacks(autoRespawnRunnable);
        }
    }

    /** Schedule a single button respawn after delay */
    private void scheduleButtonRespawn(final FSTVButton button, int delayMillis)
    {
        // Handle respawn
        Handler handler = new Handler();

        // A separate Handler is made for each respawn and kept in the map, so
        // stopAllButtonRespawns can cancel each one.
        handler.postDelayed(() -> respawnButton(button), delayMillis);

        timersInProgress.put(button, handler);
    }

    /** Stop all button respawns */
    private void stopAllButtonRespawns()
    {
        for (Handler handler : timersInProgress.values())
        {
            // A null token removes every pending callback and message on that handler.
            handler.removeCallbacksAndMessages(null);
        }
        timersInProgress.clear();
    }

    /** Re-spawn a single button */
    private void respawnButton(FSTVButton button)
    {
        // Refresh button data/animation
        int value = buildMoneyReward(Math.random() < CHANCE_OF_NEGATIVE_REWARD);
        button.setTag(value);
        button.setText("" + value);
        animatePopIn(button, 500);
        button.setEnabled(true);

        // re-enable to be picked again
        timersInProgress.remove(button);
    }

    /*
        Money Reward Related
    */

    private ArrayList<String> buildMoneyRewards()
    {
        ArrayList<String> values = new ArrayList<String>();

        // get number of positive & negatives
        int total = REWARDS_X * REWARDS_Y;
        // For example, 24 × 0.3 = 7.2 rounds to 7 negatives, leaving 17 positives.
        int totalNegative = Math.round(total * CHANCE_OF_NEGATIVE_REWARD);
        int totalPositive = total - totalNegative;

        // add positives
        for (int i = 0; i < totalPositive; i++)
        {
            values.add(String.valueOf(buildMoneyReward(false)));
        }

        // add negatives
        for (int i = 0; i < totalNegative; i++)
        {
            values.add(String.valueOf(buildMoneyReward(true)));
        }

        // shuffle
        Collections.shuffle(values);
        return values;
    }

    private int buildMoneyReward(boolean negative)
    {
        // Both ends of the range are included; a negative amount mirrors a positive draw.
        int base = randomInt(minMoney, maxMoney);

        return negative ? -base : base;
    }

    /*
        Animation
    */

    private void animateInButtons()
    {
        for (View v : getRewardButtons())
        {
            // Each button gets its own random 500–1000 ms fade, so they appear staggered.
            float seconds = HelperMaths.randomFloat(0.5f, 1.0f);
            long millis = (long)(seconds * 1000);
            animatePopIn(v, millis);
        }
    }

    private void animateOutButtons()
    {
        for (View v : getRewardButtons())
        {
            float seconds = HelperMaths.randomFloat(0.5f, 1.0f);
            long millis = (long)(seconds * 1000);
            animatePopOut(v, millis);
        }
    }

    private void animMoneyEarned(float multiplier, Runnable after)
    {
        // scale up money label
        lblMoneyTotal.animate().scaleX(1.2f).scaleY(1.2f).setDuration((long)(500 * multiplier)).withEndAction(() ->
        {
            // scale back down
            ObjectAnimator.ofFloat(lblMoneyTotal, View.SCALE_X, 1.00f).setDuration((long)(500 * multiplier)).start();
            ObjectAnimator.ofFloat(lblMoneyTotal, View.SCALE_Y, 1.00f).setDuration((long)(500 * multiplier)).start();

            after.run();
        }).start();
    }

    private void refreshMoney(boolean animated)
    {
        int dur = animated ? 500 : 0;
        countMoneyLabel(this.moneyClaimed, dur);
    }

    public void countMoneyLabel(final long toValue, int duration)
    {
        // Counts from fromMoney to toValue, redrawing the label with the Reward_Claimed text on
        // each frame; a duration of 0 jumps straight to the end.
        final ValueAnimator ani = ValueAnimator.ofFloat(this.fromMoney, toValue);
        ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                // The animated Float is read back through its string form and cut to an int for
                // display.
                float animatedValue = Float.parseFloat(ani.getAnimatedValue().toString());
                lblMoneyTotal.setText(getResources().getString(R.string.Reward_Claimed) + ": " + Helper.commasToMoney(RewardActivity.this, (int) animatedValue));
            }
        });

        ani.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lblMoneyTotal.setText(getResources().getString(R.string.Reward_Claimed) + ": " + Helper.commasToMoney(RewardActivity.this, (int) toValue));
                // fromMoney is set only when a count ends, so a count that starts before an
                // earlier one ends begins from the older value.
                fromMoney = toValue;
            }
        });

        ani.setDuration(duration);
        ani.start();
    }

    private void refreshTime()
    {
        if (timeRemaining <= 0)
        {
            lblTime.setText("Reward Time: --");
        }
        else
        {
            // Locale.UK keeps the decimal separator as a point, for example "Reward Time: 12.3s".
            lblTime.setText(String.format(Locale.UK, "Reward Time: %.1fs", timeRemaining));
        }
    }

    /*
        Reward View Related
    */

    private float getRewardGap()
    {
        return 15;
    }

    private SizeF getRewardSize()
    {
        return new SizeF(getRewardWidth(), getRewardHeight());
    }

    private float getRewardWidth()
    {
        // Divides the width left after the five gaps among six columns. For example, 600 px gives
        // (600 − 75) / 6 = 87.5 px.
        return (rewardView.getWidth() - (REWARDS_X - 1) * getRewardGap()) / REWARDS_X;
    }

    private float getRewardHeight()
    {
        // Same for rows: 400 px gives (400 − 45) / 4 = 88.75 px.
        return (rewardView.getHeight() - (REWARDS_Y - 1) * getRewardGap()) / REWARDS_Y;
    }

    private PointF getRewardPos(int x, int y, SizeF itemSize)
    {
        // Each cell is offset by its index times the cell size plus gap. For example, column 2 at
        // 87.5 px starts at 2 × 102.5 = 205 px.
        float rx = x * (itemSize.getWidth() + getRewardGap());
        float ry = y * (itemSize.getHeight() + getRewardGap());

        return new PointF(rx, ry);
    }

    private void buildRewardViews()
    {
        // make a grid of cash rewards
         final ArrayList<String> rewards = this.buildMoneyRewards();
        this.buttons.clear();
        // Posting waits for layout; before that, getWidth and getHeight return 0 and every cell
        // would have no size.
        this.rewardView.post(() -> {
            SizeF size = getRewardSize();

            int index = 0;
            for (int y = 0; y < REWARDS_Y; y++)
            {
                for (int x = 0; x < REWARDS_X; x++)
                {
                    PointF pos = getRewardPos(x, y, size);

                    final FrameLayout.LayoutParams rewardViewLayoutParams = new FrameLayout.LayoutParams((int)size.getWidth(), (int)size.getHeight());
                    final FSTVButton rewardButton = new FSTVButton(this, null);
                    rewardButton.setLayoutParams(new FrameLayout.LayoutParams((int)size.getWidth(), (int)size.getHeight()));
                    rewardButton.setTextColor(Color.WHITE);

                    // set x/y coordinates
                    rewardViewLayoutParams.leftMargin = (int)pos.x;
                    rewardViewLayoutParams.topMargin = (int)pos.y;
                    // These params replace the ones set above, adding the margins that place the
                    // button in its cell.
                    rewardButton.setLayoutParams(rewardViewLayoutParams);
                    // Buttons stay invisible until animateInButtons fades them in.
                    rewardButton.setAlpha(0); // start off invisible

                    // cache money value reward
                    String value = rewards.get(index);
                    rewardButton.setTag(Integer.parseInt(value));

                    rewardButton.setText(Helper.commasToLongLongNumber(Integer.parseInt(value)));
                    // The listener passes the captured button, so each click claims the amount
                    // stored in that button's tag.
                    rewardButton.setOnClickListener((view) -> rewardClaimed(rewardButton));

                    this.rewardView.addView(rewardButton);
                    this.buttons.add(rewardButton);

                    index++;
                }
            }
        });
    }

    /*
        Animation - Reward Buttons
    */

    private void animatePopIn(View view, long durationMillis)
    {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(durationMillis);
        fadeIn.start();
    }

    private void animatePopOut(View view, long durationMillis)
    {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(durationMillis);
        fadeOut.start();
    }

    /*
        Random utils (No seeded methods)
    */

    private int randomInt(int min, int max)
    {
        Random random = new Random();
        // nextInt(max − min + 1) + min gives min..max inclusive; if max is below min, the bound is
        // not positive and nextInt throws IllegalArgumentException.
        return random.nextInt((max - min) + 1) + min;
    }

    private int randomMillis(int minMillis, int maxMillis)
    {
        return randomInt(minMillis, maxMillis);
    }

    /** Pick a random element from a list */
    private <T> T pickRandom(ArrayList<T> list)
    {
        Random random = new Random();
        // The list must not be empty, because nextInt(0) throws; the only caller checks this
        // first.
        int index = random.nextInt(list.size());
        return list.get(index);
    }


    /*
        BUTTONS
    */

    private ArrayList<View> getRewardButtons()
    {
        // This returns the live list, not a copy, so a caller that changes it must copy it first,
        // as the respawn loop does.
        return this.buttons;
    }
}
