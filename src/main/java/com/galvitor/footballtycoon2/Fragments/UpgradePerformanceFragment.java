/*
 * Shows the club's performance-bonus upgrades as a vertical list and lets the player buy them.
 * onCreateView builds the list, and onResume fills it through reload. Each row is the user's
 * current GameUpgrade for one key from getPerformanceKeys. A tap on a row hands that upgrade to
 * the hosting UpgradeActivity's promoteUpgrade. On success the rows and the money label are
 * refreshed. The host activity must be an UpgradeActivity, because every call to getActivity is
 * cast to that type.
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

public class UpgradePerformanceFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Rows currently shown. It starts empty and is replaced, not cleared, by each reload.
     */
    private ArrayList<GameUpgrade> entries = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeDefaultAdapter adapter;
    /**
     * Set while a tap is being handled, so that a second tap arriving meanwhile is ignored.
     */
    private boolean processing = false;

    public UpgradePerformanceFragment() {}

    /**
     * Builds a UpgradePerformanceFragment and stores both strings in its arguments under the keys
     * above.
     */
    @SuppressWarnings("SameParameterValue")
    public static UpgradePerformanceFragment newInstance(String param1, String param2) {
        UpgradePerformanceFragment fragment = new UpgradePerformanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created through the no-argument constructor
        // without setArguments, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null skips inflation and list setup, so adapter stays unset for this instance.
        if(GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_stadium, container, false);

        rvList = v.findViewById(R.id.rvList);
        // The adapter is created here, and reload in onResume depends on it already existing.
        initRecyclerView();
        ((UpgradeActivity) getActivity()).refreshCountButton();
        ((UpgradeActivity) getActivity()).refreshMoneyLabel(false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This mirrors the check in onCreateView. When a reset is required no adapter was built,
        // so stopping here keeps reload from running without one.
        if(GameFactory.isGameResetRequired())
            return;

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_PERFORMANCE");
        // Stores 5 as the selected upgrade tab in the user's settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 5;
        reload();
    }

    private void initRecyclerView() {

        // The adapter is first given the empty initial list. The real rows arrive when onResume
        // calls reload.
        adapter = new UpgradeDefaultAdapter(entries, this.getContext(), ((UpgradeActivity) getActivity()));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        // The lambda reads the field entries at tap time, so after a reload it indexes the newly
        // built list rather than the one the adapter started with.
        adapter.setItemClickListener(selectedIndex -> {
            // This is a bounds check on the upper end. With 13 rows, index 12 passes (13 >= 13)
            // but index 13 fails (13 >= 14). The lower bound is tested on the next condition.
            if(entries.size() >= selectedIndex+1) {

                if (selectedIndex >= 0 && !processing) {
                    processing = true;

                    GameUpgrade upgrade = entries.get(selectedIndex);
                    // promoteUpgrade gets the performance finance and stat types plus the
                    // activity's current upgrade count. Its boolean result says whether the
                    // upgrade actually happened.
                    boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                            FinanceType.FINANCE_TYPE_UPGRADE_PERFORMANCE,
                            StatType.STATS_MONEY_UPGRADE_PERFORMANCE,
                            UpgradeActivity.getUpgradeCount());

                    if(upgraded) {
                        // The same list is passed again so the adapter redraws rows whose upgrade
                        // state promoteUpgrade changed.
                        adapter.setDataSet(entries);

                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                        // A row is flashed only when the upgrade can still be bought again, that
                        // is when it is neither disabled nor maxed.
                        if(!upgrade.isDisabled && !upgrade.isMaxed())
                            adapter.flashRow(selectedIndex, rvList);
                    }

                    // The flag is cleared whether or not the upgrade succeeded, so the next tap is
                    // accepted.
                    processing = false;
                }
            }
        });
    }

    /**
     * Looks up one GameUpgrade per key, in key order, so the row order on screen is the order of
     * getPerformanceKeys.
     */
    private ArrayList<GameUpgrade> buildPerformanceEntries() {
        ArrayList<GameUpgrade> performanceEntries = new ArrayList<>();

        for (UpgradeType upgradeType : getPerformanceKeys()) {
            performanceEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return performanceEntries;
    }

    private List<UpgradeType> getPerformanceKeys() {
        // These are the 13 performance upgrade keys, fixed in this order. Arrays.asList returns a
        // fixed-size list.
        List<UpgradeType> performanceKeys = Arrays.asList(
                UpgradeType.UPGRADE_PERFORMANCE_WIN_GAME,
                UpgradeType.UPGRADE_PERFORMANCE_DRAW_GAME,
                UpgradeType.UPGRADE_PERFORMANCE_LOSE_GAME,
                UpgradeType.UPGRADE_PERFORMANCE_GOAL_BONUS,
                UpgradeType.UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS,
                UpgradeType.UPGRADE_PERFORMANCE_MOTM,
                UpgradeType.UPGRADE_PERFORMANCE_CHAMPS_BONUS,
                UpgradeType.UPGRADE_PERFORMANCE_PROMOTE_BONUS,
                UpgradeType.UPGRADE_PERFORMANCE_RELEGATE_BONUS,
                UpgradeType.UPGRADE_PERFORMANCE_TOP_HALF,
                UpgradeType.UPGRADE_PERFORMANCE_BOTTOM_HALF,
                UpgradeType.UPGRADE_PERFORMANCE_TV_RIGHTS,
                UpgradeType.UPGRADE_PERFORMANCE_LEAGUE_MERIT
        );

        return performanceKeys;
    }

    /**
     * Rebuilds the rows from the user's current upgrades and hands the new list to the adapter.
     * Both steps are needed, because the adapter keeps whatever list it was last given.
     */
    public void reload() {
        entries = buildPerformanceEntries();
        adapter.setDataSet(entries);
    }
}
