/*
 * The help panel: a block of text with a single tick button that answers onYes. The message may be
 * null (an unknown help key: the panel is then empty) and so may the handler.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.app.Activity;

import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.R;

public class FSInfoDialog extends FSAlertDialog {

    public FSInfoDialog(Activity a, String message, int dlTheme, AlertResultHandler handler) {
        super(a, R.layout.popup_info_dialog, message, 0, false, dlTheme, handler);
    }
}
