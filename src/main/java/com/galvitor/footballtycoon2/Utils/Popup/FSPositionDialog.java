/*
 * A full-screen dialog listing "all positions" and the nine roles, one label each (lblPos0 for all,
 * then lblPos1..lblPos9 in FootyRole order GK..MG). A tap reports the label's text and its role
 * (null for all) to the handler and closes the dialog. The three flags show or hide the "all",
 * manager and goalkeeper choices. Built like FSProgressIndicator: no title, fade in.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Interfaces.PositionResultHandler;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;

public class FSPositionDialog extends Dialog {
    public Activity c;

    private static final int[] LABEL_IDS = {R.id.lblPos0, R.id.lblPos1, R.id.lblPos2, R.id.lblPos3, R.id.lblPos4,
            R.id.lblPos5, R.id.lblPos6, R.id.lblPos7, R.id.lblPos8, R.id.lblPos9};

    private final boolean showAll;
    private final boolean showManager;
    private final boolean showGoalkeeper;
    private final PositionResultHandler handler;

    public FSPositionDialog(Activity a, boolean showAll, boolean showManager, boolean showGoalkeeper, int dlTheme, PositionResultHandler handler) {
        super(a, dlTheme);
        this.c = a;
        this.showAll = showAll;
        this.showManager = showManager;
        this.showGoalkeeper = showGoalkeeper;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.position_dialog);

        for (int i = 0; i < LABEL_IDS.length; i++) {
            // index 0 is "all positions", the others follow the FootyRole order
            final FootyRole role = i == 0 ? null : FootyRole.values()[i - 1];
            TextView lbl = findViewById(LABEL_IDS[i]);

            boolean visible = role == null ? showAll : role == FootyRole.MG ? showManager : role != FootyRole.GK || showGoalkeeper;
            lbl.setVisibility(visible ? View.VISIBLE : View.GONE);
            lbl.setText(role == null ? c.getResources().getString(R.string.PlayerSearch_AllPositions) : Helper.positionToString(c, role));
            lbl.setOnClickListener(v -> {
                dismiss();
                handler.onPositionSelected(lbl.getText().toString(), role);
            });
        }

        View rootView = findViewById(R.id.rootView);
        rootView.setOnClickListener(v -> dismiss());
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
    }
}
