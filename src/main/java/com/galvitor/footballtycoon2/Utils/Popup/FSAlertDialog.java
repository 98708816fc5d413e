/*
 * The game's message box, built like FSProgressIndicator: no title, its own layout, a fade-in. A
 * question (isQuestion true) shows Yes and No; otherwise a single tick button answers onYes. Only
 * the buttons close it, and each closes it before telling the handler, which may be null. The
 * image dialogs and the info dialog reuse this with their own layouts.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;

public class FSAlertDialog extends Dialog {
    public Activity c;

    private final int layoutId;
    private final String message;
    private final int drawableResId;
    private final boolean isQuestion;
    private final AlertResultHandler handler;

    public FSAlertDialog(Activity a, String message, boolean isQuestion, int dlTheme, AlertResultHandler handler) {
        this(a, R.layout.alert_dialog, message, 0, isQuestion, dlTheme, handler);
    }

    protected FSAlertDialog(Activity a, int layoutId, String message, int drawableResId, boolean isQuestion, int dlTheme, AlertResultHandler handler) {
        super(a, dlTheme);
        this.c = a;
        this.layoutId = layoutId;
        this.message = message;
        this.drawableResId = drawableResId;
        this.isQuestion = isQuestion;
        this.handler = handler;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);

        ((TextView) findViewById(R.id.text_dialog)).setText(message);
        ImageView image = findViewById(R.id.iv_dialog);
        if (image != null) {
            // 0 comes from a drawable name that did not resolve: the dialog then shows no image
            if (drawableResId != 0) {
                image.setImageResource(drawableResId);
            } else {
                image.setVisibility(View.GONE);
            }
        }

        FSButton btnYes = findViewById(R.id.btn_yes);
        FSButton btnNo = findViewById(R.id.btn_no);
        if (isQuestion) {
            btnYes.setText(c.getResources().getString(R.string.Misc_Yes));
            btnNo.setText(c.getResources().getString(R.string.Misc_No));
        } else {
            btnNo.setVisibility(View.GONE);
        }
        btnYes.setCustomClickListener(v -> {
            dismiss();
            if (handler != null) handler.onYes();
        });
        btnNo.setCustomClickListener(v -> {
            dismiss();
            if (handler != null) handler.onNo();
        });

        View rootView = findViewById(R.id.rootView);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
    }
}
