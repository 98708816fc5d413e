/*
 * A themed dialog with no title that shows a progress bar and fades itself in when created. In
 * onCreate the content view is set first, then the views are looked up, the bar is animated from
 * its current value to 1000 over two seconds with a decelerating curve, and the root view's alpha
 * goes from 0 to 1 over 200 ms.
 */
package com.galvitor.footballtycoon2.Utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galvitor.footballtycoon2.R;

public class FSProgressIndicator extends Dialog {
    public Activity c;

    private RelativeLayout rootView;
    private ProgressBar progressBar;

    public FSProgressIndicator(Activity a, int dlTheme) {
        super(a, dlTheme);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView; requesting a window feature after the content is
        // installed throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_progress_indicator);

        // Initialize the views
        rootView = findViewById(R.id.rootView);
        progressBar = findViewById(R.id.progressBar);
        setProgressAnimate(progressBar);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
    }

    private void setProgressAnimate(ProgressBar pb)
    {
        ObjectAnimator animation = ObjectAnimator.ofInt (pb, "progress", pb.getProgress (), 1000);
        animation.setDuration (2000);
        animation.setAutoCancel(true);
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
