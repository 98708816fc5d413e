/*
 * Tab 6 of the upgrade screen: the academy's promotion chance, then per role the minimum and
 * maximum reputation of the youngsters it brings up, in one UpgradeAcademyAdapter list. Each tap
 * sends the upgrade to the host UpgradeActivity's promoteUpgrade (which keeps a minimum from
 * passing its maximum) and refreshes the rows and money label on success, like the transfer tabs.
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
import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeAcademyAdapter;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The list shows the chance upgrade at adapter position 0, then role i of the min and max lists
 * together at position i + 1.
 */
public class UpgradeAcademyFragment extends Fragment {

    private GameUpgrade entryChance;
    /**
     * The role lists start empty so the adapter has lists before the first reload; reload swaps in
     * new lists and passes them to the adapter again.
     */
    private ArrayList<GameUpgrade> entriesMin = new ArrayList<>();
    private ArrayList<GameUpgrade> entriesMax = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeAcademyAdapter adapter;
    /**
     * Set while a purchase is being handled so a second tap that arrives meanwhile is dropped; it
     * is cleared whether or not the purchase succeeded.
     */
    private boolean processing = false;

    public UpgradeAcademyFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no game loaded no view is made, and onResume repeats the check so reload never runs
        // against a null adapter.
        if (GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_academy, container, false);

        rvList = v.findViewById(R.id.rvList);
        initRecyclerView();
        ((UpgradeActivity) getActivity()).refreshCountButton();
        ((UpgradeActivity) getActivity()).refreshMoneyLabel(false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (GameFactory.isGameResetRequired())
            return;

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_ACADEMY");
        // Stores this tab as the last one viewed in the user settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 6;
        // The lists are rebuilt on every resume so levels bought elsewhere show up.
        reload();
    }

    private void initRecyclerView() {
        // The chance upgrade is also fetched here so its row has data before reload fills the role
        // lists.
        entryChance = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_CHANCE_PERCENT);
        adapter = new UpgradeAcademyAdapter(entryChance, entriesMin, entriesMax, this.getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        adapter.setItemClickListener(new UpgradeAcademyAdapter.ItemClickListener() {

            @Override
            public void btnChancePromotePressed() {
                // The chance row is always adapter position 0.
                promote(entryChance, 0);
            }

            @Override
            public void btnMinPromotePressed(int index) {
                // index counts roles, and the row sits one further down: index 2 buys
                // entriesMin.get(2) and flashes row 3. An index outside the list is ignored.
                if (index >= 0 && entriesMin.size() >= index + 1) promote(entriesMin.get(index), index + 1);
            }

            @Override
            public void btnMaxPromotePressed(int index) {
                // Same mapping as the min column, so the min and max upgrades at one index share a
                // row.
                if (index >= 0 && entriesMax.size() >= index + 1) promote(entriesMax.get(index), index + 1);
            }
        });
    }

    /**
     * Buys the upgrade shown at adapter position row; a tap while one is handled is ignored.
     */
    private void promote(GameUpgrade upgrade, int row) {
        if (processing) return;
        processing = true;

        // Passes the activity's current count from getUpgradeCount, together with the academy
        // finance and stat types that the spend is booked under.
        boolean upgraded = ((UpgradeActivity) getActivity()).promoteUpgrade(upgrade,
                FinanceType.FINANCE_TYPE_UPGRADE_ACADEMY,
                StatType.STATS_MONEY_UPGRADE_ACADEMY,
                UpgradeActivity.getUpgradeCount());

        if (upgraded) {
            // Rebinds the rows from the current lists so the new level and cost appear.
            adapter.setDataSet(entryChance, entriesMin, entriesMax);
            ((UpgradeActivity) getActivity()).refreshMoneyLabel(true);

            // A row whose upgrade has just become disabled or maxed is not flashed.
            if (!upgrade.isDisabled && !upgrade.isMaxed())
                adapter.flashRow(row, rvList);
        }
        processing = false;
    }

    /**
     * Entries keep the key order, so entry i belongs to key i.
     */
    private ArrayList<GameUpgrade> buildEntries(List<UpgradeType> keys) {
        ArrayList<GameUpgrade> entries = new ArrayList<>();
        for (UpgradeType upgradeType : keys) {
            entries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }
        return entries;
    }

    public void reload() {
        entryChance = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_ACADEMY_CHANCE_PERCENT);
        entriesMin = buildEntries(UserUpgrades.getAcademyMinKeys());
        entriesMax = buildEntries(UserUpgrades.getAcademyMaxKeys());
        adapter.setDataSet(entryChance, entriesMin, entriesMax);
    }
}
