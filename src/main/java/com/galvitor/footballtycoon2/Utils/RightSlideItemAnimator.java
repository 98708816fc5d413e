/*
 * Replaces RecyclerView's remove animation with a linear slide to the right by the row's own
 * width, lasting the 120 ms returned by getRemoveDuration. Start and end are reported through the
 * dispatch methods so RecyclerView can recycle the holder afterwards.
 */
package com.galvitor.footballtycoon2.Utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class RightSlideItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // The width is read when the removal begins, so a view with width 0 does not visibly move.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0, view.getWidth()});
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(getRemoveDuration());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The translation is reset before the holder is reported finished; otherwise the
                // recycled view would reappear shifted off screen when it is reused.
                view.setTranslationX(0);
                dispatchRemoveFinished(holder);
                animator.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTranslationX(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        return true;
    }

    @Override
    public long getRemoveDuration() {
        return 120;
    }
}
