package com.galvitor.footballtycoon2.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.BLACK);
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (v, insets) -> {
            Insets systemInset = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
            window.getDecorView().setPadding(systemInset.left / 2, systemInset.top / 2, systemInset.right / 2, systemInset.bottom / 2);
            return WindowInsetsCompat.CONSUMED;
        });
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getSavedLanguage(newBase)));
    }

    protected void emailGeneral() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{GameGlobals.LAZY_EMAIL_ADDRESS});
        intent.putExtra(Intent.EXTRA_SUBJECT, GameGlobals.GAME_NAME+" - "+getString(R.string.About_Version)+"[1.0.5.8] Model[Android] UUID["+Helper.getUUIDWithExtraData(this)+"]");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.MainMenu_ContactUsComment));

        try {
            startActivity(Intent.createChooser(intent, ""));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }

    protected void emailBug() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{GameGlobals.LAZY_EMAIL_ADDRESS});
        intent.putExtra(Intent.EXTRA_SUBJECT, GameGlobals.GAME_NAME+" - "+getString(R.string.About_Version)+"[1.0.5.8] Model[Android] UUID["+Helper.getUUIDWithExtraData(this)+"]");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.MainMenu_ContactUsBug));

        File d = new File(getFilesDir().getAbsolutePath(), "exportFile.dtd");
        Uri u = FileProvider.getUriForFile(this, getPackageName() + ".provider", d);
        intent.putExtra(Intent.EXTRA_STREAM, u);

        try {
            startActivity(Intent.createChooser(intent, ""));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isHackLocked(Context context, AlertResultHandler callback){
        if(GameKeyFactory.isHackLockout(context)){
            SoundPoolPlayer.playBeep(context, 1);
            displayDialog(context.getResources().getString(R.string.Misc_HackedDesc), false, callback);
            return true;
        }
        return false;
    }

    public boolean hasShownHelpPanel(String key){
        return GameOptions.hasShowHelp(this, key);
    }

    public void displayPopup(String message, String imageName, boolean canDismiss, AlertResultHandler callback){
        FSHorizontalImageDialog dialog = new FSHorizontalImageDialog(this, message, ResourceUtil.getDrawableId(this, imageName), canDismiss, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callback);
        dialog.show(); // show dialog

    }

    public void displayHelpPanelCustom(String message, AlertResultHandler callback){
        FSInfoDialog dialog = new FSInfoDialog(this, message, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callback);
        dialog.show(); // show dialog
    }


    public boolean displayHelpPanel(String key){
        return displayHelpPanel(key, new AlertResultHandler() {
            @Override
            public void onYes() {
            }

            @Override
            public void onNo() {
            }
        });
    }
    public boolean displayHelpPanel(String key, AlertResultHandler callback){
        if(GameOptions.hasShowHelp(this, key))
            return false;
        GameOptions.shownHelp(this, key);
        String str = null;
        for(SBPair p : Arrays.asList(new SBPair("HELP_POPUP_FINANCE", "Help_Finance"),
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
                new SBPair("HELP_POPUP_UPGRADE_ACADEMY", "Help_UpgradeAcademy"))){
            if(key.equals(p.left)){
                str = ResourceUtil.getString(this, p.right);
                break;
            }
        }
        if(str == null)
            Log.d(this.getClass().getName(), "Unknown Help:"+key);
        FSInfoDialog dialog = new FSInfoDialog(this, str, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callback);
        dialog.show(); // show dialog
        return true;
    }

    public void transferIn(FootyPerson fp, AlertResultHandler callback){
        if(fp.getTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid) {
            SoundPoolPlayer.playBeep(this, 1);
            return;
        }
        if(!fp.isInterestInUserTeam()) {
            SoundPoolPlayer.playBeep(this, 1);
            FSHorizontalImageDialog dialog = new FSHorizontalImageDialog(this, LanguageHelper.get(getString(R.string.Misc_NotInterested), Arrays.asList(new String[]{fp.getName()})),
                    R.drawable.cross, false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callback);
            dialog.show(); // show dialog
            return;
        }
        if(fp.role!=FootyRole.MG && FTApp.userManager.userPlayer.getTeam().players.size() >= UserUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_PLAYER_CAPACITY, "").getCurrentValueAsInt()){
            FSImageQuestionDialog dialog = new FSImageQuestionDialog(this, getResources().getString(R.string.Misc_SquadCapacity),
                    R.drawable.squad, true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler() {
                @Override
                public void onYes() {
                    Intent upgradeActivity = new Intent(BaseActivity.this, UpgradeActivity.class);
                    FTApp.userManager.userSettings.upgradeTabSelected = 2;
                    startActivity(upgradeActivity);
                }
                public void onNo() {
                }
            });
            dialog.show();

            return;
        }
        final int privtyPrice = fp.getValuation();
        final int saleValue = privtyPrice - Math.round(privtyPrice * UserUpgrades.getBuyUpgradeForRole(fp.role).getCurrentValueAsFloat());
        final String role = getResources().getString(fp.role == FootyRole.MG ? R.string.Misc_Manager : R.string.Misc_Player);
        if(!checkCanAfford(saleValue, true, true, role)){
            SoundPoolPlayer.playBeep(this, 1);
            return;
        }

        SoundPoolPlayer.playBeep(this, 0);
        FSHorizontalImageDialog dialog = new FSHorizontalImageDialog(this, LanguageHelper.get(getString(R.string.PlayerSearch_Buy), Arrays.asList(new String[]{fp.getName(), Helper.moneyToShorthand(this, saleValue)})),
                R.drawable.transfer, true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler() {
            @Override
            public void onYes() {
                SoundPoolPlayer.playBeep(BaseActivity.this, 5);
                if(fp.role == FootyRole.MG)
                    FTApp.userManager.userPlayer.buyManager((FootyManager) fp, saleValue);
                else
                    FTApp.userManager.userPlayer.buyPlayer((FootyPlayer) fp, saleValue);
                FTApp.userManager.userPlayer.getTeam().recalcReputation();
                callback.onYes();
            }
            @Override
            public void onNo() {
            }
        });
        dialog.show(); // show dialog


    }

    protected String getCurrentCountryCode() {
        LocaleList locales = getResources().getConfiguration().getLocales();
        return locales.get(0).getCountry();
    }

    @Override
    public void onBackPressed() {
        return;
    }

    protected void displayDialog(String message, boolean canAccept, AlertResultHandler callback){
        FSAlertDialog dialog = new FSAlertDialog(this, message, canAccept, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callback);
        dialog.show(); // show dialog
    }

    protected boolean checkCanAfford(long currency, boolean showDialog, boolean shorthands, String item){
        if(currency> FTApp.userManager.userFinance.getBalance()){
            if(showDialog) {
                SoundPoolPlayer.playBeep(this, 1);
                if(item == null)
                    item = getResources().getString(R.string.Misc_Item);
                if (shorthands) {
                    FSHorizontalImageDialog dialog = new FSHorizontalImageDialog(this, LanguageHelper.get(getString(R.string.Misc_NoFundsValueDesc), Arrays.asList(new String[]{Helper.moneyToShorthand(this, currency), item})), R.drawable.money, false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler() {
                        @Override
                        public void onNo() {

                        }

                        @Override
                        public void onYes() {

                        }
                    });
                    dialog.show();
                } else {
                    FSHorizontalImageDialog dialog = new FSHorizontalImageDialog(this, LanguageHelper.get(getString(R.string.Misc_NoFundsNoValueDesc), Arrays.asList(new String[]{item})), R.drawable.money, false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler() {
                        @Override
                        public void onNo() {

                        }
                        @Override
                        public void onYes() {

                        }
                    });
                    dialog.show(); // show dialog
                }
            }
            return false;
        }
        return true;
    }

}
