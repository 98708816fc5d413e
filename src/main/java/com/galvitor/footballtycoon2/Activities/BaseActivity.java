/*
 * Common base for the game's activities. It sets up a full-screen black window with transparent
 * system bars and gesture-inset padding, applies the saved language before any resource is loaded,
 * and ignores the system back button. It also provides shared helpers for subclasses: contact
 * emails, the hack lockout check, help panels shown once per key and recorded in GameOptions,
 * generic dialogs, and the transfer flow. In that flow, transferIn checks team, interest, squad
 * capacity and funds through checkCanAfford before a confirm dialog calls buyManager or buyPlayer
 * on the shared FTApp.userManager. Results reach callers only through the AlertResultHandler they
 * pass in.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.galvitor.footballtycoon2.BuildConfig;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.LanguageHelper;
import com.galvitor.footballtycoon2.Utils.LocaleHelper;
import com.galvitor.footballtycoon2.Utils.Popup.FSAlertDialog;
import com.galvitor.footballtycoon2.Utils.Popup.FSHorizontalImageDialog;
import com.galvitor.footballtycoon2.Utils.Popup.FSImageQuestionDialog;
import com.galvitor.footballtycoon2.Utils.Popup.FSInfoDialog;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.io.File;
import java.util.Arrays;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses call super.onCreate and then setContentView again, which replaces this base
        // layout while keeping the window settings below.
        setContentView(R.layout.activity_base);

        // hide Status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();
        // Opaque black, shown behind any content that does not cover the window.
        window.getDecorView().setBackgroundColor(Color.BLACK);

        // Runs each time insets are dispatched, so the padding follows rotation and gesture mode
        // changes. For example, a 48 px bottom gesture inset gives 24 px of padding, and odd
        // values round down. Returning CONSUMED keeps child views from applying the same insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures());
            // Pad by half of the system gesture insets
            window.getDecorView().setPadding(insets.left / 2, insets.top / 2, insets.right / 2, insets.bottom / 2);
            return WindowInsetsCompat.CONSUMED;
        });
        // Transparent system bars
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the incoming context in one set to the saved language, so every resource lookup in
        // the activity, including getString, uses that language; this has to happen here because
        // attachBaseContext runs before onCreate.
        super.attachBaseContext(LocaleHelper.setLocale(context, LocaleHelper.getSavedLanguage(context)));
    }

    protected void emailGeneral() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{GameGlobals.LAZY_EMAIL_ADDRESS});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, GameGlobals.GAME_NAME + " - " + getString(R.string.About_Version) + "[" + BuildConfig.VERSION_NAME + "." + BuildConfig.VERSION_CODE + "]" + " Model[Android] UUID[" + Helper.getUUIDWithExtraData(this) + "]");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.MainMenu_ContactUsComment));
        // The chooser gets an empty title; if no app can take the intent, the catch shows a toast
        // instead of letting the exception end the activity.
        try {
            startActivity(Intent.createChooser(emailIntent, ""));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same subject and handling as emailGeneral, but with the bug text and an attached export
     * file.
     */
    protected void emailBug() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{GameGlobals.LAZY_EMAIL_ADDRESS});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, GameGlobals.GAME_NAME + " - " + getString(R.string.About_Version) + "[" + BuildConfig.VERSION_NAME + "." + BuildConfig.VERSION_CODE + "]" + " Model[Android] UUID[" + Helper.getUUIDWithExtraData(this) + "]");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.MainMenu_ContactUsBug));

        // Refers to exportFile.dtd in the app's internal files directory; nothing here creates or
        // writes it, so its content must already exist for the attachment to carry data.
        File newFile = new File(this.getFilesDir().getAbsolutePath(), "exportFile.dtd");

        // -----------------------------------------------------------------
        // attach the exported file
        // FileProvider turns the private path into a content URI under the authority packageName +
        // ".provider". That authority must match a declared provider whose paths cover the files
        // directory, otherwise getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
        emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        try {
            startActivity(Intent.createChooser(emailIntent, ""));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true after beeping and showing the hacked message when GameKeyFactory reports a
     * lockout, so callers can abort their action; resultHandler receives the dialog's answer.
     */
    public boolean isHackLocked(Context context, AlertResultHandler resultHandler) {
        if (GameKeyFactory.isHackLockout(context)) {
            SoundPoolPlayer.playBeep(context, 1);
            displayDialog(context.getResources().getString(R.string.Misc_HackedDesc), false, resultHandler);
            return true;
        }
        return false;
    }

    /**
     * Reads the same per-key flag that displayHelpPanel sets.
     */
    public boolean hasShownHelpPanel(String key) {
        return GameOptions.hasShowHelp(this, key);
    }

    /**
     * imageName is a drawable resource name resolved at run time through ResourceUtil, not a
     * resource id.
     */
    public void displayPopup(String title, String imageName, boolean isImageQuestion, AlertResultHandler alertResultHandler) {
        new FSHorizontalImageDialog(this,
                title,
                ResourceUtil.getDrawableId(this, imageName),
                isImageQuestion,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                alertResultHandler)
                .show();
    }

    public void displayHelpPanelCustom(String message, AlertResultHandler alertResultHandler) {
        new FSInfoDialog(this,
                message,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                alertResultHandler)
                .show();
    }

    /**
     * Overload for callers that need no result, passing empty callbacks.
     */
    public boolean displayHelpPanel(String key) {
        return displayHelpPanel(key, new AlertResultHandler() {
            @Override
            public void onYes() {
            }

            @Override
            public void onNo() {
            }
        });
    }

    /**
     * Shows each help panel at most once per key. The key is marked shown before the dialog is
     * built, so it stays marked even when the key is unknown or the dialog is dismissed. Returns
     * false when nothing was shown.
     */
    public boolean displayHelpPanel(String key, final AlertResultHandler resultHandler) {
        if (GameOptions.hasShowHelp(this, key)) {
            return false;
        }
        GameOptions.shownHelp(this, key);
        String message = null;
        // Maps help keys to string resource names that ResourceUtil resolves at run time; the loop
        // stops at the first matching key.
        for (SBPair pair : Arrays.asList(
                new SBPair("HELP_POPUP_FINANCE", "Help_Finance"),
                new SBPair("HELP_POPUP_ACHIEVEMENTS", "Help_Achievements"),
                new SBPair("HELP_POPUP_GAME_SHOP", "Help_GameShop"),
                new SBPair("HELP_POPUP_LEAGUES", "Help_Leagues"),
                new SBPair("HELP_POPUP_PLAYER_SEARCH", "Help_PlayerSearch"),
                new SBPair("HELP_POPUP_LEAGUE_FINANCES", "Help_LeagueFinanced"),
                new SBPair("HELP_POPUP_UPGRADE_TRANSFER_IN", "Help_UpgradeTransfersIn"),
                new SBPair("HELP_POPUP_UPGRADE_TRANSFER_OUT", "Help_UpgradeTransfersOut"),
                new SBPair("HELP_POPUP_USER_TEAM", "Help_UserTeam"),
                new SBPair("HELP_POPUP_UPGRADE_STADIUM", "Help_UpgradeStadium"),
                new SBPair("HELP_POPUP_CREATE_EXISTING", "Help_CreateExisting"),
                new SBPair("HELP_POPUP_UPGRADE_FINANCE", "Help_UpgradeFinance"),
                new SBPair("HELP_POPUP_UPGRADE_FOOTY", "Help_UpgradeFooty"),
                new SBPair("HELP_POPUP_UPGRADE_PERFORMANCE", "Help_UpgradePerformance"),
                new SBPair("HELP_POPUP_MATCH_SUMMARY", "Help_MatchSummary"),
                new SBPair("HELP_POPUP_SEASON_SUMMARY", "Help_SeasonSummary"),
                new SBPair("HELP_POPUP_UPGRADE_ACADEMY", "Help_UpgradeAcademy"))) {
            if (key.equals(pair.left)) {
                message = ResourceUtil.getString(this, pair.right);
                break;
            }
        }
        // An unknown key is only logged: the FSInfoDialog is still shown with a null message and
        // the method still returns true.
        if (message == null) {
            Log.d(getClass().getName(), "Unknown Help:" + key);
        }
        new FSInfoDialog(this,
                message,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                resultHandler
        ).show();
        return true;
    }

    /**
     * Checks in order: the person already plays for the user's team (beep only), is not interested
     * (rejection dialog using resultHandler), the squad is full for a non-manager (offer to open
     * upgrades), and funds. Only then is the purchase offered for confirmation.
     */
    public void transferIn(final FootyPerson person, final AlertResultHandler resultHandler) {
        if (person.getTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid) {
            SoundPoolPlayer.playBeep(this, 1);
        } else if (!person.isInterestInUserTeam()) {
            SoundPoolPlayer.playBeep(this, 1);
            new FSHorizontalImageDialog(this,
                    LanguageHelper.get(getString(R.string.Misc_NotInterested), Arrays.asList(person.getName())),
                    R.drawable.cross,
                    false,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    resultHandler)
                    .show();
        } else if (person.role != FootyRole.MG && FTApp.userManager.userPlayer.getTeam().players.size() >= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY, "").getCurrentValueAsInt()) {
            new FSImageQuestionDialog(this,
                    getResources().getString(R.string.Misc_SquadCapacity),
                    R.drawable.squad,
                    true,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    new AlertResultHandler() {
                        @Override
                        public void onYes() {
                            Intent i = new Intent(BaseActivity.this, UpgradeActivity.class);
                            FTApp.userManager.userSettings.upgradeTabSelected = 2;
                            startActivity(i);
                        }

                        @Override
                        public void onNo() {
                        }
                    })
                    .show();
        } else {
            int actualCost = person.getValuation();
            // The price is the valuation minus the role's buy upgrade as a fraction, rounded. For
            // example, a valuation of 1,000,000 with an upgrade value of 0.15 gives 1,000,000 −
            // 150,000 = 850,000.
            int cost = actualCost - Math.round(actualCost * UserUpgrades.getBuyUpgradeForRole(person.role).getCurrentValueAsFloat());
            String name = getResources().getString(person.role == FootyRole.MG ? R.string.Misc_Manager : R.string.Misc_Player);
            // With displayAlert and showCost true, checkCanAfford already shows its own no-funds dialog
            // with the amount and the role name.
            if (!checkCanAfford(cost, true, true, name)) {
                SoundPoolPlayer.playBeep(this, 1);
            } else {
                SoundPoolPlayer.playBeep(this, 0);
                new FSHorizontalImageDialog(this,
                        LanguageHelper.get(getString(R.string.PlayerSearch_Buy), Arrays.asList(person.getName(), Helper.moneyToShorthand(this, cost))),
                        R.drawable.transfer,
                        true,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                        new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                SoundPoolPlayer.playBeep(BaseActivity.this, 5);
                                // The role decides the cast: MG must be a FootyManager and every
                                // other role a FootyPlayer, otherwise the cast throws
                                // ClassCastException.
                                if (person.role == FootyRole.MG) {
                                    FTApp.userManager.userPlayer.buyManager((FootyManager) person, cost);
                                } else {
                                    FTApp.userManager.userPlayer.buyPlayer((FootyPlayer) person, cost);
                                }
                                // Reputation is recalculated after the squad changes and before
                                // the caller's onYes, so the caller sees the updated team;
                                // declining the purchase calls nothing on resultHandler.
                                FTApp.userManager.userPlayer.getTeam().recalcReputation();
                                resultHandler.onYes();
                            }

                            @Override
                            public void onNo() {
                            }
                        })
                        .show();
            }
        }
    }

    protected String getCurrentCountryCode() {
        // Uses the first locale in the configuration's list, which is the highest-priority one.
        return getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled
    }

    /**
     * Plain alert wrapper used by isHackLocked and available to subclasses; the flag and the
     * handler are passed through unchanged.
     */
    protected void displayDialog(String message, boolean isNonCancelable, AlertResultHandler resultHandler) {
        new FSAlertDialog(this,
                message,
                isNonCancelable,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                resultHandler)
                .show();

    }

    /**
     * Returns false only when cost exceeds the balance, so a cost equal to it is affordable: with
     * a balance of 500, a cost of 500 gives true and 501 gives false. With displayAlert set, it
     * beeps and shows a dialog. When showCost is true, the dialog names the shorthand amount and
     * the item; otherwise it names only the item.
     */
    protected boolean checkCanAfford(long cost, boolean displayAlert, boolean showCost, String itemName) {
        if (cost > FTApp.userManager.userFinance.getBalance()) {
            if (displayAlert) {
                SoundPoolPlayer.playBeep(this, 1);
                // A null name falls back to the localized Misc_Item text so the message always has
                // an item.
                if (itemName == null) {
                    itemName = getResources().getString(R.string.Misc_Item);
                }
                if (showCost) {
                    new FSHorizontalImageDialog(this,
                            LanguageHelper.get(getString(R.string.Misc_NoFundsValueDesc), Arrays.asList(Helper.moneyToShorthand(this, cost), itemName)),
                            R.drawable.money,
                            false,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            new AlertResultHandler() {
                                @Override
                                public void onNo() {
                                }

                                @Override
                                public void onYes() {
                                }
                            })
                            .show();
                } else {
                    new FSHorizontalImageDialog(this,
                            LanguageHelper.get(getString(R.string.Misc_NoFundsNoValueDesc), Arrays.asList(itemName)),
                            R.drawable.money,
                            false,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            new AlertResultHandler() {
                                @Override
                                public void onNo() {
                                }

                                @Override
                                public void onYes() {
                                }
                            })
                            .show();
                }
            }
            // The no-funds dialogs only inform, with empty callbacks; the caller learns the
            // outcome solely from this return value.
            return false;
        }
        return true;
    }

}
