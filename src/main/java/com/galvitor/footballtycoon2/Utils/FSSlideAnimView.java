/*
 * Inflates a card layout holding a text view and an overlay view, and drives the overlay with two
 * view animations loaded from resources. initView plays the lift animation straight away, so a
 * freshly built view ends with the overlay at alpha 0. showAnimation restores full alpha before
 * the drop plays, while hideAnimation clears alpha only in its end listener, after the lift has
 * finished. setParam pushes corner radius and elevation to the card and keeps copies in fields.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvitor.footballtycoon2.R;

// card with text and an overlay that slides down/up

public class FSSlideAnimView extends FrameLayout {
    private TextView textView;
    private View vOverlay;
    private CardView cardView;

    /**
     * Copies of the last values passed to setParam; the card itself holds the values that are
     * actually applied.
     */
    private int cornerRadius;
    private int elevation;

    public FSSlideAnimView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FSSlideAnimView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public FSSlideAnimView(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        View view = inflate(getContext(), R.layout.fs_slide_anim, this);

        // Initialize the views
        cardView = view.findViewById(R.id.rootView);
        vOverlay = view.findViewById(R.id.vOverlay);
        textView = view.findViewById(R.id.tvText);
        hideAnimation();
    }

    public void setParam(int cornerRadius, int elevation)
    {
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        cardView.setCardElevation(elevation);
        cardView.setRadius(cornerRadius);
    }

    public void setText(String newString)
    {
        textView.setText(newString);
    }

    public void showAnimation()
    {
        // Without this the overlay would stay transparent after an earlier hide, since
        // hideAnimation leaves alpha at 0 when it ends.
        vOverlay.setAlpha(1.0f);
        Animation animationDrop = AnimationUtils.loadAnimation(getContext(), R.anim.button_anim_slide_down);
        animationDrop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        vOverlay.startAnimation(animationDrop);
    }

    public void hideAnimation()
    {
        Animation animationLift = AnimationUtils.loadAnimation(getContext(), R.anim.button_anim_slide_up);
        animationLift.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Alpha is cleared only once the lift is over, so the overlay stays visible while
                // it slides away.
                vOverlay.setAlpha(0.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        vOverlay.startAnimation(animationLift);
    }
}
