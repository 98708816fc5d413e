/*
 * The user's finances for this season or for all time (userSettings.financeSeasonOnly): one row per
 * kind of money, then the money in and out of the rows shown and the cash. Get Cash opens the cash
 * game while it is due, as the game menu does, and starts its countdown again.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.FinanceAdapter;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;

public class FinanceActivity extends BaseActivity implements ReloadDataChecker
{
    private FinanceAdapter adapter;
    /**
     * These are kept as fields because refresh relabels both buttons and dims Get Cash on every
     * pass.
     */
    private FSTVButton btnDataSeason, btnGetCash;
    private TextView lblTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_finance);

        lblTitle = findViewById(R.id.lblTitle);
        btnDataSeason = findViewById(R.id.btnDataSeason);
        btnGetCash = findViewById(R.id.btnGetCash);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());
        btnDataSeason.setCustomClickListener((view) -> btnDataSeasonPressed());
        btnGetCash.setCustomClickListener((view) -> btnGetCashPressed());

        // The adapter starts without rows; refresh hands it the finance keys for the chosen
        // period.
        adapter = new FinanceAdapter(new ArrayList<FinanceType>(), this);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        // The rows, totals and Get Cash state are rebuilt on every return to this screen,
        // including after the cash game, whose countdown was just reset.
        refresh();
        displayHelpPanel(GameGlobals.HELP_POPUP_FINANCE);
    }

    private void btnDataSeasonPressed()
    {
        SoundPoolPlayer.playBeep(this, 0);
        // The choice lives in the user settings, not in this activity, so the next visit opens on
        // the same period.
        FTApp.userManager.userSettings.financeSeasonOnly = !FTApp.userManager.userSettings.financeSeasonOnly;
        refresh();
    }

    private void btnGetCashPressed()
    {
        // The button stays clickable while dimmed; pressing it too early gives the refusal beep 1
        // and does nothing else.
        if (!FTApp.userManager.userPlayer.isCashBonusAvailable())
        {
            SoundPoolPlayer.playBeep(this, 1);
            return;
        }
        // The countdown is reset before the cash game opens, so Get Cash is no longer offered on
        // the way back.
        FTApp.userManager.userPlayer.resetCashBonusWeeks();
        startActivity(new Intent(this, RewardActivity.class));
    }

    private void refresh()
    {
        boolean seasonOnly = FTApp.userManager.userSettings.financeSeasonOnly;
        // The title names the period shown, while the button names the other period it would
        // switch to.
        lblTitle.setText(getResources().getString(seasonOnly ? R.string.Finance_TitleSeason : R.string.Finance_TitleAllTime));
        btnDataSeason.setText(getResources().getString(seasonOnly ? R.string.Finance_DataAllTime : R.string.Finance_DataSeason));
        // Full opacity means the cash game can be opened; half opacity means it is not yet due.
        btnGetCash.setAlpha(FTApp.userManager.userPlayer.isCashBonusAvailable() ? 1.0f : 0.5f);

        ArrayList<FinanceType> keys = FTApp.userManager.userFinance.getEntryKeys(true, seasonOnly);
        long moneyIn = 0;
        long moneyOut = 0;
        for (FinanceType key : keys)
        {
            long amount = FTApp.userManager.userFinance.getEntry(key, seasonOnly).amount;
            // Positive amounts count as money in, while zero and negative amounts go to money out,
            // which is never above zero. For example, entries 500, -200 and -50 give 500 in and
            // -250 out.
            if (amount > 0)
            {
                moneyIn += amount;
            }
            else
            {
                moneyOut += amount;
            }
        }
        setMoney(R.id.lblValue1, moneyIn);
        setMoney(R.id.lblValue2, moneyOut);
        // The cash label shows the balance from userFinance, not the sum of the two totals above.
        setMoney(R.id.lblValue3, FTApp.userManager.userFinance.getBalance());

        // The adapter gets the same keys the totals were summed from, so the rows and totals
        // always match.
        adapter.setDataSet(keys);
    }

    private void setMoney(int labelId, long amount)
    {
        TextView label = findViewById(labelId);
        label.setText(Helper.commasToMoney(this, amount));
        // The text colour follows the amount passed in, so a negative money-out total is coloured
        // as a negative value.
        label.setTextColor(Helper.getColourForMoneyVal(this, amount));
    }
}
