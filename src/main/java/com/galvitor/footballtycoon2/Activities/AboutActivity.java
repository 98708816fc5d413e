/*
 * Builds the About screen: onCreate inflates the layout, then fills a vertical list of related
 * games and wires the privacy, version, info, back and reset buttons. Each button does its work in
 * a click lambda. The privacy link and the list rows open URLs through ACTION_VIEW intents. The
 * version and info buttons show dialogs whose handlers do nothing, while reset asks for
 * confirmation before restoring sound defaults, resetting the user player, clearing stored data
 * and restarting music. Window setup, locale and the disabled system back come from BaseActivity.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.OtherGameAdapter;
import com.galvitor.footballtycoon2.BuildConfig;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Models.OtherGameModel;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSITHButton;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Popup.FSAlertDialog;
import com.galvitor.footballtycoon2.Utils.Popup.FSHorizontalImageDialog;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;
import com.galvitor.footballtycoon2.Utils.SpeedyLinearLayoutManager;
import com.galvitor.footballtycoon2.Utils.UserDefaultsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before initOtherGames and setupListeners run, because both
        // look up views by id and findViewById would return null before setContentView.
        setContentView(R.layout.activity_about);

        initOtherGames();
        setupListeners();
    }

    /**
     * Custom listeners
     */
    private void setupListeners()
    {
        // Privacy Button
        FSITHButton ithBtn = findViewById(R.id.btnPrivacy);
        // Opens the privacy policy URI from GameGlobals in whichever app handles a VIEW intent for
        // it.
        ithBtn.setCustomClickListener(view -> {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GameGlobals.PRIVACY_POLICY));
            startActivity(browserIntent);
        });

        // Version Button
        ithBtn = findViewById(R.id.btnGameVersion);
        ithBtn.setCustomClickListener(view -> {

            // Builds the text from the upper-cased game UUID, the localized version label and the
            // version from BuildConfig, as emailGeneral in BaseActivity does; Locale.UK keeps the
            // upper-casing independent of the device language. Both callbacks are empty, so
            // neither answer triggers further work.
            new FSHorizontalImageDialog(AboutActivity.this,
                            GameKeyFactory.getGameUUID(AboutActivity.this).toUpperCase(Locale.UK) + " - " + getResources().getString(R.string.About_Version) + " " + BuildConfig.VERSION_NAME + "." + BuildConfig.VERSION_CODE,
                            R.drawable.version,
                            false,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, new AlertResultHandler() {
                        @Override
                        public void onYes() {
                        }

                        @Override
                        public void onNo() {
                        }
                    })
                    .show();
        });

        // Back Button
        FSIconButton ibtn = findViewById(R.id.btnBack);
        // The screen is left only through this button, since BaseActivity ignores the system back
        // press.
        ibtn.setCustomClickListener(view -> {
            finish();
        });
        // Info Button
        ithBtn = findViewById(R.id.btnInfo);
        ithBtn.setCustomClickListener(view -> {

            // Shows the localized About_Title1 text with empty callbacks; the third argument is
            // false here, where the reset dialog passes true.
            new FSAlertDialog(AboutActivity.this,
                    getResources().getString(R.string.About_Title1),
                            false,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            new AlertResultHandler() {
                                @Override
                                public void onYes() {
                                }

                                @Override
                                public void onNo() {
                                }
                            })
                    .show();
        });

        // Reset Button
        ithBtn = findViewById(R.id.btnReset);
        ithBtn.setCustomClickListener(view -> {
            new FSAlertDialog(AboutActivity.this,
                            getResources().getString(R.string.About_ResetGameDesc),
                            true,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                            new AlertResultHandler() {
                                @Override
                                public void onYes() {

                                    // Restore default options and clear all data
                                    UserDefaultsManager.setOption(AboutActivity.this,UserDefaultsManager.music,"1");
                                    UserDefaultsManager.setOption(AboutActivity.this,UserDefaultsManager.sound,"1");

                                    // Resets the shared user player held by FTApp.userManager,
                                    // then clears stored data through UserDefaultsManager.
                                    FTApp.userManager.userPlayer.reset();
                                    UserDefaultsManager.clearData(AboutActivity.this);

                                    // restart music...
                                    SoundPoolPlayer.restartMusic(AboutActivity.this);

                                }

                                @Override
                                public void onNo() {
                                }
                            })
                    .show();
        });
    }

    /**
     * Other Games
     */
    private void initOtherGames()
    {
        // Other games list
        List<OtherGameModel> arr = new ArrayList<>();
        // Each entry carries a title, a drawable icon and a store URL; only these first three have
        // a URL.
        arr.add(new OtherGameModel("Football Superstar 2",R.drawable.footballsuperstar2icon,"https://play.google.com/store/apps/details?id=com.galvitor.footballsuperstar2"));
        arr.add(new OtherGameModel("USA Football Superstar 2",R.drawable.usafootysupericon,"https://play.google.com/store/apps/details?id=com.galvitor.usafootballsuperstar2"));
        arr.add(new OtherGameModel("Basketball Superstar 2",R.drawable.basketballsupericon2,"https://play.google.com/store/apps/details?id=com.galvitor.basketballsuperstar2"));

        // Entries with an empty URL still appear in the list, but tapping them does nothing
        // because the click listener below skips them.
        arr.add(new OtherGameModel("Football Owner 2",R.drawable.footballowner2icon,""));
        arr.add(new OtherGameModel("Superstar Football Agent",R.drawable.superfootyagenticon, ""));
        arr.add(new OtherGameModel("Boxing Superstar",R.drawable.boxingsupericon, ""));
        arr.add(new OtherGameModel("Motorsport Superstar",R.drawable.motorsportsupericon, ""));
        arr.add(new OtherGameModel("Golf Superstar 2",R.drawable.golfsuperstar2icon, ""));

        // Create the adapter to convert the array to views
        final OtherGameAdapter otherGameAdapter = new OtherGameAdapter(arr,this);

        // Attach the adapter to a RecyclerView
        RecyclerView rv = findViewById(R.id.rvOtherGames);
        // Vertical and not reversed; setHasFixedSize tells the RecyclerView that its own size does
        // not change when the adapter's content changes.
        rv.setLayoutManager(new SpeedyLinearLayoutManager(this, SpeedyLinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        rv.setAdapter(otherGameAdapter);

        // position indexes arr directly, so the adapter must show items in the same order as this
        // list; arr is captured by the lambda and is not changed after this point.
        otherGameAdapter.setItemClickListener((view, position) -> {
            OtherGameModel m = arr.get(position);
            if(!m.getURL().isEmpty()) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(m.getURL()));
                startActivity(browserIntent);
            }
        });
    }
}
