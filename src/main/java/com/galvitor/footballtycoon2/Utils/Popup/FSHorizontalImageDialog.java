/*
 * A message box with a picture beside the text (version, no funds, not interested, buy
 * confirmation, displayPopup). A drawable id of 0 shows no picture.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.app.Activity;

import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.R;

public class FSHorizontalImageDialog extends FSAlertDialog {

    public FSHorizontalImageDialog(Activity a, String message, int drawableResId, boolean isQuestion, int dlTheme, AlertResultHandler handler) {
        super(a, R.layout.popup_horizon_image_dialog, message, drawableResId, isQuestion, dlTheme, handler);
    }
}
