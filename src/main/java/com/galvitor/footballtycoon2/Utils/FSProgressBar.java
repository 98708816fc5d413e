/*
 * A FrameLayout that inflates a layout holding a ProgressBar and fills that bar once on request.
 * Every constructor runs initView, so the bar reference is set before startAnimation can use it.
 * startAnimation animates progress from the bar's current value to 1000 over the given duration
 * and, on a separate timer, posts the completion handler to run after the same delay.
 */
package com.galvitor.footballtycoon2.Utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galvitor.footballtycoon2.Interfaces.FSProgressCompletionHandler;
import com.galvitor.footballtycoon2.R;

public class FSProgressBar extends FrameLayout {
    private ProgressBar progressBar;

    public FSProgressBar(Context context) {
        super(context);
        initView();
    }

    public FSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setProgressAnimate(ProgressBar pb, int newProgress, int duration)
    {
        // The "progress" property is driven through the bar's setter, and starting from the
        // current value means a second call continues from where the bar stands instead of jumping
        // back.
        ObjectAnimator animation = ObjectAnimator.ofInt (pb, "progress", pb.getProgress (), newProgress);
        animation.setDuration (duration);
        // With auto-cancel on, starting another animator on the same bar and property cancels this
        // one, so overlapping calls don't fight over the value.
        animation.setAutoCancel(true);
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_fsprogressbar, this);

        // Initialize the ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
    }

    public void startAnimation(int duration, FSProgressCompletionHandler completionHandler)
    {
        setProgressAnimate(progressBar, 1000, duration);
        // The Handler binds to the calling thread's looper, so the completion runs on that thread;
        // its timer is separate from the animator and fires after duration even if the animation
        // was cancelled.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            completionHandler.onCompletion();
        }, duration);
    }
}
