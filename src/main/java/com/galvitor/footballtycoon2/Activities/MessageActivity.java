/*
 * Shows the player's pending text messages as a list that must be cleared one tap at a time before
 * the screen can be closed normally. onResume copies FTApp.userManager.userMessages.messages into
 * the local messages list, rebuilds a parallel titleColours list and hands both to the adapter.
 * Tapping a row removes that message from the shared store, the local list and the colour list
 * together. The close button and tvDebug only appear once the list is empty, the back button is
 * disabled, and btnRedDial always closes the screen.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.MessageAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.Messages.TextMessage;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.RightSlideItemAnimator;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity implements ReloadDataChecker {
    private RecyclerView tblMessages;
    private MessageAdapter adapter;
    private ArrayList<TextMessage> messages = new ArrayList<>();
    private ArrayList<Integer> titleColours = new ArrayList<>();
    private Button btnClose;
    private TextView lblHeadDate, lblHeadMoney, tvDebug;

    // Prevent Back Button from working
    @Override
    public void onBackPressed() {

    }

    /**
     * When a game reset is pending this returns before the layout is inflated, so every view and
     * the adapter stay null; onResume repeats the same check so it never touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (GameFactory.isGameResetRequired()) {
            return;
        }

        setContentView(R.layout.activity_message);

        tblMessages = findViewById(R.id.tblMessages);
        btnClose = findViewById(R.id.btnClose);
        lblHeadDate = findViewById(R.id.lblHeadDate);
        lblHeadMoney = findViewById(R.id.lblHeadMoney);
        tvDebug = findViewById(R.id.tvDebug);

        // Taps are ignored while messages remain, which matches refreshCloseButton keeping the
        // button hidden until the list is empty.
        btnClose.setOnClickListener(v -> {
            if (!messages.isEmpty()) {
                return;
            }

            SoundPoolPlayer.playBeep(MessageActivity.this, 0);

            finish();
        });
        // btnRedDial closes the screen without the empty check, so any messages not yet tapped
        // stay in the shared store.
        findViewById(R.id.btnRedDial).setOnClickListener(v -> finish());

        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (GameFactory.isGameResetRequired()) {
            return;
        }

        // The same list object is cleared and refilled rather than replaced, because the adapter
        // was built on this object in initRecyclerView.
        messages.clear();
        messages.addAll(FTApp.userManager.userMessages.messages);
        buildTitleColours();
        refreshHeader();
        refreshCloseButton();

        adapter.setDataSet(messages, titleColours);

        tvDebug.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refreshHeader() {
        long playerMoney = FTApp.userManager.userFinance.getBalance();
        lblHeadDate.setText(FTApp.userManager.userSeason.getDateString(MessageActivity.this));
        lblHeadMoney.setText(getResources().getString(R.string.Misc_Money)   + ": " + Helper.commasToMoney(MessageActivity.this, playerMoney));
    }

    /**
     * Produces one colour per message so that titleColours stays index-aligned with messages; a
     * new list is created each time and passed to the adapter through setDataSet.
     */
    private void buildTitleColours() {
        titleColours = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            titleColours.add(getColourForIndex(i));
        }
    }

    /**
     * Cycles through three colours by i % 3: for example, index 4 gives 4 % 3 = 1, so it gets the
     * second colour. The default branch is never reached for non-negative indices.
     */
    private int getColourForIndex(int i) {
        switch (i % 3) {
            case 0:
                return Helper.colourFromRGBA(0xff77dd77);
            case 1:
                return Helper.colourFromRGBA(0xffff9aa2);
            case 2:
                return Helper.colourFromRGBA(0xff89abd2);
            default:
                return Helper.colourFromRGBA(0xff77dd77);

        }
    }

    private void refreshCloseButton() {
        btnClose.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        adapter = new MessageAdapter(messages, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        tblMessages.setLayoutManager(linearLayoutManager);
        tblMessages.setItemAnimator(new RightSlideItemAnimator());
        tblMessages.setHasFixedSize(true);
        tblMessages.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> {
            if (messages.isEmpty()) {
                return;
            }

            SoundPoolPlayer.playBeep(MessageActivity.this, 14);

            // When isHackLocked returns true the tap goes no further and the message stays,
            // because both callbacks of the handler are empty.
            if (isHackLocked(MessageActivity.this, new AlertResultHandler() {
                @Override
                public void onYes() {
                }

                @Override
                public void onNo() {
                }
            })) {
                return;
            }

            // The shared store drops the message by object, while the local and colour lists drop
            // the same position, so all three stay in step. Surviving rows keep their old colours
            // until onResume rebuilds the list, so after row 0 is removed the new row 0 still
            // shows the second colour.
            TextMessage selectedMessage = messages.get(position);
            FTApp.userManager.userMessages.messages.remove(selectedMessage);
            messages.remove(position);
            titleColours.remove(position);
            adapter.notifyItemRemoved(position);

            tvDebug.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);

            refreshCloseButton();
        });
    }

}
