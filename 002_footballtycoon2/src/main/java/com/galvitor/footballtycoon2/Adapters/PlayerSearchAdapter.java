/*
 * The player search list: the same rows, data set and click listener as the squad list, so it is
 * TeamsAdapter under the name PlayerSearchActivity uses.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;

import com.galvitor.footballtycoon2.Models.FootyPerson;

import java.util.ArrayList;

public class PlayerSearchAdapter extends TeamsAdapter {

    public PlayerSearchAdapter(ArrayList<FootyPerson> data, Context context) {
        super(data, context);
    }
}
