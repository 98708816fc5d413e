/*
 * Shows the transfer-in upgrades as two groups in one list, interest upgrades and buy upgrades,
 * and lets the player purchase them. The keys for each group come from UserUpgrades. reload turns
 * those keys into the user's current GameUpgrade objects and passes both lists to a single
 * UpgradeTransferInAdapter. The adapter reports taps through two callbacks, one per group. Each
 * callback sends the chosen upgrade to the host UpgradeActivity's promoteUpgrade and refreshes the
 * rows and money label on success. A shared processing flag serialises taps across both groups.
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
import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeTransferInAdapter;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameFactory;

import java.util.ArrayList;

public class UpgradeTransferInFragment extends Fragment {
    /**
     * Keys that newInstance writes into the arguments bundle and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Rows of the interest group and the buy group. Both are replaced together on every reload.
     */
    private ArrayList<GameUpgrade> entriesInterest = new ArrayList<>();
    private ArrayList<GameUpgrade> entriesBuy = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeTransferInAdapter adapter;
    /**
     * A single flag shared by both callbacks, so a tap in either group is ignored while another is
     * being handled.
     */
    private boolean processing = false;

    public UpgradeTransferInFragment() {}

    @SuppressWarnings("SameParameterValue")
    public static UpgradeTransferInFragment newInstance(String param1, String param2) {
        UpgradeTransferInFragment fragment = new UpgradeTransferInFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing if the fragment was created directly with the no-argument
        // constructor, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a reset pending no view is built, so adapter is never created.
        if(GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_transfer_in, container, false);

        rvList = v.findViewById(R.id.rvList);
        initRecyclerView();
        ((UpgradeActivity) getActivity()).refreshCountButton();
        ((UpgradeActivity) getActivity()).refreshMoneyLabel(false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stops before reload, which needs the adapter that onCreateView skipped creating.
        if(GameFactory.isGameResetRequired())
            return;

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_TRANSFER_IN");
        // Records 0 as the selected upgrade tab in the user's settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 0;
        reload();
    }

    private void initRecyclerView() {
        // Both initial lists are empty. The adapter receives the real rows when onResume calls
        // reload.
        adapter = new UpgradeTransferInAdapter(entriesInterest, entriesBuy, this.getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        adapter.setItemClickListener(new UpgradeTransferInAdapter.ItemClickListener() {

            @Override
            public void btnInterestPromotePressed(int selectedIndex) {
                // Here selectedIndex is a position within entriesInterest, not within the whole
                // list. With 3 interest rows, index 2 passes (3 >= 3) and index 3 fails (3 >= 4).
                if(entriesInterest.size() >= selectedIndex+1) {

                    if (selectedIndex >= 0 && !processing) {
                        processing = true;

                        GameUpgrade upgrade = entriesInterest.get(selectedIndex);
                        // Interest and buy upgrades are charged under the same transfer-in finance
                        // and stat types.
                        boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                                FinanceType.FINANCE_TYPE_UPGRADE_TRANSFER_IN,
                                StatType.STATS_MONEY_UPGRADE_TRANSFER_IN,
                                UpgradeActivity.getUpgradeCount());

                        if(upgraded) {
                            // Both lists are resubmitted, because the adapter takes them as a
                            // pair.
                            adapter.setDataSet(entriesInterest, entriesBuy);

                            ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                            // The last argument is 0 from the interest callback and 1 from the buy
                            // callback. The flash is only done while the upgrade can still be
                            // bought.
                            if(!upgrade.isDisabled && !upgrade.isMaxed())
                                adapter.flashRow(selectedIndex, rvList, 0);
                        }

                        processing = false;
                    }
                }
            }

            @Override
            public void btnBuyPromotePressed(int selectedIndex) {
                // The check is made against entriesBuy, since this index comes from the buy
                // group's callback.
                if(entriesBuy.size() >= selectedIndex+1) {

                    if (selectedIndex >= 0 && !processing) {
                        processing = true;

                        GameUpgrade upgrade = entriesBuy.get(selectedIndex);
                        boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                                FinanceType.FINANCE_TYPE_UPGRADE_TRANSFER_IN,
                                StatType.STATS_MONEY_UPGRADE_TRANSFER_IN,
                                UpgradeActivity.getUpgradeCount());

                        if(upgraded) {
                            adapter.setDataSet(entriesInterest, entriesBuy);

                            ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                            // Passes 1 here, where the interest callback passes 0.
                            if(!upgrade.isDisabled && !upgrade.isMaxed())
                                adapter.flashRow(selectedIndex, rvList, 1);
                        }

                        // Cleared on both success and failure so the next tap in either group is
                        // accepted.
                        processing = false;
                    }
                }
            }
        });
    }

    /**
     * Row order follows the order of the keys that UserUpgrades.getPlayerInterestKeys returns.
     */
    private ArrayList<GameUpgrade> buildInterestEntries() {
        ArrayList<GameUpgrade> interestEntries = new ArrayList<>();

        for(UpgradeType upgradeType : UserUpgrades.getPlayerInterestKeys()) {
            interestEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return interestEntries;
    }

    /**
     * Same lookup as buildInterestEntries, but over UserUpgrades.getPlayerBuyKeys.
     */
    private ArrayList<GameUpgrade> buildBuyEntries() {
        ArrayList<GameUpgrade> buyEntries = new ArrayList<>();

        for(UpgradeType upgradeType : UserUpgrades.getPlayerBuyKeys()) {
            buyEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return buyEntries;
    }

    /**
     * Both groups are rebuilt before a single setDataSet, so the adapter never receives one fresh
     * list paired with one stale list.
     */
    public void reload() {
        entriesInterest = buildInterestEntries();
        entriesBuy = buildBuyEntries();
        adapter.setDataSet(entriesInterest, entriesBuy);
    }
}
