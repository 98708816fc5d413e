/*
 * Drives the about screen under Robolectric with real clicks and checks what each button leads to:
 * the privacy intent, the version and info popups, the other-games list and leaving with Back. The
 * reset test first turns sound and music off and puts an entry in FSDB, then checks that No keeps
 * everything and Yes gives sound and music "1", empties the store and leaves the main menu with
 * nothing to continue. Every click idles the main looper, so dialogs and posted work have run
 * before each assertion.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Popup.FSHorizontalImageDialog;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest
{
    /**
     * performClick alone leaves posted and delayed work on the main looper unrun; idling 500 ms of
     * simulated time lets handlers, dialog shows and dismissals finish before the caller checks
     * the result.
     */
    private static void click(View v)
    {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Reads the message of a popup whose layout has a text_dialog view.
     */
    private static String dialogText(Dialog d)
    {
        return ((TextView) d.findViewById(R.id.text_dialog)).getText().toString();
    }

    @Test
    public void aboutOpensPrivacyVersionInfoAndTheOtherGamesAndBackLeaves()
    {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();

        click(a.findViewById(R.id.btnPrivacy));
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once and a later call sees only newer ones.
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(GameGlobals.PRIVACY_POLICY, privacy.getDataString());

        click(a.findViewById(R.id.btnGameVersion));
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version instanceof FSHorizontalImageDialog);
        // The version text starts with the game uuid upper-cased with the UK locale, so the
        // expected string is built from the same call.
        assertEquals(GameKeyFactory.getGameUUID(a).toUpperCase(Locale.UK) + " - Version 1.0.8.11", dialogText(version));
        click(version.findViewById(R.id.btn_yes));
        assertFalse(version.isShowing());

        click(a.findViewById(R.id.btnInfo));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.About_Title1), dialogText(info));
        // The info popup hides its No button and can only be closed with Yes.
        assertEquals(View.GONE, info.findViewById(R.id.btn_no).getVisibility());
        click(info.findViewById(R.id.btn_yes));

        RecyclerView games = a.findViewById(R.id.rvOtherGames);
        assertEquals(8, games.getAdapter().getItemCount());
        View first = games.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Football Superstar 2", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        click(first);
        assertEquals("https://play.google.com/store/apps/details?id=com.galvitor.footballsuperstar2", shadowOf(a).getNextStartedActivity().getDataString());
        // Row 3 may lie outside the laid-out rows; scrolling and idling runs a layout pass so its
        // view holder exists instead of the lookup returning null.
        games.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(games.findViewHolderForAdapterPosition(3).itemView);
        // Null here means no intent was started since the one checked above.
        assertNull("a game without a store link opens nothing", shadowOf(a).getNextStartedActivity());

        click(a.findViewById(R.id.btnBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetAfterConfirmingTurnsSoundAndMusicOnAndClearsTheSave()
    {
        // Gives every media source a 4000 ms duration and no preparation delay, so any MediaPlayer
        // the screen sets up has media info in Robolectric's shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Sound and music start switched off and the store holds an entry, so each effect of the
        // reset is visible afterwards.
        UserDefaultsManager.setOption(FTApp.appContext, UserDefaultsManager.sound, "0");
        UserDefaultsManager.setOption(FTApp.appContext, UserDefaultsManager.music, "0");
        FSDB db = new FSDB(FTApp.appContext);
        db.putString("PERSIST_USER_PLAYER_SAVE", "1");
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();

        click(a.findViewById(R.id.btnReset));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        // Answering No must leave the stored entry as it was.
        assertEquals("No keeps the save", "1", db.getString("PERSIST_USER_PLAYER_SAVE"));

        click(a.findViewById(R.id.btnReset));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.About_ResetGameDesc), dialogText(confirm));
        click(confirm.findViewById(R.id.btn_yes));
        // Both options read "1" after Yes; getOption also falls back to "1" for these keys when
        // they are unset.
        assertEquals("1", UserDefaultsManager.getOption(a, UserDefaultsManager.sound));
        assertEquals("1", UserDefaultsManager.getOption(a, UserDefaultsManager.music));
        assertTrue(db.getAll().isEmpty());
        // A fresh main menu built after the reset reads the emptied store and keeps its continue
        // button disabled.
        assertFalse(Robolectric.buildActivity(MainMenuActivity.class).setup().get().findViewById(R.id.btnContinue).isEnabled());
    }
}
