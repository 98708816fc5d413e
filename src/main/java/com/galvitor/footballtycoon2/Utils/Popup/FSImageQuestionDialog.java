/*
 * A message box with a large picture above the text, used for the squad-capacity question.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.app.Activity;

import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.R;

public class FSImageQuestionDialog extends FSAlertDialog {

    public FSImageQuestionDialog(Activity a, String message, int drawableResId, boolean isQuestion, int dlTheme, AlertResultHandler handler) {
        super(a, R.layout.popup_question_image_dialog, message, drawableResId, isQuestion, dlTheme, handler);
    }
}
