/*
 * Static helpers that start animations on Android views, using the older view Animation classes
 * for rotation and centre scaling and property animators for scale, alpha and width. Each method
 * builds, configures and starts its animation at once. Nothing is shared between calls. Only
 * startZoomAnimation hands its animator back to the caller.
 */
package com.galvitor.footballtycoon2.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationUtil {

    public static void rotateView(View view, boolean reverse) {
        // Rotates about the view's centre by half a turn, clockwise or, when reverse is set,
        // anticlockwise.
        final RotateAnimation rotateAnim = new RotateAnimation(0.0f, reverse ? -180.0f : 180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnim.setDuration(5000);
        // Each cycle takes 5000 ms and turns at a steady rate because of the linear interpolator.
        // Each repeat restarts from 0 degrees rather than reversing.
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnim);
    }

    /**
     * Pulses the view between full size and 90 percent without end: 2000 ms shrinking, then 2000
     * ms growing back, so one cycle takes 4000 ms.
     */
    public static AnimatorSet startZoomAnimation(View view) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
        ObjectAnimator oa4 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);

        oa1.setDuration(2000);
        oa2.setDuration(2000);
        oa3.setDuration(2000);
        oa4.setDuration(2000);

        AnimatorSet animSetXY1 = new AnimatorSet();
        animSetXY1.playTogether(oa1, oa2);
        AnimatorSet animSetXY2 = new AnimatorSet();
        animSetXY2.playTogether(oa3, oa4);

        AnimatorSet finalAnimSet = new AnimatorSet();

        finalAnimSet.playSequentially(animSetXY1, animSetXY2);

        finalAnimSet.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting the whole set from its own end listener is what makes the pulse loop,
                // since no repeat count is set; cancel on the returned set stops it.
                if (!cancelled) animation.start();
            }
        });

        finalAnimSet.start();

        return finalAnimSet;
    }

    /**
     * Unfolds the view horizontally from 10 percent to full width while its height stays at full
     * scale. The caller's listener is tied to the X animator only, so it hears that animator's
     * events.
     */
    public static void expandView(View view, int animationDuration, Animator.AnimatorListener animatorListener) {

        // Setting the start state before starting avoids a frame drawn at the view's previous
        // alpha or scale.
        view.setAlpha(1);

        view.setScaleX(0.1f);
        view.setScaleY(1);

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.1f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1f);

        oa1.addListener(animatorListener);

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(oa1, oa2);

        animSetXY.setInterpolator(new AccelerateInterpolator());
        animSetXY.setDuration(animationDuration);
        animSetXY.start();
    }


    public static void fadeOut(View view, int duration) {
        // Starts from the current alpha, so a half-faded view fades the remaining way over the
        // full duration.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        anim.setDuration(duration);
        anim.start();
    }

    public static void fadeIn(View view, int duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        anim.setDuration(duration);
        anim.start();
    }

    public static void changeAlpha(View view, int duration, int delay, float from , float to) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", from, to);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();
    }


    public static void scaleByCenter(View v, int duration, float scale) {
        // The pivot is given as the absolute centre in pixels. Before layout, the width and height
        // are 0, so the scaling would pivot on the top-left corner.
        float centerX = v.getWidth() / 2f;
        float centerY = v.getHeight() / 2f;

        // Create a ScaleAnimation
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scale, 1f, scale, centerX, centerY);
        // This is a view Animation, so it changes only how the view is drawn. Its layout bounds
        // and touch area stay the same size.
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);  // Keep the ending state after the animation

        // Apply the animation to the view
        v.startAnimation(scaleAnimation);
    }

    public static void animateWidth(View view, int finalWidth, int duration) {
        // Always grows from zero, whatever width the view had. The view must already have layout
        // params, or the first update throws.
        ValueAnimator animator = ValueAnimator.ofInt(0, finalWidth); // Width from 0 to finalWidth
        animator.setDuration(duration); // Set animation duration
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            view.getLayoutParams().width = width; // Update the view's width
            view.requestLayout(); // Request a layout pass with the new width
        });
        animator.start(); // Start the animation
    }


    public static void blinkView(View v, int delay) {
        // Create an ObjectAnimator to change alpha from 0 to 1
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        // Integer division splits delay into two equal halves, e.g. 501 ms gives 250 ms in and 250
        // ms out. The view ends fully transparent.
        fadeIn.setDuration(delay / 2); // Fade in will take 1/2 of the duration

        // Set up the listener for the second fade (fade out)
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // After fade in completes, start fade out
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
                fadeOut.setDuration(delay / 2); // Fade out will take the remaining 1/2 of the duration
                fadeOut.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        // Start the blinking effect
        fadeIn.start();
    }
}
