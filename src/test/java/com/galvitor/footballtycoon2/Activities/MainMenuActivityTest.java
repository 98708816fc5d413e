/*
 * Tests the main menu and the sound, music, language and contact features reached from it, under
 * Robolectric. Before each test newProcess resets state that outlives a test: the private
 * musicStartupState static is set by reflection, SoundPoolPlayer is released, and
 * ShadowMediaPlayer gets fixed media info plus a listener that collects every MediaPlayer created
 * into players. musicPlaying looks only at the most recently created player. idle advances the
 * clock in 100 ms steps, so frame-driven animations move forward with it. Language tests rely on
 * NEW_GAME being in the same order as LanguagesSupported.
 */
package com.galvitor.footballtycoon2.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.Internationalisation.LanguagesSupported;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.TestGame;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.LocaleHelper;
import com.galvitor.footballtycoon2.Utils.Popup.FSInfoDialog;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest
{
    /** MainMenu_NewGame in the order the language button cycles. */
    private static final String[] NEW_GAME = {"New Game", "新游戏", "Nueva partida", "Nouvelle partie", "Yeni Oyun",
            "Nuova partita", "ニューゲーム", "새 게임", "Neues Spiel", "Novo jogo", "Новая игра"};

    /**
     * Filled by the create listener in creation order; each test instance starts with an empty
     * list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Context ctx;

    @Before
    public void newProcess() throws Exception
    {
        ctx = FTApp.appContext;
        // app statics outlive a Robolectric test: start each one as a fresh process would
        Field state = MainMenuActivity.class.getDeclaredField("musicStartupState");
        state.setAccessible(true);
        state.set(null, -1);
        SoundPoolPlayer.release();
        // Every media source reports a 4000 ms duration and no preparation delay, so players
        // prepare and start as if a real file were loaded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Keeps every player the app creates so that musicPlaying can find the latest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static void idle(long ms)
    {
        // in steps, so that paused animation frames run on the way
        for (long t = 0; t < ms; t += 100)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void click(View v)
    {
        v.performClick();
        idle(500);
    }

    private boolean musicPlaying()
    {
        // An empty list means no music was ever created, which reads as not playing.
        return !players.isEmpty() && shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private static String label(MainMenuActivity a, int id)
    {
        return ((FSButton) a.findViewById(id)).getLabel().getText().toString();
    }

    @Test
    public void launcherActivityStartsAndShowsTheMainMenuButtons()
    {
        // Resolved from the manifest, so this also proves MainMenuActivity is the launcher screen.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.btnNewGame, R.id.btnContinue, R.id.btnMoreGames, R.id.btnSound, R.id.btnMusic, R.id.btnLanguage, R.id.btnContact})
        {
            assertTrue(a.findViewById(id).isShown());
        }
        assertEquals("New Game", label(a, R.id.btnNewGame));
        assertEquals("Continue", label(a, R.id.btnContinue));
        assertEquals("Other Games", label(a, R.id.btnMoreGames));
    }

    @Test
    public void openingTheGamePlaysTheIntroAndStartsTheMusic()
    {
        // animation frames follow the clock, as on a device
        ShadowChoreographer.setPaused(true);
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Child count before the intro adds its overlay.
        int children = content.getChildCount();
        View crown = a.findViewById(R.id.badgeCrown);
        assertEquals(View.INVISIBLE, crown.getVisibility());

        // At 400 ms the intro is partway through: one extra child covers the content, the music
        // has started, and the crown is only partly faded in and still above its resting place.
        idle(400);
        assertEquals("the white flash covers the menu", children + 1, content.getChildCount());
        assertTrue(musicPlaying());
        assertTrue("the crown is still dropping", crown.getAlpha() < 1f && crown.getTranslationY() < 0);

        // By 3400 ms the overlay is gone, the crown is fully shown and rests rotated 15 degrees,
        // and the badge pieces are visible at full alpha.
        idle(3000);
        assertEquals(children, content.getChildCount());
        assertEquals(1f, crown.getAlpha(), 0.01f);
        assertEquals(15f, crown.getRotation(), 0.01f);
        for (int id : new int[]{R.id.badgeShieldLeft, R.id.badgeBall, R.id.badge1, R.id.badge8, R.id.badgestar7})
        {
            assertTrue(a.findViewById(id).isShown());
            assertEquals(1f, a.findViewById(id).getAlpha(), 0.01f);
        }
    }

    @Test
    public void soundAndMusicButtonsFlipTheirOptionsDimAndStopOrStartTheMusic()
    {
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Waits out the intro so its animations do not change the buttons' alpha during the
        // checks.
        idle(3000);
        View sound = a.findViewById(R.id.btnSound);
        View music = a.findViewById(R.id.btnMusic);

        // Each tap flips the stored option between 1 and 0, and the button is dimmed to half alpha
        // while off.
        click(sound);
        assertEquals("0", UserDefaultsManager.getOption(a, UserDefaultsManager.sound));
        assertEquals(0.5f, sound.getAlpha(), 0.01f);
        click(sound);
        assertEquals("1", UserDefaultsManager.getOption(a, UserDefaultsManager.sound));
        assertEquals(1f, sound.getAlpha(), 0.01f);

        assertTrue(musicPlaying());
        // Turning music off stops the latest player; turning it on again must leave a player
        // started.
        click(music);
        assertEquals("0", UserDefaultsManager.getOption(a, UserDefaultsManager.music));
        assertEquals(0.5f, music.getAlpha(), 0.01f);
        assertFalse(musicPlaying());
        click(music);
        assertEquals("1", UserDefaultsManager.getOption(a, UserDefaultsManager.music));
        assertEquals(1f, music.getAlpha(), 0.01f);
        assertTrue(musicPlaying());
    }

    @Test
    public void languageButtonCyclesTheElevenLanguagesAndTheChoiceSurvivesARestart()
    {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // Starts at 1 because the first tap moves from ordinal 0 to ordinal 1; at i = 11 the index
        // is 11 % 11 = 0, so the full cycle ends in English again.
        for (int i = 1; i <= LanguagesSupported.values().length; i++)
        {
            click(controller.get().findViewById(R.id.btnLanguage));
            // The activity is fetched from the controller after each tap rather than kept, so a
            // recreated instance is still the one checked.
            MainMenuActivity a = controller.get();
            int lang = i % NEW_GAME.length;
            assertEquals(LanguagesSupported.values()[lang], LocaleHelper.getSavedLanguage(a));
            assertEquals(NEW_GAME[lang], label(a, R.id.btnNewGame));
            TextView thanks = a.findViewById(R.id.txtThanks);
            // The thanks text is shown only while Chinese is selected.
            assertEquals(lang == LanguagesSupported.LANG_CHN.ordinal(), thanks.isShown());
            if (i == 2)
            {
                // a new process opens in the stored language (Spanish)
                TestGame.freshProcess(ctx);
                // Built after freshProcess, this screen can only get Spanish from the stored
                // choice.
                MainMenuActivity restarted = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
                assertEquals("Nueva partida", label(restarted, R.id.btnNewGame));
                assertEquals("Continuar", label(restarted, R.id.btnContinue));
            }
        }
        // The controller's screen must also be back to English after the full cycle.
        assertEquals("New Game", label(controller.get(), R.id.btnNewGame));
    }

    /** Every text a screen shows, its buttons' labels included. */
    private static List<String> texts(View v, List<String> out)
    {
        // Walks the tree depth first; a hidden parent's children are still visited, but isShown is
        // false for them, so none of them is added.
        if (v instanceof TextView && v.isShown())
        {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void thePickedLanguageReadsOnTheOtherScreensToo() throws Exception
    {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // Taps until German is stored; the loop ends because the button cycles through every
        // language.
        while (LocaleHelper.getSavedLanguage(ctx) != LanguagesSupported.LANG_GER)
        {
            click(controller.get().findViewById(R.id.btnLanguage));
        }
        // The game is created after the choice, so every screen built below opens in German.
        TestGame.newGameWithClub(ctx);
        View about = Robolectric.buildActivity(AboutActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(texts(about, new ArrayList<>()).containsAll(List.of("Datenschutz", "Zurücksetzen", "Zurück")));
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        assertTrue(texts(menu.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Kader", "Liga", "Zurück")));
        click(menu.findViewById(R.id.btnLeague));
        // The league screen is built from the intent the menu's League button recorded.
        Intent league = shadowOf(menu).getNextStartedActivity();
        View table = Robolectric.buildActivity(LeagueActivity.class, league).setup().get().getWindow().getDecorView();
        assertTrue(texts(table, new ArrayList<>()).containsAll(List.of("Verein", "Pkt")));
    }

    @Test
    public void contactYesMailsTheSaveAsABugReportAndNoSendsTheGeneralMail() throws Exception
    {
        FSDB db = new FSDB(ctx);
        // Stored values give the export known content to search for.
        db.putString("PERSIST_USER_PLAYER_SAVE", "1");
        db.putString("UserSettings", "my-settings");
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        click(a.findViewById(R.id.btnContact));
        // Yes writes exportFile.dtd into the files dir and starts a chooser; the mail itself is
        // the intent inside the chooser's EXTRA_INTENT.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        String export = new String(Files.readAllBytes(new File(a.getFilesDir(), "exportFile.dtd").toPath()));
        assertTrue(export.contains("my-settings") && export.contains("PERSIST_USER_PLAYER_SAVE"));
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(a.getString(R.string.MainMenu_ContactUsBug), mail.getStringExtra(Intent.EXTRA_TEXT));
        // The attachment is shared as a content URI under the app's provider authority rather than
        // as a file path.
        assertEquals(Uri.parse("content://com.galvitor.footballtycoon2.provider/files/exportFile.dtd"), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        click(a.findViewById(R.id.btnContact));
        // No sends the comment text with no attachment.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.MainMenu_ContactUsComment), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void continueIsDisabledWithoutASaveAndItsTapDoesNothing()
    {
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        View cont = a.findViewById(R.id.btnContinue);
        // A new process has no stored save, so Continue is disabled and its tap starts nothing.
        assertFalse(cont.isEnabled());
        click(cont);
        assertNull(shadowOf(a).getNextStartedActivity());

        // Other Games must open the about screen.
        click(a.findViewById(R.id.btnMoreGames));
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beepsAreSilentWhileSoundIsOffAndNoMusicStartsWhileMusicIsOff() throws Exception
    {
        // The first beep makes SoundPoolPlayer create its pool, which is then read by reflection
        // and its record of played sounds cleared.
        SoundPoolPlayer.playBeep(ctx, 0);
        Field f = SoundPoolPlayer.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        SoundPool pool = (SoundPool) f.get(null);
        shadowOf(pool).clearPlayed();

        UserDefaultsManager.setOption(ctx, UserDefaultsManager.sound, "0");
        // Only this call runs with sound off; the assertions then require flash0 never to have
        // played and chat2 to have played.
        SoundPoolPlayer.playBeep(ctx, 9);
        UserDefaultsManager.setOption(ctx, UserDefaultsManager.sound, "1");
        SoundPoolPlayer.playBeep(ctx, 14);
        SoundPoolPlayer.playBeep(ctx, 99);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.flash0));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.chat2));

        UserDefaultsManager.setOption(ctx, UserDefaultsManager.music, "0");
        // restartMusic must respect the stored music option and leave no player started.
        SoundPoolPlayer.restartMusic(ctx);
        assertFalse(musicPlaying());
    }

    @Test
    public void helpPanelWithoutMessageOrHandlerStillShowsAndCloses()
    {
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Even with null message and handler the dialog must show, hide its No button and close on
        // Yes.
        a.displayHelpPanelCustom(null, null);
        FSInfoDialog dialog = (FSInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        click(dialog.findViewById(R.id.btn_yes));
        assertFalse(dialog.isShowing());
    }
}
