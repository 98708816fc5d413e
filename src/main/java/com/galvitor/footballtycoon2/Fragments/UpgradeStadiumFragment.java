/*
 * Shows the stadium upgrades as a vertical list and lets the player buy them. onCreateView
 * inflates the layout and wires the adapter, and onResume loads rows through reload. Each row is
 * the user's current GameUpgrade for one key from getStadiumKeys. A tap passes that upgrade to the
 * host UpgradeActivity's promoteUpgrade, then refreshes the rows and the money label on success.
 * Every getActivity result is cast to UpgradeActivity, so that is the only host this fragment can
 * run in.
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

public class UpgradeStadiumFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance (writer) and onCreate (reader).
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Rows currently on screen. The list is swapped for a new one on each reload.
     */
    private ArrayList<GameUpgrade> entries = new ArrayList<>();

    private RecyclerView rvList;
    private UpgradeDefaultAdapter adapter;
    /**
     * Guards against a second tap being handled while one is still in progress.
     */
    private boolean processing = false;

    public UpgradeStadiumFragment() {}

    /**
     * Returns a UpgradeStadiumFragment carrying both strings in its arguments.
     */
    @SuppressWarnings("SameParameterValue")
    public static UpgradeStadiumFragment newInstance(String param1, String param2) {
        UpgradeStadiumFragment fragment = new UpgradeStadiumFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment is built without setArguments, and the two
        // fields then remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when a reset is required, leaving rvList and adapter unset.
        if(GameFactory.isGameResetRequired())
            return null;

        View v = inflater.inflate(R.layout.fragment_upgrade_stadium, container, false);

        rvList = v.findViewById(R.id.rvList);
        initRecyclerView();
        ((UpgradeActivity) getActivity()).refreshCountButton();
        ((UpgradeActivity) getActivity()).refreshMoneyLabel(false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same check as onCreateView. This keeps reload from touching an adapter that was never
        // created.
        if(GameFactory.isGameResetRequired())
            return;

        ((UpgradeActivity) getActivity()).displayHelpPanel("HELP_POPUP_UPGRADE_STADIUM");
        // Records 2 as the selected upgrade tab in the user's settings.
        FTApp.userManager.userSettings.upgradeTabSelected = 2;
        reload();
    }

    private void initRecyclerView() {

        // The adapter starts with the empty initial list, and reload supplies the real rows.
        adapter = new UpgradeDefaultAdapter(entries, this.getContext(), ((UpgradeActivity) getActivity()));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        // The lambda reads the entries field when tapped, so it always indexes the list most
        // recently built by reload.
        adapter.setItemClickListener(selectedIndex -> {
            // This is the upper bound check. With 10 stadium rows, index 9 passes (10 >= 10) and
            // index 10 fails (10 >= 11).
            if(entries.size() >= selectedIndex+1) {

                if (selectedIndex >= 0 && !processing) {
                    processing = true;

                    GameUpgrade upgrade = entries.get(selectedIndex);
                    // The stadium finance and stat types and the activity's upgrade count go to
                    // promoteUpgrade, which reports whether the upgrade went through.
                    boolean upgraded = ((UpgradeActivity)getActivity()).promoteUpgrade(upgrade,
                            FinanceType.FINANCE_TYPE_UPGRADE_STADIUM,
                            StatType.STATS_MONEY_UPGRADE_STADIUM,
                            UpgradeActivity.getUpgradeCount());

                    if(upgraded) {
                        // The same list is resubmitted so the adapter redraws the changed row.
                        adapter.setDataSet(entries);

                        ((UpgradeActivity)getActivity()).refreshMoneyLabel(true);

                        // Flashing is skipped once the upgrade is disabled or maxed, because it
                        // can no longer be bought.
                        if(!upgrade.isDisabled && !upgrade.isMaxed())
                            adapter.flashRow(selectedIndex, rvList);
                    }

                    processing = false;
                }
            }
        });
    }

    /**
     * One GameUpgrade is fetched per stadium key, keeping the order of getStadiumKeys as the
     * on-screen row order.
     */
    private ArrayList<GameUpgrade> buildStadiumEntries() {
        ArrayList<GameUpgrade> stadiumEntries = new ArrayList<>();

        for(UpgradeType upgradeType : getStadiumKeys()) {
            stadiumEntries.add(FTApp.userManager.userUpgrades.getUpgrade(upgradeType));
        }

        return stadiumEntries;
    }

    private List<UpgradeType> getStadiumKeys() {
        // These are the ten stadium upgrade keys in display order. Arrays.asList gives a
        // fixed-size list.
        List<UpgradeType> stadiumKeys = Arrays.asList(
                UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY,
                UpgradeType.UPGRADE_STADIUM_CAPACITY,
                UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MAX,
                UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MIN,
                UpgradeType.UPGRADE_STADIUM_TICKET_PRICE,
                UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COUNT,
                UpgradeType.UPGRADE_STADIUM_EXEC_BOX_COST,
                UpgradeType.UPGRADE_STADIUM_CLUB_SHOP,
                UpgradeType.UPGRADE_STADIUM_CLUB_BAR,
                UpgradeType.UPGRADE_STADIUM_PITCH_SPONSOR
        );

        return stadiumKeys;
    }

    /**
     * Replaces the rows with freshly looked-up upgrades and passes them to the adapter, which
     * otherwise keeps showing the previous list.
     */
    public void reload() {
        entries = buildStadiumEntries();
        adapter.setDataSet(entries);
    }
}
