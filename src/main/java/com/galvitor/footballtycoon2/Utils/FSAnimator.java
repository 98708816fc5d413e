/*
 * Animated counters for text labels and a progress bar. Each method tweens a number from an old
 * value to a new one and rewrites the label on every frame in its own format: percent, money,
 * commas, plus sign or stars. The tween runs on floats, so the intermediate text is approximate,
 * and an end listener then writes the exact target. Android also calls onAnimationEnd on cancel,
 * so a cancelled count still ends on the target value.
 */
package com.galvitor.footballtycoon2.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvitor.footballtycoon2.R;

import java.util.Locale;

public class FSAnimator {

    public static void countPercentLabel(TextView tv, long currentPercent, long newPercent, int duration) {

        // Each frame passes the raw float, fractions included, to Helper along with the normal and
        // dull text colours read from the view's context.
        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentPercent, newPercent);

        mAnimator.addUpdateListener(valueAnimator -> {
            float value = Float.parseFloat(mAnimator.getAnimatedValue().toString());
            Helper.setPercentAttributedString(tv, value, tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL), tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Helper.setPercentAttributedString(tv, newPercent, tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL), tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
            }
        });

        mAnimator.setDuration(duration);
        mAnimator.start();

    }

    public static void countPercentIntLabel(TextView tv, long currentPercent, long newPercent, int duration) {

        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentPercent, newPercent);

        mAnimator.addUpdateListener(valueAnimator -> {
            // The cast truncates toward zero, so 42.9 shows as 42% until the end listener writes
            // the exact target.
            int value = (int) Float.parseFloat(mAnimator.getAnimatedValue().toString());
            // Locale.UK keeps the digits in Western form whatever the device locale is.
            tv.setText(String.format(Locale.UK, "%d%%", value));
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setText(String.format(Locale.UK, "%d%%", (int) newPercent));
            }
        });

        mAnimator.setDuration(duration);
        mAnimator.start();

    }

    public static void countCurrencyLabel(TextView tv, long currentValue, long newValue, int duration, int delay) {

        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentValue, newValue);

        // The delay is in milliseconds, and no frames are written during it, so the label keeps
        // its old text until counting starts.
        mAnimator.setStartDelay(delay);

        mAnimator.addUpdateListener(valueAnimator -> {
            float value = Float.parseFloat(mAnimator.getAnimatedValue().toString());
            // Amounts above 16,777,216 cannot all be held exactly as floats, so frames may show
            // rounded money. The end listener restores the exact long value.
            tv.setText(Helper.commasToMoney(tv.getContext(), (long) value));
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setText(Helper.commasToMoney(tv.getContext(), newValue));
            }
        });

        mAnimator.setDuration(duration);

        mAnimator.start();


    }

    public static void countCommasLongLabel(TextView tv, float currentValue, float newValue, int duration) {

        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentValue, newValue);

        mAnimator.addUpdateListener(valueAnimator -> {

            //todo: check round
            String value = Helper.commasToLongLongNumber((long) Float.parseFloat(mAnimator.getAnimatedValue().toString()));

            tv.setText(value);
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // newValue is already a float here, so the cast only drops any fraction.
                String value = Helper.commasToLongLongNumber((long) newValue);

                tv.setText(value);
            }
        });

        mAnimator.setDuration(duration);
        mAnimator.start();


    }

    public static void countPlusPrefixLabel(TextView tv, float currentValue, float newValue, int duration) {

        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentValue, newValue);

        mAnimator.addUpdateListener(valueAnimator -> {

            //todo: check round
            String value = "+" + (int) Float.parseFloat(mAnimator.getAnimatedValue().toString());

            tv.setText(value);
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                tv.setText("+" + (int) newValue);
            }
        });

        mAnimator.setDuration(duration);
        mAnimator.start();


    }

    public static void setProgressAnimate(ProgressBar pb, int progressTo, int duration) {
        ObjectAnimator animation = ObjectAnimator.ofInt (pb, "progress", pb.getProgress (), progressTo);
        animation.setDuration (duration);
        // Starts from the bar's current progress. Auto-cancel stops any earlier running progress
        // animator on this bar, so a quick second call takes over instead of both writing to it.
        animation.setAutoCancel(true);
        animation.start();
    }

    public static void countStars(TextView tv, long currentStars, long newStars, long totalStars, int duration) {

        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentStars, newStars);

        mAnimator.addUpdateListener(valueAnimator -> {
            // The animated count is truncated to a whole number of stars and shown against the
            // fixed total, e.g. 3.6 of 5 displays as 3/5.
            long value = (long) Float.parseFloat(mAnimator.getAnimatedValue().toString());

            String text = value + "/" + totalStars;

            // The full text and its "/total" suffix go to Helper along with two colours, two fonts
            // and the sizes 40 and 37.
            Helper.highlightWithFontSizeAttribute(tv, text, "/" + totalStars,
                    tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL), tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL_DULL), R.font.avenir_regular, R.font.avenir_regular, 40, 37);

        });

        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                String text = newStars + "/" + totalStars;

                Helper.highlightWithFontSizeAttribute(tv, text, "/" + totalStars,
                        tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL), tv.getContext().getColor(R.color.COLOUR_TEXT_NORMAL_DULL), R.font.avenir_regular, R.font.avenir_regular, 40, 37);
            }
        });

        mAnimator.setDuration(duration);
        mAnimator.start();
    }


}
