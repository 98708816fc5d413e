/*
 * Shows the transfer-out upgrades as two groups, the transfer-list keys and the sell keys, in one
 * RecyclerView, and lets the user promote any of them through the hosting UpgradeActivity, which
 * this code always casts its activity to. onCreateView builds the view and adapter. onResume marks
 * this tab as selected and rebuilds both lists from the user's current upgrades. Each promote
 * handler looks up the tapped upgrade in the matching list and asks the activity to promote it
 * with the transfer-out finance and stat types. On success it pushes the lists back into the
 * adapter and refreshes the money label.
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
import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeTransferOutAdapter;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameFactory;

import java.util.ArrayList;

public class UpgradeTransferOutFragment extends Fragment {
    //#region Variables
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView rvList;
    /**
     * Both lists start empty so the adapter built in onCreateView has data before the first
     * reload. reload later replaces these references, and the click handlers read the fields, so
     * they always index the newest lists.
     */
    private ArrayList<GameUpgrade> entriesList = new ArrayList<>();
    private ArrayList<GameUpgrade> entriesSell = new ArrayList<>();
    private UpgradeTransferOutAdapter adapter;
    /**
     * Set around each promote so that a second tap arriving while one is being handled is ignored.
     */
    private boolean processing = false;
    //#endregion

    public UpgradeTransferOutFragment() {
        // Required empty public constructor
    }

    //#region Initial Actions
    public static UpgradeTransferOutFragment newInstance(String param1, String param2) {
        UpgradeTransferOutFragment fragment = new UpgradeTransferOutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a game reset is pending no view is built. onResume returns early on the same check,
        // so reload never runs against the missing adapter.
        if (GameFactory.isGameResetRequired()) { return null; }

        View rootView = inflater.inflate(R.layout.fragment_upgrade_transfer_out, container, false);
        rvList = rootView.findViewById(R.id.rvList);

        // The adapter must exist before onResume calls reload, which pushes data into it.
        initRecyclerView();
        ((UpgradeActivity)getActivity()).refreshCountButton();
        ((UpgradeActivity)getActivity()).refreshMoneyLabel(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GameFactory.isGameResetRequired()) { return; }

        ((UpgradeActivity)getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_TRANSFER_OUT");
        // Stores 1 in the user settings as the selected upgrade tab each time this page comes back
        // into view.
        FTApp.userManager.userSettings.upgradeTabSelected = 1;
        reload();
    }

    /**
     * Method to initialize the array adapter and set params for the RV
     */
    private void initRecyclerView() {
        adapter = new UpgradeTransferOutAdapter(entriesList, entriesSell, getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(llm);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);

        rvList.setAdapter(adapter);

        adapter.setItemClickListener(new UpgradeTransferOutAdapter.ItemClickListener() {
            @Override
            public void btnListPromotePressed(int position) {
                // Accepts only 0 <= position < size; with three entries, position 2 passes and
                // position 3 is dropped.
                if (entriesList.size() >= position + 1 && position >= 0 && !processing) {
                    processing = true;
                    GameUpgrade upgrade = entriesList.get(position);
                    // The row data and money label are refreshed only when the activity reports a
                    // true result for the promote.
                    if (((UpgradeActivity)getActivity()).promoteUpgrade(upgrade, FinanceType.FINANCE_TYPE_UPGRADE_TRANSFER_OUT, StatType.STATS_MONEY_UPGRADE_TRANSFER_OUT, UpgradeActivity.getUpgradeCount())) {
                        // Adapter Refresh
                        adapter.setDataSet(entriesList, entriesSell);
                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);
                        // Flashes the row only while the upgrade can still be promoted; a maxed or
                        // disabled upgrade is left unflashed.
                        if (!upgrade.isDisabled && !upgrade.isMaxed()) {
                            // Passes 0 here, while the sell handler passes 1 for its rows.
                            adapter.flashRow(position, rvList, 0);
                        }
                    }
                    // Cleared whether or not the promote succeeded, so a refused promote does not
                    // block later taps.
                    processing = false;

                }
            }

            @Override
            public void btnSellPromotePressed(int position) {
                // Uses the same bounds and re-entry check as the list handler, applied to
                // entriesSell.
                if (entriesSell.size() >= position + 1 && position >= 0 && !processing) {
                    processing = true;
                    GameUpgrade upgrade = entriesSell.get(position);
                    if (((UpgradeActivity)getActivity()).promoteUpgrade(upgrade, FinanceType.FINANCE_TYPE_UPGRADE_TRANSFER_OUT, StatType.STATS_MONEY_UPGRADE_TRANSFER_OUT, UpgradeActivity.getUpgradeCount())) {
                        // Adapter Refresh
                        adapter.setDataSet(entriesList, entriesSell);
                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);
                        if (!upgrade.isDisabled && !upgrade.isMaxed()) {
                            adapter.flashRow(position, rvList, 1);
                        }
                    }
                    processing = false;
                }
            }
        });
    }
    //#endregion

    //#region Utilities / Helpers
    /**
     * Method to build up the list of transfer list entries based on the keys
     */
    private ArrayList<GameUpgrade> buildListEntries() {
        ArrayList<GameUpgrade> entries = new ArrayList<>();
        // Keeps the order of the key list from UserUpgrades, fetching each key's current upgrade
        // object, so there is one entry per key.
        for (UpgradeType type : UserUpgrades.getPlayerXferListKeys()) {
            entries.add(FTApp.userManager.userUpgrades.getUpgrade(type));
        }
        return entries;
    }
    private ArrayList<GameUpgrade> buildSellEntries() {
        ArrayList<GameUpgrade> entries = new ArrayList<>();
        for (UpgradeType type : UserUpgrades.getPlayerSellKeys()) {
            entries.add(FTApp.userManager.userUpgrades.getUpgrade(type));
        }
        return entries;
    }
    /**
     * Method to reload the list
     */
    public void reload() {
        // Fresh lists are built on every reload, so the rows show the upgrade state as it is on
        // returning to the tab.
        entriesList = buildListEntries();
        entriesSell = buildSellEntries();
        adapter.setDataSet(entriesList, entriesSell);
    }
    //#endregion
}
