/*
 * A question with a text to edit: the message as its heading, the value ready to change, Yes and
 * No. Yes hands the edited text to onYes, No calls onNo; each closes the dialog first.
 */
package com.galvitor.footballtycoon2.Utils.Popup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.galvitor.footballtycoon2.Interfaces.AlertEditResultHandler;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;

public class FSEditDialog extends FSAlertDialog {

    private final String value;
    private final AlertEditResultHandler handler;

    public FSEditDialog(Activity a, String message, String value, int dlTheme, AlertEditResultHandler handler) {
        super(a, R.layout.popup_edit_dialog, message, 0, true, dlTheme, null);
        this.value = value;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText edit = findViewById(R.id.edtTeamName);
        edit.setText(value);
        ((FSButton) findViewById(R.id.btn_yes)).setCustomClickListener(v -> {
            dismiss();
            handler.onYes(edit.getText().toString());
        });
        ((FSButton) findViewById(R.id.btn_no)).setCustomClickListener(v -> {
            dismiss();
            handler.onNo();
        });
    }
}
