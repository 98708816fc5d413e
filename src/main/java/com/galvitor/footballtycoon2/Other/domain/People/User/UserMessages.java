/*
 * Holds the user's inbox as a list of TextMessage objects. Other user classes append to it through
 * addMessageFrom, and each message is stamped with the current season and week. A new game clears
 * the list and posts the welcome message, weekly processing adds a random tip in week 20, and load
 * and save persist the whole list as compressed JSON.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Messages.TextMessage;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.StringCompressUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Used to store the set of messages the user receives
 */
public class UserMessages {

    public static final String PERSIST_MESSAGES_TAG = "UserMessages.messages";

    /**
     * Set of all the messages received
     */
    public ArrayList<TextMessage> messages;

    private Context context;

    public UserMessages(Context c) {
        context = c;
        messages = new ArrayList<>();
    }

    public void newGame(Context c) {
        context = c;
        messages.clear();
        addStartingMessages();
    }

    public void continueGame() {}

    public void newSeason() {
        // no-op
    }

    /**
     * Controls the processing of the messages during the season
     * 1. Adds a random game tip message to the user in week 20
     */
    public void weeklyProcessing() {
        if (FTApp.userManager.userSeason.weekOfYearNo == 20) addRandomGameTipMessage();
    }

    /**
     * Adds a message to the user's messages array
     * @param from Name of the sender
     * @param subject Subject of the message
     * @param body Body of the message
     * @param iconName name of the icon used
     */
    public void addMessageFrom(String from, String subject, String body, String iconName) {
        // Season and week are stored one higher than the counters, so season 0, week 0 is stamped
        // as season 1, week 1.
        messages.add(new TextMessage(FTApp.userManager.userSeason.seasonsPlayed + 1, FTApp.userManager.userSeason.weekOfYearNo + 1, from, subject, body, iconName));
    }

    public void removeAll() {
        messages.clear();
    }

    /**
     * Add the default messages game on start: lazy boy starter message
     */
    public void addStartingMessages() {
        // Sent with a null icon name, unlike the tip message, which names its icon.
        addMessageFrom(GameGlobals.MESSAGE_NAME_LAZY_BOY, "", context.getResources().getString(R.string.Message_0001), null);
    }

    /**
     * Adds a message to the user with a random game tip
     */
    public void addRandomGameTipMessage() {

        ArrayList<String> keys = new ArrayList<>();

        // Builds the resource names Tip_01 to Tip_32; %02d pads the number, so i = 5 gives Tip_05.
        for (int i = 1; i <= 32; i++) {
            keys.add(String.format(Locale.UK,"Tip_%02d", i));
        }
        // Tip_26 is dropped from the draw when remote config disallows logo import.
        if (!FTApp.remoteConfigFactory.allowLogoImport) keys.remove("Tip_26");

        String randomKey = HelperMaths.pickRandomFromArray(keys);
        // The key is resolved by name at runtime, so every generated name needs a matching string
        // resource.
        String message = ResourceUtil.getString(context, randomKey);
        addMessageFrom(GameGlobals.MESSAGE_NAME_LAZY_BOY, "", message, "LightBuld");
    }

    public void load(Context context, FSDB db, Gson gson) {
        this.context = context;
        // Replaces the list with the deserialized one instead of merging into it.
        messages = gson.fromJson(StringCompressUtil.decompressString(db.getString(PERSIST_MESSAGES_TAG)), new TypeToken<ArrayList<TextMessage>>(){}.getType());
    }

    public void save(FSDB db, Gson gson) {
        db.putString(PERSIST_MESSAGES_TAG, StringCompressUtil.compressString(gson.toJson(messages)));
    }
}
