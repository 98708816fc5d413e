/*
 * Main menu screen that plays an intro animation on launch and routes the player to a new game, a
 * saved game, the about screen, contact mail or a language change. onCreate wires every button to
 * onCustomClick and schedules initGameOptions, which runs the badge, flash and music start-up.
 * onResume re-syncs the sound/music alpha and the Continue button with stored options each time
 * the screen returns. A new game wipes the game folders, unpacks the region archives and opens
 * club selection after a fixed delay. Continue loads the save and opens the game menu.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.ImportExport.UserDefaultsImportExport;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Other.Internationalisation.LanguagesSupported;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.DeviceUuidFactory;
import com.galvitor.footballtycoon2.Utils.FSDB;
import com.galvitor.footballtycoon2.Utils.FSProgressIndicator;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LocaleHelper;
import com.galvitor.footballtycoon2.Utils.Popup.FSAlertDialog;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;
import com.galvitor.footballtycoon2.Utils.ZipUtils;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class MainMenuActivity extends BaseActivity implements FSButton.CustomOnClickListener
{
    private FSIconButton btnSound;
    private FSIconButton btnMusic;
    private FSButton btnNewGame;
    private FSButton btnContinue;
    private TextView txtThanks;
    /**
     * Starts at English but is overwritten in onCreate from the saved language; it indexes
     * LanguagesSupported.values() and is cycled by the language button.
     */
    private int currentLocaleIndx = LanguagesSupported.LANG_ENG.ordinal();
    /**
     * Static, so it survives recreate() after a language change; music is auto-started only while
     * it is still -1, i.e. once per process.
     */
    private static int musicStartupState = -1; //use to track sound startup
    /**
     * Eight badge views, each faded and scaled in by initGameOptions with a staggered start.
     */
    private int[] badges = new int[]{R.id.badge1, R.id.badge2, R.id.badge3, R.id.badge4, R.id.badge5, R.id.badge6, R.id.badge7, R.id.badge8};
    /**
     * Seven star views, staggered after the badges.
     */
    private int[] badgestars = new int[]{R.id.badgestar1, R.id.badgestar2, R.id.badgestar3, R.id.badgestar4, R.id.badgestar5, R.id.badgestar6, R.id.badgestar7};
    /**
     * Asset archive names that startNewGame extracts one by one into GameData/Regions.
     */
    private String[] regions = new String[]
    {
        // Regions (alphabetical order)
        "Austria.zip",
        "Belgium.zip",
        "Croatia.zip",
        "Cyprus.zip",
        "Czech Republic.zip",
        "Denmark.zip",
        "England.zip",
        "France.zip",
        "Germany.zip",
        "Greece.zip",
        "Hungary.zip",
        "Ireland.zip",
        "Italy.zip",
        "Netherlands.zip",
        "Northern Ireland.zip",
        "Norway.zip",
        "Poland.zip",
        "Portugal.zip",
        "Romania.zip",
        "Russia.zip",
        "Scotland.zip",
        "Serbia.zip",
        "Spain.zip",
        "Sweden.zip",
        "Switzerland.zip",
        "Turkey.zip",
        "Ukraine.zip"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnSound = findViewById(R.id.btnSound);
        btnMusic = findViewById(R.id.btnMusic);
        btnNewGame = findViewById(R.id.btnNewGame);
        btnContinue = findViewById(R.id.btnContinue);
        txtThanks = findViewById(R.id.txtThanks);
        ((FSButton)findViewById(R.id.btnMoreGames)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnNewGame)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnContact)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnSound)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnMusic)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnLanguage)).setCustomClickListener(this);
        ((FSButton)findViewById(R.id.btnContinue)).setCustomClickListener(this);
        // Restores the index of the persisted language so the language button cycles on from the
        // current one.
        currentLocaleIndx = LocaleHelper.getSavedLanguage(this).ordinal();
        // Posts the intro animations and music start to the main thread to run 300 ms after
        // creation.
        new Handler(getMainLooper()).postDelayed(()->{initGameOptions();}, 300);
        UUID uuid = new DeviceUuidFactory(this).getDeviceUuid();
        // An explicit locale keeps the upper-case mapping of the id the same whatever UI language
        // is active.
        UserDefaultsManager.setOption(this, UserDefaultsManager.uuid, uuid.toString().toUpperCase(Locale.UK));
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-reads the options and the save flag on every return, since other screens can change
        // them.
        refreshUI();
        refreshContinueBtn();
    }
    /**
     * Overlays a full-screen white view that fades in over a tenth of duration, beeps, fades out
     * over the rest, then removes itself; both arguments are seconds. For flash(0.5f, 0.5f): 500
     * ms wait, 50 ms fade-in, 450 ms fade-out.
     */
    public void flash(float duration, float delay)
    {
        final View flash = new View(this);
        flash.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flash.setBackgroundColor(Color.WHITE);
        flash.setAlpha(0);
        final ViewGroup parent = findViewById(android.R.id.content);
        // Added to the root content view and brought to the front so the white layer covers the
        // whole menu.
        parent.addView(flash);
        flash.bringToFront();

        final float appearDuration = duration / 10.0f;
        final float disappearDuration = duration - appearDuration;

        flash.postDelayed(new Runnable() {
            public void run()
            {
                flash.animate().alpha(1).setDuration((long)(appearDuration * 1000)).setInterpolator(new LinearInterpolator()).withEndAction(new Runnable() {
                    public void run()
                    {
                        // The beep plays at peak brightness, between the two fades.
                        SoundPoolPlayer.playBeep(MainMenuActivity.this, 9);
                        flash.animate().alpha(0).setDuration((long)(disappearDuration * 1000)).setInterpolator(new DecelerateInterpolator()).withEndAction(new Runnable() {
                            public void run()
                            {
                                parent.removeView(flash);
                            }
                        }).start();
                    }
                }).start();
            }
        }, (long)(delay * 1000));
    }
    private void refreshUI()
    {
        // Options are stored as strings, where "1" means on; anything else counts as off.
        boolean soundOn = UserDefaultsManager.getOption(this, UserDefaultsManager.sound).equals("1");
        boolean musicOn = UserDefaultsManager.getOption(this, UserDefaultsManager.music).equals("1");
        // A disabled option is shown by dimming its button to half opacity, not by hiding it.
        btnMusic.setAlpha(musicOn ? 1f : 0.5f);
        btnSound.setAlpha(soundOn ? 1f : 0.5f);
        refreshThanks();
    }
    private void initGameOptions()
    {
        ImageView left = findViewById(R.id.badgeShieldLeft);
        ImageView right = findViewById(R.id.badgeShieldRight);
        ImageView ball = findViewById(R.id.badgeBall);
        ImageView crown = findViewById(R.id.badgeCrown);
        // Crown drops in over 600 ms while both shields fade in during the first 150 ms, followed
        // by the ball from 150 to 300 ms.
        createCrownAnim(crown, 0, 600);
        createAlphaAnim(left, 0, 150);
        createAlphaAnim(right, 0, 150);
        createAlphaAnim(ball, 150, 150);
        flash(0.5f, 0.5f);
        int i = 0;
        for (int resId : badges)
        {
            ImageView view = findViewById(resId);
            // Delays grow by 100 ms per badge: the first starts at 750 ms and the eighth at 1450
            // ms, each lasting 800 ms.
            createScaleAnim(view, 650 + ((i + 1) * 100), 800);
            i++;
        }
        i = 0;
        for (int resId : badgestars)
        {
            ImageView view = findViewById(resId);
            // Stars step by 50 ms, from 1250 ms for the first to 1550 ms for the seventh.
            createScaleAnim(view, 1200 + ((i + 1) * 50), 800);
            i++;
        }
        boolean musicOn = UserDefaultsManager.getOption(this, UserDefaultsManager.music).equals("1");
        refreshUI();
        // Checks the stored music option and the static flag together, so a recreated activity
        // does not restart music that is already playing.
        if (musicOn && musicStartupState == -1)
        {
            musicStartupState = 0;
            SoundPoolPlayer.restartMusic(this);
        }
    }
    private void createCrownAnim(View view, int startDelay, int duration)
    {
        // Starts 500 px above its place and invisible, then falls and fades in with an
        // accelerating curve.
        view.setTranslationY(-500);
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().setStartDelay(startDelay).setInterpolator(new AccelerateInterpolator()).translationY(0).alpha(1).setDuration(duration).start();
        // Pivot is set to the centre from the current size so the later 15 degree tilt turns about
        // the middle.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        // The tilt is queued to start once the drop has finished (startDelay + duration) and takes
        // one second.
        view.animate().setStartDelay(startDelay + duration).rotation(15).setDuration(1000).start();
    }
    private void createAlphaAnim(View view, int startDelay, int duration)
    {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().setStartDelay(startDelay).alpha(1).setDuration(duration).start();
    }
    private void createScaleAnim(View view, int startDelay, int duration)
    {
        // Views start 10% oversized and transparent, then shrink to normal size while fading in.
        view.setScaleX(1.1f);
        view.setScaleY(1.1f);
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().setStartDelay(startDelay).scaleX(1).scaleY(1).alpha(1).setDuration(duration).start();
    }
    private void setLanguage(LanguagesSupported language)
    {
        LocaleHelper.persistLanguage(this, language);
        // recreate() rebuilds the activity so layouts and strings reload in the new language.
        this.recreate();
    }
    private void refreshContinueBtn()
    {
        if (isLoadAvailable())
        {
            btnContinue.setEnabled(true);
            btnContinue.setAlpha(1.0f);
        }
        else
        {
            btnContinue.setEnabled(false);
            btnContinue.setAlpha(0.5f);
        }
    }
    private boolean isLoadAvailable()
    {
        FSDB db = new FSDB(this);
        // A save counts as present only when the stored flag equals "1".
        return db.getString("PERSIST_USER_PLAYER_SAVE").equals("1");
    }
    private void startNewGame()
    {
        // Both folders are removed first so no data from an earlier game is left before the
        // regions are unpacked again.
        FileHelper.deleteDownloadFolder(this);
        FileHelper.deleteGameDataFolder(this);
        //unzip regions; one that fails is logged and the rest are still unpacked
        for (String fn : this.regions)
        {
            try
            {
                ZipUtils.extractZipFromAssets(this, fn, getFilesDir().getAbsolutePath() + File.separator + "GameData" + File.separator + "Regions");
            }
            catch (Exception ex)
            {
                Log.i("SB-DEBUG", String.valueOf(ex));
            }
        }

        // Resets the player and clears the stored options before the new game is built.
        FTApp.userManager.userPlayer.reset();
        UserDefaultsManager.clearData(this);
        final FSProgressIndicator progress = new FSProgressIndicator(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        progress.show();
        GameFactory.closeFactory();
        FTApp.userManager.gridLookupManager.buildGrids();
        //start game
        FTApp.userManager.context = this;
        FTApp.userManager.newGame(this);
        // Club selection opens 2 s later, and only if the activity is neither finishing nor
        // destroyed; the progress indicator is dismissed after that launch.
        new Handler(getMainLooper()).postDelayed(()->
        {
            if (!this.isFinishing())
            {
                if (!this.isDestroyed())
                {
                    Intent intent = new Intent(this, ClubSelectActivity.class);
                    startActivity(intent);
                    if (progress.isShowing())
                    {
                        progress.dismiss();
                    }
                }
            }
        }, 2000);
    }


    @Override
    public void onCustomClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnSound:
                boolean soundOn = UserDefaultsManager.getOption(this, UserDefaultsManager.sound).equals("1");
                // Flips the stored flag; the button alpha is updated through refreshUI.
                UserDefaultsManager.setOption(this, UserDefaultsManager.sound, !soundOn ? "1" : "0");
                refreshUI();
                break;
            case R.id.btnMusic:
                boolean musicOn = UserDefaultsManager.getOption(this, UserDefaultsManager.music).equals("1");
                UserDefaultsManager.setOption(this, UserDefaultsManager.music, !musicOn ? "1" : "0");
                // musicOn holds the value before the toggle, so false here means music was just
                // switched on and is restarted; otherwise the player is released.
                if (!musicOn)
                {
                    SoundPoolPlayer.restartMusic(this);
                }
                else
                {
                    SoundPoolPlayer.release();
                }
                refreshUI();
                break;
            case R.id.btnMoreGames:
                Intent i = new Intent(this, AboutActivity.class);
                startActivity(i);
                break;
            case R.id.btnNewGame:
                // The click action is passed to Helper.stopButtonDblPress together with the
                // button.
                Helper.stopButtonDblPress(btnNewGame, ()->
                {
                    // An existing save would be wiped by startNewGame, so the player confirms
                    // first; choosing No leaves everything as it was.
                    if (isLoadAvailable())
                    {
                        new FSAlertDialog(MainMenuActivity.this, this.getResources().getString(R.string.MainMenu_NewGameWarn), true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler()
                        {
                            @Override
                            public void onYes()
                            {
                                startNewGame();
                            }

                            @Override
                            public void onNo()
                            {

                            }
                        }).show();
                    }
                    else
                    {
                        startNewGame();
                    }
                });
                break;
            case R.id.btnContact:
                // Yes exports the stored user data and then calls emailBug; No calls emailGeneral
                // without exporting.
                new FSAlertDialog(MainMenuActivity.this, this.getResources().getString(R.string.MainMenu_ContactUsAttach), true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler()
                {
                    @Override
                    public void onYes()
                    {
                        UserDefaultsImportExport.exportData(MainMenuActivity.this);
                        emailBug();
                    }

                    @Override
                    public void onNo()
                    {
                        emailGeneral();
                    }
                }).show();
                break;
            case R.id.btnLanguage:
                // Steps to the next language and wraps to index 0 after the last one.
                currentLocaleIndx = (currentLocaleIndx + 1) % LanguagesSupported.values().length;
                setLanguage(LanguagesSupported.values()[currentLocaleIndx]);
                refreshThanks();
                break;
            case R.id.btnContinue:
                Helper.stopButtonDblPress(btnContinue, ()->
                {
                    // Disabled at once so the load cannot be started a second time while it runs.
                    btnContinue.setEnabled(false);
                    Log.d("SB-DEBUG", "btnContinue...");
                    GameFactory.loadAll(this);
                    if (FTApp.userManager.userPlayer.getTeam() != null)
                    {
                        // After loading, stores the player's team object in gameData.allTeams
                        // under its uuid, so the shared team data holds the same object as the
                        // player.
                        FTApp.userManager.gameData.allTeams.set(FTApp.userManager.userPlayer.getTeam().uuid, FTApp.userManager.userPlayer.getTeam());
                    }
                    FTApp.userManager.continueGame();
                    Intent i2 = new Intent(this, GameMenuActivity.class);
                    startActivity(i2);
                });
                break;
        }
    }
    private void refreshThanks()
    {
        // Only the LANG_CHN language shows the thanks line; every other language hides it with
        // GONE, so it takes no space.
        switch (LanguagesSupported.values()[currentLocaleIndx])
        {
            case LANG_CHN:
                txtThanks.setText("Thanks to Wei Chen!");
                txtThanks.setVisibility(View.VISIBLE);
                break;
            default:
                txtThanks.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Back does nothing on this screen: the body is empty and does not call super, so the default
     * finish never happens.
     */
    @Override
    public void onBackPressed()
    {
        // Override back button to disable it
    }
}
