/*
 * Tab 4 of the upgrade screen: the match upgrades (match speed, automatic kick-off, second half
 * and finish, away ticket share, injury reduction) as a vertical list, bought through the host
 * UpgradeActivity's promoteUpgrade like the stadium tab.
 */
package com.galvitor.footballtycoon2.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Activities.UpgradeActivity;
import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeDefaultAdapter;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one row for each key of getFootyKeys, in order, and the clicked position indexes straight
 * into entries.
 */
public class UpgradeFootyFragment extends Fragment {
    private ArrayList<GameUpgrade> entries = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeDefaultAdapter adapter;
    /**
     * Guards against a second tap while a purchase is being handled; cleared after each attempt.
     */
    private boolean processing = false;

    public UpgradeFootyFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when no game is loaded; onResume's matching check keeps reload off the
        // null adapter.
        if(GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_footy, container, false);

        rvList = v.findViewById(R.id.rvList);
        initRecyclerView();
        ((UpgradeActivity) getActivity()).refreshCountButton();
        ((UpgradeActivity) getActivity()).refreshMoneyLabel(false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(GameFactory.isGameResetRequired())
            return;

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_FOOTY");
        // Stores this tab as the last one viewed in the user settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 4;
        // Every resume rebuilds the list from the user's current upgrades.
        reload();
    }

    private void initRecyclerView() {

        adapter = new UpgradeDefaultAdapter(entries, this.getContext(), ((UpgradeActivity) getActivity()));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        adapter.setItemClickListener(selectedIndex -> {
            // A negative index passes this test but is stopped by selectedIndex >= 0; an index at
            // or past the list size stops here.
            if(entries.size() >= selectedIndex+1) {

                if (selectedIndex >= 0 && !processing) {
                    processing = true;

                    GameUpgrade upgrade = entries.get(selectedIndex);
                    // Passes the current count setting from getUpgradeCount and books the spend
                    // under the footy finance and stat types.
                    boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                            FinanceType.FINANCE_TYPE_UPGRADE_FOOTY,
                            StatType.STATS_MONEY_UPGRADE_FOOTY,
                            UpgradeActivity.getUpgradeCount());

                    if(upgraded) {
                        // Rebinds the list so the new level and cost show.
                        adapter.setDataSet(entries);

                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                        // No flash once the upgrade is disabled or maxed.
                        if(!upgrade.isDisabled && !upgrade.isMaxed())
                            adapter.flashRow(selectedIndex, rvList);
                    }

                    processing = false;
                }
            }
        });
    }

    private ArrayList<GameUpgrade> buildFootyEntries() {
        ArrayList<GameUpgrade> footyEntries = new ArrayList<>();

        for(UpgradeType upgradeType : getFootyKeys()) {
            footyEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return footyEntries;
    }

    private List<UpgradeType> getFootyKeys() {
        // Row order on the tab follows this list.
        List<UpgradeType> footyKeys = Arrays.asList(
                UpgradeType.UPGRADE_MATCH_MAX_SPEED,
                UpgradeType.UPGRADE_MATCH_AUTO_START,
                UpgradeType.UPGRADE_MATCH_AUTO_START_HALF,
                UpgradeType.UPGRADE_MATCH_AUTO_END,
                UpgradeType.UPGRADE_MATCH_TICKET_AWAY_SHARE,
                UpgradeType.UPGRADE_MATCH_PLAYER_INJURY_REDUCE
        );

        return footyKeys;
    }

    /**
     * Swaps in a freshly built list and hands it to the adapter.
     */
    public void reload() {
        entries = buildFootyEntries();
        adapter.setDataSet(entries);
    }
}
