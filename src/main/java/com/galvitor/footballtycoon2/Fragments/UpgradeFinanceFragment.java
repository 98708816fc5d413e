/*
 * Tab 3 of the upgrade screen: the club's cash upgrades (transfer budget, cash-bonus game,
 * interest, vault and shirt sponsor) as a vertical list, bought through the host UpgradeActivity's
 * promoteUpgrade like the stadium tab. Buying the bonus-weeks upgrade shortens the running
 * countdown to the next cash bonus at once.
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
 * Shows one row for each key of getFinanceKeys, in that order, and a row's adapter position is
 * also its index into entries.
 */
public class UpgradeFinanceFragment extends Fragment {
    private ArrayList<GameUpgrade> entries = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeDefaultAdapter adapter;
    /**
     * Blocks a second purchase while one is being handled; it is reset after every attempt,
     * successful or not.
     */
    private boolean processing = false;

    public UpgradeFinanceFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no game loaded no view is made; onResume checks again so reload never touches the
        // null adapter.
        if(GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_finance, container, false);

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

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_FINANCE");
        // Stores this tab as the last one viewed in the user settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 3;
        // The list is rebuilt on every resume so it reflects the current upgrade levels.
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
            // Both bounds are checked before get: -1 passes this size test (size >= 0) but fails
            // selectedIndex >= 0, and an index past the end fails here.
            if(entries.size() >= selectedIndex+1) {

                if (selectedIndex >= 0 && !processing) {
                    processing = true;

                    GameUpgrade upgrade = entries.get(selectedIndex);
                    // Passes the activity's current count from getUpgradeCount along with the
                    // finance type and stat type that the spend is recorded under.
                    boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                            FinanceType.FINANCE_TYPE_UPGRADE_FINANCE,
                            StatType.STATS_MONEY_UPGRADE_FINANCE,
                            UpgradeActivity.getUpgradeCount());

                    if(upgraded) {
                        // fewer weeks between cash bonuses applies to the running countdown too
                        if (upgrade.uType == UpgradeType.UPGRADE_CASH_BONUS_WEEKS) {
                            // Only the bonus-weeks upgrade needs this extra call; the other
                            // finance upgrades are just rebound below.
                            FTApp.userManager.userPlayer.refreshCashBonusWeeks();
                        }

                        // Rebinds the same list so the bought row shows its new level and cost.
                        adapter.setDataSet(entries);

                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                        // A row that has just become disabled or maxed gets no flash.
                        if(!upgrade.isDisabled && !upgrade.isMaxed())
                            adapter.flashRow(selectedIndex, rvList);
                    }

                    processing = false;
                }
            }
        });
    }

    /**
     * Looks up each key's upgrade in key order, so the position in the list matches the position
     * in getFinanceKeys.
     */
    private ArrayList<GameUpgrade> buildFinanceEntries() {
        ArrayList<GameUpgrade> financeEntries = new ArrayList<>();

        for(UpgradeType upgradeType : getFinanceKeys()) {
            financeEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return financeEntries;
    }

    private List<UpgradeType> getFinanceKeys() {
        // Arrays.asList gives a fixed-size list that is built again on each call; moving a key
        // here moves its row on the tab.
        List<UpgradeType> financeKeys = Arrays.asList(
                UpgradeType.UPGRADE_CASH_TRANSFER_BUDGET,
                UpgradeType.UPGRADE_CASH_SHIRT_SPONSOR,
                UpgradeType.UPGRADE_CASH_BONUS_MAX_MONEY,
                UpgradeType.UPGRADE_CASH_BONUS_MIN_MONEY,
                UpgradeType.UPGRADE_CASH_BONUS_TIME,
                UpgradeType.UPGRADE_CASH_BONUS_WEEKS,
                UpgradeType.UPGRADE_CASH_INTEREST,
                UpgradeType.UPGRADE_CASH_VAULT_MAX,
                UpgradeType.UPGRADE_CASH_VAULT_SPEED
        );

        return financeKeys;
    }

    /**
     * Replaces entries with a new list and passes it to the adapter, so click indexes always refer
     * to the current list.
     */
    public void reload() {
        entries = buildFinanceEntries();
        adapter.setDataSet(entries);
    }
}
