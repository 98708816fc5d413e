/*
 * The player search list: the same rows, data set and click listener as the squad list, so it is
 * TeamsAdapter under the name PlayerSearchActivity uses, except that its rows keep their role labels
 * when the squad screen is sorted by the manager's selection (teamSquadSort 4 labels rows by squad
 * slot, which means nothing in a search).
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FootyPerson;

import java.util.ArrayList;

public class PlayerSearchAdapter extends TeamsAdapter {

    public PlayerSearchAdapter(ArrayList<FootyPerson> data, Context context) {
        super(data, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int posn) {
        int squadSort = FTApp.userManager.userSettings.teamSquadSort;
        FTApp.userManager.userSettings.teamSquadSort = 0;
        super.onBindViewHolder(holder, posn);
        FTApp.userManager.userSettings.teamSquadSort = squadSort;
    }
}
