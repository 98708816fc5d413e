/*
 * Tests the inbox screen against the live message list in FTApp.userManager.userMessages. Tapping
 * a row removes that message, and the close button appears only once the list is empty. Under the
 * hack lock-out, taps remove nothing and a dialog shows the hacked text. A MessageActivity built
 * after TestGame.freshProcess finishes at once and starts MainMenuActivity.
 */
package com.galvitor.footballtycoon2.Activities;

import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.click;
import static com.galvitor.footballtycoon2.Activities.GameMenuActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Other.domain.Messages.TextMessage;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest
{
    /**
     * Opens the inbox as a player does, through the game menu's messages button. It builds
     * MessageActivity from the intent the menu started, so any extras the menu sets reach it.
     */
    private static MessageActivity openInbox() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        click(menu.findViewById(R.id.btnMessages));
        return Robolectric.buildActivity(MessageActivity.class, next(menu, MessageActivity.class)).setup().get();
    }

    @Test
    public void tappingRemovesMessagesAndCloseShowsOnceNoneAreLeft() throws Exception
    {
        MessageActivity m = openInbox();
        // This is the list the activity itself edits, so removals show through this reference
        // without reading it again.
        ArrayList<TextMessage> inbox = FTApp.userManager.userMessages.messages;
        RecyclerView rv = m.findViewById(R.id.tblMessages);
        int count = inbox.size();
        assertTrue(count > 0);
        // One row per message, in list order, as the text check on row 0 against message 0 shows.
        assertEquals(count, rv.getAdapter().getItemCount());
        assertEquals(inbox.get(0).message, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvText)).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.btnClose).getVisibility());

        // Remembers the second message so the test can check that the list shifts up after the
        // first is removed; it stays null when there is only one message.
        TextMessage second = count > 1 ? inbox.get(1) : null;
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(count - 1, inbox.size());
        if (second != null) assertEquals(second, inbox.get(0));
        while (!inbox.isEmpty()) click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, m.findViewById(R.id.btnClose).getVisibility());
        click(m.findViewById(R.id.btnClose));
        assertTrue(m.isFinishing());
    }

    @Test
    public void underTheHackLockOutMessagesStayAndTheLockOutIsShown() throws Exception
    {
        MessageActivity m = openInbox();
        // The lock-out is switched on after the screen is open, so the tap itself must check for
        // it, not the screen's creation.
        GameKeyFactory.setHackLockout(m, true);
        int count = FTApp.userManager.userMessages.messages.size();
        RecyclerView rv = m.findViewById(R.id.tblMessages);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(count, FTApp.userManager.userMessages.messages.size());
        assertEquals(count, rv.getAdapter().getItemCount());
        // The lock-out dialog shows the hacked description in its text_dialog view.
        assertEquals(m.getString(R.string.Misc_HackedDesc), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.btnClose).getVisibility());

        // the red dial still leaves
        click(m.findViewById(R.id.btnRedDial));
        assertTrue(m.isFinishing());
        // Leaving by the red dial must not clear the messages that are still there.
        assertFalse(FTApp.userManager.userMessages.messages.isEmpty());
    }

    @Test
    public void restoredAfterTheProcessDiedTheTaskRestartsAtTheMainMenu() throws Exception
    {
        TestGame.newGameWithClub(FTApp.appContext);
        // The activity is built with no intent, as after the process is restored. It must finish
        // and send the user to MainMenuActivity.
        TestGame.freshProcess(FTApp.appContext);
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(m.isFinishing());
        assertEquals(MainMenuActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
