/*
 * The achievements with their progress. Claiming a reached reward pays it into the finances
 * (Achievement.claim) and moves that achievement on to its next target.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.AchievementAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

/**
 * Lists the achievements held by FTApp.userManager and shows the balance, so the label changes
 * after a claim.
 */
public class AchievementActivity extends BaseActivity implements ReloadDataChecker
{
    private AchievementAdapter adapter;
    private TextView lblHeadMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Returns before setContentView when a reset is pending, which leaves adapter and
        // lblHeadMoney unset; onResume repeats the same check before refresh uses them.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_achievement);

        lblHeadMoney = findViewById(R.id.lblHeadMoney);
        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());

        // The adapter and the click handler use the same achievements list, so position indexes
        // the achievement that was tapped.
        adapter = new AchievementAdapter(FTApp.userManager.userAchievements.achievements, this);
        adapter.setItemClickListener((view, position) -> {
            // A negative position, such as -1 for a stale item, is ignored.
            if (position < 0)
            {
                return;
            }

            // A claim that returns 0 paid nothing: beep 1 plays and nothing changes; any other
            // result plays beep 4 and refreshes the balance and the list.
            if (FTApp.userManager.userAchievements.achievements.get(position).claim() == 0)
            {
                SoundPoolPlayer.playBeep(this, 1);
                return;
            }

            SoundPoolPlayer.playBeep(this, 4);
            refresh();
        });

        RecyclerView rvAchievements = findViewById(R.id.rvAchievements);
        rvAchievements.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAchievements.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        // Refreshing on every resume picks up balance changes made on other screens.
        refresh();
        // Shown only on the first visit, because displayHelpPanel records the key.
        displayHelpPanel(GameGlobals.HELP_POPUP_ACHIEVEMENTS);
    }

    private void refresh()
    {
        lblHeadMoney.setText(getResources().getString(R.string.Misc_Money) + ": " + Helper.commasToMoney(this, FTApp.userManager.userFinance.getBalance()));
        adapter.setDataSet(FTApp.userManager.userAchievements.achievements);
    }
}
